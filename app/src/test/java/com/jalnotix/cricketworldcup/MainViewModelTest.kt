/*
 * Tests MainViewModel, taken from Koin, against the server's folder with a NewsView that records
 * every call. It covers an empty feed followed by a full one, a malformed feed, matches posted to
 * LiveData, an error once the matches file is gone, and ApiService's error when the server is
 * unreachable. The call list is synchronized because callbacks may arrive on background threads.
 */
package com.jalnotix.cricketworldcup

import android.os.Looper
import com.jalnotix.cricketworldcup.data.ApiService
import com.jalnotix.cricketworldcup.presentation.contracts.NewsView
import com.jalnotix.cricketworldcup.presentation.models.CricketNew
import com.jalnotix.cricketworldcup.presentation.viewmodels.MainViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import java.io.File
import java.net.ConnectException
import java.util.Collections

class MainViewModelTest : AppTest() {

    private val calls: MutableList<String> = Collections.synchronizedList(ArrayList())

    private fun viewModel() = GlobalContext.get().get<MainViewModel>().apply {
        view = object : NewsView {
            override fun showLoading() { calls += "showLoading" }
            override fun showNews(news: List<CricketNew>) { calls += "showNews " + news.map { it.title } }
            override fun onLoaded() { calls += "onLoaded" }
            // Records the calling thread, so an expected plain onError shows the error reached the
            // main thread.
            override fun onError() { calls += if (Looper.myLooper() == Looper.getMainLooper()) "onError" else "onError off the main thread" }
        }
    }

    private fun feed(vararg titles: String) = write("news.xml",
        "<rss version=\"2.0\"><channel><title>T</title>" + titles.joinToString("") { "<item><title>$it</title></item>" } + "</channel></rss>")

    @Test
    fun anEmptyFeedShowsNoNewsAndALaterFeedIsLoadedOnceWithoutItsLastItem() {
        feed()
        val viewModel = viewModel()
        viewModel.loadNews()
        // Waits for the first load to end before the feed file is replaced.
        waitFor { calls.takeIf { "onLoaded" in it } }
        feed("One", "Two", "Three")

        viewModel.loadNews()
        waitFor { calls.takeIf { it.count { call -> call == "onLoaded" } == 2 } }
        // The third load is checked without waiting. It must only repeat the news already loaded,
        // with no loading call and no error, even though the file is gone.
        File(data.root, "news.xml").delete()
        viewModel.loadNews()

        // The second feed's three items arrive as two, because the last item is dropped.
        assertEquals(listOf("showLoading", "showNews []", "onLoaded",
            "showLoading", "showNews [One, Two]", "onLoaded", "showNews [One, Two]"), calls)
    }

    @Test
    fun aFailingFeedReportsAnError() {
        // Elements that are never closed make the feed fail to parse.
        write("news.xml", "<rss><channel><item>")
        viewModel().loadNews()
        waitFor { calls.takeIf { it.size == 2 } }

        assertEquals(listOf("showLoading", "onError"), calls)
    }

    @Test
    fun matchesArePostedAndAFailingApiReportsAnError() {
        write("matches.json", """{"matches": [{"unique_id": 7, "team-1": "Peru", "team-2": "Chile"}]}""")
        val viewModel = viewModel()
        viewModel.loadMatches()
        // waitFor returns the first non-null LiveData value.
        assertEquals("Peru", waitFor { viewModel.matches.value }.single().team1)

        File(data.root, "matches.json").delete()
        viewModel.loadMatches()
        // Each loadMatches calls showLoading, and the second one then reports onError for the
        // missing file.
        waitFor { calls.takeIf { it.size == 3 } }
        assertEquals(listOf("showLoading", "showLoading", "onError"), calls)
    }

    @Test
    fun anUnreachableApiFailsWithItsConnectionError() {
        server.stop()
        // Awaiting the deferred result rethrows the failure, which must be the ConnectException
        // raised after the server stopped.
        val error = runCatching { runBlocking { GlobalContext.get().get<ApiService>().fetchMatches().await() } }.exceptionOrNull()
        assertTrue(error.toString(), error is ConnectException)
    }
}

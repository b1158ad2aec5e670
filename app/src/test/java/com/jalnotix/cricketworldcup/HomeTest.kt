/*
 * Tests the home screen through ActivityMain. It covers match banners built from the API's
 * matches.json, the error shown when no files exist, the view model letting go of its view when
 * another tab is chosen, and the news feed together with a tap that opens ActivityNewsDetail. Each
 * test writes its files before building the activity, because the loads start during setup.
 */
package com.jalnotix.cricketworldcup

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import com.jalnotix.cricketworldcup.presentation.core.ActivityMain
import com.jalnotix.cricketworldcup.presentation.core.ActivityNewsDetail
import com.jalnotix.cricketworldcup.presentation.fragments.HomeFragment
import com.jalnotix.cricketworldcup.presentation.models.Teams
import com.jalnotix.cricketworldcup.presentation.viewmodels.MainViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class HomeTest : AppTest() {

    /**
     * setup drives the activity through create, start and resume, so the home fragment has already
     * asked for its loads when this returns.
     */
    private fun home() = Robolectric.buildActivity(ActivityMain::class.java).setup().get()

    private fun texts(item: View, vararg ids: Int) = ids.map { item.findViewById<TextView>(it).text.toString() }

    @Test
    fun showsLiveMatchesFromTheApi() {
        // Storing a team first means the team list handed to the banner adapter at setup is not
        // empty.
        dao.saveTeams(listOf(Teams("http://img/in.png", "India").apply { id = 1 }))
        write("matches.json", """{"matches": [
            {"unique_id": 1, "dateTimeGMT": "2019-05-30T09:30:00.000Z", "team-1": "India", "team-2": "Chile",
             "toss_winner_team": "India", "winner_team": "Chile", "matchStarted": true},
            {"unique_id": 2, "dateTimeGMT": "2019-05-31T14:00:00.000Z", "team-1": "India Women", "team-2": "Peru",
             "toss_winner_team": "Peru", "matchStarted": false},
            {"unique_id": 3, "dateTimeGMT": "2019-06-01T09:30:00.000Z", "team-1": "Peru", "team-2": "Chile"}]}""")

        val pages = home().findViewById<RecyclerView>(R.id.rvLiveMatches)
        // Waits until all three pages are attached, idling the looper while the API response
        // arrives.
        waitFor { pages.childCount.takeIf { it == 3 } }

        val ids = intArrayOf(R.id.txtMatchTitle, R.id.txtMatchTeam1, R.id.txtMatchTeam2, R.id.txtMatchTime)
        // The first match has started and has a winner, so its title names the winner. The second
        // has not started, so its title names the toss winner. The third has neither and reads as
        // upcoming.
        assertEquals(listOf("Chile won the match", "India", "Chile", "30/05/2019 9:30 AM"), texts(pages.getChildAt(0), *ids))
        assertEquals(listOf("Peru won the toss", "India Women", "Peru", "31/05/2019 2:00 PM"), texts(pages.getChildAt(1), *ids))
        assertEquals("Upcoming match", texts(pages.getChildAt(2), R.id.txtMatchTitle).single())
        // Only the started match shows its status view.
        assertEquals(listOf(View.VISIBLE, View.INVISIBLE, View.INVISIBLE),
            (0..2).map { pages.getChildAt(it).findViewById<View>(R.id.txtMatchStatus).visibility })
    }

    @Test
    fun aFailingApiSaysTheContentCouldNotBeLoaded() {
        // No files are written, so loading fails, and onError shows the toast and hides the
        // progress bar.
        val activity = home()
        waitFor { ShadowToast.getTextOfLatestToast() }

        assertEquals(app.getString(R.string.content_error), ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, activity.findViewById<ProgressBar>(R.id.progress).visibility)
    }

    @Test
    fun leavingHomeDetachesItsViewModelsView() {
        val activity = home()
        val fragment = activity.supportFragmentManager.fragments.first { it is HomeFragment }
        // A factory that throws proves the view model is the one already kept in the fragment's
        // store, not a new one.
        val viewModel = ViewModelProvider(fragment.viewModelStore, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T = throw AssertionError("no view model stored")
        }).get(MainViewModel::class.java)
        // onActivityCreated made the fragment the view model's view.
        assertSame(fragment, viewModel.view)

        ((activity.findViewById<ViewGroup>(R.id.navigation)).getChildAt(0) as ViewGroup).getChildAt(1).performClick()
        // After the second navigation item is clicked, the stored view model must no longer point
        // at the fragment.
        assertNull(viewModel.view)
    }

    @Test
    fun showsTheNewsFeedAndOpensATappedItem() {
        // Three items, each with prefixed dc and media children, so the feed contains namespaced
        // element names.
        val items = (1..3).joinToString("") {
            "<item><title>Title $it</title><description><![CDATA[Text $it]]></description><pubDate>Day $it</pubDate>" +
                "<link>http://news/$it</link><dc:creator>W</dc:creator><media:content url=\"http://img/$it.png\"/></item>"
        }
        write("news.xml", """<rss version="2.0" xmlns:dc="http://purl.org/dc/elements/1.1/" xmlns:media="http://search.yahoo.com/mrss/">
            <channel><title>News</title>$items</channel></rss>""")

        val activity = home()
        val news = activity.findViewById<RecyclerView>(R.id.rvNews)
        // Waits for the first rows to be attached before counting them.
        waitFor { news.childCount.takeIf { it > 0 } }

        // Of the three feed items, only two are shown; the last one is not.
        assertEquals(2, news.childCount)
        assertEquals(listOf("Title 2", "Text 2", "Day 2"), texts(news.getChildAt(1), R.id.tvTitle, R.id.tvSubtitle, R.id.tvDate))
        // Tapping the second row must open the detail for item 2's link, under extra_name.
        tap(news.getChildAt(1))
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(ActivityNewsDetail::class.java.name, opened.component!!.className)
        assertEquals("http://news/2", opened.getStringExtra("extra_name"))
    }
}

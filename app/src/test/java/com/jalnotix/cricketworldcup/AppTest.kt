/*
 * Sets up the shared ground for the Robolectric tests. Before each test, it starts a StandInServer
 * that serves a temporary folder, points the app's API, news feed and database-file properties at
 * that folder, and empties the three local tables. After each test, it stops the server, Koin and
 * Glide. Subclasses write files into the folder with write, run pending main-thread work with idle
 * or waitFor, and simulate a finger with tap.
 */
package com.jalnotix.cricketworldcup

import android.app.Application
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.jalnotix.cricketworldcup.data.AppDatabase
import com.jalnotix.cricketworldcup.data.LocalDataSource
import com.jalnotix.cricketworldcup.presentation.utils.glide.GlideApp
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import java.io.File

/**
 * What the app's tests share: the stand-in server on a free port serving a folder that each test
 * fills, the Firebase document in that folder, empty tables, and a user's tap.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    @get:Rule
    val data = TemporaryFolder()
    lateinit var server: StandInServer
    val app: Application get() = RuntimeEnvironment.getApplication()
    val dao: LocalDataSource get() = AppDatabase.getInstance(app).dao

    @Before
    fun startServer() {
        // These properties are set before start so the server sees them; port 0 lets it choose a
        // free port.
        System.setProperty("standin.port", "0")
        System.setProperty("standin.data", data.root.path)
        server = StandInServer.start()
        // The app's URLs depend on the port the server picked, so they can only be set after
        // start.
        System.setProperty("cricapi.url", server.url("/api/"))
        System.setProperty("news.feed.url", server.url("/rss/cricket.xml"))
        System.setProperty("firebase.database.file", File(data.root, "firebase.json").path)
        // Each test starts from empty tables, whatever an earlier test stored.
        dao.clearMatches()
        dao.clearTeams()
        dao.clearVenues()
    }

    @After
    fun stopAll() {
        server.stop()
        // stopKoin lets the next test's application start Koin again.
        stopKoin()
        GlideApp.tearDown()
    }

    fun write(name: String, text: String) = File(data.root, name).writeText(text)

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls up to 200 times, each time running the main looper and then sleeping 25 ms, so it
     * gives up after about 5 seconds. It returns the first non-null value. The sleep covers
     * background network work, and the idle delivers its main-thread callbacks.
     */
    fun <T> waitFor(value: () -> T?): T {
        repeat(200) {
            idle()
            value()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    /** Touches down and up in the middle of a list item, as a finger does. */
    fun tap(item: View) {
        val list = item.parent as ViewGroup
        // Touch coordinates are relative to the list, so the item's offset is corrected by the
        // list's scroll. For example, an item at left 0 and width 200 in an unscrolled list is
        // touched at x 100.
        val x = item.left - list.scrollX + item.width / 2f
        val y = item.top - list.scrollY + item.height / 2f
        val time = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        // Down and up share one timestamp, so the gesture has no time to become a long press; idle
        // then runs whatever the click posted.
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y, 0))
        idle()
    }
}

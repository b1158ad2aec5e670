/*
 * StandInServer is started, and the API, feed and Firebase-file properties are pointed at it and
 * at the data folder before any activity is built. The launcher activity is set up, then the
 * activity it starts, and the run polls until the live-match and news lists both have items before
 * it prints every visible text. The server stops in finally, also when waiting times out.
 */
package com.jalnotix.cricketworldcup

import android.app.Activity
import android.os.Looper
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import java.io.File

/**
 * Starts the app as its launcher does, in Robolectric as its host, with the stand-in server and the
 * Firebase document of stubs/data, and prints what the home tab shows. Run by the README's start
 * command; not a test.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        val server = StandInServer.start()
        val data = System.getProperty("standin.data", "stubs/data")
        System.setProperty("cricapi.url", server.url("/api/"))
        System.setProperty("news.feed.url", server.url("/rss/cricket.xml"))
        System.setProperty("firebase.database.file", File(data, "firebase.json").path)
        try {
            val app = RuntimeEnvironment.getApplication()
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            val splash = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup().get()
            // nextStartedActivity is null until the launcher activity starts another one, so
            // waitFor keeps polling until it does.
            val main = waitFor { shadowOf(splash).nextStartedActivity }
            val home = Robolectric.buildActivity(Class.forName(main.component!!.className) as Class<Activity>, main).setup().get()
            waitFor { (home.findViewById<RecyclerView>(R.id.rvLiveMatches).childCount > 0 && home.findViewById<RecyclerView>(R.id.rvNews).childCount > 0).takeIf { it } }
            printTexts(home.window.decorView)
        } finally {
            server.stop()
        }
    }

    /**
     * Up to 300 checks 50 ms apart, roughly 15 seconds plus the app's own work, before the
     * AssertionError.
     */
    private fun <T> waitFor(value: () -> T?): T {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("the app did not get there")
    }

    private fun printTexts(view: View) {
        // A view that is not visible hides its whole subtree, so its children are skipped too.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println(view.text)
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }
}

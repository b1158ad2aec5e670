/*
 * Robolectric tests of the home and news-detail screens and of two banner adapters. Each test
 * builds a fresh activity with setup(), which runs it to the resumed state, then reads views or
 * fires a callback. Banner tests attach a RecyclerViewPager through pagerIn and read its item
 * views by position.
 */
package com.jalnotix.cricketworldcup

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.jalnotix.cricketworldcup.presentation.adapters.MatchBannerAdapter
import com.jalnotix.cricketworldcup.presentation.adapters.MixedBannerAdapter
import com.jalnotix.cricketworldcup.presentation.core.ActivityHome
import com.jalnotix.cricketworldcup.presentation.core.ActivityNewsDetail
import com.jalnotix.cricketworldcup.presentation.models.Matche
import com.jalnotix.cricketworldcup.presentation.models.Matches
import com.jalnotix.cricketworldcup.presentation.models.Teams
import com.jalnotix.cricketworldcup.presentation.models.Venues
import com.jalnotix.cricketworldcup.presentation.utils.getDisplayMetrics
import com.jalnotix.cricketworldcup.presentation.views.RecyclerViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class ScreensTest : AppTest() {

    /**
     * Attaches the pager to the activity's content view so that its adapter's items get views the
     * tests can read by position.
     */
    private fun pagerIn(activity: ActivityHome) = RecyclerViewPager(activity).also {
        activity.findViewById<ViewGroup>(android.R.id.content).addView(it)
    }

    @Test
    fun activityHomeOpensOnItsLayout() {
        val activity = Robolectric.buildActivity(ActivityHome::class.java).setup().get()

        assertTrue(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) is FrameLayout)
    }

    @Test
    fun newsDetailLoadsItsPageAndHidesTheProgressWhenDone() {
        // The activity is expected to load the string under extra_name exactly as given.
        val intent = Intent(app, ActivityNewsDetail::class.java).putExtra("extra_name", "http://news/1")
        val activity = Robolectric.buildActivity(ActivityNewsDetail::class.java, intent).setup().get()
        val webView = activity.findViewById<WebView>(R.id.webView)
        val progress = activity.findViewById<ProgressBar>(R.id.progress)

        assertEquals("http://news/1", shadowOf(webView).lastLoadedUrl)
        assertEquals(View.VISIBLE, progress.visibility)
        // Fires the finished-page callback on the client the activity installed, as a completed
        // load would, which should hide the progress bar.
        shadowOf(webView).webViewClient.onPageFinished(webView, "http://news/1")
        assertEquals(View.GONE, progress.visibility)
    }

    @Test
    fun mixedBannerBindsMatchesAndVenuesWithTheirOwnLayouts() {
        val activity = Robolectric.buildActivity(ActivityHome::class.java).setup().get()
        val pager = pagerIn(activity)
        // One Matches item and one Venues item, and each position is expected to get the layout of
        // its own type.
        pager.adapter = MixedBannerAdapter(arrayListOf(Matches("10:30 AM", "30/05/2019"), Venues("Oval", "http://img/oval.png")), activity.getDisplayMetrics())

        // The title is fixed text, not the match's time or date, and the status view starts
        // invisible.
        assertEquals("Cricket World Cup 2019", pager.getChildAt(0).findViewById<TextView>(R.id.txtMatchTitle).text)
        assertEquals(View.INVISIBLE, pager.getChildAt(0).findViewById<View>(R.id.txtMatchStatus).visibility)
        assertEquals("Oval", pager.getChildAt(1).findViewById<TextView>(R.id.txtVenueTitle).text)
        // The venue item spans the width taken from the display metrics given to the adapter.
        assertEquals(activity.getDisplayMetrics().widthPixels, pager.getChildAt(1).layoutParams.width)
    }

    @Test
    fun womensSidesShareTheirCountrysImage() {
        val activity = Robolectric.buildActivity(ActivityHome::class.java).setup().get()
        // India Women is expected to take the India entry's image despite the suffix, and Peru,
        // which has no entry, gets an empty string.
        val match = Matche(team1 = "India Women", team2 = "Peru", dateTimeGMT = "2019-05-30T09:30:00.000Z")
        val adapter = MatchBannerAdapter(listOf(match), activity.getDisplayMetrics())
        adapter.setTeams(listOf(Teams("http://img/in.png", "India")))
        pagerIn(activity).adapter = adapter

        assertEquals(listOf("http://img/in.png", ""), listOf(match.team1Image, match.team2Image))
    }
}

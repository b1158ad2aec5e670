/*
 * Tests ActivityMain's bottom navigation. It covers each tab's screen, the behaviour of back, the
 * matches, teams and venues lists filled from the local tables, ads for store installs, and the
 * links on the last tab. The helpers open a tab by clicking its item view in the navigation menu.
 * They find the current screen as the container's first child.
 */
package com.jalnotix.cricketworldcup

import android.app.AlertDialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.support.design.widget.BottomNavigationView
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.gms.ads.AdView
import com.jalnotix.cricketworldcup.presentation.core.ActivityMain
import com.jalnotix.cricketworldcup.presentation.core.ActivityNewsDetail
import com.jalnotix.cricketworldcup.presentation.core.ActivityVenueDetail
import com.jalnotix.cricketworldcup.presentation.models.Matches
import com.jalnotix.cricketworldcup.presentation.models.Teams
import com.jalnotix.cricketworldcup.presentation.models.Venues
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MainScreenTest : AppTest() {

    private fun main() = Robolectric.buildActivity(ActivityMain::class.java).setup().get()

    /**
     * The navigation view's first child holds one view per menu item, so index 1 is the second
     * tab.
     */
    private fun ActivityMain.openTab(index: Int) {
        ((findViewById<BottomNavigationView>(R.id.navigation).getChildAt(0) as ViewGroup).getChildAt(index)).performClick()
        idle()
    }

    /**
     * The shown fragment's root is the container's child at index 0, and each lookup searches
     * inside it.
     */
    private fun ActivityMain.shown(id: Int) = findViewById<ViewGroup>(R.id.container).getChildAt(0).findViewById<View>(id)

    private fun ActivityMain.list() = shown(R.id.recyclerView) as RecyclerView

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun venue() = Venues("Oval", "http://img/oval.png").apply { location = "Ayr"; capacity = "20,000"; info = "Flat" }

    @Test
    fun eachTabShowsItsScreenAndBackReturnsHome() {
        val activity = main()
        assertNotNull(activity.shown(R.id.rvNews))
        // Tabs 1 to 3 each show a list, and tab 4 shows the page with tvRateApp.
        for ((tab, id) in listOf(1 to R.id.recyclerView, 2 to R.id.recyclerView, 3 to R.id.recyclerView, 4 to R.id.tvRateApp)) {
            activity.openTab(tab)
            assertNotNull(activity.shown(id))
        }

        // Back from another tab returns to home and checks the home item again, instead of
        // exiting.
        activity.onBackPressed()
        idle()
        assertNotNull(activity.shown(R.id.rvNews))
        assertTrue(activity.findViewById<BottomNavigationView>(R.id.navigation).menu.findItem(R.id.navigation_home).isChecked)
        assertFalse(activity.findViewById<BottomNavigationView>(R.id.navigation).menu.findItem(R.id.navigation_more).isChecked)
    }

    @Test
    fun backOnHomeAsksBeforeExiting() {
        val stays = main()
        // Back on home opens an exit dialog: the negative button keeps the activity open, and the
        // positive one finishes it.
        stays.onBackPressed()
        val first = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(app.getString(R.string.app_exit_alert), shadowOf(first).message)
        first.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idle()
        assertFalse(stays.isFinishing || first.isShowing)

        val exits = main()
        exits.onBackPressed()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(exits.isFinishing)
    }

    @Test
    fun matchesTabListsTheStoredMatchesFromTodays() {
        // Today's date, in the same day/month/year form the list uses, is given to match 6.
        val today = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date())
        // Eight matches: all but the sixth are on fixed earlier dates, and team1 names are
        // numbered for the title checks.
        dao.saveMatches((1..8).map {
            Matches("10:30 AM", "Oval", if (it == 6) today else "0$it/05/2019", "1", "2", "Ayr", "").apply { team1Name = "India $it"; team2Name = "Peru" }
        })
        val activity = main()
        activity.openTab(1)

        val list = activity.list()
        assertEquals(8, list.childCount)
        // The first row's title counts from 1, and its date and time are joined by a space.
        assertEquals(listOf("Cricket World Cup 2019, Match: 1", "India 1", "Peru", "01/05/2019 10:30 AM"),
            listOf(R.id.txtMatchTitle, R.id.txtMatchTeam1, R.id.txtMatchTeam2, R.id.txtMatchTime).map { list.getChildAt(0).text(it) })
        assertTrue(list.scrollY > 0)
        // The list is scrolled so that the sixth row, the match on today's date, is at the top.
        assertEquals(list.getChildAt(5).top, list.scrollY)
    }

    @Test
    fun teamsTabListsTheStoredTeams() {
        dao.saveTeams(listOf(Teams("http://img/in.png", "India").apply { id = 1 }, Teams("http://img/pe.png", "Peru").apply { id = 2 }))
        val activity = main()
        activity.openTab(2)

        assertEquals(listOf("India", "Peru"), (0..1).map { activity.list().getChildAt(it).text(R.id.txtMatchTeam1) })
    }

    @Test
    fun venuesTabOpensATappedVenuesDetail() {
        dao.saveVenues(listOf(venue()))
        val activity = main()
        activity.openTab(3)
        val item = activity.list().getChildAt(0)
        // On the row, capacity carries a label prefix.
        assertEquals(listOf("Oval", "Capacity : 20,000"), listOf(item.text(R.id.txtVenueTitle), item.text(R.id.txtVenueSubTitle)))
        // Without an installer package name, the banner stays gone.
        assertEquals(View.GONE, activity.shown(R.id.adView).visibility)

        tap(item)
        val opened = shadowOf(activity).nextStartedActivity
        // The intent started by the tap is used to build the detail activity, which must show the
        // venue's location, capacity and info.
        val detail = Robolectric.buildActivity(ActivityVenueDetail::class.java, opened).setup().get()
        assertEquals("Oval", (detail.findViewById<View>(R.id.collapsingToolbar) as android.support.design.widget.CollapsingToolbarLayout).title)
        assertEquals(listOf("Ayr", "20,000", "Flat"), listOf(R.id.tvGroundLocation, R.id.tvGroundCapasity, R.id.tvGroundInfo).map { detail.window.decorView.text(it) })
    }

    @Test
    fun storeInstallsShowAdsAndTheInterstitialBeforeTheDetail() {
        // Setting an installer package name makes the banner visible. A tapped venue must still
        // end in the venue detail.
        app.packageManager.setInstallerPackageName(app.packageName, "com.android.vending")
        dao.saveVenues(listOf(venue()))
        val activity = main()
        activity.openTab(3)
        val banner = activity.shown(R.id.adView) as AdView
        assertEquals(listOf(View.VISIBLE, "Ad"), listOf(banner.visibility, banner.text))

        tap(activity.list().getChildAt(0))
        assertEquals(ActivityVenueDetail::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun moreTabOpensTheStoreAndTheLinks() {
        // Registers a viewer activity for the given URI, so an intent for it can be resolved.
        fun handle(uri: String) = shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(uri)),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "viewer"; name = "Viewer" } })
        // With activity checking on, starting an intent that nothing handles fails, so only
        // registered URIs can open.
        shadowOf(app).checkActivities(true)
        handle("http://play.google.com/store/apps/details?id=${app.packageName}")
        val activity = main()
        activity.openTab(4)

        activity.shown(R.id.tvRateApp).performClick()
        // While only the web store address resolves, rating opens it; once the market scheme also
        // resolves, rating opens that instead.
        assertEquals("http://play.google.com/store/apps/details?id=${app.packageName}", shadowOf(activity).nextStartedActivity.dataString)
        handle("market://details?id=${app.packageName}")
        activity.shown(R.id.tvRateApp).performClick()
        assertEquals("market://details?id=${app.packageName}", shadowOf(activity).nextStartedActivity.dataString)

        // The privacy and terms pages open in ActivityNewsDetail under extra_name, the same way
        // news items do.
        for ((id, page) in listOf(R.id.tvPrivacyPolicy to "privacy_policy", R.id.tvTermsOfService to "terms_of_use")) {
            activity.shown(id).performClick()
            val opened = shadowOf(activity).nextStartedActivity
            assertEquals(ActivityNewsDetail::class.java.name, opened.component!!.className)
            assertEquals("http://developer.example/cricket2019/$page.html", opened.getStringExtra("extra_name"))
        }
    }
}

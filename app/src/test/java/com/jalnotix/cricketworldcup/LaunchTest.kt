/*
 * Tests ActivitySplash, which reads the document in firebase.json and stores its teams, matches
 * and venues in the local tables. In every case tested, it then opens ActivityMain and finishes.
 * The cases are a full document, a document whose team and match lists are empty, and a missing
 * file, which shows the content error toast before moving on.
 */
package com.jalnotix.cricketworldcup

import android.view.View
import android.widget.ProgressBar
import com.jalnotix.cricketworldcup.presentation.core.ActivityMain
import com.jalnotix.cricketworldcup.presentation.core.ActivitySplash
import com.jalnotix.cricketworldcup.presentation.models.Teams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class LaunchTest : AppTest() {

    /**
     * Wraps the three JSON pieces in the worldcup object; an empty string gives an empty array.
     */
    private fun document(teams: String, matches: String, venues: String) = write("firebase.json",
        """{"worldcup": {"teams": [$teams], "matches": [$matches], "venues": [$venues]}}""")

    private val india = """{"id": 1, "teamname": "India", "teamimage": "http://img/in.png"}"""

    @Test
    fun splashStoresTheDatabaseAndOpensTheMainScreen() {
        // The match refers to teams by id, as strings: team 1 exists, and team 9 does not.
        document(
            "$india, {\"id\": 2, \"teamname\": \"England\", \"teamimage\": \"http://img/en.png\"}",
            """{"id": 1, "date": "30/05/2019", "time": "10:30 AM", "stadium": "Oval", "city": "Ayr", "team1": "1", "team2": "9"}""",
            """{"name": "Oval", "location": "Ayr", "image": "http://img/oval.png", "capacity": "20,000", "info": "Flat"}""")

        val splash = Robolectric.buildActivity(ActivitySplash::class.java).setup().get()
        // idle runs the work the splash posted, so storing and navigating are finished before the
        // checks.
        idle()

        assertEquals(listOf("India", "England"), dao.getTeams().map { it.teamname })
        val match = dao.getMatches().single()
        // Team 1 is resolved to India's name and image from the stored teams.
        assertEquals(listOf("India", "http://img/in.png"), listOf(match.team1Name, match.team1Image))
        // With no team 9 stored, the raw id stays as the name and the image is null.
        assertEquals(listOf("9", null), listOf(match.team2Name, match.team2Image))
        assertEquals("20,000", dao.getVenues().single().capacity)
        assertEquals(View.GONE, splash.findViewById<ProgressBar>(R.id.progress).visibility)
        assertEquals(ActivityMain::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun anEmptyDownloadedListKeepsTheStoredRows() {
        dao.saveTeams(listOf(Teams("http://img/old.png", "Old side").apply { id = 5 }))
        // Teams and matches arrive empty while venues holds one row, so the venue table is written
        // but the old team is kept.
        document("", "", """{"name": "Oval", "location": "Ayr", "image": "i", "capacity": "1", "info": "x"}""")

        Robolectric.buildActivity(ActivitySplash::class.java).setup()
        idle()

        assertEquals(listOf("Old side"), dao.getTeams().map { it.teamname })
        assertEquals(1, dao.getVenues().size)
    }

    @Test
    fun anUnreadableDatabaseSaysSoAndOpensTheMainScreen() {
        // No firebase.json is written, so reading the document fails.
        val splash = Robolectric.buildActivity(ActivitySplash::class.java).setup().get()
        idle()

        assertEquals(app.getString(R.string.content_error), ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, splash.findViewById<ProgressBar>(R.id.progress).visibility)
        assertEquals(ActivityMain::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }
}

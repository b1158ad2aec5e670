/*
 * Checks the DAO directly. It covers saving, reading and clearing each table, lookups by team id,
 * venue name and match venue, and a batch save with a repeated team id, which leaves the table
 * empty.
 */
package com.jalnotix.cricketworldcup

import com.jalnotix.cricketworldcup.presentation.models.Matches
import com.jalnotix.cricketworldcup.presentation.models.Teams
import com.jalnotix.cricketworldcup.presentation.models.Venues
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class LocalDataSourceTest : AppTest() {

    private fun team(id: Int, name: String) = Teams("http://img/$id.png", name).apply { this.id = id }

    @Test
    fun savesGetsAndClearsEachTable() {
        dao.saveTeams(listOf(team(1, "India"), team(2, "England")))
        dao.saveMatches(listOf(Matches("10:30 AM", "Oval", "30/05/2019", "1", "2", "Ayr", "")))
        dao.saveVenues(listOf(Venues("Oval", "http://img/oval.png"), Venues("Park", "http://img/park.png")))

        assertEquals(listOf("India", "England"), dao.getTeams().map { it.teamname })
        assertEquals("Oval", dao.getMatches().single().stadium)
        assertEquals(listOf("Oval", "Park"), dao.getVenues().map { it.name })

        dao.clearTeams()
        dao.clearMatches()
        dao.clearVenues()
        assertTrue(dao.getTeams().isEmpty() && dao.getMatches().isEmpty() && dao.getVenues().isEmpty())
    }

    @Test
    fun findsTeamsByIdVenuesByNameAndMatchesByVenue() {
        dao.saveTeams(listOf(team(1, "India"), team(2, "England")))
        dao.saveVenues(listOf(Venues("Oval", "o"), Venues("Park", "p")))
        dao.saveMatches(listOf(
            Matches("10:30 AM", "Oval", "30/05/2019", "1", "2", "Ayr", ""),
            Matches("2:30 PM", "Park", "31/05/2019", "2", "1", "Bay", "")))

        // Team ids are passed as strings, and an unknown id gives null rather than an error.
        assertEquals("England", dao.getTeamName("2"))
        assertEquals("http://img/1.png", dao.getTeamImage("1"))
        assertNull(dao.getTeamName("3"))
        // The lowercase query still finds Park, so the name lookup ignores case here.
        assertEquals(listOf("Park"), dao.getVenuesByName("park").map { it.name })
        // Matches are found by the stadium they were saved with.
        assertEquals(listOf("31/05/2019"), dao.getMatchesByVenue("Park").map { it.date })
    }

    @Test
    fun aSaveWithARepeatedTeamIdStoresNothing() {
        // Whether or not the save throws, the first India row must not remain, so the batch is
        // stored all or nothing.
        try {
            dao.saveTeams(listOf(team(1, "India"), team(1, "England")))
        } catch (expected: RuntimeException) {
        }
        assertTrue(dao.getTeams().isEmpty())
    }
}

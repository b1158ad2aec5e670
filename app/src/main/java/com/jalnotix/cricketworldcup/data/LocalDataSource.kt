/*
 * Declares a local store for three kinds of records: matches, teams and venues. Each kind has
 * read, save and clear operations. Extra lookups turn a team id into a name and a team name into
 * an image, and filter venues by name or matches by venue.
 */
package com.jalnotix.cricketworldcup.data

import com.jalnotix.cricketworldcup.presentation.models.Matches
import com.jalnotix.cricketworldcup.presentation.models.Teams
import com.jalnotix.cricketworldcup.presentation.models.Venues

interface LocalDataSource {

    fun getMatches(): List<Matches>

    fun saveMatches(matches: List<Matches>)

    fun clearMatches()

    fun getTeams(): List<Teams>

    fun getTeamName(teamId: String): String

    fun getTeamImage(teamName: String): String

    fun saveTeams(teams: List<Teams>)

    fun clearTeams()

    fun getVenues(): List<Venues>

    fun getVenuesByName(name: String): List<Venues>

    fun getMatchesByVenue(venue: String): List<Matches>

    fun saveVenues(venues: List<Venues>)

    fun clearVenues()
}

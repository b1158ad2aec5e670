/*
 * Feeds Matche items to a RecyclerViewPager, one cell_match_banner_item page per match. Before
 * each page is bound, both team names are resolved to image strings from the teams list that
 * setTeams supplies separately. The images are written back onto the Matche object, and
 * MatchViewHolder then shows the match status.
 */
package com.jalnotix.cricketworldcup.presentation.adapters

import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.ViewGroup
import com.jalnotix.cricketworldcup.R
import com.jalnotix.cricketworldcup.presentation.models.Matche
import com.jalnotix.cricketworldcup.presentation.models.Teams
import com.jalnotix.cricketworldcup.presentation.viewholders.MatchViewHolder
import com.jalnotix.cricketworldcup.presentation.views.RecyclerViewPager

class MatchBannerAdapter(items: List<Matche>, displayMetrics: DisplayMetrics)
    : RecyclerViewPager.PagerAdapter(displayMetrics) {

    private var matches = items
    /**
     * Starts empty, so every image resolves to an empty string until setTeams gives a non-empty
     * list; a null list behaves the same way.
     */
    private var teams: List<Teams>? = mutableListOf()

    override fun onBindViewHolder(holder: RecyclerViewPager.PagerViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        val match: Matche = matches[position]
        // Runs on every bind, so a team list set later takes effect when a page is next bound; a
        // null team name is looked up as an empty string.
        match.team1Image = getTeamImage(match.team1.orEmpty())
        match.team2Image = getTeamImage(match.team2.orEmpty())

        (holder as MatchViewHolder).bindMatchStatus(match)
    }

    override fun getItemCount(): Int {
        return matches.size
    }

    fun setMatches(itemList: List<Matche>) {
        matches = itemList
        notifyDataSetChanged()
    }

    fun setTeams(teams: List<Teams>?) {
        // There is no notifyDataSetChanged here, so pages already shown keep their images until
        // they are bound again.
        this.teams = teams
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewPager.PagerViewHolder {
        val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.cell_match_banner_item, parent, false)
        return MatchViewHolder(itemView)
    }

    /**
     * Returns the teamimage of the first team whose teamname equals the name exactly, for example
     * "India Women" is looked up as "India". A name with no match, or an empty or null list, gives
     * an empty string.
     */
    private fun getTeamImage(teamName: String): String {
        var teamName = teamName

        // Women's sides share the image of the team without the suffix.
        if (teamName.contains("Women"))
            teamName = teamName.replace(" Women", "")

        if (teams?.isNotEmpty() == true) {
            return teams?.firstOrNull { it.teamname == teamName }?.teamimage ?: ""
        }
        return ""
    }
}

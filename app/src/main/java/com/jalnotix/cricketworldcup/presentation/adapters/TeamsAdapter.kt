/*
 * Shows a fixed list of teams in a RecyclerView: each row is inflated from cell_team_item and
 * filled by TeamViewHolder.bindTeam, which gets the row's position along with its team.
 */
package com.jalnotix.cricketworldcup.presentation.adapters

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.jalnotix.cricketworldcup.R
import com.jalnotix.cricketworldcup.presentation.models.Teams
import com.jalnotix.cricketworldcup.presentation.viewholders.TeamViewHolder

/**
 * Plain list adapter for the teams screen.
 */
class TeamsAdapter(private val teams: List<Teams>) : RecyclerView.Adapter<TeamViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeamViewHolder {
        val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.cell_team_item, parent, false)
        return TeamViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: TeamViewHolder, position: Int) {
        holder.bindTeam(teams[position], position)
    }

    override fun getItemCount(): Int {
        return teams.size
    }
}

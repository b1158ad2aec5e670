/*
 * Shows a fixed list of Matches in a RecyclerView. Every row inflates cell_match_item, and each
 * holder receives its match together with its position in the list.
 */
package com.jalnotix.cricketworldcup.presentation.adapters

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.jalnotix.cricketworldcup.R
import com.jalnotix.cricketworldcup.presentation.models.Matches
import com.jalnotix.cricketworldcup.presentation.viewholders.MatchIndexViewHolder

class MatchAdapter(items: List<Matches>) : RecyclerView.Adapter<MatchIndexViewHolder>() {

    /**
     * Keeps the list passed to the constructor; no method here reassigns it.
     */
    private var matches = items

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MatchIndexViewHolder {
        val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.cell_match_item, parent, false)
        return MatchIndexViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: MatchIndexViewHolder, position: Int) {
        // Position is passed along with the match, so the row can use its index in the list.
        holder.bindMatchWithIndex(matches[position], position)
    }

    override fun getItemCount(): Int {
        return matches.size
    }
}

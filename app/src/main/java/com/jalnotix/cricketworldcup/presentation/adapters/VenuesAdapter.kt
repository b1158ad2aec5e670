/*
 * Shows a fixed list of venues in a RecyclerView, with one VenueDetailViewHolder per row inflated
 * from cell_venue_item. The row count is the list's size, and each row binds the venue at its
 * index.
 */
package com.jalnotix.cricketworldcup.presentation.adapters

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.jalnotix.cricketworldcup.R
import com.jalnotix.cricketworldcup.presentation.models.Venues
import com.jalnotix.cricketworldcup.presentation.viewholders.VenueDetailViewHolder

/**
 * The list is public so a tap's position can be read back as the venue on screen.
 */
class VenuesAdapter(val venues: List<Venues>) : RecyclerView.Adapter<VenueDetailViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VenueDetailViewHolder {
        val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.cell_venue_item, parent, false)
        return VenueDetailViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: VenueDetailViewHolder, position: Int) {
        // Rows map one to one onto list indices, so an adapter position taken from a tap can index
        // venues directly.
        holder.bindVenue(venues[position])
    }

    override fun getItemCount(): Int {
        return venues.size
    }
}

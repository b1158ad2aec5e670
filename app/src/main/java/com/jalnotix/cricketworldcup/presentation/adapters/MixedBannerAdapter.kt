/*
 * Pages through a mixed list of Matches and Venues in a RecyclerViewPager. getItemViewType maps
 * each item's class to a view type, and onCreateViewHolder inflates the banner layout and holder
 * for that type. onBindViewHolder checks the item's class again to call the right bind method.
 * setItems swaps the whole list and redraws every page.
 */
package com.jalnotix.cricketworldcup.presentation.adapters

import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.ViewGroup
import com.jalnotix.cricketworldcup.R
import com.jalnotix.cricketworldcup.presentation.models.Matches
import com.jalnotix.cricketworldcup.presentation.models.Venues
import com.jalnotix.cricketworldcup.presentation.viewholders.MatchViewHolder
import com.jalnotix.cricketworldcup.presentation.viewholders.VenueViewHolder
import com.jalnotix.cricketworldcup.presentation.views.RecyclerViewPager

class MixedBannerAdapter(items: ArrayList<Any>, displayMetrics: DisplayMetrics)
    : RecyclerViewPager.PagerAdapter(displayMetrics) {

    /**
     * The two type codes only need to differ; they tie an item's class to the holder created for
     * it.
     */
    private val matchViewType: Int = 0
    private val venueViewType: Int = 1

    private var items = items

    override fun onBindViewHolder(holder: RecyclerViewPager.PagerViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        val item = items[position]
        // The casts rely on getItemViewType having produced the same kind of holder for this
        // position; an item that is neither type gets a match page but no bind call.
        when (item) {
            is Venues -> (holder as VenueViewHolder).bindVenue(item)
            is Matches -> (holder as MatchViewHolder).bindMatch(item)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setItems(itemList: ArrayList<Any>) {
        items = itemList
        notifyDataSetChanged()
    }

    /**
     * Checks Matches first, then Venues; any other item falls back to the match type, for example
     * a String at position 2 yields 0.
     */
    override fun getItemViewType(position: Int): Int {
        if (items[position] is Matches) return matchViewType
        if (items[position] is Venues) return venueViewType
        return matchViewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewPager.PagerViewHolder {
        if (viewType == matchViewType) {
            val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.cell_match_banner_item, parent, false)
            return MatchViewHolder(itemView)
        }
        if (viewType == venueViewType) {
            val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.cell_venue_banner_item, parent, false)
            return VenueViewHolder(itemView)
        }

        // Reached only for view types this adapter never returns; it inflates a match banner as
        // the default.
        val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.cell_match_banner_item, parent, false)

        return MatchViewHolder(itemView)
    }
}

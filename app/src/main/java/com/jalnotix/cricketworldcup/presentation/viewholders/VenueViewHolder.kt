/*
 * Fills one paged list cell with only a venue's name and picture. It is the reduced form of
 * VenueDetailViewHolder, with no capacity line.
 */
package com.jalnotix.cricketworldcup.presentation.viewholders

import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.view.View
import com.jalnotix.cricketworldcup.R
import com.jalnotix.cricketworldcup.presentation.models.Venues
import com.jalnotix.cricketworldcup.presentation.utils.loadImage
import com.jalnotix.cricketworldcup.presentation.views.RecyclerViewPager.PagerViewHolder

class VenueViewHolder(view: View) : PagerViewHolder(view) {

    private val titleText: AppCompatTextView = itemView.findViewById(R.id.txtVenueTitle)
    private val imageView: AppCompatImageView = itemView.findViewById(R.id.imgVenueImage)

    /**
     * Both views are overwritten on each call, so a recycled cell keeps nothing from its previous
     * venue.
     */
    fun bindVenue(venue: Venues){

        titleText.text = venue.name
        imageView.loadImage(venue.image)

    }
}

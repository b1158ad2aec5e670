/*
 * Fills one paged list cell with a venue's name, its seating capacity and a picture loaded through
 * loadImage. The three views are found once at construction and overwritten on every bind.
 */
package com.jalnotix.cricketworldcup.presentation.viewholders

import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.view.View
import com.jalnotix.cricketworldcup.R
import com.jalnotix.cricketworldcup.presentation.models.Venues
import com.jalnotix.cricketworldcup.presentation.utils.loadImage
import com.jalnotix.cricketworldcup.presentation.views.RecyclerViewPager.PagerViewHolder

class VenueDetailViewHolder(view: View) : PagerViewHolder(view) {

    private val titleText: AppCompatTextView = itemView.findViewById(R.id.txtVenueTitle)
    private val subtitleText: AppCompatTextView = itemView.findViewById(R.id.txtVenueSubTitle)
    private val imageView: AppCompatImageView = itemView.findViewById(R.id.imgVenueImage)

    fun bindVenue(venue: Venues){

        titleText.text = venue.name
        // A capacity of 25000 becomes "Capacity : 25000"; %s also accepts a null capacity, which
        // prints as "null".
        subtitleText.text = "Capacity : %s".format(venue.capacity)
        imageView.loadImage(venue.image)

    }
}

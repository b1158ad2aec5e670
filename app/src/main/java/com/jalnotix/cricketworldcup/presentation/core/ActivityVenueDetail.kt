/*
 * Shows one venue's image, location, capacity, description and name, all taken from intent extras,
 * under a collapsing toolbar with an up arrow. Views are found through a local id-to-view cache.
 * The banner ad is shown and loaded on every resume, but only when isInstalledFromStore returns
 * true. It is also resumed and paused with the activity, and destroyed in onDestroy whether or not
 * it was loaded.
 */
package com.jalnotix.cricketworldcup.presentation.core

import android.os.Bundle
import android.support.design.widget.CollapsingToolbarLayout
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.Toolbar
import android.view.View
import com.jalnotix.cricketworldcup.R
import com.jalnotix.cricketworldcup.presentation.utils.isInstalledFromStore
import com.jalnotix.cricketworldcup.presentation.utils.loadImage
import com.jalnotix.cricketworldcup.presentation.utils.show
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

class ActivityVenueDetail : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_venue_detail)


        populateViews()
    }

    private fun populateViews() {
        setupToolbar()

        // The image extra is forced non-null with !!, while the text extras may be null and are
        // assigned as they come.
        if (intent.extras != null) {
            (getView(R.id.ivImage) as AppCompatImageView).loadImage(intent.extras!!.getString("extra_img")!!)

            (getView(R.id.tvGroundLocation) as AppCompatTextView).text = intent.extras!!.getString("extra_location")
            (getView(R.id.tvGroundCapasity) as AppCompatTextView).text = intent.extras!!.getString("extra_capacity")
            (getView(R.id.tvGroundInfo) as AppCompatTextView).text = intent.extras!!.getString("extra_info")
            (getView(R.id.collapsingToolbar) as CollapsingToolbarLayout).title = intent.extras!!.getString("extra_name")
        }
    }

    private fun setupToolbar() {
        val toolbar = getView(R.id.toolbar) as Toolbar?
        setSupportActionBar(toolbar)
        // Enables the up arrow in the toolbar set just above.
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
        }

    }


    /**
     * Maps a view id to the view findViewById returned, so later lookups skip the hierarchy
     * search.
     */
    private var viewCache = HashMap<Int, View?>()

    fun getView(key: Int): View? {
        // A cached null counts as absent, so an id with no view is searched for again on each
        // call.
        return viewCache[key] ?: findViewById<View>(key).apply {
            viewCache[key] = this
        }
    }


    private fun loadAd() {

        if (isInstalledFromStore()) {
            (getView(R.id.adView) as AdView).show()
            val adRequest = AdRequest.Builder().build()
            (getView(R.id.adView) as AdView).loadAd(adRequest)
        }
    }

    override fun onResume() {
        super.onResume()
        loadAd()
        // loadAd runs first so the view is visible and has a request before it is resumed.
        if (isInstalledFromStore())
            (getView(R.id.adView) as AdView).resume()
    }

    override fun onPause() {
        super.onPause()
        if (isInstalledFromStore())
            (getView(R.id.adView) as AdView).pause()
    }

    override fun onDestroy() {
        (getView(R.id.adView) as AdView).destroy()
        super.onDestroy()
    }


}

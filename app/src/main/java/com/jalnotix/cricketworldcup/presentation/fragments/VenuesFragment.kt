/*
 * Lists venues from AppDatabase in a RecyclerView, and opening ActivityVenueDetail for a tapped
 * venue passes its fields as intent extras. When isInstalledFromStore() holds, a banner is loaded
 * and an interstitial is prepared on every resume. A tap then shows a loaded interstitial first,
 * and the detail opens from onAdClosed. selectedVenue carries the tapped venue across that ad
 * round trip. Otherwise a tap opens the detail at once.
 */
package com.jalnotix.cricketworldcup.presentation.fragments

import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalnotix.cricketworldcup.R
import com.jalnotix.cricketworldcup.data.AppDatabase
import com.jalnotix.cricketworldcup.presentation.adapters.VenuesAdapter
import com.jalnotix.cricketworldcup.presentation.core.ActivityVenueDetail
import com.jalnotix.cricketworldcup.presentation.models.Venues
import com.jalnotix.cricketworldcup.presentation.utils.RecyclerItemClickListener
import com.jalnotix.cricketworldcup.presentation.utils.SpacingItemDecoration
import com.jalnotix.cricketworldcup.presentation.utils.isInstalledFromStore
import com.jalnotix.cricketworldcup.presentation.utils.show
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import kotlinx.android.synthetic.main.fragment_content.*

class VenuesFragment : Fragment() {

    // Starts empty and is replaced by the DAO result before the adapter is built over it.
    private var venues: List<Venues> = ArrayList()
    private lateinit var appDatabase: AppDatabase
    private lateinit var venuesAdapter: VenuesAdapter
    // Null until the first tap, and openVenueDetail does nothing while it is null.
    private var selectedVenue: Venues? = null

    // Stays null without a store install, so every tap goes straight to the detail.
    private var interstitialAd: InterstitialAd? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_content, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // By this callback the activity exists, and getInstance is given that activity.
        loadVenues()
    }

    private fun loadVenues() {
        appDatabase = AppDatabase.getInstance(activity)
        // getVenues returns the list directly, so it is complete before the adapter is made.
        venues = appDatabase.getDao().getVenues()
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        venuesAdapter = VenuesAdapter(venues)

        recyclerView.adapter = venuesAdapter
        // getDimension gives pixels as a float and toInt truncates it, e.g. 10.5 becomes 10.
        recyclerView.addItemDecoration(SpacingItemDecoration(resources.getDimension(R.dimen.margin_8).toInt()))
        recyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        recyclerView.addOnItemTouchListener(
            RecyclerItemClickListener(activity!!, recyclerView, object : RecyclerItemClickListener.OnItemClickListener {
                override fun onItemClick(view: View, position: Int) {
                    // Indexing the adapter's own list keeps the position matched to the displayed
                    // row.
                    selectedVenue = venuesAdapter.venues[position]
                    showInterstitialOrOpenDetail()
                }

                override fun onItemLongPress(view: View, position: Int) {
                    // doing nothing
                }


            })
        )
    }

    // The detail screen has to read these same five extra keys.
    private fun openVenueDetail() {
        if (selectedVenue != null) {
            val intent = Intent(activity, ActivityVenueDetail::class.java)
            intent.putExtra("extra_name", selectedVenue?.name)
            intent.putExtra("extra_capacity", selectedVenue?.capacity)
            intent.putExtra("extra_location", selectedVenue?.location)
            intent.putExtra("extra_img", selectedVenue?.image)
            intent.putExtra("extra_info", selectedVenue?.info)
            startActivity(intent)
        }
    }

    // An interstitial that is not loaded never blocks a tap, and the detail opens directly
    // instead.
    private fun showInterstitialOrOpenDetail() {
        if (activity != null && activity!!.isInstalledFromStore()) {
            if (interstitialAd != null && interstitialAd!!.isLoaded) {
                interstitialAd?.show()
            }
            else {
                openVenueDetail()
            }
        }
        else {
            openVenueDetail()
        }
    }

    private fun createInterstitialAd() {
        if (activity != null && activity!!.isInstalledFromStore()) {
            // A fresh ad object is built and requested on each resume.
            interstitialAd = InterstitialAd(activity)
            interstitialAd?.setAdUnitId(getString(R.string.admob_interstitial))
            requestInterstitialAd()
            interstitialAd?.setAdListener(object : AdListener() {
                override fun onAdLoaded() {
                }

                override fun onAdFailedToLoad(errorCode: Int) {
                }

                override fun onAdOpened() {

                }

                override fun onAdLeftApplication() {
                }

                // Finishes the deferred tap, then preloads the next ad for a later tap.
                override fun onAdClosed() {
                    openVenueDetail()
                    requestInterstitialAd()
                }
            })
        }
    }

    private fun requestInterstitialAd(){
        interstitialAd?.loadAd(AdRequest.Builder().build())
    }

    // Banner loading, resume and pause all share the same install check.
    private fun loadBannerAd() {
        if (activity != null && activity!!.isInstalledFromStore()) {
            val adRequest = AdRequest.Builder().build()
            adView.show()
            adView.loadAd(adRequest)
        }
    }

    override fun onResume() {
        super.onResume()
        loadBannerAd()
        createInterstitialAd()

        if (activity != null && activity!!.isInstalledFromStore()) {
            adView.resume()
        }
    }

    override fun onPause() {
        super.onPause()
        if (activity != null && activity!!.isInstalledFromStore()) {
            adView.pause()
        }
    }

    // The banner is destroyed before the fragment's view is torn down.
    override fun onDestroyView() {
        adView.destroy()
        super.onDestroyView()
    }

}

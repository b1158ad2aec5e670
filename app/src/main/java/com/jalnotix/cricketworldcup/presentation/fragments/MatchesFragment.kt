/*
 * Shows the tournament's matches in a vertical list and scrolls it to the first match whose date
 * equals the shared view model's current date. The list is read from the app database in one call
 * and handed to an adapter. When the view is ready, onActivityCreated calls loadMatches, which
 * calls setupRecyclerView. The banner ad is shown and loaded on every resume, paused on pause and
 * destroyed with the view, but only when the app was installed from the store.
 */
package com.jalnotix.cricketworldcup.presentation.fragments

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalnotix.cricketworldcup.R
import com.jalnotix.cricketworldcup.data.AppDatabase
import com.jalnotix.cricketworldcup.presentation.adapters.MatchAdapter
import com.jalnotix.cricketworldcup.presentation.models.Matches
import com.jalnotix.cricketworldcup.presentation.utils.SpacingItemDecoration
import com.jalnotix.cricketworldcup.presentation.utils.isInstalledFromStore
import com.jalnotix.cricketworldcup.presentation.utils.show
import com.jalnotix.cricketworldcup.presentation.viewmodels.MainViewModel
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import org.koin.android.viewmodel.ext.android.viewModel

class MatchesFragment : Fragment() {

    /**
     * Obtained lazily through Koin's viewModel delegate; only its currentDate is read here, to
     * pick the scroll position.
     */
    private val mainViewModel by viewModel<MainViewModel>()
    /**
     * Starts as an empty list so it is never uninitialised; loadMatches replaces it with the
     * database result.
     */
    private var matches: List<Matches> = ArrayList()
    private lateinit var matchesAdapter: MatchAdapter

    private lateinit var appDatabase: AppDatabase

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_content, container, false)
    }

    /**
     * Runs after onCreateView has returned the layout, so every requireView() lookup further down
     * finds the inflated RecyclerView.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        loadMatches()
    }

    /**
     * The matches field must be filled before setupRecyclerView runs, because the adapter is built
     * from that field and not from a parameter.
     */
    private fun loadMatches() {
        appDatabase = AppDatabase.getInstance(activity)
        matches = appDatabase.dao.getMatches()
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        matchesAdapter = MatchAdapter(matches)
        requireView().findViewById<RecyclerView>(R.id.recyclerView)
            .adapter = matchesAdapter

        requireView().findViewById<RecyclerView>(R.id.recyclerView)
            .addItemDecoration(
                SpacingItemDecoration(resources.getDimension(R.dimen.margin_8).toInt())
            )

        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

        if (matches.isNotEmpty()) {
            // Scroll to the first match on the view model's current date
            val match = matches.firstOrNull { it.date == mainViewModel.currentDate }
            // If no match falls on the current date, no scroll is requested and the list opens at
            // its first item.
            if (match != null) {
                // Example: if positions 0 and 1 hold other dates and position 2 holds the first
                // match on the current date, the list scrolls to position 2.
                val index = matches.indexOf(match)
                requireView().findViewById<RecyclerView>(R.id.recyclerView)
                    .layoutManager!!.scrollToPosition(index)
            }
        }
    }

    /**
     * When the store check fails, the ad view is never shown or loaded. Because onResume calls
     * this method, a new ad request is built each time the fragment resumes.
     */
    private fun setupAds() {
        val activity = activity
        if (activity != null && activity.isInstalledFromStore()) {
            requireView().findViewById<AdView>(R.id.adView).show()
            val adRequest = AdRequest.Builder().build()
            requireView().findViewById<AdView>(R.id.adView)
                .loadAd(adRequest)
        }
    }

    /**
     * setupAds runs before resume(), so a freshly loaded ad view is the one that gets resumed.
     * Both steps depend on the same store check.
     */
    override fun onResume() {
        super.onResume()
        setupAds()
        val activity = activity
        if (activity != null && activity.isInstalledFromStore()) {
            requireView().findViewById<AdView>(R.id.adView).resume()
        }
    }

    override fun onPause() {
        super.onPause()
        val activity = activity
        if (activity != null && activity.isInstalledFromStore()) {
            requireView().findViewById<AdView>(R.id.adView).pause()
        }
    }

    /**
     * The ad view is destroyed before the superclass tears down the view. Unlike pause and resume,
     * this call does not depend on the store check.
     */
    override fun onDestroyView() {
        requireView().findViewById<AdView>(R.id.adView).destroy()
        super.onDestroyView()
    }
}

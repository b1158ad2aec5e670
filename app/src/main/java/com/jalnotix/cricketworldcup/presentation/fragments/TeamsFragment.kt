/*
 * Lists the tournament's teams in a vertical list read from the app database. The flow is the same
 * as the matches screen, without any scrolling: onActivityCreated calls loadTeams, which fills the
 * teams field and then builds the adapter, spacing and layout manager. A banner ad is shown,
 * loaded and resumed on every resume and paused on pause, only when the app was installed from the
 * store. The ad is destroyed with the view whether or not the store check passes.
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
import com.jalnotix.cricketworldcup.presentation.adapters.TeamsAdapter
import com.jalnotix.cricketworldcup.presentation.models.Teams
import com.jalnotix.cricketworldcup.presentation.utils.SpacingItemDecoration
import com.jalnotix.cricketworldcup.presentation.utils.isInstalledFromStore
import com.jalnotix.cricketworldcup.presentation.utils.show
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

class TeamsFragment : Fragment() {
    /**
     * Starts empty and is replaced by the database result before the adapter reads it.
     */
    private var teams: List<Teams> = ArrayList()
    private lateinit var teamsAdapter: TeamsAdapter

    private lateinit var appDatabase: AppDatabase

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_content, container, false)
    }

    /**
     * Called after onCreateView, so requireView() returns the inflated layout.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        loadTeams()
    }

    /**
     * The teams field must be assigned before setupRecyclerView, because the adapter is
     * constructed from it.
     */
    private fun loadTeams() {
        appDatabase = AppDatabase.getInstance(activity)
        teams = appDatabase.dao.getTeams()
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        teamsAdapter = TeamsAdapter(teams)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = teamsAdapter

        // getDimension returns pixels as a float, and toInt truncates them, so 10.5 px becomes 10
        // px of spacing. A new decoration is added each time this method runs.
        requireView().findViewById<RecyclerView>(R.id.recyclerView)
            .addItemDecoration(
                SpacingItemDecoration(resources.getDimension(R.dimen.margin_8).toInt())
            )

        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
    }

    /**
     * Does nothing unless there is an activity and the store check passes. Since onResume calls
     * it, a fresh ad request goes out on every resume.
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
     * Loads the ad before resuming it, and the same store check guards both steps.
     */
    override fun onResume() {
        super.onResume()
        setupAds()
        val activity = activity
        if (activity != null && activity.isInstalledFromStore()) {
            requireView().findViewById<AdView>(R.id.adView).resume()
        }
    }

    /**
     * Pauses the ad only under the same store check used when it was shown.
     */
    override fun onPause() {
        super.onPause()
        val activity = activity
        if (activity != null && activity.isInstalledFromStore()) {
            requireView().findViewById<AdView>(R.id.adView).pause()
        }
    }

    /**
     * The ad view is destroyed before the superclass tears down the view, and this happens
     * regardless of the store check.
     */
    override fun onDestroyView() {
        requireView().findViewById<AdView>(R.id.adView).destroy()
        super.onDestroyView()
    }
}

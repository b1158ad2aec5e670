/*
 * Builds the home screen from two parts: a horizontal pager of match banners and a vertical news
 * list. The banners are fed by the view model's matches LiveData, and the news list is fed through
 * the NewsView callbacks. onActivityCreated first makes the fragment the view model's view and
 * attaches a lifecycle observer, then sets up matches and news in that order. Each setup creates
 * its adapter before it asks for a load, so the results always have an adapter to land in. Every
 * NewsView callback goes through onMainThread, and tapping a news row opens ActivityNewsDetail
 * with that item's link.
 */
package com.jalnotix.cricketworldcup.presentation.fragments

import android.arch.lifecycle.Observer
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast
import com.jalnotix.cricketworldcup.R
import com.jalnotix.cricketworldcup.data.AppDatabase
import com.jalnotix.cricketworldcup.presentation.adapters.MatchBannerAdapter
import com.jalnotix.cricketworldcup.presentation.adapters.NewsAdapter
import com.jalnotix.cricketworldcup.presentation.contracts.NewsView
import com.jalnotix.cricketworldcup.presentation.core.ActivityNewsDetail
import com.jalnotix.cricketworldcup.presentation.models.CricketNew
import com.jalnotix.cricketworldcup.presentation.models.Matche
import com.jalnotix.cricketworldcup.presentation.utils.RecyclerItemClickListener
import com.jalnotix.cricketworldcup.presentation.utils.SpacingItemDecoration
import com.jalnotix.cricketworldcup.presentation.utils.getDisplayMetrics
import com.jalnotix.cricketworldcup.presentation.viewmodels.CompositeObserver
import com.jalnotix.cricketworldcup.presentation.viewmodels.MainViewModel
import com.jalnotix.cricketworldcup.presentation.views.RecyclerViewPager
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Home tab: live matches from the API as pages on top, the news feed below. The view model reports
 * back through NewsView, possibly from a background thread, so every callback touches the views on
 * the main thread.
 */
class HomeFragment : Fragment(), NewsView {

    private val mainViewModel by viewModel<MainViewModel>()
    private lateinit var matchBannerAdapter: MatchBannerAdapter
    private lateinit var newsAdapter: NewsAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This is set before either load starts, so callbacks raised by loadNews already have a
        // receiver.
        mainViewModel.view = this
        // Detaches the view and disposes when this fragment is destroyed.
        lifecycle.addObserver(CompositeObserver().apply { viewModel = mainViewModel })
        setupMatches()
        setupNews()
    }

    private fun setupMatches() {
        // The adapter starts with no matches, which the observer adds later. The stored teams are
        // handed over first, read from the local database.
        matchBannerAdapter = MatchBannerAdapter(ArrayList(), requireActivity().getDisplayMetrics())
        matchBannerAdapter.setTeams(AppDatabase.getInstance(activity).dao.getTeams())
        requireView().findViewById<RecyclerViewPager>(R.id.rvLiveMatches).adapter = matchBannerAdapter
        // A null value is skipped, so the banners keep their last list.
        mainViewModel.matches.observe(this, Observer<List<Matche>> { matches ->
            if (matches != null) matchBannerAdapter.setMatches(matches)
        })
        mainViewModel.loadMatches()
    }

    private fun setupNews() {
        newsAdapter = NewsAdapter(ArrayList())
        val newsView = requireView().findViewById<RecyclerView>(R.id.rvNews)
        newsView.adapter = newsAdapter
        // The margin_8 dimension is truncated to whole pixels by toInt and is then used as the
        // inset on all four sides of every news row.
        newsView.addItemDecoration(SpacingItemDecoration(resources.getDimension(R.dimen.margin_8).toInt()))
        newsView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        // RecyclerItemClickListener turns a touch into an adapter position. That position indexes
        // the adapter's current news list, so the list must match the rows on screen.
        newsView.addOnItemTouchListener(
            RecyclerItemClickListener(requireActivity(), newsView, object : RecyclerItemClickListener.OnItemClickListener {
                override fun onItemClick(view: View, position: Int) {
                    // ActivityNewsDetail reads the page address under "extra_name".
                    startActivity(
                        Intent(activity, ActivityNewsDetail::class.java)
                            .putExtra("extra_name", newsAdapter.getNewsList()[position].link)
                    )
                }

                // Long presses are ignored.
                override fun onItemLongPress(view: View, position: Int) {
                }
            })
        )
        mainViewModel.loadNews()
    }

    /**
     * Runs action on the UI thread with the fragment's root view. If the fragment has no activity,
     * nothing is scheduled. If the view is gone by the time the runnable runs, the action is
     * skipped. runOnUiThread runs at once when the caller is already on the main thread and posts
     * otherwise.
     */
    private fun onMainThread(action: (View) -> Unit) {
        activity?.runOnUiThread { view?.let(action) }
    }

    override fun showLoading() = onMainThread {
        it.findViewById<ProgressBar>(R.id.progress).visibility = View.VISIBLE
    }

    /**
     * The list arrives already shaped by the view model: with a three-item feed, the tests expect
     * two rows here.
     */
    override fun showNews(news: List<CricketNew>) = onMainThread {
        newsAdapter.setNewsList(news)
    }

    /**
     * The progress bar is hidden both on success and on error, so it does not keep spinning after
     * a load ends.
     */
    override fun onLoaded() = onMainThread {
        it.findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
    }

    override fun onError() = onMainThread {
        it.findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
        Toast.makeText(activity, R.string.content_error, Toast.LENGTH_SHORT).show()
    }
}

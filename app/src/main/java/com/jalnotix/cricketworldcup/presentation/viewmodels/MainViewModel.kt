/*
 * Supplies the main screen with news from an RSS feed and current matches from the repository.
 * News goes back through the attached NewsView and is cached in news after a successful load.
 * Matches are published through the matches LiveData, while loading and error states go to the
 * view. CompositeObserver calls detachView and disposeSubscriptions on ON_DESTROY, and coroutine
 * work is cancelled when the ViewModel is cleared.
 */
package com.jalnotix.cricketworldcup.presentation.viewmodels

import android.arch.lifecycle.MutableLiveData
import com.jalnotix.cricketworldcup.presentation.contracts.NewsView
import com.jalnotix.cricketworldcup.presentation.models.CricketMatchesParser
import com.jalnotix.cricketworldcup.presentation.models.CricketNew
import com.jalnotix.cricketworldcup.presentation.models.Matche
import com.jalnotix.cricketworldcup.presentation.utils.rss.RssFeedLoader
import com.jalnotix.cricketworldcup.repository.CricketRepositoryImpl
import io.reactivex.disposables.CompositeDisposable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Main ViewModel
 */

class MainViewModel(private val repository: CricketRepositoryImpl) : BaseViewModel() {

    private val disposables = CompositeDisposable()
    /**
     * Nullable so that detachView can drop the screen; every callback uses a safe call, so results
     * that arrive after detach are ignored.
     */
    var view: NewsView? = null
    private var news: List<CricketNew>? = arrayListOf()
    val currentDate: String
    val matches: MutableLiveData<List<Matche>> = MutableLiveData()

    init {
        val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        val calendar = Calendar.getInstance()
        // Formatted once at construction as day/month/four-digit year with leading zeros, so the
        // value stays fixed for the ViewModel's lifetime, even across midnight.
        currentDate = dateFormat.format(calendar.time)
    }

    override fun detachView() {
        view = null
    }

    fun loadNews() {
        // Fetches only while the cache is empty, so a feed that returned no items is fetched again
        // on each call. A null cache goes to the else branch and shows an empty list.
        if (news?.isEmpty() == true) {//todo make code readable
            view?.showLoading()
            val rssFeedLoader = RssFeedLoader()
            // The feed address can be overridden with the news.feed.url system property.
            rssFeedLoader.execute(System.getProperty("news.feed.url", "https://www.firstpost.com/rss/firstcricketnews.xml"))
            rssFeedLoader.setCallback(object : RssFeedLoader.RssFeedCallback {
                override fun onError(error: String) {
                    Timber.d("News Received failed : " + error)
                    view?.onError()
                }

                override fun onSuccess(arrayList: ArrayList<CricketNew>?) {
                    if (arrayList != null) {
                        news = arrayList
                        // Drops the final feed item before caching and showing; since news refers
                        // to the same list, the cache also lacks it. An empty list is left as it is.
                        if (arrayList.isNotEmpty()) arrayList.remove(arrayList.last())
                        Timber.d("News Received successfull : " + arrayList.size)
                        view?.showNews(arrayList)
                        view?.onLoaded()
                    } else view?.onError()
                }
            })
        } else
            view?.showNews(news ?: emptyList())
    }

    fun loadMatches() {
        view?.showLoading()
        Timber.d("Api get current matches")
        // Runs in the ViewModel's IO scope, so clearing the ViewModel cancels this request.
        ioScope.launch {
            try {
                val matchesParser: CricketMatchesParser = repository.getMatches().await()
                // postValue is used because this runs off the main thread; a null or empty list
                // leaves the previous value of matches untouched.
                matchesParser.matches?.run { if (isNotEmpty()) matches.postValue(matchesParser.matches) }
            } catch (e: Exception) {
                Timber.d("Api error " + e.message)
                // Reported on the main thread.
                mainScope.launch { view?.onError() }
                e.printStackTrace()
            }
        }
        // Logged as soon as the coroutine is launched, not when the request finishes.
        Timber.d("Api call done")

    }

    override fun disposeSubscriptions() {
        // Called from CompositeObserver.onDestroy; the check avoids disposing a second time.
        if (!disposables.isDisposed) disposables.dispose()
    }
}

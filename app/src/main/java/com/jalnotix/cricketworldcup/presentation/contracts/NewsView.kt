/*
 * Contract for a news screen that shows a loading state, then a list of news items, and also
 * receives the load outcome callbacks.
 */
package com.jalnotix.cricketworldcup.presentation.contracts

import com.jalnotix.cricketworldcup.presentation.models.CricketNew

interface NewsView : ContentCallback {
    fun showLoading()
    fun showNews(news: List<CricketNew>)
}

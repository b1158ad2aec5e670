/*
 * Fetches matches by delegating straight to ApiService with no caching; callers await the returned
 * Deferred to get the parsed response.
 */
package com.jalnotix.cricketworldcup.repository

import com.jalnotix.cricketworldcup.data.ApiService
import com.jalnotix.cricketworldcup.presentation.models.CricketMatchesParser
import kotlinx.coroutines.Deferred

class CricketRepositoryImpl(private val apiService: ApiService) : CricketRepository {

    fun getMatches(): Deferred<CricketMatchesParser> {
        return apiService.fetchMatches()
    }
}

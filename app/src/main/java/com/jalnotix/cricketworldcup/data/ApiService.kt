/*
 * Declares the one GET call to the matches endpoint, which returns a Deferred parsed result.
 */
package com.jalnotix.cricketworldcup.data

import com.jalnotix.cricketworldcup.presentation.models.CricketMatchesParser
import kotlinx.coroutines.Deferred
import retrofit2.http.GET

interface ApiService {

    @GET("matches")
    fun fetchMatches(): Deferred<CricketMatchesParser>
}

package com.jalnotix.cricketworldcup.data

import com.jalnotix.cricketworldcup.presentation.models.CricketMatchesParser
import kotlinx.coroutines.experimental.Deferred
import retrofit2.b.f

interface ApiService {

    /**
     * Resolved against the base URL, so this is "api/matches"; the key is added by the client
     * interceptor.
     */
    @f(a = "matches")
    fun fetchMatches(): Deferred<CricketMatchesParser>
}

/*
 * Gson model of a match response, carrying an error text, a list of Matche entries, a provider and
 * the ttl and creditsLeft numbers.
 */
package com.jalnotix.cricketworldcup.presentation.models

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable and defaulted, so absent keys leave empty values.
 */
data class CricketMatchesParser(
    @SerializedName("error")
    var error: String? = "",
    @SerializedName("matches")
    var matches: List<Matche>? = ArrayList(),
    @SerializedName("v")
    var v: String? = "",
    @SerializedName("ttl")
    var ttl: Int? = 0,
    @SerializedName("provider")
    var provider: Provider? = null,
    @SerializedName("creditsLeft")
    var creditsLeft: Int? = 0
)

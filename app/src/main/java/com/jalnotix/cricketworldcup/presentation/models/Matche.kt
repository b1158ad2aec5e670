/*
 * Matche holds one cricket match as Gson reads it from JSON, with each property bound to the JSON
 * key named in its annotation (for example "team-1" and "unique_id") and not to its own name.
 */
package com.jalnotix.cricketworldcup.presentation.models

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor; keys missing from the
 * JSON keep "" or false, while an explicit JSON null stores null.
 */
data class Matche(
    @SerializedName("unique_id")
    var uniqueId: Int = 0,
    @SerializedName("date")
    var date: String? = "",
    @SerializedName("dateTimeGMT")
    var dateTimeGMT: String? = "",
    @SerializedName("team-1")
    var team1: String? = "",
    @SerializedName("team-2")
    var team2: String? = "",
    @SerializedName("team1Image")
    var team1Image: String? = "",
    @SerializedName("team2Image")
    var team2Image: String? = "",
    @SerializedName("type")
    var type: String? = "",
    @SerializedName("squad")
    var squad: Boolean? = false,
    @SerializedName("toss_winner_team")
    var tossWinnerTeam: String? = "",
    @SerializedName("matchStarted")
    var matchStarted: Boolean? = false,
    @SerializedName("winner_team")
    var winnerTeam: String? = "",
)

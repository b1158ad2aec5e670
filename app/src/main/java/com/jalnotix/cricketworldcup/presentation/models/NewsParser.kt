/*
 * NewsParser is the Gson model for a news feed root: a version string and one channel.
 */
package com.jalnotix.cricketworldcup.presentation.models

import com.google.gson.annotations.SerializedName

data class NewsParser(
    @SerializedName("@version")
    var version: String,
    @SerializedName("channel")
    var channel: Channel,
)

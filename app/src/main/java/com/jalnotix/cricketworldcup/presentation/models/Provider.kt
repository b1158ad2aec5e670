/*
 * Provider is a Gson model for a news item's source name, link and publication date.
 */
package com.jalnotix.cricketworldcup.presentation.models

import com.google.gson.annotations.SerializedName

data class Provider(
    @SerializedName("source")
    var source: String? = "",
    @SerializedName("url")
    var url: String? = "",
    @SerializedName("pubDate")
    var pubDate: String? = ""
)

/*
 * Holds one feed channel as Gson reads it from JSON, with its articles kept as CricketNew entries
 * under the "item" key.
 */
package com.jalnotix.cricketworldcup.presentation.models

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so keys absent from the JSON keep these values rather than
 * failing the parse.
 */
data class Channel(
    @SerializedName("title")
    var title: String = "",
    @SerializedName("description")
    var description: String = "",
    @SerializedName("lastBuildDate")
    var lastBuildDate: String = "",
    @SerializedName("link")
    var link: String? = "",
    @SerializedName("copyright")
    var copyright: String? = "",
    @SerializedName("generator")
    var generator: String? = "",
    @SerializedName("language")
    var language: String? = "",
    @SerializedName("item")
    var item: List<CricketNew>? = ArrayList()
)

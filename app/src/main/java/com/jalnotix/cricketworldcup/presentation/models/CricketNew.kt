/*
 * Gson model for one news article, the element type of Channel's item list, with a nested Content
 * object for its media.
 */
package com.jalnotix.cricketworldcup.presentation.models

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable with a default, so an article missing keys still parses, leaving content
 * null and the text fields empty.
 */
data class CricketNew(
    @SerializedName("pubDate")
    var pubDate: String? = "",
    @SerializedName("title")
    var title: String? = "",
    @SerializedName("description")
    var description: String? = "",
    @SerializedName("content")
    var content: Content? = null,
    @SerializedName("guid")
    var guid: String? = "",
    @SerializedName("link")
    var link: String? = "",
    @SerializedName("creator")
    var creator: String? = "",
    @SerializedName("copyright")
    var copyright: String? = "",
    @SerializedName("language")
    var language: String? = ""
)

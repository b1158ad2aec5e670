/*
 * Wraps the single url Gson reads from the "@url" key.
 */
package com.jalnotix.cricketworldcup.presentation.models

import com.google.gson.annotations.SerializedName

data class Content(
    @SerializedName("@url")
    var url: String
)

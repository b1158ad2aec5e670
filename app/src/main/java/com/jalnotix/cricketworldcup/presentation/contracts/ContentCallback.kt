/*
 * Callback contract signalling that content loading either finished or failed.
 */
package com.jalnotix.cricketworldcup.presentation.contracts

interface ContentCallback {
    fun onLoaded()
    fun onError()
}

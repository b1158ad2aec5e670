/*
 * Gives subclass activities a getView that keeps findViewById results by view id, so the hierarchy
 * is searched only on the first lookup.
 */
package com.jalnotix.cricketworldcup.presentation.core

import android.support.v7.app.AppCompatActivity
import android.view.View

abstract class BaseViewCacheActivity : AppCompatActivity() {

    private var viewCache = HashMap<Int, View?>()

    open fun getView(key: Int): View? {
        return viewCache[key] ?: findViewById<View>(key).apply {
            viewCache[key] = this
        }
    }
}

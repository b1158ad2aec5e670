/*
 * Activity whose only job is to inflate the activity_home layout on creation, with everything else
 * inherited from BaseViewCacheActivity.
 */
package com.jalnotix.cricketworldcup.presentation.core

import android.os.Bundle
import com.jalnotix.cricketworldcup.R

class ActivityHome : BaseViewCacheActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
    }
}

/*
 * Initializes app-wide services once when the process starts: Firebase, Logger output to the
 * Android log, the Koin container holding networkModule and appModule, and then Crashlytics
 * through Fabric.
 */
package com.jalnotix.cricketworldcup

import android.app.Application
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.jalnotix.cricketworldcup.network.appModule
import com.jalnotix.cricketworldcup.network.networkModule
import com.crashlytics.android.Crashlytics
import com.google.firebase.FirebaseApp
import io.fabric.sdk.android.Fabric
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class MyApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
        Logger.addLogAdapter(AndroidLogAdapter())

        // Koin starts here with this Application as its Android context, and definitions in
        // networkModule and appModule can be resolved only after this block runs.
        startKoin {
            androidContext(this@MyApplication)
            modules(arrayListOf(
                networkModule, appModule
            ))
        }
        Fabric.with(this, Crashlytics())
    }
}

package com.jalnotix.cricketworldcup.presentation.viewmodels

import android.arch.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * Base ViewModel whose coroutine scopes share one job that is cancelled when the ViewModel is cleared
 */

abstract class BaseViewModel : ViewModel() {

    /**
     * Both scopes share this job, so cancelling it on clear stops work in either dispatcher.
     */
    private val job: Job = Job()
    protected val mainScope = CoroutineScope(Dispatchers.Main + job)
    protected val ioScope = CoroutineScope(Dispatchers.IO + job)

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }

    abstract fun detachView()

    /**
     * Called from CompositeObserver when its lifecycle owner is destroyed.
     */
    abstract fun disposeSubscriptions()
}

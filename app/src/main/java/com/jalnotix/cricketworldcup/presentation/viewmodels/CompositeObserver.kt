package com.jalnotix.cricketworldcup.presentation.viewmodels

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.OnLifecycleEvent

class CompositeObserver : LifecycleObserver {

    /**
     * Set by the owner that registers this observer; must be assigned before ON_DESTROY, or
     * onDestroy throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: BaseViewModel

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Detaches the view first so disposal cannot call back into a destroyed view.
        viewModel.detachView()
        viewModel.disposeSubscriptions()
    }
}

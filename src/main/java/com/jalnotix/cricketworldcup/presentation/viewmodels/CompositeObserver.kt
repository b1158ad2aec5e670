package com.jalnotix.cricketworldcup.presentation.viewmodels

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.OnLifecycleEvent

class CompositeObserver : LifecycleObserver {

    /**
     * Must be assigned before ON_DESTROY, or onDestroy throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: BaseViewModel//todo fix late init

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Detaches the view first so disposal cannot call back into a destroyed view.
        viewModel.detachView()
        viewModel.disposeSubscriptions()
    }
}

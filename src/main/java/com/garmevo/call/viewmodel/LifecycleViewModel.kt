package com.garmevo.call.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * A view model that is also a lifecycle owner: resumed while it lives, destroyed when cleared, so
 * requests and timers bound to it end with it.
 */
open class LifecycleViewModel(application: Application) : AndroidViewModel(application), LifecycleOwner {

    private val registry = LifecycleRegistry.createUnsafe(this)

    init {
        registry.currentState = Lifecycle.State.RESUMED
    }

    override fun getLifecycle(): Lifecycle = registry

    override fun onCleared() {
        super.onCleared()
        registry.currentState = Lifecycle.State.DESTROYED
    }
}

/** the read-only side of a mutable live data */
fun <T> MutableLiveData<T>.hide(): LiveData<T> = this

/** the read-only side of a mutable state flow */
fun <T> MutableStateFlow<T>.hide(): StateFlow<T> = this

/*
 * Typed helpers to observe and post LiveDataBus events by string key and reified payload class.
 */
package com.garmevo.base.ext

import androidx.lifecycle.LifecycleOwner

import unnamed.LiveDataBus

/**
 * Null values on the channel are dropped before onEvent runs.
 */
inline fun <reified T> LifecycleOwner.observeEvent(key: String, noinline onEvent: (T) -> Unit) {
    LiveDataBus.getInstance()
        .with(key, T::class.java)
        .observe(this) { value -> if (value == null) return@observe else onEvent(value) }
}

inline fun <reified T> postEvent(key: String, value: T) {
    LiveDataBus.getInstance()
        .with(key, T::class.java)
        .postValue(value)
}

/*
 * Gives an activity a lazily built view model whose factory ignores the requested class and
 * returns whatever create() builds, so the model can take constructor arguments. The activity's
 * viewModelStore keeps the instance, so create runs only when the store has none.
 */
package com.garmevo.call.util

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider

/** the activity's view model of type VM, made once by [create] */
inline fun <reified VM : ViewModel> ComponentActivity.viewModelByFactory(noinline create: () -> VM): Lazy<VM> =
    ViewModelLazy(VM::class, { viewModelStore }, {
        object : ViewModelProvider.Factory {
            /**
             * The cast cannot be checked. ViewModelLazy asks for VM::class, the same type create()
             * returns.
             */
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = create() as T
        }
    })

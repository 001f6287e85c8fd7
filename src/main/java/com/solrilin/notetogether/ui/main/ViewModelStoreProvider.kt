/*
 * Returns the activity's ViewModelStore, so ViewModels obtained through it share the activity's
 * lifetime.
 */
package com.solrilin.notetogether.ui.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}

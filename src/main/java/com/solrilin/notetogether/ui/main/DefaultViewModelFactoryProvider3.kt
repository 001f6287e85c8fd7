/*
 * Each call fetches the activity's default ViewModelProvider.Factory afresh, so it can serve as a
 * factory producer.
 */
package com.solrilin.notetogether.ui.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProvider3(val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}

/*
 * Gives the CreationExtras for a ViewModel request, using the caller's producer when there is one.
 */
package com.solrilin.notetogether.ui.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider2(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Otherwise it falls back to the activity's default extras, which include its intent
        // arguments.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}

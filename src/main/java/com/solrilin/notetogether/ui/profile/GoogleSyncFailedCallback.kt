/*
 * Another parameterless callback that ignores its invocation entirely.
 */
package com.solrilin.notetogether.ui.profile

internal object GoogleSyncFailedCallback : () -> Unit {
    override fun invoke() {
        // No-op
    }
}

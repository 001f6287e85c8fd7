/*
 * A parameterless callback that does nothing at all when invoked.
 */
package com.solrilin.notetogether.ui.profile

internal object GoogleSyncDoneCallback : () -> Unit {
    override fun invoke() {}
}

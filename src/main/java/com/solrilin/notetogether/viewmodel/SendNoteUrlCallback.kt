/*
 * Posts the fetched download URL as a string, together with the group and note type, to RxBus,
 * which completes the upload chain.
 */
package com.solrilin.notetogether.viewmodel

import android.net.Uri
import co.solvaza.library.managers.RxBus
import com.solrilin.notetogether.base_lib.data.model.NoteType
import com.solrilin.notetogether.base_lib.data.model.SendNoteRequest

internal class SendNoteUrlCallback(
    private val groupId: String,
    private val type: NoteType
) : (Uri) -> Unit {

    override fun invoke(uri: Uri) {
        RxBus.post(SendNoteRequest(uri.toString(), groupId, type))
    }
}

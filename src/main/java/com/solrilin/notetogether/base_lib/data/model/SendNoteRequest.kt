package com.solrilin.notetogether.base_lib.data.model

/**
 * RxBus event: a note image's upload ended; url is its download URL, "" when the upload failed.
 */
data class SendNoteRequest(val url: String, val groupId: String, val type: NoteType)

package com.solrilin.notetogether.base_lib.data.local.entry

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Id is null until Room assigns it on insert.
 */
@Entity(tableName = "table_note_draft")
data class DraftNoteEntity (
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null,
    var noteId: Long = 0,
    var backgroundImage: String? = null,
    var backgroundColor: Int? = null,
    var drawing: String? = null,
    var frame: String? = null,
)

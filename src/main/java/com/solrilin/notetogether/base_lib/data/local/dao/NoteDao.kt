/*
 * Room access to draft notes, keyed by noteId in queries and deletes. Only addNote, deleteNote and
 * deleteAllNote suspend; the reads block the caller.
 */
package com.solrilin.notetogether.base_lib.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.solrilin.notetogether.base_lib.data.local.entry.DraftNoteEntity

@Dao
interface NoteDao {
    /**
     * REPLACE conflicts on the generated primary key id, not on noteId, so a draft whose id is
     * null is inserted as a new row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addNote(note: DraftNoteEntity)

    @Query("DELETE FROM table_note_draft WHERE noteId = :noteId")
    suspend fun deleteNote(noteId: Long)

    @Query("DELETE FROM table_note_draft")
    suspend fun deleteAllNote()

    @Query("SELECT * FROM table_note_draft")
    fun getNotes(): MutableList<DraftNoteEntity>?

    @Query("SELECT * FROM table_note_draft WHERE noteId = :noteId LIMIT 1")
    fun getNote(noteId: Long): DraftNoteEntity?

    @Query("SELECT EXISTS (SELECT 1 FROM table_note_draft WHERE noteId = :noteId)")
    fun isRowIsExist(noteId: Long): Boolean
}

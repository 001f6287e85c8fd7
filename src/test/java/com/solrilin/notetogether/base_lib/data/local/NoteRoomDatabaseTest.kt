/*
 * Opens the app's Room database through NoteRoomDatabase.getInstance and drives it through
 * DatabaseViewModel. A draft note is written, then a graphic for that note, each confirmed by its
 * view model's saveToDatabaseEvent. Both are then read back by note id, with every blocking read
 * passed through offMain.
 */
package com.solrilin.notetogether.base_lib.data.local

import com.solrilin.notetogether.base_lib.data.local.entry.DraftNoteEntity
import com.solrilin.notetogether.base_lib.data.local.entry.GraphicEntity
import com.solrilin.notetogether.await
import com.solrilin.notetogether.viewmodel.DatabaseViewModel
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NoteRoomDatabaseTest {

    /** Room refuses blocking queries on the main thread, as the app's callers know. */
    private fun <T> offMain(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    @Test
    fun opensAtItsVersionAndKeepsDraftsWithTheirGraphics() {
        val database = NoteRoomDatabase.getInstance(RuntimeEnvironment.getApplication())
        val viewModel = DatabaseViewModel(database)

        // Reading the version opens the database, which runs Room's creation or migration, so this
        // also goes off the main thread; the result must equal DB_VERSION.
        assertEquals(DatabaseMigrations.DB_VERSION, offMain { database.openHelper.readableDatabase.version })

        viewModel.addNote(DraftNoteEntity(noteId = 42L, backgroundColor = 7, drawing = "drawing.png"))
        // The note is saved before the graphic that refers to it by noteId 42; true marks a
        // successful write.
        assertEquals(true, viewModel.saveToDatabaseEvent.await())
        // A fresh view model: the first one's event still holds the note's result.
        val graphicWriter = DatabaseViewModel(database)
        // The graphic points at note 42 through noteId, and its write is checked on the second
        // view model's own event.
        graphicWriter.addGraphic(GraphicEntity(graphicId = 1L, noteId = 42L, text = "hi", x = 10, y = 20))
        assertEquals(true, graphicWriter.saveToDatabaseEvent.await())

        // getNote and the other reads block, so each runs through offMain; the !! fails if no
        // draft exists for 42.
        val draft = offMain { viewModel.getNote(42L) }!!
        assertEquals(7, draft.backgroundColor)
        assertEquals("drawing.png", draft.drawing)
        assertTrue(offMain { viewModel.isExistNote(42L) })
        val graphics = offMain { viewModel.getGraphics(42L) }!!
        assertEquals(listOf("hi"), graphics.map { it.text })

    }
}

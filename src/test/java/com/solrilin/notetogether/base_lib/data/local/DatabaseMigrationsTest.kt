/*
 * Checks the migrations in DatabaseMigrations on in-memory SQLite databases built by hand at an
 * old version. pathToCurrent gets Room's chain of migrations from that version to DB_VERSION. Each
 * test runs that chain in order on the database, then reads the tables or rows that came through.
 */
package com.solrilin.notetogether.base_lib.data.local

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DatabaseMigrationsTest {

    /**
     * The version 1 note table has no noteId, and sticker and text exist, so the direct step must
     * drop both and rebuild note without carrying over the old row.
     */
    private fun versionOneDatabase(): SupportSQLiteDatabase = database(1) { db ->
        db.execSQL("CREATE TABLE note (id INTEGER PRIMARY KEY, backgroundImage TEXT)")
        db.execSQL("CREATE TABLE sticker (id INTEGER PRIMARY KEY, source TEXT)")
        db.execSQL("CREATE TABLE text (id INTEGER PRIMARY KEY, text TEXT)")
        db.execSQL("INSERT INTO note (id, backgroundImage) VALUES (1, 'old')")
    }

    private fun database(version: Int, create: (SupportSQLiteDatabase) -> Unit): SupportSQLiteDatabase {
        // A null name makes the helper open an in-memory database, so every call starts from an
        // empty schema.
        val config = SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication())
            .name(null)
            .callback(object : SupportSQLiteOpenHelper.Callback(version) {
                // Runs because the new database starts at user version 0, so the given SQL alone
                // defines the old schema.
                override fun onCreate(db: SupportSQLiteDatabase) = create(db)

                override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
            }).build()
        return FrameworkSQLiteOpenHelperFactory().create(config).writableDatabase
    }

    /** The migrations Room runs from this version to the current one. */
    private fun pathToCurrent(from: Int) = RoomDatabase.MigrationContainer()
        .apply { addMigrations(*DatabaseMigrations.MIGRATIONS) }
        .findMigrationPath(from, DatabaseMigrations.DB_VERSION)!!

    /**
     * The sequence ends when moveToNext fails, and use closes the cursor; internal tables may be
     * listed too, so tests only check presence or absence.
     */
    private fun tables(db: SupportSQLiteDatabase): Set<String> =
        db.query("SELECT name FROM sqlite_master WHERE type = 'table'").use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) else null }.toSet()
        }

    @Test
    fun versionOneTakesTheDirectStepToTheCurrentVersionAndGetsItsTables() {
        // From version 1 there must be one migration straight to DB_VERSION, not a chain through
        // the versions between.
        val path = pathToCurrent(1)
        assertEquals(1, path.size)
        assertEquals(DatabaseMigrations.DB_VERSION, path[0].endVersion)

        val db = versionOneDatabase()
        path.forEach { it.migrate(db) }
        val names = tables(db)
        assertTrue(names.containsAll(listOf("note", "graphic", "topic")))
        // The old sticker and text tables must be gone, and no note_temporary table may be left
        // behind.
        assertFalse("sticker" in names || "text" in names || "note_temporary" in names)
        // the note table is rebuilt empty, with noteId beside the autoincrement id
        db.query("SELECT noteId, id FROM note").use { assertEquals(0, it.count) }
        db.close()
    }

    @Test
    fun versionSixKeepsItsNotesAndTopics() {
        // A version 6 schema with noteId beside an autoincrement id; note 5's drawing path and the
        // topic row must survive.
        val db = database(6) {
            it.execSQL("CREATE TABLE note (`noteId` INTEGER NOT NULL, `backgroundImage` TEXT, `backgroundColor` INTEGER, `drawing` TEXT, `frame` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT)")
            it.execSQL("CREATE TABLE topic (`id` INTEGER NOT NULL, `quote` TEXT NOT NULL, `author` TEXT NOT NULL, `publication` TEXT NOT NULL, `category` TEXT NOT NULL, PRIMARY KEY(`id`))")
            it.execSQL("INSERT INTO note (noteId, drawing, id) VALUES (5, 'drawing.png', 1)")
            it.execSQL("INSERT INTO topic VALUES (2, 'Love', 'Ann', 'Book', 'General')")
        }
        pathToCurrent(6).forEach { it.migrate(db) }
        db.query("SELECT noteId, drawing FROM note").use {
            assertTrue(it.moveToFirst())
            assertEquals(5, it.getInt(0))
            assertEquals("drawing.png", it.getString(1))
        }
        db.query("SELECT quote FROM topic").use { assertTrue(it.moveToFirst()); assertEquals("Love", it.getString(0)) }
        db.close()
    }

    @Test
    fun versionsTwoAndThreeKeepTheirNotesAndStickers() {
        // At version 2 note is keyed by id with a BLOB drawing; at version 3 noteId sits beside an
        // autoincrement id; both hold note 5.
        val two = database(2) {
            it.execSQL("CREATE TABLE note (`id` INTEGER NOT NULL, `backgroundImage` TEXT, `backgroundColor` INTEGER, `drawing` BLOB, `frame` BLOB, PRIMARY KEY(`id`))")
            it.execSQL("CREATE TABLE sticker (`id` INTEGER NOT NULL, `noteId` INTEGER NOT NULL, `source` TEXT, `x` INTEGER NOT NULL, `y` INTEGER NOT NULL, `scale` REAL NOT NULL, `rotation` REAL NOT NULL, PRIMARY KEY(`id`))")
            it.execSQL("CREATE TABLE text (id INTEGER PRIMARY KEY, text TEXT)")
            it.execSQL("INSERT INTO note (id, drawing) VALUES (5, CAST('drawing.png' AS BLOB))")
            it.execSQL("INSERT INTO sticker VALUES (3, 5, 'heart.png', 10, 20, 1.5, 0)")
        }
        val three = database(3) {
            it.execSQL("CREATE TABLE note (`noteId` INTEGER NOT NULL, `backgroundImage` TEXT, `backgroundColor` INTEGER, `drawing` BLOB, `frame` BLOB, `id` INTEGER PRIMARY KEY AUTOINCREMENT)")
            it.execSQL("INSERT INTO note (noteId, drawing) VALUES (5, CAST('drawing.png' AS BLOB))")
        }
        // Both paths must end with noteId 5 and the BLOB drawing read back as the text
        // 'drawing.png'.
        for ((version, db) in listOf(2 to two, 3 to three)) {
            pathToCurrent(version).forEach { it.migrate(db) }
            db.query("SELECT noteId, drawing FROM note").use {
                assertTrue(it.moveToFirst())
                assertEquals(5, it.getInt(0))
                assertEquals("drawing.png", it.getString(1))
            }
        }
        // Only version 2 has a sticker table; its row (id 3, note 5, heart.png, x 10, scale 1.5)
        // must reappear in graphic with graphicId 3.
        two.query("SELECT graphicId, noteId, source, x, scale FROM graphic").use {
            assertTrue(it.moveToFirst())
            assertEquals(listOf(3, 5), listOf(it.getInt(0), it.getInt(1)))
            assertEquals("heart.png", it.getString(2))
            assertEquals(10, it.getInt(3))
            assertEquals(1.5f, it.getFloat(4))
        }
        two.close()
        three.close()
    }
}

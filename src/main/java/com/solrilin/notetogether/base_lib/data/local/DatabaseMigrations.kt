/*
 * Upgrades the app's Room SQLite database between schema versions 1 and 7, with one Migration
 * object for each start and end pair, all gathered in MIGRATIONS. Each step rebuilds a table the
 * same way: it creates a `_temporary` table with the target columns, drops the old table, then
 * renames the new one into its place. Most steps also drop the sticker and text tables, whose
 * columns graphic combines. graphic is created only when missing and is dropped by MIGRATION_3_4
 * alone, so rows already in it survive every other step.
 */
package com.solrilin.notetogether.base_lib.data.local

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * For an upgrade, Room takes the step from the current version with the highest end version not
 * past the target. So a version-1 database bound for 7 runs MIGRATION_1_7 alone and never passes
 * through 1_2 or 1_3. Only the steps ending at 7 run when 7 is the target; the rest matter only
 * for a lower target.
 */
object DatabaseMigrations {

    /**
     * Equals the highest end version among the steps below. A database asked for a higher number
     * would find no path here, and none of these steps goes downward.
     */
    const val DB_VERSION = 7;

    /**
     * Rebuilds note and sticker with their version-2 columns. It copies no rows, so both tables
     * come out empty, and it leaves any text table in place.
     */
    private val MIGRATION_1_2 = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `note_temporary` (`id` INTEGER NOT NULL, `backgroundImage` TEXT, `backgroundColor` INTEGER, `drawing` BLOB, `frame` BLOB, PRIMARY KEY(`id`))")
            // A plain DROP TABLE throws when the table is missing, so this step needs note and
            // sticker to exist at version 1. The steps ending at 5, 6 or 7 use IF EXISTS instead.
            database.execSQL("DROP TABLE note")
            // The rename must follow the drop, because the name note stays taken until then.
            database.execSQL("ALTER TABLE note_temporary RENAME TO note")
            // sticker's id is a plain primary key with no AUTOINCREMENT, unlike the id that note
            // and graphic have from version 3 on.
            database.execSQL("CREATE TABLE IF NOT EXISTS `sticker_temporary` (`id` INTEGER NOT NULL, `noteId` INTEGER NOT NULL, `source` TEXT, `x` INTEGER NOT NULL, `y` INTEGER NOT NULL, `scale` REAL NOT NULL, `rotation` REAL NOT NULL, PRIMARY KEY(`id`))")
            database.execSQL("DROP TABLE sticker")
            database.execSQL("ALTER TABLE sticker_temporary RENAME TO sticker")
        }
    }

    /**
     * Jumps from 1 straight to 3. note gains a NOT NULL noteId, and its id becomes INTEGER PRIMARY
     * KEY AUTOINCREMENT, so SQLite assigns a new id whenever an insert leaves id null.
     */
    private val MIGRATION_1_3 = object : Migration(1, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `note_temporary` (`noteId` INTEGER NOT NULL, `backgroundImage` TEXT, `backgroundColor` INTEGER, `drawing` BLOB, `frame` BLOB, `id` INTEGER PRIMARY KEY AUTOINCREMENT)")
            database.execSQL("DROP TABLE note")
            database.execSQL("ALTER TABLE note_temporary RENAME TO note")
            // graphic holds sticker's source, x, y, scale and rotation alongside text, textColor,
            // font, size and align. No sticker or text row is copied into it before both source
            // tables are dropped.
            database.execSQL("CREATE TABLE IF NOT EXISTS `graphic` (`graphicId` INTEGER NOT NULL, `noteId` INTEGER NOT NULL, `source` TEXT, `text` TEXT, `textColor` INTEGER NOT NULL, `backgroundColor` INTEGER NOT NULL, `font` TEXT NOT NULL, `size` REAL NOT NULL, `align` INTEGER NOT NULL, `x` INTEGER NOT NULL, `y` INTEGER NOT NULL, `scale` REAL NOT NULL, `rotation` REAL NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)")
            database.execSQL("DROP TABLE sticker")
            // Neither drop uses IF EXISTS, so the step throws unless sticker and text both exist
            // at the start version.
            database.execSQL("DROP TABLE text")
        }
    }

    /**
     * Runs the same statements as MIGRATION_1_3, because note is replaced outright, whatever its
     * earlier shape. A database that reached version 2 through MIGRATION_1_2 still has its text
     * table, so the plain DROP on text can succeed.
     */
    private val MIGRATION_2_3 = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `note_temporary` (`noteId` INTEGER NOT NULL, `backgroundImage` TEXT, `backgroundColor` INTEGER, `drawing` BLOB, `frame` BLOB, `id` INTEGER PRIMARY KEY AUTOINCREMENT)")
            database.execSQL("DROP TABLE note")
            database.execSQL("ALTER TABLE note_temporary RENAME TO note")
            database.execSQL("CREATE TABLE IF NOT EXISTS `graphic` (`graphicId` INTEGER NOT NULL, `noteId` INTEGER NOT NULL, `source` TEXT, `text` TEXT, `textColor` INTEGER NOT NULL, `backgroundColor` INTEGER NOT NULL, `font` TEXT NOT NULL, `size` REAL NOT NULL, `align` INTEGER NOT NULL, `x` INTEGER NOT NULL, `y` INTEGER NOT NULL, `scale` REAL NOT NULL, `rotation` REAL NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)")
            database.execSQL("DROP TABLE sticker")
            database.execSQL("DROP TABLE text")
        }
    }

    /**
     * Changes drawing and frame in note from BLOB to TEXT, and rebuilds graphic through
     * graphic_temporary without copying rows, so notes and graphics both come out empty.
     */
    private val MIGRATION_3_4 = object : Migration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `note_temporary` (`noteId` INTEGER NOT NULL, `backgroundImage` TEXT, `backgroundColor` INTEGER, `drawing` TEXT, `frame` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT)")
            database.execSQL("DROP TABLE note")
            database.execSQL("ALTER TABLE note_temporary RENAME TO note")
            database.execSQL("CREATE TABLE IF NOT EXISTS `graphic_temporary` (`graphicId` INTEGER NOT NULL, `noteId` INTEGER NOT NULL, `source` TEXT, `text` TEXT, `textColor` INTEGER NOT NULL, `backgroundColor` INTEGER NOT NULL, `font` TEXT NOT NULL, `size` REAL NOT NULL, `align` INTEGER NOT NULL, `x` INTEGER NOT NULL, `y` INTEGER NOT NULL, `scale` REAL NOT NULL, `rotation` REAL NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)")
            // The plain DROP needs graphic to exist. MIGRATION_1_3 and MIGRATION_2_3 both create
            // it.
            database.execSQL("DROP TABLE graphic")
            database.execSQL("ALTER TABLE graphic_temporary RENAME TO graphic")
        }
    }

    /**
     * Runs the same statements as MIGRATION_1_4: the two-version jump writes the version-4 TEXT
     * columns directly, so no BLOB stage comes between.
     */
    private val MIGRATION_2_4 = object : Migration(2, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `note_temporary` (`noteId` INTEGER NOT NULL, `backgroundImage` TEXT, `backgroundColor` INTEGER, `drawing` TEXT, `frame` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT)")
            database.execSQL("DROP TABLE note")
            database.execSQL("ALTER TABLE note_temporary RENAME TO note")
            database.execSQL("CREATE TABLE IF NOT EXISTS `graphic` (`graphicId` INTEGER NOT NULL, `noteId` INTEGER NOT NULL, `source` TEXT, `text` TEXT, `textColor` INTEGER NOT NULL, `backgroundColor` INTEGER NOT NULL, `font` TEXT NOT NULL, `size` REAL NOT NULL, `align` INTEGER NOT NULL, `x` INTEGER NOT NULL, `y` INTEGER NOT NULL, `scale` REAL NOT NULL, `rotation` REAL NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)")
            database.execSQL("DROP TABLE sticker")
            database.execSQL("DROP TABLE text")
        }
    }

    /**
     * Runs the same statements as MIGRATION_2_4. Where it is declared, or listed in MIGRATIONS,
     * has no effect on which step Room picks.
     */
    private val MIGRATION_1_4 = object : Migration(1, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `note_temporary` (`noteId` INTEGER NOT NULL, `backgroundImage` TEXT, `backgroundColor` INTEGER, `drawing` TEXT, `frame` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT)")
            database.execSQL("DROP TABLE note")
            database.execSQL("ALTER TABLE note_temporary RENAME TO note")
            database.execSQL("CREATE TABLE IF NOT EXISTS `graphic` (`graphicId` INTEGER NOT NULL, `noteId` INTEGER NOT NULL, `source` TEXT, `text` TEXT, `textColor` INTEGER NOT NULL, `backgroundColor` INTEGER NOT NULL, `font` TEXT NOT NULL, `size` REAL NOT NULL, `align` INTEGER NOT NULL, `x` INTEGER NOT NULL, `y` INTEGER NOT NULL, `scale` REAL NOT NULL, `rotation` REAL NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)")
            database.execSQL("DROP TABLE sticker")
            database.execSQL("DROP TABLE text")
        }
    }

    /**
     * The steps ending at 5, 6 or 7 use IF EXISTS on every drop, so they succeed whether or not
     * note, sticker, text or topic is present. This one also adds topic, whose id is a NOT NULL
     * primary key without AUTOINCREMENT.
     */
    private val MIGRATION_1_5 = object : Migration(1, 5) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `note_temporary` (`noteId` INTEGER NOT NULL, `backgroundImage` TEXT, `backgroundColor` INTEGER, `drawing` TEXT, `frame` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT)")
            database.execSQL("DROP TABLE IF EXISTS note")
            database.execSQL("ALTER TABLE note_temporary RENAME TO note")
            // Created only if missing, so a graphic that already exists keeps its rows. Room's
            // check of the migrated schema then fails if that table's columns differ from these.
            database.execSQL("CREATE TABLE IF NOT EXISTS `graphic` (`graphicId` INTEGER NOT NULL, `noteId` INTEGER NOT NULL, `source` TEXT, `text` TEXT, `textColor` INTEGER NOT NULL, `backgroundColor` INTEGER NOT NULL, `font` TEXT NOT NULL, `size` REAL NOT NULL, `align` INTEGER NOT NULL, `x` INTEGER NOT NULL, `y` INTEGER NOT NULL, `scale` REAL NOT NULL, `rotation` REAL NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)")
            database.execSQL("DROP TABLE IF EXISTS sticker")
            database.execSQL("DROP TABLE IF EXISTS text")
            // topic is rebuilt like note. When no topic exists yet, the IF EXISTS drop does
            // nothing and the rename simply installs the new table.
            database.execSQL("CREATE TABLE IF NOT EXISTS `topic_temporary` (`id` INTEGER NOT NULL, `quote` TEXT NOT NULL, `author` TEXT NOT NULL, `publication` TEXT NOT NULL, `category` TEXT NOT NULL, PRIMARY KEY(`id`))")
            database.execSQL("DROP TABLE IF EXISTS topic")
            database.execSQL("ALTER TABLE topic_temporary RENAME TO topic")
        }
    }

    /**
     * Runs the same statements as MIGRATION_1_5. A version-2 database still holds sticker and
     * text, and both are dropped without their rows reaching graphic.
     */
    private val MIGRATION_2_5 = object : Migration(2, 5) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `note_temporary` (`noteId` INTEGER NOT NULL, `backgroundImage` TEXT, `backgroundColor` INTEGER, `drawing` TEXT, `frame` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT)")
            database.execSQL("DROP TABLE IF EXISTS note")
            database.execSQL("ALTER TABLE note_temporary RENAME TO note")
            database.execSQL("CREATE TABLE IF NOT EXISTS `graphic` (`graphicId` INTEGER NOT NULL, `noteId` INTEGER NOT NULL, `source` TEXT, `text` TEXT, `textColor` INTEGER NOT NULL, `backgroundColor` INTEGER NOT NULL, `font` TEXT NOT NULL, `size` REAL NOT NULL, `align` INTEGER NOT NULL, `x` INTEGER NOT NULL, `y` INTEGER NOT NULL, `scale` REAL NOT NULL, `rotation` REAL NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)")
            database.execSQL("DROP TABLE IF EXISTS sticker")
            database.execSQL("DROP TABLE IF EXISTS text")
            database.execSQL("CREATE TABLE IF NOT EXISTS `topic_temporary` (`id` INTEGER NOT NULL, `quote` TEXT NOT NULL, `author` TEXT NOT NULL, `publication` TEXT NOT NULL, `category` TEXT NOT NULL, PRIMARY KEY(`id`))")
            database.execSQL("DROP TABLE IF EXISTS topic")
            database.execSQL("ALTER TABLE topic_temporary RENAME TO topic")
        }
    }

    /**
     * Runs the same statements as MIGRATION_1_5. From version 3 on, graphic exists and stays
     * untouched, while note is rebuilt empty and its BLOB drawing and frame give way to TEXT
     * without any conversion.
     */
    private val MIGRATION_3_5 = object : Migration(3, 5) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `note_temporary` (`noteId` INTEGER NOT NULL, `backgroundImage` TEXT, `backgroundColor` INTEGER, `drawing` TEXT, `frame` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT)")
            database.execSQL("DROP TABLE IF EXISTS note")
            database.execSQL("ALTER TABLE note_temporary RENAME TO note")
            database.execSQL("CREATE TABLE IF NOT EXISTS `graphic` (`graphicId` INTEGER NOT NULL, `noteId` INTEGER NOT NULL, `source` TEXT, `text` TEXT, `textColor` INTEGER NOT NULL, `backgroundColor` INTEGER NOT NULL, `font` TEXT NOT NULL, `size` REAL NOT NULL, `align` INTEGER NOT NULL, `x` INTEGER NOT NULL, `y` INTEGER NOT NULL, `scale` REAL NOT NULL, `rotation` REAL NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)")
            database.execSQL("DROP TABLE IF EXISTS sticker")
            database.execSQL("DROP TABLE IF EXISTS text")
            database.execSQL("CREATE TABLE IF NOT EXISTS `topic_temporary` (`id` INTEGER NOT NULL, `quote` TEXT NOT NULL, `author` TEXT NOT NULL, `publication` TEXT NOT NULL, `category` TEXT NOT NULL, PRIMARY KEY(`id`))")
            database.execSQL("DROP TABLE IF EXISTS topic")
            database.execSQL("ALTER TABLE topic_temporary RENAME TO topic")
        }
    }

    /**
     * The statements from here through MIGRATION_6_7 are nearly identical; the steps to 7 from
     * versions 2 to 6 also copy existing note rows, and the stickers or topics of versions that have
     * them. Each rebuilds note and topic and ensures graphic exists, regardless of the start
     * version. A change to the target schema must be applied to every migration that ends at the
     * new version.
     */
    private val MIGRATION_4_5 = object : Migration(4, 5) {
        // At version 4, note already has exactly these columns, yet it is still recreated without
        // its rows. For a version-4 database, topic is created here for the first time.
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `note_temporary` (`noteId` INTEGER NOT NULL, `backgroundImage` TEXT, `backgroundColor` INTEGER, `drawing` TEXT, `frame` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT)")
            database.execSQL("DROP TABLE IF EXISTS note")
            database.execSQL("ALTER TABLE note_temporary RENAME TO note")
            database.execSQL("CREATE TABLE IF NOT EXISTS `graphic` (`graphicId` INTEGER NOT NULL, `noteId` INTEGER NOT NULL, `source` TEXT, `text` TEXT, `textColor` INTEGER NOT NULL, `backgroundColor` INTEGER NOT NULL, `font` TEXT NOT NULL, `size` REAL NOT NULL, `align` INTEGER NOT NULL, `x` INTEGER NOT NULL, `y` INTEGER NOT NULL, `scale` REAL NOT NULL, `rotation` REAL NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)")
            database.execSQL("DROP TABLE IF EXISTS sticker")
            database.execSQL("DROP TABLE IF EXISTS text")
            database.execSQL("CREATE TABLE IF NOT EXISTS `topic_temporary` (`id` INTEGER NOT NULL, `quote` TEXT NOT NULL, `author` TEXT NOT NULL, `publication` TEXT NOT NULL, `category` TEXT NOT NULL, PRIMARY KEY(`id`))")
            database.execSQL("DROP TABLE IF EXISTS topic")
            database.execSQL("ALTER TABLE topic_temporary RENAME TO topic")
        }
    }

    /**
     * Matches MIGRATION_1_5 statement for statement, so version 6 ends with the same table
     * definitions as version 5. Only the version number Room records afterwards differs.
     */
    private val MIGRATION_1_6 = object : Migration(1, 6) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `note_temporary` (`noteId` INTEGER NOT NULL, `backgroundImage` TEXT, `backgroundColor` INTEGER, `drawing` TEXT, `frame` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT)")
            database.execSQL("DROP TABLE IF EXISTS note")
            database.execSQL("ALTER TABLE note_temporary RENAME TO note")
            database.execSQL("CREATE TABLE IF NOT EXISTS `graphic` (`graphicId` INTEGER NOT NULL, `noteId` INTEGER NOT NULL, `source` TEXT, `text` TEXT, `textColor` INTEGER NOT NULL, `backgroundColor` INTEGER NOT NULL, `font` TEXT NOT NULL, `size` REAL NOT NULL, `align` INTEGER NOT NULL, `x` INTEGER NOT NULL, `y` INTEGER NOT NULL, `scale` REAL NOT NULL, `rotation` REAL NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)")
            database.execSQL("DROP TABLE IF EXISTS sticker")
            database.execSQL("DROP TABLE IF EXISTS text")
            database.execSQL("CREATE TABLE IF NOT EXISTS `topic_temporary` (`id` INTEGER NOT NULL, `quote` TEXT NOT NULL, `author` TEXT NOT NULL, `publication` TEXT NOT NULL, `category` TEXT NOT NULL, PRIMARY KEY(`id`))")
            database.execSQL("DROP TABLE IF EXISTS topic")
            database.execSQL("ALTER TABLE topic_temporary RENAME TO topic")
        }
    }

    /**
     * Runs the same statements as MIGRATION_2_5. The sticker rows of a version-2 database are lost
     * here, whereas MIGRATION_2_7 moves them into graphic.
     */
    private val MIGRATION_2_6 = object : Migration(2, 6) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `note_temporary` (`noteId` INTEGER NOT NULL, `backgroundImage` TEXT, `backgroundColor` INTEGER, `drawing` TEXT, `frame` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT)")
            database.execSQL("DROP TABLE IF EXISTS note")
            database.execSQL("ALTER TABLE note_temporary RENAME TO note")
            database.execSQL("CREATE TABLE IF NOT EXISTS `graphic` (`graphicId` INTEGER NOT NULL, `noteId` INTEGER NOT NULL, `source` TEXT, `text` TEXT, `textColor` INTEGER NOT NULL, `backgroundColor` INTEGER NOT NULL, `font` TEXT NOT NULL, `size` REAL NOT NULL, `align` INTEGER NOT NULL, `x` INTEGER NOT NULL, `y` INTEGER NOT NULL, `scale` REAL NOT NULL, `rotation` REAL NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)")
            database.execSQL("DROP TABLE IF EXISTS sticker")
            database.execSQL("DROP TABLE IF EXISTS text")
            database.execSQL("CREATE TABLE IF NOT EXISTS `topic_temporary` (`id` INTEGER NOT NULL, `quote` TEXT NOT NULL, `author` TEXT NOT NULL, `publication` TEXT NOT NULL, `category` TEXT NOT NULL, PRIMARY KEY(`id`))")
            database.execSQL("DROP TABLE IF EXISTS topic")
            database.execSQL("ALTER TABLE topic_temporary RENAME TO topic")
        }
    }

    /**
     * Runs the same statements as MIGRATION_3_5. The version-3 graphic rows persist because
     * graphic is never dropped here.
     */
    private val MIGRATION_3_6 = object : Migration(3, 6) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `note_temporary` (`noteId` INTEGER NOT NULL, `backgroundImage` TEXT, `backgroundColor` INTEGER, `drawing` TEXT, `frame` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT)")
            database.execSQL("DROP TABLE IF EXISTS note")
            database.execSQL("ALTER TABLE note_temporary RENAME TO note")
            database.execSQL("CREATE TABLE IF NOT EXISTS `graphic` (`graphicId` INTEGER NOT NULL, `noteId` INTEGER NOT NULL, `source` TEXT, `text` TEXT, `textColor` INTEGER NOT NULL, `backgroundColor` INTEGER NOT NULL, `font` TEXT NOT NULL, `size` REAL NOT NULL, `align` INTEGER NOT NULL, `x` INTEGER NOT NULL, `y` INTEGER NOT NULL, `scale` REAL NOT NULL, `rotation` REAL NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)")
            database.execSQL("DROP TABLE IF EXISTS sticker")
            database.execSQL("DROP TABLE IF EXISTS text")
            database.execSQL("CREATE TABLE IF NOT EXISTS `topic_temporary` (`id` INTEGER NOT NULL, `quote` TEXT NOT NULL, `author` TEXT NOT NULL, `publication` TEXT NOT NULL, `category` TEXT NOT NULL, PRIMARY KEY(`id`))")
            database.execSQL("DROP TABLE IF EXISTS topic")
            database.execSQL("ALTER TABLE topic_temporary RENAME TO topic")
        }
    }

    /**
     * Runs the same statements as MIGRATION_4_5. Only the end version differs.
     */
    private val MIGRATION_4_6 = object : Migration(4, 6) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `note_temporary` (`noteId` INTEGER NOT NULL, `backgroundImage` TEXT, `backgroundColor` INTEGER, `drawing` TEXT, `frame` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT)")
            database.execSQL("DROP TABLE IF EXISTS note")
            database.execSQL("ALTER TABLE note_temporary RENAME TO note")
            database.execSQL("CREATE TABLE IF NOT EXISTS `graphic` (`graphicId` INTEGER NOT NULL, `noteId` INTEGER NOT NULL, `source` TEXT, `text` TEXT, `textColor` INTEGER NOT NULL, `backgroundColor` INTEGER NOT NULL, `font` TEXT NOT NULL, `size` REAL NOT NULL, `align` INTEGER NOT NULL, `x` INTEGER NOT NULL, `y` INTEGER NOT NULL, `scale` REAL NOT NULL, `rotation` REAL NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)")
            database.execSQL("DROP TABLE IF EXISTS sticker")
            database.execSQL("DROP TABLE IF EXISTS text")
            database.execSQL("CREATE TABLE IF NOT EXISTS `topic_temporary` (`id` INTEGER NOT NULL, `quote` TEXT NOT NULL, `author` TEXT NOT NULL, `publication` TEXT NOT NULL, `category` TEXT NOT NULL, PRIMARY KEY(`id`))")
            database.execSQL("DROP TABLE IF EXISTS topic")
            database.execSQL("ALTER TABLE topic_temporary RENAME TO topic")
        }
    }

    /**
     * No table definition changes from 5 to 6, yet note and topic are recreated without their
     * rows. Of note, topic and graphic, only graphic keeps its data through this step.
     */
    private val MIGRATION_5_6 = object : Migration(5, 6) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `note_temporary` (`noteId` INTEGER NOT NULL, `backgroundImage` TEXT, `backgroundColor` INTEGER, `drawing` TEXT, `frame` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT)")
            database.execSQL("DROP TABLE IF EXISTS note")
            database.execSQL("ALTER TABLE note_temporary RENAME TO note")
            database.execSQL("CREATE TABLE IF NOT EXISTS `graphic` (`graphicId` INTEGER NOT NULL, `noteId` INTEGER NOT NULL, `source` TEXT, `text` TEXT, `textColor` INTEGER NOT NULL, `backgroundColor` INTEGER NOT NULL, `font` TEXT NOT NULL, `size` REAL NOT NULL, `align` INTEGER NOT NULL, `x` INTEGER NOT NULL, `y` INTEGER NOT NULL, `scale` REAL NOT NULL, `rotation` REAL NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)")
            database.execSQL("DROP TABLE IF EXISTS sticker")
            database.execSQL("DROP TABLE IF EXISTS text")
            database.execSQL("CREATE TABLE IF NOT EXISTS `topic_temporary` (`id` INTEGER NOT NULL, `quote` TEXT NOT NULL, `author` TEXT NOT NULL, `publication` TEXT NOT NULL, `category` TEXT NOT NULL, PRIMARY KEY(`id`))")
            database.execSQL("DROP TABLE IF EXISTS topic")
            database.execSQL("ALTER TABLE topic_temporary RENAME TO topic")
        }
    }

    /**
     * Of the steps to 7, this is the only one with no INSERT. A version-1 database therefore
     * reaches 7 with note and topic rebuilt empty.
     */
    private val MIGRATION_1_7 = object : Migration(1, 7) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `note_temporary` (`noteId` INTEGER NOT NULL, `backgroundImage` TEXT, `backgroundColor` INTEGER, `drawing` TEXT, `frame` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT)")
            database.execSQL("DROP TABLE IF EXISTS note")
            database.execSQL("ALTER TABLE note_temporary RENAME TO note")
            database.execSQL("CREATE TABLE IF NOT EXISTS `graphic` (`graphicId` INTEGER NOT NULL, `noteId` INTEGER NOT NULL, `source` TEXT, `text` TEXT, `textColor` INTEGER NOT NULL, `backgroundColor` INTEGER NOT NULL, `font` TEXT NOT NULL, `size` REAL NOT NULL, `align` INTEGER NOT NULL, `x` INTEGER NOT NULL, `y` INTEGER NOT NULL, `scale` REAL NOT NULL, `rotation` REAL NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)")
            database.execSQL("DROP TABLE IF EXISTS sticker")
            database.execSQL("DROP TABLE IF EXISTS text")
            database.execSQL("CREATE TABLE IF NOT EXISTS `topic_temporary` (`id` INTEGER NOT NULL, `quote` TEXT NOT NULL, `author` TEXT NOT NULL, `publication` TEXT NOT NULL, `category` TEXT NOT NULL, PRIMARY KEY(`id`))")
            database.execSQL("DROP TABLE IF EXISTS topic")
            database.execSQL("ALTER TABLE topic_temporary RENAME TO topic")
        }
    }

    /**
     * The order of statements matters here. Each INSERT reads its source after the target table
     * exists and before that source is dropped. If a DROP moved above its INSERT, the INSERT would
     * fail with no such table.
     */
    private val MIGRATION_2_7 = object : Migration(2, 7) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `note_temporary` (`noteId` INTEGER NOT NULL, `backgroundImage` TEXT, `backgroundColor` INTEGER, `drawing` TEXT, `frame` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT)")
            // A version-2 note is keyed by id, which becomes its noteId. Drawing and frame are BLOBs
            // until version 4 and are read as text.
            database.execSQL("INSERT INTO `note_temporary` (`noteId`, `backgroundImage`, `backgroundColor`, `drawing`, `frame`, `id`) SELECT `id`, `backgroundImage`, `backgroundColor`, CAST(`drawing` AS TEXT), CAST(`frame` AS TEXT), `id` FROM note")
            database.execSQL("DROP TABLE IF EXISTS note")
            database.execSQL("ALTER TABLE note_temporary RENAME TO note")
            database.execSQL("CREATE TABLE IF NOT EXISTS `graphic` (`graphicId` INTEGER NOT NULL, `noteId` INTEGER NOT NULL, `source` TEXT, `text` TEXT, `textColor` INTEGER NOT NULL, `backgroundColor` INTEGER NOT NULL, `font` TEXT NOT NULL, `size` REAL NOT NULL, `align` INTEGER NOT NULL, `x` INTEGER NOT NULL, `y` INTEGER NOT NULL, `scale` REAL NOT NULL, `rotation` REAL NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)")
            // Stickers become graphics with the entity's defaults for the text fields.
            database.execSQL("INSERT INTO `graphic` (`graphicId`, `noteId`, `source`, `textColor`, `backgroundColor`, `font`, `size`, `align`, `x`, `y`, `scale`, `rotation`) SELECT `id`, `noteId`, `source`, 0, 0, '', 0, 0, `x`, `y`, `scale`, `rotation` FROM sticker")
            database.execSQL("DROP TABLE IF EXISTS sticker")
            database.execSQL("DROP TABLE IF EXISTS text")
            database.execSQL("CREATE TABLE IF NOT EXISTS `topic_temporary` (`id` INTEGER NOT NULL, `quote` TEXT NOT NULL, `author` TEXT NOT NULL, `publication` TEXT NOT NULL, `category` TEXT NOT NULL, PRIMARY KEY(`id`))")
            database.execSQL("DROP TABLE IF EXISTS topic")
            database.execSQL("ALTER TABLE topic_temporary RENAME TO topic")
        }
    }

    /**
     * A version-3 note already has noteId, so both keys copy across unchanged. No step ending at 3
     * creates topic, so it starts empty here, while the version-3 graphic rows stay where they
     * are.
     */
    private val MIGRATION_3_7 = object : Migration(3, 7) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `note_temporary` (`noteId` INTEGER NOT NULL, `backgroundImage` TEXT, `backgroundColor` INTEGER, `drawing` TEXT, `frame` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT)")
            // CAST reads the bytes of each BLOB as text in the database encoding rather than
            // hex-encoding them. A NULL drawing or frame stays NULL.
            database.execSQL("INSERT INTO `note_temporary` (`noteId`, `backgroundImage`, `backgroundColor`, `drawing`, `frame`, `id`) SELECT `noteId`, `backgroundImage`, `backgroundColor`, CAST(`drawing` AS TEXT), CAST(`frame` AS TEXT), `id` FROM note")
            database.execSQL("DROP TABLE IF EXISTS note")
            database.execSQL("ALTER TABLE note_temporary RENAME TO note")
            database.execSQL("CREATE TABLE IF NOT EXISTS `graphic` (`graphicId` INTEGER NOT NULL, `noteId` INTEGER NOT NULL, `source` TEXT, `text` TEXT, `textColor` INTEGER NOT NULL, `backgroundColor` INTEGER NOT NULL, `font` TEXT NOT NULL, `size` REAL NOT NULL, `align` INTEGER NOT NULL, `x` INTEGER NOT NULL, `y` INTEGER NOT NULL, `scale` REAL NOT NULL, `rotation` REAL NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)")
            database.execSQL("DROP TABLE IF EXISTS sticker")
            database.execSQL("DROP TABLE IF EXISTS text")
            database.execSQL("CREATE TABLE IF NOT EXISTS `topic_temporary` (`id` INTEGER NOT NULL, `quote` TEXT NOT NULL, `author` TEXT NOT NULL, `publication` TEXT NOT NULL, `category` TEXT NOT NULL, PRIMARY KEY(`id`))")
            database.execSQL("DROP TABLE IF EXISTS topic")
            database.execSQL("ALTER TABLE topic_temporary RENAME TO topic")
        }
    }

    /**
     * No step ending at 4 creates topic, so there are no topic rows to copy and topic is created
     * empty.
     */
    private val MIGRATION_4_7 = object : Migration(4, 7) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `note_temporary` (`noteId` INTEGER NOT NULL, `backgroundImage` TEXT, `backgroundColor` INTEGER, `drawing` TEXT, `frame` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT)")
            // From version 4 on, drawing and frame are already TEXT, so the columns copy across
            // with no CAST.
            database.execSQL("INSERT INTO `note_temporary` (`noteId`, `backgroundImage`, `backgroundColor`, `drawing`, `frame`, `id`) SELECT `noteId`, `backgroundImage`, `backgroundColor`, `drawing`, `frame`, `id` FROM note")
            database.execSQL("DROP TABLE IF EXISTS note")
            database.execSQL("ALTER TABLE note_temporary RENAME TO note")
            database.execSQL("CREATE TABLE IF NOT EXISTS `graphic` (`graphicId` INTEGER NOT NULL, `noteId` INTEGER NOT NULL, `source` TEXT, `text` TEXT, `textColor` INTEGER NOT NULL, `backgroundColor` INTEGER NOT NULL, `font` TEXT NOT NULL, `size` REAL NOT NULL, `align` INTEGER NOT NULL, `x` INTEGER NOT NULL, `y` INTEGER NOT NULL, `scale` REAL NOT NULL, `rotation` REAL NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)")
            database.execSQL("DROP TABLE IF EXISTS sticker")
            database.execSQL("DROP TABLE IF EXISTS text")
            database.execSQL("CREATE TABLE IF NOT EXISTS `topic_temporary` (`id` INTEGER NOT NULL, `quote` TEXT NOT NULL, `author` TEXT NOT NULL, `publication` TEXT NOT NULL, `category` TEXT NOT NULL, PRIMARY KEY(`id`))")
            database.execSQL("DROP TABLE IF EXISTS topic")
            database.execSQL("ALTER TABLE topic_temporary RENAME TO topic")
        }
    }

    /**
     * Copies note and topic, and leaves graphic in place, so a version-5 database keeps the data
     * in all three tables.
     */
    private val MIGRATION_5_7 = object : Migration(5, 7) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `note_temporary` (`noteId` INTEGER NOT NULL, `backgroundImage` TEXT, `backgroundColor` INTEGER, `drawing` TEXT, `frame` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT)")
            database.execSQL("INSERT INTO `note_temporary` (`noteId`, `backgroundImage`, `backgroundColor`, `drawing`, `frame`, `id`) SELECT `noteId`, `backgroundImage`, `backgroundColor`, `drawing`, `frame`, `id` FROM note")
            database.execSQL("DROP TABLE IF EXISTS note")
            database.execSQL("ALTER TABLE note_temporary RENAME TO note")
            database.execSQL("CREATE TABLE IF NOT EXISTS `graphic` (`graphicId` INTEGER NOT NULL, `noteId` INTEGER NOT NULL, `source` TEXT, `text` TEXT, `textColor` INTEGER NOT NULL, `backgroundColor` INTEGER NOT NULL, `font` TEXT NOT NULL, `size` REAL NOT NULL, `align` INTEGER NOT NULL, `x` INTEGER NOT NULL, `y` INTEGER NOT NULL, `scale` REAL NOT NULL, `rotation` REAL NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)")
            database.execSQL("DROP TABLE IF EXISTS sticker")
            database.execSQL("DROP TABLE IF EXISTS text")
            database.execSQL("CREATE TABLE IF NOT EXISTS `topic_temporary` (`id` INTEGER NOT NULL, `quote` TEXT NOT NULL, `author` TEXT NOT NULL, `publication` TEXT NOT NULL, `category` TEXT NOT NULL, PRIMARY KEY(`id`))")
            // Must run before DROP TABLE topic. Ids are copied as they are, so each topic keeps
            // its key.
            database.execSQL("INSERT INTO `topic_temporary` (`id`, `quote`, `author`, `publication`, `category`) SELECT `id`, `quote`, `author`, `publication`, `category` FROM topic")
            database.execSQL("DROP TABLE IF EXISTS topic")
            database.execSQL("ALTER TABLE topic_temporary RENAME TO topic")
        }
    }

    /**
     * Runs the same statements as MIGRATION_5_7, since every step ending at 5 or 6 writes the same
     * table definitions.
     */
    private val MIGRATION_6_7 = object : Migration(6, 7) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `note_temporary` (`noteId` INTEGER NOT NULL, `backgroundImage` TEXT, `backgroundColor` INTEGER, `drawing` TEXT, `frame` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT)")
            database.execSQL("INSERT INTO `note_temporary` (`noteId`, `backgroundImage`, `backgroundColor`, `drawing`, `frame`, `id`) SELECT `noteId`, `backgroundImage`, `backgroundColor`, `drawing`, `frame`, `id` FROM note")
            database.execSQL("DROP TABLE IF EXISTS note")
            database.execSQL("ALTER TABLE note_temporary RENAME TO note")
            database.execSQL("CREATE TABLE IF NOT EXISTS `graphic` (`graphicId` INTEGER NOT NULL, `noteId` INTEGER NOT NULL, `source` TEXT, `text` TEXT, `textColor` INTEGER NOT NULL, `backgroundColor` INTEGER NOT NULL, `font` TEXT NOT NULL, `size` REAL NOT NULL, `align` INTEGER NOT NULL, `x` INTEGER NOT NULL, `y` INTEGER NOT NULL, `scale` REAL NOT NULL, `rotation` REAL NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)")
            database.execSQL("DROP TABLE IF EXISTS sticker")
            database.execSQL("DROP TABLE IF EXISTS text")
            database.execSQL("CREATE TABLE IF NOT EXISTS `topic_temporary` (`id` INTEGER NOT NULL, `quote` TEXT NOT NULL, `author` TEXT NOT NULL, `publication` TEXT NOT NULL, `category` TEXT NOT NULL, PRIMARY KEY(`id`))")
            database.execSQL("INSERT INTO `topic_temporary` (`id`, `quote`, `author`, `publication`, `category`) SELECT `id`, `quote`, `author`, `publication`, `category` FROM topic")
            database.execSQL("DROP TABLE IF EXISTS topic")
            database.execSQL("ALTER TABLE topic_temporary RENAME TO topic")
        }
    }

    /**
     * Holds 21 steps, one for each pair of versions from 1 to 7 where the start is lower than the
     * end. Room keys them by start and end, so their order here does not matter. A second entry
     * with the same pair would override the first.
     */
    val MIGRATIONS = arrayOf(
        MIGRATION_1_2,
        MIGRATION_1_3,
        MIGRATION_2_3,
        MIGRATION_3_4,
        MIGRATION_1_4,
        MIGRATION_2_4,
        MIGRATION_1_5,
        MIGRATION_2_5,
        MIGRATION_3_5,
        MIGRATION_4_5,
        MIGRATION_1_6,
        MIGRATION_2_6,
        MIGRATION_3_6,
        MIGRATION_4_6,
        MIGRATION_5_6,
        MIGRATION_1_7,
        MIGRATION_2_7,
        MIGRATION_3_7,
        MIGRATION_4_7,
        MIGRATION_5_7,
        MIGRATION_6_7
    )
}

/*
 * Declares the Room database of drafts, graphics and topics and hands out one shared instance of
 * it. getInstance builds it on the first call from the application context, so passing an activity
 * does not keep that activity alive, and later calls return the same object. Field types Room
 * cannot store directly go through Converters.
 */
package com.solrilin.notetogether.base_lib.data.local

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.solrilin.notetogether.base_lib.data.local.dao.GraphicDao
import com.solrilin.notetogether.base_lib.data.local.dao.NoteDao
import com.solrilin.notetogether.base_lib.data.local.dao.TopicDao
import com.solrilin.notetogether.base_lib.data.local.entry.DraftNoteEntity
import com.solrilin.notetogether.base_lib.data.local.entry.GraphicEntity
import com.solrilin.notetogether.base_lib.data.local.entry.TopicEntity

/**
 * Raising DB_VERSION needs a matching entry in DatabaseMigrations.MIGRATIONS; a step no migration
 * covers falls to the destructive fallback below, which drops the data of every table.
 */
@Database(
    entities = [
        DraftNoteEntity::class,
        GraphicEntity::class,
        TopicEntity::class,
    ],
    version = DatabaseMigrations.DB_VERSION,
    exportSchema = false
)
@TypeConverters(Converters::class)
abstract class NoteRoomDatabase : RoomDatabase() {
    
    abstract val noteDao: NoteDao
    abstract val graphicDao: GraphicDao
    abstract val topicDao: TopicDao
    
    companion object {
        
        /**
         * The file name on disk; changing it starts a new, empty database.
         */
        private const val DB_NAME = "gopro_database"
        
        @Volatile
        private var INSTANCE: NoteRoomDatabase? = null
        
        /**
         * Double-checked locking: the volatile read avoids the lock once the instance is set.
         */
        fun getInstance(context: Context): NoteRoomDatabase {
            INSTANCE?.let { return it }
            
            // Inside the lock INSTANCE is checked again, so only the first thread that saw null
            // builds the database and the others reuse it.
            synchronized(this) {
                INSTANCE?.let { return it }
                return Room.databaseBuilder(
                    context.applicationContext,
                    NoteRoomDatabase::class.java,
                    DB_NAME
                ).addMigrations(*DatabaseMigrations.MIGRATIONS)
                    .fallbackToDestructiveMigration()
                    // The view models read drafts and topics synchronously from the main thread.
                    .allowMainThreadQueries()
                    .build().also {
                        // Published inside the lock before the return, so the next caller's
                        // unlocked read sees the finished database.
                        INSTANCE = it
                    }
            }
        }
    }
    
}

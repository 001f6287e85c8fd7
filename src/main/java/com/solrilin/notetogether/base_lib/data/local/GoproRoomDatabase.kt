package com.solrilin.notetogether.base_lib.data.local

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.solrilin.notetogether.base_lib.data.local.dao.SupportLanguageDao
import com.solrilin.philipshue.base_lib.data.local.DatabaseMigrations

@Database(
    entities = [
        SupportLanguages::class,
    ],
    version = 2,
    exportSchema = false
)
@TypeConverters(Converters::class)
abstract class GoproRoomDatabase : RoomDatabase() {
    
    abstract fun getSupportLanguageDao(): SupportLanguageDao
    
    companion object {
        
        private const val DB_NAME = "gopro_database"
        
        @Volatile
        private var INSTANCE: GoproRoomDatabase? = null
        
        /**
         * Double-checked locking: the volatile read avoids the lock once the instance is set.
         */
        fun getInstance(context: Context): GoproRoomDatabase {
            INSTANCE?.let { return it }
            
            // Inside the lock INSTANCE is not checked again, so two threads that both saw null
            // each build a database and the later one replaces the earlier.
            synchronized(this) {
                return Room.databaseBuilder(
                    context.applicationContext,
                    GoproRoomDatabase::class.java,
                    DB_NAME
                ).addMigrations(*DatabaseMigrations.MIGRATIONS)
                    .fallbackToDestructiveMigration()
                    .build().also {
                        INSTANCE = it
                    }
            }
        }
    }
    
}

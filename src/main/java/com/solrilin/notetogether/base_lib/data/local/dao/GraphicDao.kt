/*
 * Room access to the graphic rows in table_graphic, each tied to a note by noteId. The suspend
 * methods run as coroutines, while getGraphics and isRowIsExist block the calling thread.
 */
package com.solrilin.notetogether.base_lib.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.solrilin.notetogether.base_lib.data.local.entry.GraphicEntity

@Dao
interface GraphicDao {
    /**
     * REPLACE deletes any row that conflicts with this one and inserts the new one, so this call
     * also works as an upsert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addGraphic(graphic: GraphicEntity)

    @Update
    suspend fun updateGraphic(graphic: GraphicEntity)

    @Query("DELETE FROM table_graphic WHERE noteId = :noteId")
    suspend fun deleteGraphics(noteId: Long)

    @Query("DELETE FROM table_graphic WHERE id = :id")
    suspend fun deleteGraphic(id: Long)

    @Query("DELETE FROM table_graphic")
    suspend fun deleteAllGraphic()

    /**
     * Returns all graphics of one note. It is not suspend, so it blocks the calling thread.
     */
    @Query("SELECT * FROM table_graphic WHERE noteId = :noteId")
    fun getGraphics(noteId: Long): MutableList<GraphicEntity>?

    @Query("SELECT * FROM table_graphic WHERE id = :id LIMIT 1")
    suspend fun getGraphic(id: Long): GraphicEntity?

    @Query("SELECT EXISTS (SELECT 1 FROM table_graphic WHERE id = :id)")
    fun isRowIsExist(id: Long): Boolean
}

/*
 * Room access to topics; every method suspends. Inserts replace a row on key conflict, and
 * getTopicsByName matches with LIKE and keeps at most one row. getLastTopic picks the newest
 * updatedAt and breaks ties by the higher id.
 */
package com.solrilin.notetogether.base_lib.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.solrilin.notetogether.base_lib.data.local.entry.TopicEntity

@Dao
interface TopicDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addTopic(topic: TopicEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addTopics(topics: List<TopicEntity>)

    /**
     * Returns null when no topic has this id.
     */
    @Query("SELECT * FROM table_topic WHERE id = :id")
    suspend fun getTopic(id: Long): TopicEntity?

    @Query("SELECT * FROM table_topic")
    suspend fun getTopics(): MutableList<TopicEntity>?

    @Query("SELECT * FROM table_topic WHERE name LIKE :topic LIMIT 1")
    suspend fun getTopicsByName(topic: String): MutableList<TopicEntity>?

    @Query("SELECT * FROM table_topic ORDER BY updatedAt DESC, id DESC LIMIT 1")
    suspend fun getLastTopic(): TopicEntity?
}

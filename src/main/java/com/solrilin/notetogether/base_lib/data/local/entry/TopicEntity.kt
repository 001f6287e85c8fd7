package com.solrilin.notetogether.base_lib.data.local.entry

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * All fields but updatedAt are non-null, so every instance must be built with a value for each.
 */
@Entity(tableName = "table_topic")
data class TopicEntity(
    @PrimaryKey
    val id: Long,
    val quote: String,
    val author: String,
    val publication: String,
    // TopicDao looks topics up by this column as `name`.
    @ColumnInfo(name = "name")
    val category: String,
    val updatedAt: Long? = null,
)

/*
 * Room entity for table_graphic: each row places one graphic on a note, holding its source or
 * text, styling, position, scale and rotation.
 */
package com.solrilin.notetogether.base_lib.data.local.entry

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A null id lets Room assign the key on insert.
 */
@Entity(tableName = "table_graphic")
data class GraphicEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null,
    var graphicId: Long,
    var noteId: Long,
    var source: String? = null,
    var text: String? = null,
    var textColor: Int = 0,
    var backgroundColor: Int = 0,
    var font: String = "",
    var size: Float = 0f,
    var align: Int = 0,
    var x: Int,
    var y: Int,
    var scale: Float = 1f,
    var rotation: Float = 0f
)

package com.solrilin.notetogether.photoeditor.new_draw.brushtool.data

enum class Brush {
    Pen,
    Marker,
    Pencil,
    HardEraser
}

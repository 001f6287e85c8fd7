package com.solrilin.notetogether.photoeditor.new_draw

enum class ViewType {
    Drawing,
    Text,
    Sticker
}

/*
 * Three alignment choices: LEFT, CENTER and RIGHT.
 */
package com.solrilin.notetogether.base_lib.data.model

enum class Align {
    LEFT,
    CENTER,
    RIGHT
}

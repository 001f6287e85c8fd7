/*
 * Enumerates two note kinds, NORMAL and SCHEDULE, which carry no extra data.
 */
package com.solrilin.notetogether.base_lib.data.model

enum class NoteType {
    NORMAL,
    SCHEDULE
}

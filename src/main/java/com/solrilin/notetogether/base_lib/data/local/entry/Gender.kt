/*
 * Pairs each gender choice with its string form; NOT_TELL uses notToTell.
 */
package com.solrilin.notetogether.base_lib.data.local.entry

enum class Gender(var type: String) {
    MALE("male"),
    FEMALE("female"),
    OTHERS("others"),
    NOT_TELL("notToTell")
}

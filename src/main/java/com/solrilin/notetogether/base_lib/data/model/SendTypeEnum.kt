/*
 * Three fixed content kinds, declared in the ordinal order NOTE, PHOTO, QUOTE.
 */
package com.solrilin.notetogether.base_lib.data.model

enum class SendTypeEnum {
    NOTE, PHOTO, QUOTE
}

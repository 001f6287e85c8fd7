/*
 * A fixed set of reaction kinds; their declaration order sets each ordinal.
 */
package com.solrilin.notetogether.base_lib.data.local.entry

/**
 * The reactions in the order the reaction popup shows them.
 */
enum class ReactEnum {
    LOVE, HAHA, WOW, KISS, HUG, SAD, ANGRY
}

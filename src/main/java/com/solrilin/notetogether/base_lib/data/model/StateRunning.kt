/*
 * Two-valued state where BACKGROUND has ordinal 0 and FOREGROUND has ordinal 1.
 */
package com.solrilin.notetogether.base_lib.data.model

enum class StateRunning {
    BACKGROUND, FOREGROUND
}

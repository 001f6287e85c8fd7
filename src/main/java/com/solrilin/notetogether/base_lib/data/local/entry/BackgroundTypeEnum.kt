/*
 * Closed set of three background types for exhaustive when branches.
 */
package com.solrilin.notetogether.base_lib.data.local.entry

enum class BackgroundTypeEnum {
    SOURCE,
    DRAWING,
    FRAME
}

/*
 * Maps each receive-action kind to the lowercase string sent as its type.
 */
package com.solrilin.notetogether.base_lib.management

enum class ReceiveActionEventValue(val type: String) {
    DIRECT("direct"), NEXT("next")
}

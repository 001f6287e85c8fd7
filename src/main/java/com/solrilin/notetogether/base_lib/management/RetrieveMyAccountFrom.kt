/*
 * Places where account retrieval can start; each entry's value is the readable text sent with
 * RetrieveMyAccountEvent.
 */
package com.solrilin.notetogether.base_lib.management

enum class RetrieveMyAccountFrom(val value: String) {
    LAST_SCREEN_PROCESS("last screen of deleting process"),
    SETTING_MENU("setting menu"),
    TAB_SENT("top of tab Sent"),
    TAB_RECEIVED("top of tab Received"),
    NAVIGATION_MENU("top of navigation menu")
}

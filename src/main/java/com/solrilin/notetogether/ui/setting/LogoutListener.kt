/*
 * Logout callback whose empty default body makes overriding it optional.
 */
package com.solrilin.notetogether.ui.setting

interface LogoutListener {
    fun logout() {}
}

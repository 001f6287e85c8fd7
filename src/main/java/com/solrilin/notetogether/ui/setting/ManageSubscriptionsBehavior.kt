/*
 * Store account hook; sku defaults to null and the body does nothing.
 */
package com.solrilin.notetogether.ui.setting

interface ManageSubscriptionsBehavior {
    fun openPlayStoreAccount(sku: String? = null) {}
}

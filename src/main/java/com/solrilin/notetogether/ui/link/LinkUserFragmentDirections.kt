/*
 * Supplies argument-free navigation actions from the user-linking screen to home, login,
 * relationship or the QR scanner, each wrapping a graph action id.
 */
package com.solrilin.notetogether.ui.link

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.solrilin.notetogether.R

/**
 * The private constructor leaves only the companion factories usable.
 */
class LinkUserFragmentDirections private constructor() {
    companion object {
        fun actionLinkToHome(): NavDirections = ActionOnlyNavDirections(R.id.action_link_to_home)
        fun actionLinkToLogin(): NavDirections = ActionOnlyNavDirections(R.id.action_link_to_login)
        fun actionLinkToRelationship(): NavDirections = ActionOnlyNavDirections(R.id.action_link_to_relationship)
        fun actionLinkToLinkScanQr(): NavDirections = ActionOnlyNavDirections(R.id.action_link_to_link_scan_qr)
    }
}

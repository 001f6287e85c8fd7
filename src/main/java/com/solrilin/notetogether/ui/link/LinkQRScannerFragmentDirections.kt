/*
 * Builds argument-free navigation actions that leave the QR-scanning screen for home or
 * relationship, each wrapping a navigation-graph action id in ActionOnlyNavDirections.
 */
package com.solrilin.notetogether.ui.link

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.solrilin.notetogether.R

class LinkQRScannerFragmentDirections private constructor() {
    companion object {
        fun actionLinkScanQrToHome(): NavDirections = ActionOnlyNavDirections(R.id.action_link_scan_qr_to_home)
        fun actionLinkScanQrToRelationship(): NavDirections =
            ActionOnlyNavDirections(R.id.action_link_scan_qr_to_relationship)
    }
}

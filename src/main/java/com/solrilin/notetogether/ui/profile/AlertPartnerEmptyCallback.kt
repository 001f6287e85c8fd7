/*
 * Supplies an AlertPartnerDialog callback that does nothing when the dialog reports back.
 */
package com.solrilin.notetogether.ui.profile

import com.solrilin.notetogether.ui.dialog.AlertPartnerDialog

class AlertPartnerEmptyCallback : AlertPartnerDialog.OnCallBack {

    override fun onCallBack() {
    }
}

/*
 * Turns the tapped warning's type into one billing recovery step, run on the shared
 * BaseApplication instance.
 */
package co.solvaza.library.security

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import co.solvaza.library.extension.cancelNotificationWaring
import co.solvaza.library.extension.checkReloadData
import co.solvaza.library.objects.PopupEnum
import co.solvaza.library.views.BaseApplication

/**
 * A tap on a billing warning notification (its "type" extra is a PopupEnum name): the warning is
 * cleared, and for a failed check, load or connection billing starts again.
 */
class NotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        cancelNotificationWaring(context)
        // An intent with no type extra, or with a name no PopupEnum has, matches nothing and only
        // clears the warning.
        val type = PopupEnum.values().firstOrNull { it.name == intent.getStringExtra("type") } ?: return
        val app = BaseApplication.instance
        when (type) {
            // A failed verification and a lost connection both rebuild the whole billing manager;
            // product or purchase failures only repeat their query.
            PopupEnum.VERIFY, PopupEnum.CONNECT -> app.restartBillingManager()
            PopupEnum.PRODUCT -> app.billingManager.queryProducts()
            PopupEnum.PURCHASE -> app.billingManager.queryPurchases()
            PopupEnum.VERIFY_FAIL -> app.checkReloadData(context)
        }
    }
}

/*
 * Shows a screen while the device is offline and closes it once a NetworkStateConnected event
 * arrives on RxBus. The companion start() opens it only while the shared isShow flag is false, and
 * onDestroy clears that flag again. In setupView the activity registers its subscription in
 * RxBus.tracking under its own viewUUID.
 */
package com.solrilin.notetogether.base_lib.network

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import co.solvaza.library.extension.showLog
import co.solvaza.library.managers.RxBus
import co.solvaza.library.managers.RxBusListener
import com.solrilin.notetogether.base_lib.base.BaseActivity
import com.solrilin.notetogether.base_lib.databinding.ActivityNoNetworkBinding
import com.solrilin.notetogether.base_lib.utils.NetworkStateConnected
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable

class NoNetworkActivity :
    BaseActivity<ActivityNoNetworkBinding>(ActivityNoNetworkBinding::class.java) {

    override val viewModel: NoNetworkViewModel by viewModels()

    override fun onBackPressed() {
        // Back navigation is blocked while there is no network
    }

    override fun setupView(savedInstanceState: Bundle?) {
        val listener = this as RxBusListener
        // A CompositeDisposable is created for this viewUUID only when none exists, so the
        // subscription below is added to any container already held for that id instead of
        // replacing it.
        if (RxBus.tracking[listener.viewUUID] == null) {
            RxBus.tracking[listener.viewUUID] = CompositeDisposable()
        }
        "Rxbus, New event listener: ${listener.viewUUID}".showLog()
        RxBus.tracking[listener.viewUUID]?.add(
            RxBus.publisher.ofType(NetworkStateConnected::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Each connected event arrives on the Android main thread and closes the
                    // screen, which in turn runs onDestroy and resets isShow.
                    finish()
                }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the flag lets a later start() open the screen again; while it stays true,
        // start() does nothing.
        isShow = false
    }

    companion object {
        /**
         * Shared by every caller: a second start() while the screen is up, for example after two
         * drops in a row, launches nothing.
         */
        var isShow: Boolean = false
        fun start(context: Context?) {
            // A null context is ignored and leaves isShow false.
            if (!isShow && context != null) {
                val intent = Intent(context, NoNetworkActivity::class.java)
                context.startActivity(intent)
                // Set only when the screen was launched; onDestroy clears it.
                isShow = true
            }
        }
    }
}

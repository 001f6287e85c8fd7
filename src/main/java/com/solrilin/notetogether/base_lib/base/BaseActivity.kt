/*
 * Base activity for ViewBinding screens that wires the view model's loading events to one shared
 * progress dialog and watches network state once per instance. On loss of network it opens the
 * no-network screen, and on connection it posts NetworkStateConnected on the RxBus. It also tracks
 * whether fragment transactions may be committed: the flag is cleared in onSaveInstanceState and
 * set again in onCreate and onResumeFragments. Two permission launchers are registered when the
 * activity is constructed. One sends results from requestPermission to the overridable
 * isPermissionGranted hook, and the other asks for the notification permission and drops its
 * result.
 */
package com.solrilin.notetogether.base_lib.base

import android.Manifest
import android.app.Dialog
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import co.solvaza.library.managers.RxBus
import co.solvaza.library.views.base.CommonBaseActivity
import com.solrilin.notetogether.base_lib.network.NoNetworkActivity
import com.solrilin.notetogether.base_lib.utils.EventObserver
import com.solrilin.notetogether.base_lib.utils.NetworkStateConnected
import com.solrilin.notetogether.base_lib.utils.NetworkUtils
import com.solrilin.notetogether.base_lib.utils.ProgressDialog
import com.solrilin.notetogether.base_lib.utils.adjustFontScale
import com.solrilin.notetogether.base_lib.utils.hideKeyBoard
import io.reactivex.rxjava3.disposables.CompositeDisposable

abstract class BaseActivity<VB : ViewBinding>(clazz: Class<VB>) : CommonBaseActivity<VB>(clazz),
    NotificationPermissionAction {
    /**
     * This is false between onSaveInstanceState and the next onResumeFragments, so callers of
     * allowFragmentCommit can avoid committing a transaction after the state is saved, which
     * Android rejects.
     */
    private var mAllowCommit: Boolean = false
    /**
     * This guards handleNetworkChanges so that this instance adds only one network observer.
     */
    private var isHandleNetworkState = false
    private var compositeDisposable: CompositeDisposable? = null
    protected abstract val viewModel: BaseViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Night mode and font scale are set before super.onCreate so the configuration used during
        // creation already has them.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        adjustFontScale(this)
        super.onCreate(savedInstanceState)
        // A true event shows the dialog as not cancelable, through the default argument, and a
        // false event hides it.
        viewModel.loading.observe(this, EventObserver {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        })
        if (!isHandleNetworkState) {
            handleNetworkChanges()
            isHandleNetworkState = true
        }
        mAllowCommit = true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        mAllowCommit = false
        super.onSaveInstanceState(outState)
    }

    override fun onResumeFragments() {
        mAllowCommit = true
        super.onResumeFragments()
    }

    private var dialogInstance: Dialog? = null

    /**
     * The dialog is built on first access and reused after that, so showLoading and hideLoading
     * always act on the same Dialog object.
     */
    private val dialog: Dialog?
        get() {
            if (dialogInstance == null) {
                dialogInstance = ProgressDialog.progressDialog(this)
            }
            return dialogInstance
        }

    override fun hideLoading() {
        if (dialog?.isShowing == true) {
            dialog?.dismiss()
        }
    }

    fun showLoading(isCancelable: Boolean = false) {
        // Cancelability is reset on every show, so a cancelable setting from an earlier call does
        // not carry over.
        dialog?.setCancelable(isCancelable)
        dialog?.show()
    }

    fun allowFragmentCommit(): Boolean {
        return mAllowCommit
    }

    override fun finish() {
        viewbinding.root.hideKeyBoard()
        super.finish()
    }

    private fun handleNetworkChanges() {
        NetworkUtils
            .getNetworkLiveData(this)
            .observe(this, {
                if (it) {
                    RxBus.post(NetworkStateConnected)
                } else {
                    NoNetworkActivity.start(this)
                }
            })
    }

    /**
     * This returns true at once if the permission is already held. Otherwise it records the
     * permission, launches the request and returns false, and the outcome arrives later through
     * isPermissionGranted.
     */
    fun requestPermission(permission: String): Boolean {
        return if (ContextCompat.checkSelfPermission(this, permission)
            == PackageManager.PERMISSION_GRANTED) {
            true
        } else {
            mPermission = permission
            permissionLauncher.launch(permission)
            false
        }
    }

    // Result is ignored
    private val requestPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            ActivityResultCallback<Boolean> {  }
        )
    /**
     * This holds only the most recent request, so a second requestPermission call before the first
     * result arrives makes both callbacks report the later permission.
     */
    private var mPermission: String? = null
    /**
     * This is registered in a property initializer, which runs at construction and so before the
     * activity starts, as registerForActivityResult requires.
     */
    private val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            isPermissionGranted(isGranted, mPermission)
        }

    /**
     * This is a hook for subclasses that does nothing by default; permission is null only if no
     * request was recorded.
     */
    open fun isPermissionGranted(isGranted: Boolean, permission: String?) {
    }

    /**
     * Below API 33 this does nothing. Above it, a request is launched only when the permission is
     * missing and no rationale is due, and the user's answer is discarded.
     */
    override fun askNotificationPermission() {
        // This is only necessary for API level >= 33 (TIRAMISU)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // Already granted
            } else if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                // Rationale case: no request is made
            } else {
                // Directly ask for the permission
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }
}

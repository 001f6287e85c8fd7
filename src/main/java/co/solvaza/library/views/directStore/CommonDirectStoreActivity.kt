/*
 * Base activity for a store screen. It reads tracking extras from the launching Intent and can
 * show a loading dialog until the shared billing manager has product details. It logs an
 * impression, then builds a DirectStoreManager that forwards SKU-list and purchase updates to the
 * subclass's abstract handlers. The companion helpers write the same four extras that
 * loadIntentParams reads back. On destroy it logs a close event and the manager's own tracking
 * event.
 */
package co.solvaza.library.views.directStore

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import co.solvaza.library.PRIVACY_POLICY
import co.solvaza.library.TERM_AND_CONDITIONS
import co.solvaza.library.extension.checkReloadData
import co.solvaza.library.extension.dismissDialogError
import co.solvaza.library.extension.openUrlBrowser
import co.solvaza.library.extension.showDialogError
import co.solvaza.library.extension.showLog
import co.solvaza.library.extension.vibrator
import co.solvaza.library.managers.BaseSharePreference
import co.solvaza.library.managers.BillingClientManager
import co.solvaza.library.managers.DirectStoreManager
import co.solvaza.library.managers.logEventTracking
import co.solvaza.library.objects.AugmentedSkuDetails
import co.solvaza.library.objects.DsCloseEvent
import co.solvaza.library.objects.DsImpEvent
import co.solvaza.library.objects.OpenDsWithCorrectRemoteConfig
import co.solvaza.library.objects.SkuInfo
import co.solvaza.library.objects.StoreConfigItem
import co.solvaza.library.views.BaseApplication
import co.solvaza.library.views.base.BaseDirectStoreAdapter
import co.solvaza.library.views.base.CommonBaseActivity
import co.solvaza.library.views.customs.LoadingDSDialog
import com.android.billingclient.api.Purchase
import okhttp3.internal.toImmutableMap

abstract class CommonDirectStoreActivity<T : ViewBinding>(
    clazz: Class<T>
) : CommonBaseActivity<T>(clazz) {

    companion object {
        const val KEY_AT_LAUNCH = "KEY_AT_LAUNCH"
        const val KEY_IS_AUTO_SHOW = "KEY_IS_AUTO_SHOW"
        const val KEY_DS_CONDITION = "KEY_DS_CONDITION"

        const val KEY_EXTRA_INFO = "KEY_EXTRA_INFO"

        /**
         * Writes the tracking extras onto an existing Intent and returns that same Intent so calls
         * can be chained; the keys must stay in step with loadIntentParams.
         */
        fun Intent.setupTracking(
            isAtLaunch: Boolean,
            isAutoShow: Boolean,
            flow: String,
            extraInfo: HashMap<String, String> = hashMapOf()
        ): Intent {
            this.putExtra(KEY_AT_LAUNCH, isAtLaunch)
            this.putExtra(KEY_IS_AUTO_SHOW, isAutoShow)
            this.putExtra(KEY_DS_CONDITION, flow)
            this.putExtra(KEY_EXTRA_INFO, extraInfo)
            return this
        }

        /**
         * Same extras as the extension form, but on a new Intent aimed at destClass.
         */
        fun setupTracking(
            context: Context,
            destClass: Class<*>,
            isAtLaunch: Boolean,
            isAutoShow: Boolean,
            dsCondition: String,
            extraInfo: HashMap<String, String> = hashMapOf()
        ): Intent {
            val newIntent = Intent(context, destClass)
            newIntent.putExtra(KEY_AT_LAUNCH, isAtLaunch)
            newIntent.putExtra(KEY_IS_AUTO_SHOW, isAutoShow)
            newIntent.putExtra(KEY_DS_CONDITION, dsCondition)
            newIntent.putExtra(KEY_EXTRA_INFO, extraInfo)
            return newIntent
        }
    }


    abstract val billingManager: BillingClientManager
    abstract val listView: RecyclerView?
    abstract val directStoreAdapter: BaseDirectStoreAdapter<*>?
    open fun getDirectStoreName(): String {
        return javaClass.simpleName ?: ""
    }

    /**
     * Lazy, so the preference wrapper is built only on first use, from an activity that already
     * exists.
     */
    val baseSharePreference: BaseSharePreference by lazy {
        BaseSharePreference(this)
    }

    abstract fun getIsTestingDirectStore(): Boolean
    open fun getDSType(): String {
        return StoreConfigItem.TYPE_DIRECT_STORE
    }

    open fun useLoading(): Boolean {
        return false
    }

    /**
     * Stays null when the subclass supplies no adapter; then logTrackingDSEvent logs nothing.
     */
    private var directStoreManager: DirectStoreManager? = null

    /**
     * loadIntentParams always assigns it, defaulting to false when the extra is absent.
     */
    private var isAtLaunch: Boolean? = null

    private var isAutoShow: Boolean = false
    /**
     * Null when the extra is missing; then both the impression and the close events are skipped.
     */
    private var dsCondition: String? = null

    private var extraInfo: Map<String, String> = mapOf()

    abstract fun handleOnPurchaseUpdated(purchaseList: List<Purchase>)
    abstract fun handleOnSkuListUpdate(
        fullSkuDetail: List<SkuInfo>,
        showingSkuDetail: List<SkuInfo>
    )


    /**
     * loadIntentParams must run first, because the launch check, the impression log and the
     * manager constructor all read the fields it fills.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadIntentParams()
        if (isAtLaunch == true) {
            logEventTracking(OpenDsWithCorrectRemoteConfig(baseSharePreference.isRemoteConfigLoaded))
        }

        // A failure while showing the loading dialog is only printed, so the rest of the store
        // setup still runs.
        try {
            showLoadingDS()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        logDsImpEvent()

        // The manager is built and started only when the subclass returns a non-null adapter.
        directStoreAdapter?.also {
            // The anonymous subclass routes the manager's two callbacks to this activity's
            // abstract handlers.
            directStoreManager = object : DirectStoreManager(
                activity = this,
                billingManager = billingManager,
                dsAdapter = it,
                isTestingDirectStore = getIsTestingDirectStore(),
                dsType = getDSType(),
                dsListView = listView?.apply { isNestedScrollingEnabled = false },
                dsName = javaClass.simpleName,
                dsDisplayName = getDirectStoreName(),
                isAutoShow = isAutoShow,
                dsCondition = dsCondition ?: "",
                extraInfo = extraInfo
            ) {
                override fun onSkuListUpdate(
                    fullSkuDetails: List<SkuInfo>,
                    showingSkuDetails: List<SkuInfo>
                ) {
                    handleOnSkuListUpdate(fullSkuDetails, showingSkuDetails)
                }

                override fun onPurchaseUpdated(purchaseList: List<Purchase>) {
                    handleOnPurchaseUpdated(purchaseList)
                }

            }
            directStoreManager?.start()
        }
    }


    private fun loadIntentParams() {
        isAtLaunch = intent.getBooleanExtra(KEY_AT_LAUNCH, false)
        isAutoShow = intent.getBooleanExtra(KEY_IS_AUTO_SHOW, false)
        dsCondition = intent.getStringExtra(KEY_DS_CONDITION)
        // The value is checked to be a HashMap before the unchecked cast; any other type, or a
        // missing extra, gives an empty map.
        extraInfo =
            if (intent?.extras?.get(KEY_EXTRA_INFO) is HashMap<*, *>) (intent?.extras?.get(
                KEY_EXTRA_INFO
            ) as HashMap<String, String>).toImmutableMap()
            else mapOf()
    }

    /**
     * Dismisses the loading dialog both by fragment tag and through its maintained-fragment entry,
     * then clears any error dialog. The activity finishes only when isCLoseActivity is true and
     * the shared SKU list is null or empty. For example, with three SKUs already loaded, the
     * screen stays open even when isCLoseActivity is true.
     */
    open fun onCloseWhenError(isCLoseActivity: Boolean = true) {
        if (isDestroyed || isFinishing) {
            return
        }
        supportFragmentManager.findFragmentByTag(LoadingDSDialog.TAG)?.also {
            (it as LoadingDSDialog).dismissAllowingStateLoss()
        }
        maintainFragmentList[LoadingDSDialog::class.java.simpleName]?.let {
            it.loadFragment(activity = this@CommonDirectStoreActivity) as? LoadingDSDialog
        }?.also {
            it.dismiss()
        }
        dismissDialogError(this@CommonDirectStoreActivity)
        if (isCLoseActivity) {
            // Close only when no store items could be loaded
            if (BaseApplication.instance.billingManager.skusWithSkuDetails.value.isNullOrEmpty()) {
                finish()
            }
        }
    }

    /**
     * Shows the error dialog; its callback calls onCloseWhenError with the default, so the screen
     * may finish.
     */
    open fun onFailed() {
        if (isDestroyed || isFinishing) {
            return
        }
        showDialogError(this) {
            onCloseWhenError()
        }
    }

    /**
     * Runs only when useLoading is true and the shared SKU list is still null or empty.
     */
    private fun showLoadingDS() {
        if (!useLoading()) {
            return
        }
        if (BaseApplication.instance.billingManager.skusWithSkuDetails.value.isNullOrEmpty()) {
            // Registers a creator so the dialog can be fetched through maintainFragmentList here
            // and in onCloseWhenError.
            addMaintainFragment(LoadingDSDialog::class.java.simpleName, null,
                creator = {
                    LoadingDSDialog()
                })
            BaseApplication.instance.billingManager.skusWithSkuDetails.also {
                // When a non-empty list arrives while the dialog is attached and the activity is
                // alive, the dialog is closed without finishing the activity.
                it.observe(this) { skuDetails ->
                    if (skuDetails.isNotEmpty() && supportFragmentManager.findFragmentByTag(LoadingDSDialog.TAG) != null && !isDestroyed && !isFinishing) {
                        onCloseWhenError(isCLoseActivity = false)
                    }
                }
            }
            (maintainFragmentList[LoadingDSDialog::class.java.simpleName]?.let {
                it.loadFragment(this@CommonDirectStoreActivity) as? LoadingDSDialog
            } as? LoadingDSDialog)?.also {
                // Any dialog already attached under the same tag is dismissed first, so only one
                // is shown.
                supportFragmentManager.findFragmentByTag(LoadingDSDialog.TAG)?.also {
                    (it as LoadingDSDialog).dismiss()
                }
                // A true flag goes to the error flow through onFailed; false just closes the
                // dialog and keeps the activity.
                it.onDismissPressed = { isFinished ->
                    if (isFinished) {
                        onFailed()
                    } else {
                        onCloseWhenError(isCLoseActivity = false)
                    }
                }
                it.show(supportFragmentManager, LoadingDSDialog.TAG)
                // Runs after the dialog is shown.
                BaseApplication.instance.checkReloadData(this@CommonDirectStoreActivity)
            }
        }
    }

    fun openPolicyURL() {
        openUrlBrowser(PRIVACY_POLICY, "Open Privacy Policy")
        vibrator()
    }

    fun openTermAndConditionsURL() {
        openUrlBrowser(TERM_AND_CONDITIONS, "Open Term And Conditions")
        vibrator()
    }

    /**
     * For "subs" products, the value passed as oldPurchaseToken is the last entry in the products
     * list of the first auto-renewing purchase. For example, products ["a","b"] gives "b". It is
     * null when there is no auto-renewing purchase, when that list is empty, or when the product
     * is not a subscription.
     */
    fun buy(skuDetails: AugmentedSkuDetails) {
        val oldPurchaseToken: String? =
            if (skuDetails.skuDetails.productType == "subs") {
                (billingManager.purchases.value?.firstOrNull { it.isAutoRenewing }?.products)
                    ?.let {
                        if (it.isNotEmpty()) {
                            it.last()
                        } else null
                    }
            } else null
        billingManager.buy(
            activity = this@CommonDirectStoreActivity,
            augmentedSkuDetails = skuDetails,
            oldPurchaseToken = oldPurchaseToken
        )
    }

    /**
     * Both events are logged before super.onDestroy, while the fields and the manager are still
     * set.
     */
    override fun onDestroy() {
        logDsCloseEvent()
        logTrackingDSEvent()
        super.onDestroy()
    }

    private fun logDsImpEvent() {
        // The elvis return exits the whole function, so nothing is logged without a condition.
        val dsImpEvent =
            DsImpEvent(dsCondition = dsCondition ?: return, extraInfo = extraInfo)
        showLog(dsImpEvent.toString())
        logEventTracking(dsImpEvent)
    }

    private fun logDsCloseEvent() {
        val dsCloseEvent =
            DsCloseEvent(dsCondition = dsCondition ?: return, extraInfo = extraInfo)
        showLog(dsCloseEvent.toString())
        logEventTracking(dsCloseEvent)
    }

    private fun logTrackingDSEvent() {
        // Logs only when the manager exists and exposes a non-null tracking event.
        directStoreManager?.eventTracking?.also {
            logEventTracking(it)
        }
    }
}

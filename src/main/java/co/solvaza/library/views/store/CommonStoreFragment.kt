/*
 * Shows a store screen of purchasable products, with a loading dialog while the billing manager
 * has no product details. setupView first tries to show the loading dialog, then builds the view
 * model from the subclass's billing manager and attaches an adapter whose rows follow the store
 * configuration order. Two LiveData observers share that adapter: the product list fills it, and
 * the purchase list sets its disabled flag. The loading dialog is stored in maintainFragmentList
 * under its class name and is closed when product details arrive or through onCloseWhenError.
 */
package co.solvaza.library.views.store

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import co.solvaza.library.LIFE_TIME_SKU
import co.solvaza.library.PRIVACY_POLICY
import co.solvaza.library.R
import co.solvaza.library.TERM_AND_CONDITIONS
import co.solvaza.library.databinding.StoreFragmentBinding
import co.solvaza.library.extension.checkReloadData
import co.solvaza.library.extension.convert
import co.solvaza.library.extension.dismissDialogError
import co.solvaza.library.extension.fromHTML
import co.solvaza.library.extension.openUrlBrowser
import co.solvaza.library.extension.showDialogError
import co.solvaza.library.extension.showLog
import co.solvaza.library.managers.BillingClientManager
import co.solvaza.library.objects.IAPItem
import co.solvaza.library.objects.SkuInfo
import co.solvaza.library.objects.StoreConfigItem
import co.solvaza.library.views.BaseApplication
import co.solvaza.library.views.base.CommonBaseActivity
import co.solvaza.library.views.base.CommonBaseFragment
import co.solvaza.library.views.customs.LoadingDSDialog
import com.andexert.library.RippleView

/**
 * Open base for store screens; subclasses choose the loading behaviour, billing manager, layouts
 * and configuration strings by overriding the open hooks.
 */
open class CommonStoreFragment :
    CommonBaseFragment<StoreFragmentBinding>(StoreFragmentBinding::class.java) {

    /**
     * Assigned only inside setupView when the binding exists, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: StoreViewModelCommon

    /**
     * Runs when the loading dialog reports a timeout; closing the error dialog continues into
     * onCloseWhenError.
     */
    open fun onFailed() {
        activity?.let { activity ->
            if (activity.isDestroyed || activity.isFinishing) return
            showDialogError(activity) {
                onCloseWhenError()
            }
        }
    }

    /**
     * Tears down both dialogs and leaves the screen's child back stack only when product details
     * are still missing.
     */
    open fun onCloseWhenError() {
        activity?.let { activity ->
            if (activity.isDestroyed || activity.isFinishing) return
            val existFragment =
                maintainFragmentList[LoadingDSDialog::class.java.simpleName]?.let { maintain ->
                    // Recreate the dialog when it is missing or being removed
                    if (maintain.fragment == null || maintain.fragment?.isRemoving == true) {
                        // The creator gives a fresh dialog when the stored one is gone or being
                        // removed; only an added instance is dismissed.
                        maintain.fragment = maintain.creator()
                    }
                    maintain.fragment as? LoadingDSDialog
                }
            // Only an added dialog is dismissed, so a freshly created instance that was never
            // shown is left alone.
            existFragment?.takeIf { it.isAdded }?.dismiss()
            dismissDialogError(activity)
            // With product details now available, the store stays open and only the dialogs are
            // closed.
            if (BaseApplication.instance.billingManager.skusWithSkuDetails.value.isNullOrEmpty()) {
                childFragmentManager.popBackStack()
            }
        }
    }

    /**
     * The loading dialog is requested before anything else, and any exception from it is swallowed
     * so the store view still gets built.
     */
    override fun setupView(savedInstanceState: Bundle?) {
        try {
            showLoadingDS()
        } catch (e: Exception) {
            e.fillInStackTrace()
        }

        // The view model factory needs a non-null manager from getBillClientManager, because it is
        // dereferenced with !! here.
        viewbinding?.let { binding ->
            viewModel = ViewModelProvider(
                this, StoreVMFactory(
                    requireActivity().application,
                    getBillClientManager()!!
                )
            )[StoreViewModelCommon::class.java]

            binding.listView.isNestedScrollingEnabled = false

            val adapter =
                PurchaseAdapter(mutableListOf(), getDSItemLayoutId()).apply {
                    setRecycleView(binding.listView)
                    setOnItemClick { _, skuInfo ->
                        val shouldOpenDS = skuInfo.sku.purchases?.filter {
                            it.isAutoRenewing
                        }.isNullOrEmpty()

                        if (shouldOpenDS) {
                            // isDisabled is set by the purchaseList observer below, so buying is
                            // blocked once a lifetime purchase is owned.
                            if (isDisabled.not()) {
                                val activity = requireActivity().convert<Activity>()
                                viewModel.buy(activity, skuInfo.sku)
                            }
                        } else {
                            val result = getBillClientManager()?.getOpenPlayStoreIntent(
                                skuInfo.sku.skuDetails.productId,
                            )
                            result?.let {
                                // The intent is launched through the host activity's result
                                // launcher, so the host must be a CommonBaseActivity.
                                requireActivity().convert<CommonBaseActivity<*>>().internalStartActivityResult.launch(it)
                            }
                        }
                    }
                }

            viewModel.skuList.observe(this) { listInAppPurchase ->
                showLog("Sku list ${listInAppPurchase.size}")
                // Both configuration strings are parsed again on every emission of the product
                // list.
                val storeConfigItem = StoreConfigItem.getStoreConfig(getStoreConfiguration())
                val iapList = IAPItem.getConfigList(getIapItemConfig())

                // Rows follow the config's item order, and config items without a loaded product
                // are dropped; for example, config [a, b, c] with loaded products c and a gives
                // rows [a, c]. Every remaining product must have an IAPItem with the same id, or
                // the !! throws.
                adapter.updateList(
                    storeConfigItem?.items.orEmpty().mapNotNull { item ->
                        listInAppPurchase.find { it.skuDetails.productId == item }
                    }.map {
                        SkuInfo(it, iapList.find { iap -> iap.item == it.skuDetails.productId }!!)
                    }
                )
            }

            viewModel.purchaseList.observe(this) {
                // A substring match: any purchased product id that contains LIFE_TIME_SKU disables
                // the adapter.
                adapter.isDisabled = (it.any { purchase ->
                    purchase.products.any { id ->
                        id.contains(LIFE_TIME_SKU)
                    }
                })
                // The flag is not part of the list data, so every row is rebound to pick up the
                // new state.
                adapter.notifyDataSetChanged()
            }
            setupSubscriptionTermsView(getSubscriptionTermsLayoutId())
        }
    }

    /**
     * Inflates the layout straight into subscriptionTermsView; the layout must contain the
     * privacy, terms and term-text views looked up below.
     */
    private fun setupSubscriptionTermsView(layoutId: Int) {
        viewbinding?.let { binding ->
            val mView =
                LayoutInflater.from(context)
                    .inflate(layoutId, binding.subscriptionTermsView, true)


            val privacyPolicy = mView.findViewById<RippleView>(R.id.privacyPolicyTextView)
            val termsAndCondition = mView.findViewById<RippleView>(R.id.termAndConditionsTextView)
            mView.findViewById<AppCompatTextView>(R.id.termTextView).text =
                getString(R.string.subscription_term).fromHTML()

            // The URL opens only after the ripple animation completes, not on the first touch.
            privacyPolicy.setOnRippleCompleteListener {
                requireContext().openUrlBrowser(
                    PRIVACY_POLICY,
                    "Open Privacy Policy"
                )
            }
            termsAndCondition.setOnRippleCompleteListener {
                requireContext().openUrlBrowser(
                    TERM_AND_CONDITIONS,
                    "Open Term And Conditions"
                )
            }
        }
    }

    /**
     * Override hook for the subscription terms layout inserted below the list.
     */
    open fun getSubscriptionTermsLayoutId(): Int = R.layout.subcription_terms_view

    /**
     * Override hook for the row layout passed to PurchaseAdapter.
     */
    open fun getDSItemLayoutId(): Int = R.layout.item_purchase_store

    override fun onStart() {
        super.onStart()
        // Called again on each start, so returning to the screen with product details still empty
        // brings the loading dialog back.
        showLoadingDS()
    }

    /**
     * Does nothing unless useLoading is true and product details are still empty.
     */
    private fun showLoadingDS() {
        if (useLoading().not()) return
        if (BaseApplication.instance.billingManager.skusWithSkuDetails.value.isNullOrEmpty()) {
            addMaintainFragment(LoadingDSDialog::class.java.simpleName, null) {
                LoadingDSDialog()
            }
            // Once details arrive and a dialog with LoadingDSDialog.TAG is attached to the
            // activity, the stored dialog is dismissed.
            BaseApplication.instance.billingManager.skusWithSkuDetails.observe(this) { list ->
                activity?.let { activity ->
                    if (list!!.isNotEmpty() && activity.supportFragmentManager.findFragmentByTag(
                            LoadingDSDialog.TAG
                        ) != null && activity.isDestroyed.not() && activity.isFinishing.not()
                    ) {
                        val existFragment =
                            maintainFragmentList[LoadingDSDialog::class.java.simpleName]?.let { maintain ->
                                if (maintain.fragment == null || maintain.fragment?.isRemoving == true) {
                                    maintain.fragment = maintain.creator()
                                }
                                maintain.fragment as? LoadingDSDialog
                            }
                        // The state-loss variant lets this run after the activity has saved its
                        // state without an IllegalStateException.
                        existFragment?.dismissAllowingStateLoss()
                    }
                }
            }

            val loadingFragment =
                maintainFragmentList[LoadingDSDialog::class.java.simpleName]?.let { maintain ->
                    if (maintain.fragment == null || maintain.fragment?.isRemoving == true) {
                        maintain.fragment = maintain.creator()
                    }
                    maintain.fragment as? LoadingDSDialog
                }
            loadingFragment?.let {
                try {
                    activity?.let { mActivity ->
                        val existFragment =
                            mActivity.supportFragmentManager.findFragmentByTag(LoadingDSDialog.TAG)
                        // Any dialog already showing under the tag is dismissed first, so one
                        // loading dialog is visible at a time.
                        if (existFragment != null && mActivity.isDestroyed.not() && mActivity.isFinishing.not()) {
                            existFragment as LoadingDSDialog
                            existFragment.dismiss()
                        }
                        // A timeout leads to the error dialog; any other dismissal closes the
                        // store's dialogs directly.
                        loadingFragment.onDismissPressed = { isTimeOut ->
                            if (isTimeOut) {
                                onFailed()
                            } else {
                                onCloseWhenError()
                            }
                        }
                        it.show(mActivity.supportFragmentManager, LoadingDSDialog.TAG)

                        // Runs only after the dialog has been shown.
                        BaseApplication.instance.checkReloadData(mActivity)
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
    }

    /**
     * Default false makes showLoadingDS return at once, so no loading dialog appears.
     */
    open fun useLoading(): Boolean = false

    /**
     * Must be overridden to return a manager, because setupView requires a non-null value.
     */
    open fun getBillClientManager(): BillingClientManager? = null

    /**
     * Text parsed by IAPItem.getConfigList; each displayed product needs a matching entry.
     */
    open fun getIapItemConfig(): String = ""

    /**
     * Text parsed by StoreConfigItem.getStoreConfig, whose items set which products are shown and
     * in what order.
     */
    open fun getStoreConfiguration(): String = ""
}

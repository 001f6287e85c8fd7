/*
 * Runs the premium purchase screen on top of a shared base store activity. The base class supplies
 * the product list and billing callbacks, and this class wires up the views, the tracking and the
 * purchase decisions. Launch extras, read in onCreate, set the tracking fields and decide whether
 * a purchase ends by returning a result or by restarting the main screen. An item click,
 * registered in onResume, records the selection and then either starts a purchase or goes to the
 * store page. handleOnPurchaseUpdated acts only once an item has been selected.
 */
package com.solrilin.notetogether.ui.directstore

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.library.extension.openUrlBrowser
import co.solvaza.library.extension.vibrator
import co.solvaza.library.managers.BillingClientManager
import co.solvaza.library.objects.IAPItem
import co.solvaza.library.objects.SkuInfo
import co.solvaza.library.views.base.BaseDirectStoreAdapter
import co.solvaza.library.views.directStore.CommonDirectStoreActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.bumptech.glide.Glide
import com.solrilin.notetogether.R
import com.solrilin.notetogether.base_lib.data.local.IStorage
import com.solrilin.notetogether.base_lib.management.RemoteConfigValues
import com.solrilin.notetogether.base_lib.utils.setOnSingleClickListener
import com.solrilin.notetogether.databinding.ActivityDirectStoreBinding
import com.solrilin.notetogether.ui.main.MainActivity
import okhttp3.internal.toImmutableMap
import org.koin.android.ext.android.inject
import unnamed.BuildOption
import kotlin.LazyThreadSafetyMode

class DirectStoreActivity : CommonDirectStoreActivity<ActivityDirectStoreBinding>(ActivityDirectStoreBinding::class.java) {

    companion object {
        /**
         * Boolean extra key; when true, a successful purchase finishes with RESULT_OK instead of
         * restarting the app.
         */
        const val KEY_IS_CONFIRM_SEND_NOTE = "KEY_IS_CONFIRM_SEND_NOTE"
    }

    /**
     * Set either by a click or by the first non-empty product list; handleOnPurchaseUpdated
     * ignores purchases while this is null.
     */
    private var selectedItem: SkuInfo? = null
    private val billingClientManager: BillingClientManager by inject()
    override val billingManager: BillingClientManager get() = billingClientManager
    override val listView: RecyclerView get() = findViewById(R.id.rvDirectProduct)
    private val storeAdapter: DirectStoreAdapter by lazy { DirectStoreAdapter() }
    override val directStoreAdapter: BaseDirectStoreAdapter<*> get() = storeAdapter
    override fun getIsTestingDirectStore(): Boolean = BuildOption.TESTING_PURCHASE
    private var isAutoShow = false
    private var dsCondition: String? = null
    private val pref: IStorage by inject()
    private var extraInfo: Map<String, String> = mapOf()
    /**
     * Makes the default selection happen once, so later list updates don't override a choice the
     * user already made.
     */
    private var isSetFirstTime: Boolean = false
    private var isPurchased: Boolean = false
    private var isConfirmSendNote: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A boolean resource from the library decides the orientation: landscape on tablets,
        // portrait otherwise.
        requestedOrientation = if (resources.getBoolean(co.solvaza.library.R.bool.is_tablet)) {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // The observer is bound to this activity's lifecycle; isPurchased is true whenever the
        // purchase list is non-empty.
        billingClientManager.purchases.observe(this) {
            isPurchased = it.isNotEmpty()
        }
        loadIntentParams()

    }

    override fun setupView(savedInstanceState: Bundle?) {
        // Glide decodes the drawable as an animated GIF into the image view.
        Glide.with(this).asGif()
            .load(R.drawable.ds_anim)
            .into(viewbinding.ivSendLove)


        // Legacy mode turns the markup in the string resource into styled spans.
        viewbinding.tvTermAndCondition.text = HtmlCompat.fromHtml(
            resources.getString(R.string.subscription_term),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        // The single-click listener guards against repeated opens, and the vibration gives
        // feedback after the browser is launched.
        viewbinding.tvConditions.setOnSingleClickListener {
            openUrlBrowser("http://appmaker.example/terms-of-use/", "Open Term And Conditions")
            vibrator()
        }

        viewbinding.tvPolicy.setOnSingleClickListener {
            openUrlBrowser("http://appmaker.example/privacy-policy/", "Open Privacy Policy")
            vibrator()
        }
        // Finishing here sets no result, so a caller waiting for one receives the default cancel
        // result.
        viewbinding.btnClose.setOnSingleClickListener {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Tracking is configured before the purchase starts so that the purchase carries the
        // launch context; a missing condition is sent as an empty string.
        directStoreAdapter.setOnItemClick { index, skuInfo ->
            billingClientManager.setupTracking(
                this::class.java.simpleName,
                this::class.java.simpleName,
                isAutoShow,
                dsCondition ?: "",
                "",
                extraInfo
            )
            selectedItem = skuInfo
            storeAdapter.setSelected(index)
            onSkuInfoItemClick(skuInfo)
        }
    }

    private fun onSkuInfoItemClick(it: SkuInfo) {
        // The embedded JSON is the default product config, and it is replaced whenever the remote
        // config value's string form is non-empty.
        var configList: List<IAPItem> = IAPItem.getConfigList("[\n  {\n    \"item\": \"com.solrilin.notetogether.weeklytrial\",\n    \"title\": \"WEEKLY\",\n    \"format\": \"Get premium for 1 week\",\n    \"type\": \"subs\",\n    \"isPromoted\": true\n  },\n  {\n    \"item\": \"com.solrilin.notetogether.monthly\",\n    \"title\": \"MONTHLY\",\n    \"format\": \"Get premium for 1 month\",\n    \"type\": \"subs\",\n    \"isPromoted\": false\n  },\n  {\n    \"item\": \"com.solrilin.notetogether.yearly\",\n    \"title\": \"YEARLY\",\n    \"format\": \"Get premium for 1 year\",\n    \"type\": \"subs\",\n    \"isPromoted\": false\n  },\n  {\n    \"item\": \"com.solrilin.notetogether.lifetime\",\n    \"title\": \"LIFETIME\",\n    \"format\": \"Get premium for whole life\",\n    \"type\": \"inapp\",\n    \"isPromoted\": true\n  }\n]")
        if (RemoteConfigValues.ITEM_STORE_CONFIG.second.toString().isNotEmpty()) {
            configList = IAPItem.getConfigList(RemoteConfigValues.ITEM_STORE_CONFIG.second.toString())
        }
        // Buy only when the item isn't an active subscription and no lifetime purchase exists
        if (it.sku.purchases?.filter { iap -> iap.isAutoRenewing }.isNullOrEmpty()) {
            // Finds any owned purchase whose SKUs include a config item marked lifetime; if one
            // exists, no purchase is started at all.
            val lifeTimePurchase = billingClientManager.purchases.value.orEmpty()
                .firstOrNull { iapItem ->
                    configList.any { iap ->
                        iapItem.skus.contains(iap.item) && iap.isLifetime
                    }
                }
            if (lifeTimePurchase == null) {
                // The first auto-renewing purchase, if any, has its last SKU passed to buy along
                // with the clicked SKU; with no subscription, null is passed.
                val subscription = billingClientManager.purchases.value.orEmpty().firstOrNull {
                    it.isAutoRenewing
                }
                billingClientManager.buy(this, it.sku, subscription?.skus?.lastOrNull())
            }
        } else {
            // Reached when the clicked item already has an auto-renewing purchase, so the store
            // route by product id is used instead of buying again.
            val productId: String = it.sku.skuDetails.productId
            billingClientManager.getOpenPlayStoreIntent(productId)
        }


    }

    private fun loadIntentParams() {
        isAutoShow = intent.getBooleanExtra("KEY_IS_AUTO_SHOW", false)
        dsCondition = intent.getStringExtra("KEY_DS_CONDITION")
        // A safe cast means a missing or non-HashMap extra yields an empty map.
        extraInfo =
            (intent?.extras?.get("KEY_EXTRA_INFO") as? HashMap<String, String>)?.toImmutableMap()
                ?: mapOf()
        isConfirmSendNote = intent.getBooleanExtra(KEY_IS_CONFIRM_SEND_NOTE, false)
    }

    override fun handleOnPurchaseUpdated(purchaseList: List<Purchase>) {
        // Needs both a selection and at least one PURCHASED entry; for example, a list holding
        // only a pending purchase does nothing.
        if (selectedItem != null && purchaseList.any { purchase -> purchase.purchaseState == Purchase.PurchaseState.PURCHASED }) {
            pref.setBoolean("HAS_PREMIUM", true)
            if (isConfirmSendNote) {
                setResult(RESULT_OK)
                finish()
            } else {
                // With no confirm-send flow pending, the app restarts so that the premium state
                // takes effect from the main screen.
                restartApp()
            }
        }
    }

    private fun restartApp() {
        val restartIntent = Intent(this, MainActivity::class.java)
        // CLEAR_TASK with NEW_TASK removes the current task's activities, including this one, so
        // MainActivity starts fresh.
        restartIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        this.startActivity(restartIntent)
    }

    override fun handleOnSkuListUpdate(
        fullSkuDetail: List<SkuInfo>,
        showingSkuDetail: List<SkuInfo>
    ) {
        if (isSetFirstTime.not() && showingSkuDetail.isNotEmpty()) {
            isSetFirstTime = true
            // The default selection is the first item that is either an in-app product or
            // promoted, whichever appears earlier.
            showingSkuDetail.find { sku -> sku.sku.skuDetails.productType == BillingClient.SkuType.INAPP || sku.isPromoted }
                ?.let { firstSku ->
                    selectedItem = firstSku
                }
            // The highlight uses the first promoted item; if none is promoted, find returns null
            // and indexOf gives -1. With the embedded order, the promoted weekly item is both
            // selected and highlighted at 0.
            val position =
                showingSkuDetail.indexOf(showingSkuDetail.find { sku -> sku.isPromoted })
            storeAdapter.setSelected(position)
        }
    }

}

/*
 * Shows a two-column store of purchasable items over a full-screen art background, starts a
 * purchase through the injected billing manager, and reacts to a completed purchase by marking the
 * user premium both locally and remotely. setupView reads the launch extras, logs an entry event,
 * subscribes to LiveData, wires the links and starts a three-second delay before a close control
 * appears. onResume attaches the debounced item click that leads to onSkuInfoItemClick, while the
 * base class delivers the purchase and item-list callbacks. After a purchase, the view model's
 * success or error response either returns RESULT_OK to the caller or restarts the app at
 * MainActivity, as KEY_IS_SEND_RESULT decides.
 */
package com.solrilin.notetogether.ui.directstore

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.SystemClock
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.text.HtmlCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.library.extension.openUrlBrowser
import co.solvaza.library.extension.vibrator
import co.solvaza.library.managers.BaseEventTrackingManager
import co.solvaza.library.managers.BillingClientManager
import co.solvaza.library.objects.IAPItem
import co.solvaza.library.objects.SkuInfo
import co.solvaza.library.views.base.BaseDirectStoreAdapter
import co.solvaza.library.views.directStore.CommonDirectStoreActivity
import com.android.billingclient.api.Purchase
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.solrilin.notetogether.R
import com.solrilin.notetogether.base_lib.data.local.IStorage
import com.solrilin.notetogether.base_lib.management.DSFromEvent
import com.solrilin.notetogether.base_lib.management.DSFromPurchaseEvent
import com.solrilin.notetogether.base_lib.management.RemoteConfigValues
import com.solrilin.notetogether.base_lib.utils.LastClickTimeSingleton
import com.solrilin.notetogether.base_lib.utils.gone
import com.solrilin.notetogether.base_lib.utils.setClickWithDebounce
import com.solrilin.notetogether.base_lib.utils.show
import com.solrilin.notetogether.databinding.ActivityDirectStoreArtBinding
import com.solrilin.notetogether.ui.main.MainActivity
import com.solrilin.notetogether.viewmodel.UserViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import unnamed.BuildOption
import java.util.Random

class DirectStoreArtActivity :
    CommonDirectStoreActivity<ActivityDirectStoreArtBinding>(ActivityDirectStoreArtBinding::class.java) {

    /**
     * Also exposed as billingManager, so the base class and this activity share one instance.
     */
    private val billingClientManager: BillingClientManager by inject()

    private val storeAdapter by lazy {
        DirectStoreArtAdapter()
    }

    private var isAutoShow: Boolean = false
    /**
     * Entry condition from the launch intent. When it is non-null a DSFromEvent is logged on open.
     * It is set to null after the first purchase event, so DSFromPurchaseEvent is logged at most
     * once per screen.
     */
    private var dsCondition: String? = null
    /**
     * Tracking pairs from KEY_EXTRA_INFO. After a purchase, item_id and item_name are added only
     * when the map was already non-empty.
     */
    private var extraInfo: Map<String, String> = emptyMap()
    /**
     * Makes handleOnSkuListUpdate choose a default item only from the first non-empty list it
     * receives.
     */
    private var isSetFirstTime: Boolean = false
    private var isPurchased: Boolean = false
    /**
     * Either the item the user last clicked or the default taken from the first item list.
     * handleOnPurchaseUpdated ignores purchases while this is null.
     */
    private var selectedItem: SkuInfo? = null
    /**
     * Comes from KEY_IS_SEND_RESULT. When true, the screen sets RESULT_OK and finishes after the
     * premium update. When false, it restarts the app instead.
     */
    private var isSendResult: Boolean = false
    private val pref: IStorage by inject()
    private val viewModel: UserViewModel by viewModel()
    private var isShowBackButton = false
    /**
     * Cancelled in onDestroy, so onFinish never touches the views of a destroyed activity.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun setupView(savedInstanceState: Bundle?) {
        // setFullscreen runs first so the insets listener is in place before layout.
        // loadIntentParams must run before setupTracking, which reads dsCondition and extraInfo.
        setFullscreen()
        loadIntentParams()
        setupTracking()
        listenEvents()
        with(viewbinding) {
            tvTermAndCondition.text = HtmlCompat.fromHtml(resources.getString(R.string.subscription_term), HtmlCompat.FROM_HTML_MODE_LEGACY)
            // Both exits only finish the activity and set no result, so a caller waiting for one
            // receives RESULT_CANCELED.
            btnClose.setClickWithDebounce {
                finish()
            }
            tvContinueLimitedVersion.setClickWithDebounce {
                finish()
            }

            tvPolicy.setClickWithDebounce {
                openUrlBrowser("http://app.example/privacy-policy/", "Open Privacy Policy")
                this@DirectStoreArtActivity.vibrator()
            }
            tvConditions.setClickWithDebounce {
                openUrlBrowser("http://app.example/terms-of-use/", "Open Term And Conditions")
                this@DirectStoreArtActivity.vibrator()
            }
            setImageResource(ivBackground, R.drawable.bg_ds_art_header)
            setImageResource(ivFeature, R.drawable.ic_ds_art_feature)
            // Fires once, 3000 ms after setup. onTick is empty, so the 1000 ms interval has no
            // visible effect.
            countDownTimer = object : CountDownTimer(3000, 1000) {
                override fun onTick(millisUntilFinished: Long) {}
                override fun onFinish() {
                    showCloseButtonDS()
                }
            }.start()
        }
    }

    override fun onResume() {
        super.onResume()
        // Set again on every resume, replacing the previous listener. The shared
        // LastClickTimeSingleton timestamp drops taps within 1000 ms of the last accepted one: a
        // tap at 5400 ms following one accepted at 5000 ms is ignored. Tracking is configured
        // before the purchase flow starts.
        directStoreAdapter.setOnItemClick { _, item ->
            if (SystemClock.elapsedRealtime() - LastClickTimeSingleton.lastClickTime >= 1000) {
                LastClickTimeSingleton.lastClickTime = SystemClock.elapsedRealtime()
                billingClientManager.setupTracking(this.javaClass.simpleName, this.javaClass.simpleName, isAutoShow, dsCondition ?: "", "", extraInfo)
                selectedItem = item
                onSkuInfoItemClick(item)
            }
        }
    }

    override val billingManager: BillingClientManager get() = this.billingClientManager

    /**
     * Every read looks up the view and installs a new GridLayoutManager. The decoration-count
     * check keeps repeated reads from stacking decorations. Position 0 spans both columns, so five
     * items lay out as one full-width row followed by two rows of two.
     */
    override val listView: RecyclerView get() = findViewById<RecyclerView>(R.id.rvDirectStore).apply {
        layoutManager = GridLayoutManager(this.context, 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (position == 0) 2 else 1
                }
            }
        }
        if (this.itemDecorationCount == 0) {
            addItemDecoration(DirectStoreArtItemDecoration())
        }
    }

    override val directStoreAdapter: BaseDirectStoreAdapter<*> get() = this.storeAdapter
    override fun getIsTestingDirectStore(): Boolean = BuildOption.TESTING_PURCHASE

    override fun handleOnPurchaseUpdated(purchaseList: List<Purchase>) {
        // Does nothing when no item was selected or the update carries no purchases.
        if (selectedItem != null && purchaseList.isNotEmpty()) {
            // For example, a map of {source=home} becomes {source=home, item_id, item_name} from
            // the selected item's config. An empty map, or a selection with no iapItem, stays
            // unchanged.
            extraInfo = if (extraInfo.isNotEmpty()) {
                selectedItem?.iapItem?.let {
                    extraInfo.toMutableMap().apply {
                        this["item_id"] = it.item
                        this["item_name"] = it.title
                    }
                } ?: extraInfo
            } else {
                extraInfo
            }

            dsCondition?.let {
                BaseEventTrackingManager.getInstance()?.logEvent(DSFromPurchaseEvent(it, extraInfo))
                dsCondition = null
            }
            // Both local flags are set before the remote update. The update uses the stored
            // senderID, or an empty string when none is stored.
            pref.setBoolean("HAS_PREMIUM", true)
            pref.setBoolean("USER_PURCHASED", true)
            viewModel.updatePremium(pref.getString("senderID", ""), true)
        }
    }

    override fun handleOnSkuListUpdate(fullSkuDetail: List<SkuInfo>, showingSkuDetail: List<SkuInfo>) {
        when {
            // Picks the first shown item whose product type is "inapp" or that is promoted. If
            // none matches, selectedItem keeps its value, and the flag still blocks any later
            // attempt.
            !isSetFirstTime && showingSkuDetail.isNotEmpty() -> {
                isSetFirstTime = true
                showingSkuDetail.firstOrNull {
                    it.sku.skuDetails.productType == "inapp" || it.isPromoted
                }?.let {
                    selectedItem = it
                }
            }

            else -> {
            }
        }
    }

    private fun listenEvents() {
        // Keeps isPurchased equal to whether the billing manager holds any purchase.
        billingClientManager.purchases.observe(this@DirectStoreArtActivity, { purchases ->
            this@DirectStoreArtActivity.isPurchased = purchases.isNotEmpty()
        })
        // A null response is ignored. A non-null one is stored as JSON before the screen exits.
        viewModel.updateUserInfoResponse.observe(this@DirectStoreArtActivity, { userInfo ->
            userInfo?.let {
                pref.setString("userInfo", Gson().toJson(it))
                if (isSendResult) {
                    setResult(RESULT_OK)
                    finish()
                } else {
                    restartApp()
                }
            }
        })
        // An error takes the same exit as success, so the local premium flags stay set even when
        // the remote update fails.
        viewModel.errorMessage.observe(this@DirectStoreArtActivity, { _ ->
            if (isSendResult) {
                setResult(RESULT_OK)
                finish()
            } else {
                restartApp()
            }
        })
    }

    override fun getDSType(): String {
        // Falls back to "direct" when the launch intent has no dsType.
        return intent.getStringExtra("dsType") ?: "direct"
    }

    private fun onSkuInfoItemClick(item: SkuInfo) {
        // The built-in pack list is used unless the remote config value turns into a non-empty
        // string. In that case the remote list replaces it entirely.
        val listOfData: MutableList<IAPItem> = IAPItem.getConfigList("[\n  {\n    \"item\": \"com.solrilin.notetogether.weeklytrial\",\n    \"title\": \"WEEKLY\",\n    \"format\": \"Get premium for 1 week\",\n    \"type\": \"subs\",\n    \"isPromoted\": true\n  },\n  {\n    \"item\": \"com.solrilin.notetogether.weeklytrial1\",\n    \"title\": \"WEEKLY\",\n    \"format\": \"Get premium for 1 week\",\n    \"type\": \"subs\",\n    \"isPromoted\": false\n  },\n  {\n    \"item\": \"com.solrilin.notetogether.monthly\",\n    \"title\": \"MONTHLY\",\n    \"format\": \"Get premium for 1 month\",\n    \"type\": \"subs\",\n    \"isPromoted\": false\n  },\n  {\n    \"item\": \"com.solrilin.notetogether.monthly1\",\n    \"title\": \"MONTHLY\",\n    \"format\": \"Get premium for 1 month\",\n    \"type\": \"subs\",\n    \"isPromoted\": false\n  },\n  {\n    \"item\": \"com.solrilin.notetogether.mthlytl\",\n    \"title\": \"MONTHLY\",\n    \"format\": \"Get premium for 1 month\",\n    \"type\": \"subs\",\n    \"isPromoted\": false\n  },\n  {\n    \"item\": \"com.solrilin.notetogether.yearly\",\n    \"title\": \"YEARLY\",\n    \"format\": \"Get premium for 1 year\",\n    \"type\": \"subs\",\n    \"isPromoted\": false\n  },\n  {\n    \"item\": \"com.solrilin.notetogether.lifetime\",\n    \"title\": \"LIFETIME\",\n    \"format\": \"Get premium for whole life\",\n    \"type\": \"inapp\",\n    \"isPromoted\": false\n  },\n  {\n    \"item\": \"com.solrilin.notetogether.lifetime1\",\n    \"title\": \"LIFETIME\",\n    \"format\": \"Get premium for whole life\",\n    \"type\": \"inapp\",\n    \"isPromoted\": false\n  },\n  {\n    \"item\": \"loveit.lifetime2\",\n    \"title\": \"LIFETIME\",\n    \"format\": \"Get premium for whole life\",\n    \"type\": \"inapp\",\n    \"isPromoted\": false\n  }\n]").toMutableList()
        if (RemoteConfigValues.ITEM_STORE_CONFIG.second.toString().isNotEmpty()) {
            listOfData.clear()
            listOfData.addAll(IAPItem.getConfigList(RemoteConfigValues.ITEM_STORE_CONFIG.second.toString()))
        }

        // True when the clicked item's sku has at least one auto-renewing purchase. A null
        // purchase list counts as none.
        val hasSpecialPackPurchased = item.sku.purchases?.filter {
            it.isAutoRenewing
        }.isNullOrEmpty().not()
        if (!hasSpecialPackPurchased) {
            // Despite its name, this is true only when no current purchase contains any sku
            // configured as lifetime. Only then does a purchase start; otherwise the click does
            // nothing.
            val hasLifetimePurchased = (billingClientManager.purchases.value ?: emptyList())
                .firstOrNull {
                    listOfData.any { packConfig -> packConfig.isLifetime && it.skus.contains(packConfig.item) }
                } == null

            if (hasLifetimePurchased) {
                // has not purchased lifetime pack before
                val currentSub = billingClientManager.purchases.value?.firstOrNull {
                    it.isAutoRenewing
                }?.skus?.lastOrNull()
                billingClientManager.buy(
                    this@DirectStoreArtActivity,
                    item.sku,
                    currentSub
                )
            }
        } else {
            // Reached when the clicked item's sku is already auto-renewing; asks the billing
            // manager for a store intent for its product id.
            billingClientManager.getOpenPlayStoreIntent(item.sku.skuDetails.productId)
        }
    }

    private fun loadIntentParams() {
        isAutoShow = intent.getBooleanExtra("KEY_IS_AUTO_SHOW", false)
        dsCondition = intent.getStringExtra("KEY_DS_CONDITION")
        // Any value that is not a HashMap, or a missing one, yields an empty map. Otherwise the
        // map is copied with toMutableMap.
        extraInfo = ((intent?.extras?.get("KEY_EXTRA_INFO")) as? HashMap<String, String>)?.toMutableMap()
            ?: emptyMap()
        isSendResult = intent.getBooleanExtra("KEY_IS_SEND_RESULT", false)
        isShowBackButton = intent.getBooleanExtra("KEY_IS_SHOW_BACK_BUTTON", false)
    }

    private fun setupTracking() {
        dsCondition?.let { BaseEventTrackingManager.getInstance()?.logEvent(DSFromEvent(it, extraInfo)) }
    }

    private fun restartApp() {
        val intent = Intent(this@DirectStoreArtActivity, MainActivity::class.java)
        // Clearing the task leaves MainActivity as the only activity, so the user cannot navigate
        // back to this store.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finish()
    }

    /**
     * A null view returns early. If the load throws, the view is hidden and the error is logged.
     */
    private fun setImageResource(imageView: AppCompatImageView?, res: Int) {
        try {
            imageView ?: return
            Glide.with(this).asBitmap().load(res).into(imageView)
        } catch (e: Exception) {
            imageView?.gone()
            Timber.e(e)
        }
    }

    private fun showCloseButtonDS() {
        // set button show in random position
        with(viewbinding) {
            // nextInt(3) returns 0, 1 or 2, each about one time in three. 0 shows the close button
            // where the layout puts it. 1 drops its start constraint and pins it to the parent's
            // end before showing it. 2 shows the continue link instead of the button.
            when (Random().nextInt(3)) {
                0 -> {
                    btnClose.show()
                }

                1 -> {
                    val constraintSet = ConstraintSet()
                    constraintSet.clone(container)
                    constraintSet.clear(R.id.btnClose, ConstraintSet.START)
                    constraintSet.connect(R.id.btnClose, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                    constraintSet.applyTo(container)
                    btnClose.show()
                }

                else -> {
                    tvContinueLimitedVersion.show()
                }
            }
        }
    }

    private fun setFullscreen() {
        // Below API 30, the legacy flags draw the layout behind a transparent status bar.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            window?.let {
                it.statusBarColor = Color.TRANSPARENT
                it.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                it.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                it.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On API 30 and up the window draws edge to edge. The root then gets left, bottom and
            // right margins equal to the system bar insets, but no top margin, so the header stays
            // behind the status bar. The cast needs the root's parent to be a FrameLayout.
            // Returning CONSUMED keeps the insets from reaching child views.
            window?.let { window ->
                window.statusBarColor = Color.TRANSPARENT
                WindowCompat.setDecorFitsSystemWindows(window, false)
                ViewCompat.setOnApplyWindowInsetsListener(
                    viewbinding.rootView
                ) { v: View, insets: WindowInsetsCompat ->
                    val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                    val layoutParams = v.layoutParams as FrameLayout.LayoutParams
                    layoutParams.leftMargin = systemBarsInsets.left
                    layoutParams.bottomMargin = systemBarsInsets.bottom
                    layoutParams.rightMargin = systemBarsInsets.right
                    v.layoutParams = layoutParams
                    WindowInsetsCompat.CONSUMED
                }
            }
        }
    }

    override fun onDestroy() {
        // Cancelled before super.onDestroy, so a pending onFinish cannot run on the destroyed
        // screen.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }
}

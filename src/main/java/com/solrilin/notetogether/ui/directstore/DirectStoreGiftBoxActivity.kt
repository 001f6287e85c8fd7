/*
 * Shows a purchase screen with a horizontal product list, a gift-box countdown and an exit control
 * that appears after a delay. setupView first reads the intent extras, logs entry tracking and
 * subscribes to billing and user LiveData. onResume then installs the item click handler, which
 * starts the purchase flow in onSkuInfoItemClick. When the base class reports purchases to
 * handleOnPurchaseUpdated, the activity stores premium flags, logs a purchase event and asks
 * UserViewModel to update premium. The view model's reply or error then either returns RESULT_OK
 * or restarts the app at MainActivity, and the countdown's remaining time is kept in IStorage so
 * it carries over to later launches.
 */
package com.solrilin.notetogether.ui.directstore

import android.app.Activity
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
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.library.extension.convert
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
import com.solrilin.notetogether.base_lib.utils.hide
import com.solrilin.notetogether.base_lib.utils.setClickWithDebounce
import com.solrilin.notetogether.base_lib.utils.setOnSingleClickListener
import com.solrilin.notetogether.base_lib.utils.show
import com.solrilin.notetogether.databinding.ActivityDirectStoreGiftBoxBinding
import com.solrilin.notetogether.ui.main.MainActivity
import com.solrilin.notetogether.viewmodel.UserViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import unnamed.BuildOption
import java.util.Random

/**
 * Supplies the billing manager, list view and adapter to CommonDirectStoreActivity, which calls
 * back into handleOnSkuListUpdate and handleOnPurchaseUpdated below.
 */
class DirectStoreGiftBoxActivity :
    CommonDirectStoreActivity<ActivityDirectStoreGiftBoxBinding>(ActivityDirectStoreGiftBoxBinding::class.java) {

    private val billingClientManager: BillingClientManager by inject()
    private val storeAdapter: DirectStoreGiftBoxAdapter by lazy { DirectStoreGiftBoxAdapter() }
    private val pref: IStorage by inject()
    /**
     * Both timers are cancelled and cleared in onDestroy so their callbacks stop touching views
     * once the activity ends.
     */
    private var giftBoxCountDownTimer: CountDownTimer? = null
    private var countDownTimer: CountDownTimer? = null
    /**
     * Makes handleOnSkuListUpdate choose a default selection only once, on the first non-empty
     * list it receives.
     */
    private var isSetFirstTime = false
    /**
     * Set by the default pick or by a tap; handleOnPurchaseUpdated ignores purchase updates while
     * this is null.
     */
    private var selectedItem: SkuInfo? = null
    private val viewModel: UserViewModel by viewModel()
    /**
     * Chooses how the screen exits after the premium update: returning RESULT_OK to the caller, or
     * restarting the app.
     */
    private var isSendResult = false
    private var isShowBackButton = false
    private var isPurchased = false
    private var isAutoShow: Boolean = false
    private var dsCondition: String? = null
    /**
     * Tracking payload taken from the intent and reused by the entry, click and purchase events;
     * purchase handling may replace it with a copy carrying item fields.
     */
    private var extraInfo: Map<String, String> = emptyMap()

    override fun getDSType(): String {
        // Falls back to "direct" when the launching intent has no dsType extra.
        return intent.getStringExtra("dsType") ?: "direct"
    }

    override val billingManager: BillingClientManager
        get() = billingClientManager

    /**
     * Every access looks the view up again and assigns a fresh horizontal LinearLayoutManager to
     * it.
     */
    override val listView: RecyclerView get() {
        return findViewById<RecyclerView>(R.id.rvPurchase).apply {
            layoutManager = LinearLayoutManager(this@DirectStoreGiftBoxActivity, LinearLayoutManager.HORIZONTAL, false)
        }
    }

    override val directStoreAdapter: BaseDirectStoreAdapter<*>
        get() = storeAdapter

    override fun getIsTestingDirectStore(): Boolean {
        return BuildOption.TESTING_PURCHASE
    }

    override fun setupView(savedInstanceState: Bundle?) {
        // loadIntentParams must run before setupTracking, because setupTracking reads dsCondition
        // and extraInfo that it fills in.
        setFullscreen()
        loadIntentParams()
        setupTracking()
        listenEvents()
        viewbinding.apply {
            // The terms string resource holds HTML markup, so it is parsed rather than set as
            // plain text.
            tvTermAndCondition.text =
                HtmlCompat.fromHtml(
                    resources.getString(R.string.subscription_term),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )

            btnClose.setOnSingleClickListener {
                finish()
            }

            tvConditions.setClickWithDebounce {
                openUrlBrowser("http://appvendor.example/terms-of-use/", "Open Term And Conditions")
                vibrator()
            }

            tvPolicy.setClickWithDebounce {
                openUrlBrowser("http://appvendor.example/privacy-policy/", "Open Privacy Policy")
                vibrator()
            }

            // Has the same effect as the close button; showCloseButtonDS shows this link instead
            // of the button in one of its three outcomes.
            tvContinueLimitedVersion.setClickWithDebounce {
                finish()
            }
        }

        // One-shot three-second delay: ticks do nothing, and onFinish reveals one of the exit
        // controls.
        countDownTimer = object : CountDownTimer(3 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                showCloseButtonDS()
            }
        }.also { countDownTimer = it }.start()

        var timeLeftInMillis =
            pref.getLong("GIFT_BOX_TIME_LEFT", -1L)
        // -1 means no value was ever stored, so the remote hours value is used; for example, 2
        // hours gives 2 * 3600000 = 7200000 ms. Later launches resume from the last saved tick.
        if (timeLeftInMillis == -1L) {
            // Remote value is in hours
            timeLeftInMillis =
                RemoteConfigValues.GIFT_BOX_COUNTDOWN.second.convert<Number>().toLong() * 3600000L
        }

        // A stored 0, written when the timer finishes, skips the timer entirely, so tvTimeLeft
        // keeps its layout text on later launches.
        if (timeLeftInMillis > 0) {
            giftBoxCountDownTimer =
                object : CountDownTimer(timeLeftInMillis, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        // Saved on every tick so that reopening the screen resumes within about a
                        // second of where it stopped.
                        pref.setLong(
                            "GIFT_BOX_TIME_LEFT",
                            millisUntilFinished
                        )
                        // For example, 7199000 ms left becomes 7199 s, which formats as "01:59"
                        // inside the time-left string.
                        viewbinding.tvTimeLeft.text =
                            String.format(
                                getString(R.string.str_time_left),
                                convertTotalSecondsToHourMinute(millisUntilFinished / 1000)
                            )
                    }

                    override fun onFinish() {
                        pref.setLong("GIFT_BOX_TIME_LEFT", 0L)
                        viewbinding.tvTimeLeft.text =
                            String.format(getString(R.string.str_time_left), "00:00")
                    }
                }.also { giftBoxCountDownTimer = it }.start()
        }
        // Colours the navigation bar to match the gift screen background.
        window.navigationBarColor = ContextCompat.getColor(this, R.color.bg_gift_ds)
    }

    override fun onResume() {
        super.onResume()
        directStoreAdapter.setOnItemClick { _, item ->
            if (SystemClock.elapsedRealtime() - LastClickTimeSingleton.lastClickTime >= 1000L) {
                LastClickTimeSingleton.lastClickTime = SystemClock.elapsedRealtime()
                // Tracking context goes to the billing manager before the purchase starts; a null
                // dsCondition is sent as an empty string.
                billingClientManager.setupTracking(
                    className = this@DirectStoreGiftBoxActivity::class.java.simpleName,
                    screenName = this@DirectStoreGiftBoxActivity::class.java.simpleName,
                    isAutoShow = isAutoShow,
                    dsCondition = dsCondition ?: "",
                    interactiveAction = "",
                    extraInfo = extraInfo
                )
                selectedItem = item
                onSkuInfoItemClick(item)
            }
        }
    }

    private fun listenEvents() {
        // Any non-empty purchase list counts as purchased.
        billingClientManager.purchases.observe(this) {
            isPurchased = it.isNotEmpty()
        }

        viewModel.updateUserInfoResponse.observe(this) {
            // Null emissions are skipped; a real response is stored as JSON under "userInfo"
            // before the screen exits.
            it?.let {
                pref.setString("userInfo", Gson().toJson(it))
                if (isSendResult) {
                    setResult(Activity.RESULT_OK)
                    finish()
                } else {
                    restartApp()
                }
            }
        }

        // An error takes the same exit as success, so the screen closes after any premium update
        // attempt.
        viewModel.errorMessage.observe(this) {
            if (isSendResult) {
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                restartApp()
            }
        }
    }

    private fun onSkuInfoItemClick(item: SkuInfo) {
        // This built-in product catalogue is used only when the remote ITEM_STORE_CONFIG string is
        // empty; a non-empty remote value replaces it entirely.
        val configList = IAPItem.getConfigList("[\n  {\n    \"item\": \"com.solrilin.notetogether.weeklytrial\",\n    \"title\": \"WEEKLY\",\n    \"format\": \"Get premium for 1 week\",\n    \"type\": \"subs\",\n    \"isPromoted\": true\n  },\n  {\n    \"item\": \"com.solrilin.notetogether.weeklytrial1\",\n    \"title\": \"WEEKLY\",\n    \"format\": \"Get premium for 1 week\",\n    \"type\": \"subs\",\n    \"isPromoted\": false\n  },\n  {\n    \"item\": \"com.solrilin.notetogether.monthly\",\n    \"title\": \"MONTHLY\",\n    \"format\": \"Get premium for 1 month\",\n    \"type\": \"subs\",\n    \"isPromoted\": false\n  },\n  {\n    \"item\": \"com.solrilin.notetogether.monthly1\",\n    \"title\": \"MONTHLY\",\n    \"format\": \"Get premium for 1 month\",\n    \"type\": \"subs\",\n    \"isPromoted\": false\n  },\n  {\n    \"item\": \"com.solrilin.notetogether.mthlytl\",\n    \"title\": \"MONTHLY\",\n    \"format\": \"Get premium for 1 month\",\n    \"type\": \"subs\",\n    \"isPromoted\": false\n  },\n  {\n    \"item\": \"com.solrilin.notetogether.yearly\",\n    \"title\": \"YEARLY\",\n    \"format\": \"Get premium for 1 year\",\n    \"type\": \"subs\",\n    \"isPromoted\": false\n  },\n  {\n    \"item\": \"com.solrilin.notetogether.lifetime\",\n    \"title\": \"LIFETIME\",\n    \"format\": \"Get premium for whole life\",\n    \"type\": \"inapp\",\n    \"isPromoted\": false\n  },\n  {\n    \"item\": \"com.solrilin.notetogether.lifetime1\",\n    \"title\": \"LIFETIME\",\n    \"format\": \"Get premium for whole life\",\n    \"type\": \"inapp\",\n    \"isPromoted\": false\n  },\n  {\n    \"item\": \"loveit.lifetime2\",\n    \"title\": \"LIFETIME\",\n    \"format\": \"Get premium for whole life\",\n    \"type\": \"inapp\",\n    \"isPromoted\": false\n  }\n]")
        var resultConfig = configList
        if (RemoteConfigValues.ITEM_STORE_CONFIG.second.toString().isNotEmpty()) {
            resultConfig =
                IAPItem.getConfigList(RemoteConfigValues.ITEM_STORE_CONFIG.second.toString())
        }

        // The tapped product counts as active only if one of its own purchases is auto-renewing.
        // In that case no purchase is started, and only the store intent for its productId is
        // requested.
        val isCurrentProductActive = item.sku.purchases?.let {
            it.filter { purchase -> purchase.isAutoRenewing }.isNotEmpty()
        } == true
        if (isCurrentProductActive.not()) {
            val purchases = billingClientManager.purchases.value ?: emptyList()
            // A lifetime purchase already covers everything, so nothing is bought
            purchases.firstOrNull {
                // A purchase matches when any of its skus equals a catalogue item flagged
                // isLifetime, and a single match is enough to skip buying.
                resultConfig.any { item ->
                    it.skus.any { it == item.item } && item.isLifetime
                }
            } ?: run {
                // Otherwise the first auto-renewing purchase is treated as the subscription being
                // replaced and its last sku is passed as oldSku; with no such purchase, or empty
                // skus, oldSku is null.
                val activeSubscription = purchases.firstOrNull { it.isAutoRenewing }
                val oldSku = activeSubscription?.skus?.let {
                    if (it.isNotEmpty()) {
                        it.last()
                    } else {
                        null
                    }
                }
                billingClientManager.buy(
                    this@DirectStoreGiftBoxActivity,
                    item.sku,
                    oldSku
                )
            }
        } else {
            billingClientManager.getOpenPlayStoreIntent(item.sku.skuDetails.productId)
        }
    }

    private fun loadIntentParams() {
        isAutoShow = intent.getBooleanExtra("KEY_IS_AUTO_SHOW", false)
        dsCondition = intent.getStringExtra("KEY_DS_CONDITION")
        // The extra is read as a HashMap and copied; if the extra is missing or has another type,
        // extraInfo becomes an empty map.
        extraInfo = (intent?.extras?.get("KEY_EXTRA_INFO") as? HashMap<String, String>)?.toMutableMap() ?: emptyMap()
        isSendResult = intent.getBooleanExtra("KEY_IS_SEND_RESULT", false)
        isShowBackButton = intent.getBooleanExtra("KEY_IS_SHOW_BACK_BUTTON", false)
    }

    private fun setupTracking() {
        // The entry event is logged only when the caller passed KEY_DS_CONDITION.
        dsCondition?.let { dsCondition ->
            BaseEventTrackingManager.getInstance()?.logEvent(
                DSFromEvent(
                    dsCondition, extraInfo
                )
            )
        }
    }

    override fun handleOnPurchaseUpdated(purchaseList: List<Purchase>) {
        val currentSelectedItem = selectedItem
        currentSelectedItem?.let {
            // Acts only when an item is selected and at least one purchase in the update is
            // PURCHASED, so updates containing only pending purchases change nothing.
            if (purchaseList.any { purchase -> purchase.purchaseState == Purchase.PurchaseState.PURCHASED }) {
                // item_id and item_name are added only when the caller supplied tracking data; an
                // empty map stays empty.
                if (extraInfo.isNotEmpty()) {
                    it.iapItem?.let { iap ->
                        extraInfo = extraInfo.toMutableMap().apply {
                            this.put("item_id", iap.item)
                            this.put("item_name", iap.title)
                        }
                    }
                }
                dsCondition?.let { condition ->
                    BaseEventTrackingManager.getInstance()?.logEvent(
                        DSFromPurchaseEvent(
                            condition, extraInfo
                        )
                    )
                    // Clearing the condition makes the purchase event fire at most once per
                    // screen, even if more PURCHASED updates arrive.
                    dsCondition = null
                }

                // These flags are written locally before the server call, so they are kept
                // whichever way the view model responds. That response then triggers the exit
                // handled in listenEvents.
                pref.setBoolean("HAS_PREMIUM", true)
                pref.setBoolean("USER_PURCHASED", true)
                // A missing "senderID" is sent as an empty string.
                viewModel.updatePremium(
                    pref.getString(
                        "senderID",
                        ""
                    ), true
                )
            }
        }
    }

    override fun handleOnSkuListUpdate(
        fullSkuDetail: List<SkuInfo>,
        showingSkuDetail: List<SkuInfo>
    ) {
        // The default is the first shown item that is an in-app product or promoted; if none
        // matches, selectedItem stays null until the user taps an item.
        if (!isSetFirstTime && showingSkuDetail.isNotEmpty()) {
            isSetFirstTime = true
            showingSkuDetail.find {
                it.sku.skuDetails.productType == "inapp" || it.isPromoted
            }?.let {
                selectedItem = it
            }
        }
    }

    private fun restartApp() {
        val intent =
            Intent(this@DirectStoreGiftBoxActivity, MainActivity::class.java)
        // Clearing the task drops this screen and everything beneath it, so MainActivity starts
        // fresh and re-reads the stored premium state.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
    }

    private fun showCloseButtonDS() {
        viewbinding.let {
            // There are three equally likely outcomes: the close button moved to the start side,
            // the close button in its layout position, or the continue link instead.
            when (Random().nextInt(3)) {
                0 -> {
                    // Move the close button to the start side
                    val constraintSet = ConstraintSet()
                    constraintSet.clone(it.container)
                    // The END constraint is cleared before START is connected, so the button is
                    // not pinned to both edges.
                    constraintSet.clear(R.id.btnClose, ConstraintSet.END)
                    constraintSet.connect(
                        R.id.btnClose, ConstraintSet.START,
                        ConstraintSet.PARENT_ID, ConstraintSet.START
                    )
                    constraintSet.applyTo(it.container)
                    it.btnClose.show()
                }

                1 -> it.btnClose.show()
                else -> it.tvContinueLimitedVersion.show()
            }
        }
    }

    /**
     * Loads the drawable as a bitmap; if the load call throws, the view is hidden and the error is
     * logged.
     */
    private fun setImageResource(imageView: AppCompatImageView?, res: Int) {
        if (imageView == null) return
        try {
            Glide.with(this).asBitmap().load(res).into(imageView)
        } catch (e: Exception) {
            imageView.hide()
            Timber.e(e)
        }
    }

    /**
     * Seconds are dropped and hours are not capped: 3725 s gives 1 h and 125 s, shown as "01:02",
     * while 90000 s gives "25:00".
     */
    fun convertTotalSecondsToHourMinute(totalSecs: Long): String {
        val hours = totalSecs / 3600
        val minutes = totalSecs % 3600 / 60

        return String.format("%02d:%02d", hours, minutes)
    }

    private fun setFullscreen() {
        // Before API level R, system UI flags let the layout draw under the status bar. From R on,
        // decor fitting is turned off and insets are applied as margins.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            val window = this.window
            if (window != null) {
                window.statusBarColor = Color.TRANSPARENT
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.decorView.systemUiVisibility =
                    (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val window = this.window
            if (window != null) {
                window.statusBarColor = Color.TRANSPARENT
                WindowCompat.setDecorFitsSystemWindows(window, false)
                ViewCompat.setOnApplyWindowInsetsListener(viewbinding.rootView) { v, insets ->
                    val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                    // Assumes the root view sits in a FrameLayout. No top margin is set, so
                    // content still extends under the status bar, and returning CONSUMED stops the
                    // insets from reaching child views.
                    val mlp = v.layoutParams as FrameLayout.LayoutParams
                    mlp.leftMargin = systemBars.left
                    mlp.bottomMargin = systemBars.bottom
                    mlp.rightMargin = systemBars.right
                    v.layoutParams = mlp
                    WindowInsetsCompat.CONSUMED
                }
            }
        }
    }

    override fun onDestroy() {
        // Releases the adapter's runnable and both timers before the base class tears down the
        // activity.
        storeAdapter.removeRunnable()
        countDownTimer?.cancel()
        countDownTimer = null
        giftBoxCountDownTimer?.cancel()
        giftBoxCountDownTimer = null
        super.onDestroy()
    }
}

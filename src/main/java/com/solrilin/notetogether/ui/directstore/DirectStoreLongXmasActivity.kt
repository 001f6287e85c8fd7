/*
 * Runs a full-screen store screen that lists purchase items in a horizontal list, buys the
 * selected one and, after a purchase, marks the user premium and leaves. setupView reads the
 * intent extras into fields that tracking and the purchase handler use later, wires the buttons,
 * and starts a three-second timer that reveals the close button. handleOnSkuListUpdate picks a
 * default selection, and list clicks or the trial listener can replace it. onSkuInfoItemClick
 * starts the buy flow for that selection. handleOnPurchaseUpdated stores premium flags and asks
 * UserViewModel to update the server; its response or error then either returns RESULT_OK to the
 * caller or restarts the app, depending on KEY_IS_SEND_RESULT.
 */
package com.solrilin.notetogether.ui.directstore

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.SystemClock
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.library.extension.openUrlBrowser
import co.solvaza.library.extension.vibrator
import co.solvaza.library.managers.BaseEventTrackingManager
import co.solvaza.library.managers.BillingClientManager
import co.solvaza.library.objects.IAPItem
import co.solvaza.library.objects.SkuInfo
import co.solvaza.library.utils.isTrial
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
import com.solrilin.notetogether.base_lib.utils.hide
import com.solrilin.notetogether.base_lib.utils.setClickWithDebounce
import com.solrilin.notetogether.base_lib.utils.setOnSingleClickListener
import com.solrilin.notetogether.base_lib.utils.show
import com.solrilin.notetogether.databinding.ActivityDirectStoreLongXmasBinding
import com.solrilin.notetogether.ui.main.MainActivity
import com.solrilin.notetogether.viewmodel.UserViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import unnamed.BuildOption
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.Random

class DirectStoreLongXmasActivity :
    CommonDirectStoreActivity<ActivityDirectStoreLongXmasBinding>(
        ActivityDirectStoreLongXmasBinding::class.java,
    ) {
    /**
     * Each read looks the view up again and assigns a new horizontal LinearLayoutManager, so the
     * list always scrolls sideways.
     */
    override val listView: RecyclerView
        get() = findViewById<RecyclerView>(R.id.rvPurchase).apply {
            layoutManager = LinearLayoutManager(this@DirectStoreLongXmasActivity, RecyclerView.HORIZONTAL, false)
        }


    /**
     * Exposes the Koin-injected manager, so the base class sees the same object that this class
     * observes and buys through.
     */
    override val billingManager get() = billingClientManager
    private val billingClientManager: BillingClientManager by inject()
    /**
     * Created on first use; onResume casts directStoreAdapter back to this type to reach
     * onTrialItemListener.
     */
    private val storeAdapter: DirectStoreLongXmasAdapter by lazy {
        DirectStoreLongXmasAdapter()
    }
    override val directStoreAdapter: BaseDirectStoreAdapter<*>
        get() = storeAdapter

    override fun getIsTestingDirectStore(): Boolean = BuildOption.TESTING_PURCHASE

    /**
     * Falls back to "direct" when the caller passed no dsType extra.
     */
    override fun getDSType(): String = intent.getStringExtra("dsType") ?: "direct"

    private val pref: IStorage by inject()
    private val viewModel by viewModel<UserViewModel>()

    /**
     * isAutoShow, dsCondition and extraInfo come from the intent and are passed to purchase
     * tracking and logged events.
     */
    private var isAutoShow = false
    private var isShowBackButton = false
    private var extraInfo: Map<String, String> = mapOf()
    private var dsCondition: String? = null
    /**
     * When true, a finished premium update returns RESULT_OK to the caller; otherwise the app is
     * restarted from MainActivity.
     */
    private var isSendResult = false
    /**
     * Set by handleOnSkuListUpdate, by list clicks and by the trial listener; read by the
     * free-trial button and by handleOnPurchaseUpdated.
     */
    private var selectedItem: SkuInfo? = null
    private var isPurchased = false
    /**
     * Kept in a field so onDestroy can cancel it.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * loadIntentParams must run before setupTracking, because setupTracking reads the dsCondition
     * and extraInfo that it fills.
     */
    override fun setupView(savedInstanceState: Bundle?) {
        setFullscreen()
        loadIntentParams()
        setupTracking()
        listenEvents()
        viewbinding.tvTermAndCondition.text = HtmlCompat.fromHtml(
            resources.getString(R.string.subscription_term),
            HtmlCompat.FROM_HTML_MODE_LEGACY,
        )
        viewbinding.btnClose.setOnSingleClickListener {
            finish()
        }
        viewbinding.tvConditions.setClickWithDebounce {
            openUrlBrowser("http://app-vendor.example/terms-of-use/", "Open Term And Conditions")
            vibrator()
        }
        viewbinding.tvPolicy.setClickWithDebounce {
            openUrlBrowser("http://app-vendor.example/privacy-policy/", "Open Privacy Policy")
            vibrator()
        }

        // Does nothing until a selection exists, so taps made before any SKU list arrives are
        // ignored.
        viewbinding.btnFreeTrial.setClickWithDebounce {
            selectedItem?.let {
                onSkuInfoItemClick(it)
            }
        }

        viewbinding.tvViewAllPlan.setClickWithDebounce {
            // Posted to the list so that the y positions are read after pending layout work.
            viewbinding.rvPurchase.post {
                // Scrolls to the midpoint between the free-trial shadow and the list, plus half a
                // fixed dimension; e.g. shadow y 800, list y 1200 and a 100 px dimension give (800
                // + 1200 + 100) / 2 = 1050.
                val y = (
                    viewbinding.shadowFreeTrial.y.toInt()
                        + viewbinding.rvPurchase.y.toInt()
                        + resources.getDimensionPixelSize(R.dimen._50sdp)
                    ) / 2
                viewbinding.nestedScrollView.smoothScrollTo(0, y)
            }
        }

        setImageResource(viewbinding.ivLoveIt, R.drawable.ic_long_xmas_love_it)
        setImageResource(viewbinding.btnClose, R.drawable.ic_long_xmas_close)
        setImageResource(viewbinding.ivBackground, R.drawable.bg_ds_long_xmas)
        setImageResource(viewbinding.ivCrown, R.drawable.ic_king)
        setImageResource(viewbinding.ivUpdate, R.drawable.ic_double_star)
        setImageResource(viewbinding.ivUnlimitedAccess, R.drawable.ic_infinity)
        setImageResource(viewbinding.ivAds, R.drawable.ic_double_square)
        setImageResource(viewbinding.ivBottomLine, R.drawable.bg_long_xmas_bottom_line)
        viewbinding.layoutStore.background = ContextCompat.getDrawable(this, R.drawable.bg_long_xmas_crown)

        // The date two days from now, formatted with the default locale as day, short month, comma
        // and four-digit year, fills the third description line.
        val c: Calendar = Calendar.getInstance()
        c.add(Calendar.DATE, 2)
        val dateFormat = SimpleDateFormat("dd MMM, yyyy")

        viewbinding.tvThirdDescription.text = String.format(
            resources.getString(R.string.str_third_trial_description),
            dateFormat.format(c.time),
        )

        // onTick does nothing; the single onFinish after 3000 ms reveals the close button.
        countDownTimer = object : CountDownTimer(3 * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                showCloseButtonDS()
            }
        }
        countDownTimer?.start()
    }

    override fun onResume() {
        super.onResume()
        // Listeners are assigned on every resume.
        directStoreAdapter
            .setOnItemClick { position, item ->
                if (SystemClock.elapsedRealtime() - LastClickTimeSingleton.getLastClickTime() < 1000)
                    return@setOnItemClick
                LastClickTimeSingleton.setLastClickTime(SystemClock.elapsedRealtime())
                // Tracking gets this class's simple name for both screen arguments and an empty
                // string when no condition was passed.
                billingClientManager.setupTracking(
                    this.javaClass.simpleName,
                    this.javaClass.simpleName,
                    isAutoShow,
                    dsCondition ?: "",
                    "",
                    extraInfo,
                )
                selectedItem = item
                onSkuInfoItemClick(item)
            }
        (directStoreAdapter as DirectStoreLongXmasAdapter).onTrialItemListener = { item, price, duration ->
            selectedItem = item
            if (item.sku.skuDetails.productId.isNotEmpty()) {
                // The trial listener stores the chosen item as the selection, so the free-trial
                // button buys that item later.
                val subName = item.sku.skuDetails.productId.substring(
                    item.sku.skuDetails.productId.lastIndexOf('.') + 1,
                )

                // subName is the text after the last dot of the product id, e.g.
                // "com.solrilin.notetogether.monthly" gives "monthly" and so "per month".
                // With no dot, lastIndexOf returns -1, so the whole id is used. Any first letter
                // other than 'm' or 'y', including 'l' for lifetime ids, is shown as weekly.
                val displayPeriod = when (subName[0]) {
                    'm' -> "$price per month"
                    'y' -> "$price per year"
                    else -> "$price per week"
                }
                // The resource string takes the trial duration and the period text in that order
                // and is parsed as HTML.
                viewbinding.tvFreeTrialDescription.text = HtmlCompat.fromHtml(
                    String.format(
                        resources.getString(R.string.str_trial_purchase_description),
                        duration, displayPeriod,
                    ),
                    HtmlCompat.FROM_HTML_MODE_LEGACY,
                )
            }
        }
    }

    private fun listenEvents() {
        // Any non-empty purchase list hides the trial shadow and dims and disables the free-trial
        // button; nothing here enables it again.
        billingClientManager.purchases.observe(this) {
            isPurchased = it.isNotEmpty()
            if (isPurchased) {
                viewbinding.shadowFreeTrial.gone()
                viewbinding.btnFreeTrial.isEnabled = false
                viewbinding.btnFreeTrial.alpha = 0.5f
            }
        }

        // A non-null response is saved as JSON under "userInfo" before the screen leaves.
        viewModel.updateUserInfoResponse.observe(this) {
            if (it != null) {
                pref.setString("userInfo", Gson().toJson(it))
                if (isSendResult) {
                    setResult(Activity.RESULT_OK)
                    finish()
                } else {
                    restartApp()
                }
            }
        }
        // An error leaves the screen the same way as success, but without saving user info.
        viewModel.errorMessage.observe(this) {
            if (isSendResult) {
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                restartApp()
            }
        }
    }

    /**
     * The inline JSON list is used only when the remote config value is empty; it supplies the
     * lifetime flags checked below.
     */
    private fun onSkuInfoItemClick(item: SkuInfo) {
        val iapItemList = IAPItem.getConfigList(
            "[\n" +
                "  {\n" +
                "    \"item\": \"com.solrilin.notetogether.weeklytrial\",\n" +
                "    \"title\": \"WEEKLY\",\n" +
                "    \"format\": \"Get premium for 1 week\",\n" +
                "    \"type\": \"subs\",\n" +
                "    \"isPromoted\": true\n" +
                "  },\n" +
                "  {\n" +
                "    \"item\": \"com.solrilin.notetogether.weeklytrial1\",\n" +
                "    \"title\": \"WEEKLY\",\n" +
                "    \"format\": \"Get premium for 1 week\",\n" +
                "    \"type\": \"subs\",\n" +
                "    \"isPromoted\": false\n" +
                "  },\n" +
                "  {\n" +
                "    \"item\": \"com.solrilin.notetogether.monthly\",\n" +
                "    \"title\": \"MONTHLY\",\n" +
                "    \"format\": \"Get premium for 1 month\",\n" +
                "    \"type\": \"subs\",\n" +
                "    \"isPromoted\": false\n" +
                "  },\n" +
                "  {\n" +
                "    \"item\": \"com.solrilin.notetogether.monthly1\",\n" +
                "    \"title\": \"MONTHLY\",\n" +
                "    \"format\": \"Get premium for 1 month\",\n" +
                "    \"type\": \"subs\",\n" +
                "    \"isPromoted\": false\n" +
                "  },\n" +
                "  {\n" +
                "    \"item\": \"com.solrilin.notetogether.mthlytl\",\n" +
                "    \"title\": \"MONTHLY\",\n" +
                "    \"format\": \"Get premium for 1 month\",\n" +
                "    \"type\": \"subs\",\n" +
                "    \"isPromoted\": false\n" +
                "  },\n" +
                "  {\n" +
                "    \"item\": \"com.solrilin.notetogether.yearly\",\n" +
                "    \"title\": \"YEARLY\",\n" +
                "    \"format\": \"Get premium for 1 year\",\n" +
                "    \"type\": \"subs\",\n" +
                "    \"isPromoted\": false\n" +
                "  },\n" +
                "  {\n" +
                "    \"item\": \"com.solrilin.notetogether.lifetime\",\n" +
                "    \"title\": \"LIFETIME\",\n" +
                "    \"format\": \"Get premium for whole life\",\n" +
                "    \"type\": \"inapp\",\n" +
                "    \"isPromoted\": false\n" +
                "  },\n" +
                "  {\n" +
                "    \"item\": \"com.solrilin.notetogether.lifetime1\",\n" +
                "    \"title\": \"LIFETIME\",\n" +
                "    \"format\": \"Get premium for whole life\",\n" +
                "    \"type\": \"inapp\",\n" +
                "    \"isPromoted\": false\n" +
                "  },\n" +
                "  {\n" +
                "    \"item\": \"loveit.lifetime2\",\n" +
                "    \"title\": \"LIFETIME\",\n" +
                "    \"format\": \"Get premium for whole life\",\n" +
                "    \"type\": \"inapp\",\n" +
                "    \"isPromoted\": false\n" +
                "  }\n" +
                "]",
        )
        // A non-empty remote config string replaces the built-in list entirely.
        val itemConfig = if (RemoteConfigValues.ITEM_STORE_CONFIG.second.toString().isNotEmpty())
            IAPItem.getConfigList(RemoteConfigValues.ITEM_STORE_CONFIG.second.toString())
        else
            iapItemList

        // Null when the selected SKU carries no purchase list, which takes the same path as an
        // empty filter result.
        val autoRenewingPurchases = item.sku.purchases?.filter {
            it.isAutoRenewing
        }
        if (autoRenewingPurchases.isNullOrEmpty()) {
            val purchases = billingClientManager.purchases.value ?: listOf()
            // A user who already owns a lifetime item is not sent to buy again
            val owningLifetime = purchases.firstOrNull {
                itemConfig.any { item ->
                    it.skus.contains(item.item) && item.isLifetime
                }
            }
            // Returns without any message, so the tap has no visible effect for lifetime owners.
            if (owningLifetime != null) {
                return
            }
            // The last SKU of the first auto-renewing purchase is passed to buy as
            // oldPurchaseToken; it is null when the user has no renewing purchase.
            val upgradingPurchase = purchases.firstOrNull { it.isAutoRenewing }
            val oldSKU = upgradingPurchase?.skus?.lastOrNull()
            billingClientManager.buy(
                activity = this,
                augmentedSkuDetails = item.sku,
                oldPurchaseToken = oldSKU,
            )
        } else {
            // For an item the user already renews, no buy flow starts; getOpenPlayStoreIntent is
            // called with its product id.
            billingClientManager.getOpenPlayStoreIntent(item.sku.skuDetails.productId)
        }
    }

    private fun loadIntentParams() {
        isAutoShow = intent.getBooleanExtra("KEY_IS_AUTO_SHOW", false)
        dsCondition = intent.getStringExtra("KEY_DS_CONDITION")
        // The cast checks only that the extra is a HashMap, as type arguments are erased; any
        // other value or a missing extra gives an empty map.
        extraInfo = (
            intent?.extras?.get("KEY_EXTRA_INFO")
                as? HashMap<String, String>
            )?.toMutableMap() ?: mapOf()
        isSendResult = intent.getBooleanExtra("KEY_IS_SEND_RESULT", false)
        // Read here but not used elsewhere in this class.
        isShowBackButton = intent.getBooleanExtra("KEY_IS_SHOW_BACK_BUTTON", false)
    }

    /**
     * Logs DSFromEvent once on setup, and only when a condition was passed.
     */
    private fun setupTracking() {
        dsCondition?.let { condition ->
            BaseEventTrackingManager.instance?.logEvent(
                DSFromEvent(condition, extraInfo),
            )
        }
    }

    /**
     * Ignored when nothing is selected or the list is empty, so the premium flags are set only for
     * a purchase that follows a selection.
     */
    override fun handleOnPurchaseUpdated(purchaseList: List<Purchase>) {
        val selectedSKU = selectedItem

        if (selectedSKU != null && purchaseList.isNotEmpty()) {
            // item_id and item_name are added only when the caller already supplied extra info, so
            // empty extras stay empty in the purchase event.
            if (extraInfo.isNotEmpty()) {
                selectedSKU.iapItem?.let { iapItem ->
                    extraInfo = extraInfo.toMutableMap().apply {
                        put(
                            "item_id",
                            iapItem.item,
                        )
                        put(
                            "item_name",
                            iapItem.title,
                        )
                    }
                }
            }

            // Clearing dsCondition after logging means DSFromPurchaseEvent is sent at most once
            // per screen, even if more purchase updates arrive.
            dsCondition?.let {
                BaseEventTrackingManager.instance?.logEvent(
                    DSFromPurchaseEvent(
                        it,
                        extraInfo,
                    ),
                )
                dsCondition = null
            }

            // The timestamp is written only when the selected SKU's details count as a trial.
            if (selectedSKU.sku.skuDetails.isTrial()) {
                pref.setLong(
                    "CLICK_BUY_TRIAL_TIME_STAMP",
                    System.currentTimeMillis(),
                )
            }

            // Local flags are set before the server call, whose outcome arrives through the
            // updateUserInfoResponse or errorMessage observer.
            pref.setBoolean("HAS_PREMIUM", true)
            pref.setBoolean("USER_PURCHASED", true)
            // Uses the stored senderID, or an empty string if none was saved.
            viewModel.updatePremium(
                pref.getString("senderID", ""),
                true,
            )
        }
    }

    /**
     * Ensures the default selection is chosen only from the first non-empty list, so later updates
     * do not override a user's choice.
     */
    private var isSetFirstTime = false
    override fun handleOnSkuListUpdate(
        fullSkuDetail: List<SkuInfo>,
        showingSkuDetail: List<SkuInfo>,
    ) {
        if (!isSetFirstTime && showingSkuDetail.isNotEmpty()) {
            isSetFirstTime = true
            // Takes the first in-app or promoted item in list order; e.g. a list of monthly then
            // lifetime picks lifetime, because its type is inapp. With no match the selection is
            // left as it was.
            val recommendItem =
                showingSkuDetail.firstOrNull { it.sku.skuDetails.productType == "inapp" || it.isPromoted }
            if (recommendItem != null)
                selectedItem = recommendItem
        }
    }

    /**
     * NEW_TASK with CLEAR_TASK removes this screen and the rest of the task, so MainActivity
     * starts as the only activity.
     */
    private fun restartApp() {
        val intent = Intent(this, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }

    // Randomly swaps the close button and the love-it icon to opposite sides
    private fun showCloseButtonDS() {
        val container = viewbinding.container
        val setA = ConstraintSet()
        // nextInt(2) yields 0 or 1, so each branch runs about half the time.
        val timeCloseButton = Random().nextInt(2)

        if (timeCloseButton == 0) {
            // Starts from the container's current constraints and pins the close button's start to
            // the parent's start, where 0 is ConstraintSet.PARENT_ID.
            setA.clone(container)
            setA.clear(R.id.btnClose, ConstraintSet.END)
            setA.connect(R.id.btnClose, ConstraintSet.START, 0, ConstraintSet.START)
            setA.applyTo(container)

            // The same set, already holding the close-button change, moves the love-it icon to the
            // parent's end.
            setA.clear(R.id.ivLoveIt, ConstraintSet.START)
            setA.connect(R.id.ivLoveIt, ConstraintSet.END, 0, ConstraintSet.END)
            setA.applyTo(container)

            // Both views are shown in either branch; only the first branch moves them.
            viewbinding.btnClose.show()
            viewbinding.ivLoveIt.show()
        } else {
            viewbinding.btnClose.show()
            viewbinding.ivLoveIt.show()
        }
    }

    /**
     * A null view is skipped; if Glide throws while starting the load, the view is hidden and the
     * exception logged.
     */
    private fun setImageResource(imageView: AppCompatImageView?, res: Int) {
        if (imageView == null) return
        try {
            Glide.with(this).asBitmap().load(res).into(imageView)
        } catch (exception: Exception) {
            imageView.hide()
            Timber.e(exception)
        }
    }

    private fun setFullscreen() {
        // Below API 30 legacy system UI flags let content draw under a transparent status bar.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            val window = window
            if (window != null) {
                window.statusBarColor = Color.TRANSPARENT
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.decorView.systemUiVisibility = (
                    SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        SYSTEM_UI_FLAG_LAYOUT_STABLE
                    )
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window?.let { window ->
                window.setStatusBarColor(
                    Color.TRANSPARENT,
                )
                // From API 30 the window is edge-to-edge and the system bar insets become root
                // margins instead.
                WindowCompat.setDecorFitsSystemWindows(window, false)
                ViewCompat.setOnApplyWindowInsetsListener(viewbinding.rootView) { v, windowInsets ->
                    val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
                    // Left, right and bottom margins follow the bars, but no top margin is set, so
                    // content still draws under the status bar.
                    v.updateLayoutParams<FrameLayout.LayoutParams> {
                        leftMargin = insets.left
                        bottomMargin = insets.bottom
                        rightMargin = insets.right
                    }

                    // Consuming the insets stops them from reaching child views, so they are not
                    // applied twice.
                    WindowInsetsCompat.CONSUMED
                }
            }
        }
    }

    override fun onDestroy() {
        // Cancelled before super.onDestroy so that onFinish cannot change the views of a destroyed
        // screen.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }
}

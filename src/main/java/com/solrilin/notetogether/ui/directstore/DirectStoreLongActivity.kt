/*
 * Runs a purchase screen that lists store items from the billing manager, handing the base class
 * its RecyclerView and adapter through listView and directStoreAdapter. setupView reads the intent
 * extras, logs the entry event, subscribes to purchase and user-update LiveData, and wires the
 * links and images. One second later it builds the subscription terms text from the adapter's
 * items. A tap on an item, handled by the listener set in onResume, either starts a purchase or
 * stops when a lifetime item is already owned. A reported purchase stores premium flags and asks
 * the view model to update the user, and that reply or error either returns RESULT_OK or restarts
 * at MainActivity.
 */
package com.solrilin.notetogether.ui.directstore

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.solvaza.library.extension.openUrlBrowser
import co.solvaza.library.extension.vibrator
import co.solvaza.library.managers.BaseEventTrackingManager
import co.solvaza.library.managers.BillingClientManager
import co.solvaza.library.objects.IAPItem
import co.solvaza.library.objects.SkuInfo
import co.solvaza.library.utils.isTrial
import co.solvaza.library.views.directStore.CommonDirectStoreActivity

import com.android.billingclient.api.BillingClient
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
import com.solrilin.notetogether.base_lib.utils.openWebLink
import com.solrilin.notetogether.base_lib.utils.setClickWithDebounce
import com.solrilin.notetogether.base_lib.utils.setOnSingleClickListener
import com.solrilin.notetogether.base_lib.utils.show
import com.solrilin.notetogether.databinding.ActivityDirectStoreLongV2Binding
import com.solrilin.notetogether.ui.custom_view.VerticalSpaceItemDecoration
import com.solrilin.notetogether.ui.main.MainActivity
import com.solrilin.notetogether.viewmodel.UserViewModel

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

import unnamed.BuildOption

class DirectStoreLongActivity : CommonDirectStoreActivity<ActivityDirectStoreLongV2Binding>(
    ActivityDirectStoreLongV2Binding::class.java
) {
    /**
     * Read from KEY_IS_AUTO_SHOW and passed into billing tracking on every item tap.
     */
    private var isAutoShow = false
    /**
     * Makes sure the default selection is taken only from the first non-empty list of shown items,
     * so later list updates never replace it.
     */
    private var isSetFirstTime = false
    /**
     * Set either by the default pick in handleOnSkuListUpdate or by a tap; handleOnPurchaseUpdated
     * ignores purchases while it is null.
     */
    private var selectedItem: SkuInfo? = null
    private var isPurchased = false
    private val billingClientManager by inject<BillingClientManager>()
    private val storeAdapter by lazy { DirectStoreLongAdapterV2() }
    private var countDownTimer: CountDownTimer? = null
    /**
     * Decides the exit after the user update succeeds or fails: true finishes with RESULT_OK,
     * false restarts the app at MainActivity.
     */
    private var isSendResult: Boolean = false
    private var isShowBackButton: Boolean = false
    private val pref by inject<IStorage>()
    private val viewModel: UserViewModel by viewModel()

    override val billingManager: BillingClientManager get() = billingClientManager

    /**
     * Each access looks the RecyclerView up again and sets a new vertical layout manager; the
     * decoration count check keeps repeated access from stacking extra spacing.
     */
    override val listView: RecyclerView get() {
        return findViewById<RecyclerView>(R.id.rvPurchase).apply {
            layoutManager = LinearLayoutManager(this@DirectStoreLongActivity, LinearLayoutManager.VERTICAL, false)
            if (itemDecorationCount == 0) {
                addItemDecoration(
                    VerticalSpaceItemDecoration(resources.getDimension(R.dimen._8sdp).toInt(), false, false)
                )
            }
        }
    }

    override val directStoreAdapter get() = storeAdapter

    override fun getIsTestingDirectStore(): Boolean = BuildOption.TESTING_PURCHASE

    /**
     * Falls back to "direct" when the caller passed no dsType extra.
     */
    override fun getDSType(): String = intent.getStringExtra("dsType") ?: "direct"

    /**
     * While non-null, the entry and purchase events are logged with it; it is cleared after the
     * purchase event, so at most one purchase event is logged per screen.
     */
    private var dsCondition: String? = null
    private var extraInfo = mapOf<String, String>()

    /**
     * loadIntentParams must run first, because setupTracking reads dsCondition and extraInfo,
     * which it fills in.
     */
    override fun setupView(savedInstanceState: Bundle?) {
        loadIntentParams()
        setupTracking()
        listenEvents()
        viewbinding.apply {
            btnClose.setOnSingleClickListener {
                finish()
            }
            // The terms and policy links use a debounced click so that rapid taps do not open
            // several browser pages.
            tvConditions.setClickWithDebounce {
                openUrlBrowser(
                    "http://appmaker.example/terms-of-use/",
                    "Open Term And Conditions"
                )
                vibrator()
            }
            tvPolicy.setClickWithDebounce {
                openUrlBrowser(
                    "http://appmaker.example/privacy-policy/",
                    "Open Privacy Policy"
                )
                vibrator()
            }
            // Each image goes through setImageResource, which hides the view instead of crashing
            // when Glide throws.
            setImageResource(ivLoveIt, R.drawable.ic_pink_love_it)
            setImageResource(btnClose, R.drawable.ic_shadow_close_light)
            setImageResource(ivCrown, R.drawable.ic_king)
            setImageResource(ivUpdate, R.drawable.ic_double_star)
            setImageResource(ivUnlimitedAccess, R.drawable.ic_infinity)
            setImageResource(ivAds, R.drawable.ic_double_square)
        }
        displayPackagePriceDetail()
        showCloseButtonDS()
    }

    /**
     * Builds two lines of terms text: one naming the lifetime price, and one listing a label and a
     * price for every subscription item, with tappable cancel links.
     */
    private fun displayPackagePriceDetail() {
        val rsc = viewbinding.rootView.resources

        val cancelSubscription = rsc.getString(R.string.cancel_subscription)
        val url = rsc.getString(R.string.guide_cancel_link)

        try {
            // Runs once, one second later, on whatever items the adapter holds at that moment;
            // items that arrive afterwards do not rebuild the text.
            viewbinding.rootView.postDelayed({
                val lifetimePackage = storeAdapter.listItem.find { it.isLifetimePackage() }

                viewbinding.tvDynamic2.apply {
                    // The lifetime line is hidden when no lifetime item is listed, but its text is
                    // still formatted, using an empty price.
                    this.isVisible = lifetimePackage != null
                    this.text = String.format(
                        this@DirectStoreLongActivity.getString(R.string.subscription_term_dynamic_2),
                        lifetimePackage?.formattedPrice.orEmpty()
                    )
                }

                // Holds two entries per subscription item, a label and then a price. For example,
                // a weekly trial at 1.99 and a yearly plan at 29.99 give [weekly trial label,
                // "1.99", "YEARLY", "1.99"'s pair "29.99"], at indices 0 to 3.
                val subsList = arrayListOf<String>().apply {
                    storeAdapter.listItem.filter { !it.isLifetimePackage() }.forEach { sku ->
                        this.add(
                            when {
                                sku.isWeeklyTrailPackage() -> {
                                    rsc.getString(R.string.weeklytrial)
                                }
                                sku.isMonthlyTrailPackage() -> {
                                    rsc.getString(R.string.monthlytrial)
                                }
                                else -> sku.displayName.uppercase()
                            }
                        )
                        this.add(sku.formattedPrice)
                    }
                }

                // Each entry replaces the "@index" placeholder with the same position in the
                // template. Using the example above, "@0" becomes the weekly trial label and "@3"
                // becomes "29.99".
                var paidText = this.getString(R.string.subscription_term_dynamic_1)
                subsList.forEachIndexed { index, item ->
                    paidText = paidText.replace("@$index", item)
                }

                val ss = SpannableString(paidText)
                // A phrase found at position 0, or not found at all, gets no links; only a match
                // later in the text turns both matches into links.
                val firstIndex = paidText.indexOf(cancelSubscription)
                if (firstIndex > 0) {
                    val clickableSpan1 = object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            openWebLink(url)
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.isUnderlineText = false
                            ds.color = Color.BLUE
                        }
                    }
                    ss.setSpan(clickableSpan1, firstIndex, firstIndex + cancelSubscription.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                    // The second match is searched only after the end of the first one, so the
                    // same text is never linked twice.
                    val secondIndex = paidText.indexOf(cancelSubscription, firstIndex + cancelSubscription.length)
                    val clickableSpan2 = object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            openWebLink(url)
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.isUnderlineText = false
                            ds.color = Color.BLUE
                        }
                    }
                    ss.setSpan(clickableSpan2, secondIndex, secondIndex + cancelSubscription.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }

                viewbinding.tvDynamic1.apply {
                    // The subscription line is hidden when every listed item is a lifetime item.
                    this.isVisible = subsList.isNotEmpty()
                    this.text = ss
                    // LinkMovementMethod lets the ClickableSpans receive taps, and the transparent
                    // highlight removes the tap background.
                    this.movementMethod = LinkMovementMethod.getInstance()
                    this.highlightColor = Color.TRANSPARENT
                }
            }, 1000)
        } catch (throwable: Throwable) {
            // Do nothing.
        }
    }

    /**
     * The item tap handler is set again on every resume. Taps within 1000 ms of the last tap
     * recorded in the shared LastClickTimeSingleton are ignored, so this limit applies across
     * screens too.
     */
    override fun onResume() {
        super.onResume()
        directStoreAdapter.setOnItemClick { _, item ->
            if ((SystemClock.elapsedRealtime() - LastClickTimeSingleton.lastClickTime) < 1000) return@setOnItemClick
            LastClickTimeSingleton.lastClickTime = SystemClock.elapsedRealtime()

            // Tracking context is handed to the billing manager before the purchase flow starts,
            // so the purchase is tagged with this screen, its auto-show flag and its condition.
            billingClientManager.setupTracking(
                this::class.java.simpleName,
                this::class.java.simpleName,
                isAutoShow,
                dsCondition.orEmpty(),
                "",
                extraInfo
            )
            selectedItem = item
            onSkuInfoItemClick(item)
        }
    }

    private fun listenEvents() {
        // Once any purchase exists, the item list is disabled.
        billingClientManager.purchases.observe(this@DirectStoreLongActivity, Observer {
            isPurchased = it.isNotEmpty()
            if (isPurchased) {
                viewbinding.rvPurchase.apply {
                    isEnabled = false
                }
            }
        })
        // The updated user info is saved as JSON under "userInfo" before leaving the screen by
        // either path.
        viewModel.updateUserInfoResponse.observe(this@DirectStoreLongActivity, Observer {
            it?.let { userInfo ->
                pref.setString("userInfo", Gson().toJson(userInfo))

                if (isSendResult) {
                    setResult(Activity.RESULT_OK)
                    finish()
                } else {
                    restartApp()
                }
            }
        })
        // An error takes the same exit as a success, so the screen never stays open after the
        // update ends.
        viewModel.errorMessage.observe(this@DirectStoreLongActivity, Observer {
            if (isSendResult) {
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                restartApp()
            }
        })
    }

    /**
     * The built-in config list is used unless the remote ITEM_STORE_CONFIG string is non-empty. It
     * serves only to find which product ids count as lifetime.
     */
    private fun onSkuInfoItemClick(item: SkuInfo) {
        var iapConfigList = IAPItem.getConfigList("[\n  {\n    \"item\": \"com.solrilin.notetogether.weeklytrial\",\n    \"title\": \"WEEKLY\",\n    \"format\": \"Get premium for 1 week\",\n    \"type\": \"subs\",\n    \"isPromoted\": true\n  },\n  {\n    \"item\": \"com.solrilin.notetogether.weeklytrial1\",\n    \"title\": \"WEEKLY\",\n    \"format\": \"Get premium for 1 week\",\n    \"type\": \"subs\",\n    \"isPromoted\": false\n  },\n  {\n    \"item\": \"com.solrilin.notetogether.monthly\",\n    \"title\": \"MONTHLY\",\n    \"format\": \"Get premium for 1 month\",\n    \"type\": \"subs\",\n    \"isPromoted\": false\n  },\n  {\n    \"item\": \"com.solrilin.notetogether.monthly1\",\n    \"title\": \"MONTHLY\",\n    \"format\": \"Get premium for 1 month\",\n    \"type\": \"subs\",\n    \"isPromoted\": false\n  },\n  {\n    \"item\": \"com.solrilin.notetogether.mthlytl\",\n    \"title\": \"MONTHLY\",\n    \"format\": \"Get premium for 1 month\",\n    \"type\": \"subs\",\n    \"isPromoted\": false\n  },\n  {\n    \"item\": \"com.solrilin.notetogether.yearly\",\n    \"title\": \"YEARLY\",\n    \"format\": \"Get premium for 1 year\",\n    \"type\": \"subs\",\n    \"isPromoted\": false\n  },\n  {\n    \"item\": \"com.solrilin.notetogether.lifetime\",\n    \"title\": \"LIFETIME\",\n    \"format\": \"Get premium for whole life\",\n    \"type\": \"inapp\",\n    \"isPromoted\": false\n  },\n  {\n    \"item\": \"com.solrilin.notetogether.lifetime1\",\n    \"title\": \"LIFETIME\",\n    \"format\": \"Get premium for whole life\",\n    \"type\": \"inapp\",\n    \"isPromoted\": false\n  },\n  {\n    \"item\": \"loveit.lifetime2\",\n    \"title\": \"LIFETIME\",\n    \"format\": \"Get premium for whole life\",\n    \"type\": \"inapp\",\n    \"isPromoted\": false\n  }\n]")
        if (RemoteConfigValues.ITEM_STORE_CONFIG.second.toString().isNotEmpty()){
            iapConfigList = IAPItem.getConfigList(RemoteConfigValues.ITEM_STORE_CONFIG.second.toString())
        }
        // When the tapped item has an auto-renewing purchase, the store subscription intent is
        // requested instead of a new purchase.
        val isSubscribed = item.sku.purchases?.filter { it.isAutoRenewing } ?: emptyList()
        if (isSubscribed.isNotEmpty()) {
            // Open play store to change subscription.
            billingClientManager.getOpenPlayStoreIntent(item.sku.skuDetails.productId)
        } else {
            // Skip buying when a lifetime item is already owned
            val lifetimePurchase = billingClientManager.purchases.value?.any { purchase ->
                iapConfigList.any { config ->
                    purchase.skus.any { sku -> sku == config.item } && config.isLifetime
                }
            } ?: false

            // An owned lifetime item ends the tap silently, without any purchase flow.
            if (lifetimePurchase) return

            // Get old Subscription
            val oldPurchase =
                billingClientManager.purchases.value?.find { it.isAutoRenewing }?.skus?.lastOrNull()
            // purchase item
            billingClientManager.buy(this, item.sku, oldPurchase)
        }
    }

    /**
     * Reads every launch option from the intent. A KEY_EXTRA_INFO that is missing or not a HashMap
     * leaves extraInfo empty.
     */
    private fun loadIntentParams() {
        isAutoShow = intent.getBooleanExtra("KEY_IS_AUTO_SHOW", false)
        dsCondition = intent.getStringExtra("KEY_DS_CONDITION")
        extraInfo = (intent?.extras?.get("KEY_EXTRA_INFO") as? HashMap<String, String>)?.toMutableMap()
            ?: mapOf()
        isSendResult = intent.getBooleanExtra("KEY_IS_SEND_RESULT", false)
        isShowBackButton = intent.getBooleanExtra("KEY_IS_SHOW_BACK_BUTTON", false)
    }

    /**
     * Logs the entry event only when the caller supplied a condition.
     */
    private fun setupTracking() {
        dsCondition?.also {
            BaseEventTrackingManager.instance?.logEvent(
                DSFromEvent(
                    it,
                    extraInfo
                )
            )
        }
    }

    /**
     * Runs only after an item has been selected and at least one purchase is reported. It logs the
     * purchase, stores local premium flags, then asks the server to mark the user premium; the
     * reply is handled in listenEvents.
     */
    override fun handleOnPurchaseUpdated(purchaseList: List<Purchase>) {
        if (selectedItem == null) return
        if (purchaseList.isEmpty()) return

        // item_id and item_name are added only when the caller already supplied extra info;
        // otherwise the purchase event is sent with an empty map.
        if (extraInfo.isNotEmpty()) {
            selectedItem?.iapItem?.also {
                extraInfo =
                    extraInfo.toMutableMap().also { info ->
                        info["item_id"] = it.item
                        info["item_name"] = it.title
                    }
            }
        }

        dsCondition?.also {
            BaseEventTrackingManager.instance?.logEvent(
                DSFromPurchaseEvent(
                    it,
                    extraInfo
                )
            )
            dsCondition = null
        }

        // A trial purchase records when it was bought under CLICK_BUY_TRIAL_TIME_STAMP.
        if (selectedItem?.sku?.skuDetails?.isTrial() == true) {
            pref.setLong(
                "CLICK_BUY_TRIAL_TIME_STAMP",
                System.currentTimeMillis()
            )
        }
        pref.setBoolean("HAS_PREMIUM", true)
        pref.setBoolean("USER_PURCHASED", true)
        // Uses the stored senderID, or an empty string when none is saved.
        viewModel.updatePremium(
            pref.getString(
                "senderID",
                ""
            ), true)
    }

    /**
     * Picks the default selection once: the first shown item that is a one-time product or is
     * promoted. If none matches, selectedItem stays null and no later update retries.
     */
    override fun handleOnSkuListUpdate(
        fullSkuDetail: List<SkuInfo>,
        showingSkuDetail: List<SkuInfo>
    ) {
        if (!isSetFirstTime && showingSkuDetail.isNotEmpty()) {
            isSetFirstTime = true
            showingSkuDetail.firstOrNull { it.sku.skuDetails.productType == BillingClient.SkuType.INAPP || it.isPromoted }
                ?.also {
                    selectedItem = it
                }
        }
    }

    /**
     * Clears the task and starts a fresh MainActivity, so that no earlier screen remains on the
     * back stack.
     */
    private fun restartApp() {
        val intent = Intent(this, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finish()
    }

    private fun showCloseButtonDS(){
        viewbinding.btnClose.show()
        viewbinding.ivLoveIt.show()
    }

    /**
     * A null view is skipped. If Glide throws while starting the load, the view is hidden and the
     * error is logged.
     */
    private fun setImageResource(imageView: AppCompatImageView?, @DrawableRes res: Int) {
        if(imageView == null) return
        try {
            Glide.with(this)
                .asBitmap()
                .load(res)
                .into(imageView)
        }catch (e: Exception){
            imageView.hide()
            Timber.e(e)
        }
    }

    /**
     * Cancels any running timer before teardown so that it cannot tick after the activity is gone.
     */
    override fun onDestroy() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }
}

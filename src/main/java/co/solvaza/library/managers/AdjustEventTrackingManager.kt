/*
 * Sends analytics, purchase and ad-revenue events to the Adjust SDK through one instance held in
 * the companion. init builds that instance and starts Adjust with the app token, environment and
 * optional app secret. Later calls map an event name to an Adjust token through the eventAdjust
 * map, which addEventMore can extend at runtime. Each tracking method launches its work on a new
 * IO coroutine and returns at once, and trackEvent or trackAdRevenue runs only when a non-empty
 * app token was given and logging is allowed.
 */
package co.solvaza.library.managers

import android.app.Application
import android.util.Log
import co.solvaza.library.objects.SdkSignatureModel
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.AdjustPlayStoreSubscription
import com.adjust.sdk.LogLevel
import com.applovin.mediation.MaxAd
import com.google.android.gms.ads.AdValue
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AdjustEventTrackingManager(
    private val app: Application,
    private val appToken: String?,
    private val allowLogEvent: Boolean,
    private val eventAdjust: HashMap<String, String>?,
    private val environment: String,
    private val sdkSignature: SdkSignatureModel?,
) {
    companion object {
        /**
         * Stays null until init runs, and each init call replaces the earlier instance.
         */
        var instance: AdjustEventTrackingManager? = null

        fun init(
            app: Application,
            appToken: String?,
            allowLogEvent: Boolean,
            event: HashMap<String, String>?,
            environment: String,
            sdkSignature: SdkSignatureModel?,
        ) {
            // instance is assigned only after initAdjust has returned inside apply.
            instance = AdjustEventTrackingManager(
                app,
                appToken,
                allowLogEvent,
                event,
                environment,
                sdkSignature
            ).apply {
                initAdjust()
            }
        }

        /**
         * Overwrites tokens for names already present, and does nothing if init has not run or was
         * given a null map.
         */
        fun addEventMore(event: HashMap<String, String>) {
            event.entries.forEach { (key, value) ->
                instance?.eventAdjust?.put(key, value)
            }
        }
    }

    private val baseSharePreference by lazy {
        BaseSharePreference(app)
    }

    /**
     * Used by initAdjust and by every tracking call: it needs a non-null, non-empty app token and
     * allowLogEvent set to true.
     */
    private fun checkLogEvent(): Boolean {
        return !appToken.isNullOrEmpty() && allowLogEvent
    }

    private fun initAdjust() {
        // When this check fails, Adjust.onCreate is never called for this instance.
        if (!checkLogEvent()) {
            return
        }

        val environment = environment
        val config = AdjustConfig(app, appToken, environment)
        config.setPreinstallTrackingEnabled(true)
        config.setLogLevel(LogLevel.VERBOSE)
        // The app secret is set only when a signature model was supplied.
        sdkSignature?.let {
            config.setAppSecret(
                it.secretId,
                it.info1,
                it.info2,
                it.info3,
                it.info4,
            )
        }

        Adjust.onCreate(config)
    }

    fun logEvent(event: EventInfo) {
        CoroutineScope(Dispatchers.IO).launch {
            // An unknown name or a null map gives a null token, and the event is then dropped at
            // the check below.
            val eventToken = getEventToken(event.eventType)
            val adjustEvent = AdjustEvent(eventToken)
            // Parameters go to partnerParameters here, while logEventPayment puts them into
            // callbackParameters.
            adjustEvent.partnerParameters = event.eventParam

            if (checkLogEvent()) {
                if (!eventToken.isNullOrEmpty()) {
                    Adjust.trackEvent(adjustEvent)
                    Log.d("Adjust", "${event.eventType} | ${adjustEvent.eventToken}" )
                }
            }
        }
    }

    fun logEventPayment(event: EventInfo, isLifetime: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            val eventToken = getEventToken(event.eventType)
            val adjustEvent = AdjustEvent(eventToken)
            adjustEvent.callbackParameters = event.eventParam

            // Track and check current user is buy product
            if (!event.orderId.isNullOrEmpty() || event.price != null) {
                val price = event.price ?: 0.0

                adjustEvent.orderId = event.orderId

                // Lifetime purchases carry their revenue on the event itself, while other
                // purchases are reported as a Play Store subscription and the event below goes out
                // without revenue.
                if (isLifetime) {
                    adjustEvent.currency = event.currency
                    adjustEvent.revenue = price
                    Log.i(
                        "adjust-event",
                        "lifetime: sku = ${event.sku} | price = ${event.price} | orderId = ${event.orderId}"
                    )
                } else {
                    val subscription =
                        AdjustPlayStoreSubscription(
                            price.toLong(),
                            event.currency,
                            event.sku,
                            event.orderId,
                            event.signature,
                            event.purchaseToken,
                        ).also {
                            // A missing purchase time is sent as 0.
                            it.setPurchaseTime(event.purchaseTime ?: 0L)
                        }
                    Adjust.trackPlayStoreSubscription(subscription)
                    Log.i(
                        "adjust-event",
                        "purchase: sku = ${event.sku} | price = ${event.price} | orderId = ${event.orderId}"
                    )
                }
            }
            // The generic event is still sent afterwards, under the same token and gate rules as
            // logEvent.
            if (checkLogEvent()) {
                if (!eventToken.isNullOrEmpty()) {
                    Adjust.trackEvent(adjustEvent)
                    Log.d("Adjust", "${event.eventType} | ${adjustEvent.eventToken}" )
                }
            }
        }
    }

    fun trackAdRevenue(adsValue: AdValue?) {
        CoroutineScope(Dispatchers.IO).launch {
            if (checkLogEvent() && adsValue != null) {
                val adRevenue = AdjustAdRevenue("admob_sdk")
                // AdMob reports micros, so 1_500_000 micros becomes a revenue of 1.5 in the given
                // currency code.
                adRevenue.setRevenue(
                    adsValue.valueMicros / 1000000.0,
                    adsValue.currencyCode
                )
                Adjust.trackAdRevenue(adRevenue)
            }
        }
    }

    fun trackAdRevenueForMax(adsValue: MaxAd?) {
        CoroutineScope(Dispatchers.IO).launch {
            if (checkLogEvent() && adsValue != null) {
                val adRevenue = AdjustAdRevenue("applovin_max_sdk")
                // Revenue from MAX is always reported in USD, along with its network, unit id and
                // placement.
                adRevenue.setRevenue(adsValue.revenue, "USD")
                adRevenue.setAdRevenueNetwork(adsValue.networkName)
                adRevenue.setAdRevenueUnit(adsValue.adUnitId)
                adRevenue.setAdRevenuePlacement(adsValue.placement)
                Adjust.trackAdRevenue(adRevenue)
            }
        }
    }

    private fun getEventToken(eventName: String): String? {
        return eventAdjust?.get(eventName)
    }
}

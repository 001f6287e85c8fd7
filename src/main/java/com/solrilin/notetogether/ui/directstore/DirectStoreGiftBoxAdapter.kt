/*
 * Binds a gift-box store card and animates its purchase button by swapping two backgrounds every
 * 200 ms on the main thread. Constructing a holder installs the shared handler. Each bind records
 * that holder as the one to animate and schedules the self-repeating runnable. removeRunnable
 * stops the loop by clearing callbacks and dropping the handler. Title, description and
 * struck-through price come from the DSGiftbox item config when one is returned.
 */
package com.solrilin.notetogether.ui.directstore

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import co.solvaza.library.objects.SkuInfo
import co.solvaza.library.utils.getPriceCurrencyCode
import co.solvaza.library.views.base.BaseDirectStoreAdapter
import co.solvaza.library.views.base.BaseRecycleViewHolder

import com.android.billingclient.api.ProductDetails
import com.bumptech.glide.Glide
import com.solrilin.notetogether.R
import com.solrilin.notetogether.databinding.ItemDirectStoreGiftBoxBinding

import unnamed.BuildOption

class DirectStoreGiftBoxAdapter : BaseDirectStoreAdapter<DirectStoreGiftBoxAdapter.DirectStoreHolder>(
    testingMode = BuildOption.TESTING_PURCHASE
) {

    /**
     * Shared by all holders: the most recently constructed holder's handler replaces any earlier
     * one, and null means the animation loop has been stopped.
     */
    private var mHandler: Handler? = null

    private var isOriginalBackground = false
    /**
     * Only the last bound holder animates; holders bound earlier keep whatever background they
     * last received.
     */
    private var currentHolder: DirectStoreHolder? = null

    // Alternates the purchase button background every 200 ms while the handler is alive
    private val mRunnable = object : Runnable {
        override fun run() {
            currentHolder?.apply {
                if (isOriginalBackground) {
                    Glide.with(binding.ivPurchaseBackground)
                        .load(R.drawable.ic_bg_ds_gift_box_purchase)
                        .into(binding.ivPurchaseBackground)
                } else {
                    Glide.with(binding.ivPurchaseBackground)
                        .load(R.drawable.ic_bg_ds_gift_box_purchase_two)
                        .into(binding.ivPurchaseBackground)
                }
                // Flipping after each load makes consecutive runs alternate between the two
                // drawables.
                isOriginalBackground = !isOriginalBackground
            }
            // Reschedules through whatever handler the field holds at run time, so the loop ends
            // once removeRunnable has set it to null.
            mHandler?.postDelayed(this, 200)
        }
    }

    inner class DirectStoreHolder(val binding: ItemDirectStoreGiftBoxBinding) :
        BaseRecycleViewHolder(binding.root) {
        init {
            mHandler = Handler(Looper.getMainLooper())
        }
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.item_direct_store_gift_box
    }

    override fun onCreateViewHolder(view: View): DirectStoreHolder {
        val inflater = LayoutInflater.from(view.context)
        val binding = ItemDirectStoreGiftBoxBinding.inflate(inflater, view as ViewGroup, false)
        return DirectStoreHolder(binding)
    }

    override fun onBindView(
        holder: DirectStoreHolder,
        position: Int,
        item: SkuInfo,
        price: String,
        subscriptionPeriod: String,
        displayName: String,
        description: String,
        isPromoted: Boolean,
        trialDuration: String?,
        isPurchased: Boolean,
        isSubscriptionSkuType: Boolean,
        isDisabled: Boolean,
        isTestingMode: Boolean
    ) {
        currentHolder = holder

        val tvPromotedPrice = holder.itemView.findViewById<TextView>(R.id.tvPromotedPrice)
        // The safe calls let layouts without these views skip the assignment instead of crashing.
        tvPromotedPrice?.apply {
            text = price
        }

        // When no DSGiftbox config is returned, the title, description and original price views
        // are left untouched.
        val configs = readDirectAdapterItemConfig("DSGiftbox")
        configs?.apply config@{
            holder.itemView.findViewById<TextView>(R.id.tvTitle)?.apply {
                text = this@config.subTitle
            }
            holder.itemView.findViewById<TextView>(R.id.tvPromotedPriceDescription)?.apply {
                text = this@config.subDescription
            }
            holder.itemView.findViewById<TextView>(R.id.tvOriginalPrice)?.apply {
                text = getPriceOff(
                    item.sku.skuDetails.fetchPriceAmountMicros(),
                    item.sku.skuDetails.getPriceCurrencyCode(),
                    this@config.priceStrike
                )
            }
        }

        mHandler?.apply {
            // Each bind posts another copy of the runnable, so several binds leave several
            // self-repeating chains, and only removeRunnable ends them.
            postDelayed(mRunnable, 200)
        }
    }

    private fun ProductDetails.fetchPriceAmountMicros(): Long {
        // Takes the last pricing phase of the first subscription offer, which comes after any
        // trial or intro phases; for example, phases of 0 and 4990000 micros give 4990000.
        // One-time products fall back to their single price, and anything else gives 0.
        return this.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.lastOrNull()?.priceAmountMicros
            ?: this.oneTimePurchaseOfferDetails?.priceAmountMicros
            ?: 0L
    }

    fun removeRunnable() {
        mHandler?.apply {
            removeCallbacks(mRunnable)
        }
        // With the handler gone, later binds schedule nothing until a new holder is created.
        mHandler = null
    }
}

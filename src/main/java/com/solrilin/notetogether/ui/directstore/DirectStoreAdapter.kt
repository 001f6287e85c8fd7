/*
 * Binds each row of the in-app store list, whose product data, prices and click callbacks come
 * from the base adapter. A subscription named in the remote store config shows one of three
 * states: purchased, a trial panel with a formatted offer line, or name and price. A one-time
 * product shows a lifetime label. After the views are filled, one click action is attached: to the
 * trial button when the trial panel is visible, otherwise to the whole row.
 */
package com.solrilin.notetogether.ui.directstore

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import co.solvaza.library.objects.IAPItem
import co.solvaza.library.objects.SkuInfo
import co.solvaza.library.views.base.BaseDirectStoreAdapter
import co.solvaza.library.views.base.BaseRecycleViewHolder

import com.android.billingclient.api.BillingClient
import com.google.android.material.button.MaterialButton
import com.solrilin.notetogether.R
import com.solrilin.notetogether.base_lib.management.RemoteConfigValues
import com.solrilin.notetogether.base_lib.utils.gone
import com.solrilin.notetogether.base_lib.utils.hide
import com.solrilin.notetogether.base_lib.utils.setOnSingleClickListener
import com.solrilin.notetogether.base_lib.utils.show
import com.solrilin.notetogether.databinding.ItemDirectStoreAppBinding

import timber.log.Timber

import unnamed.BuildOption

/**
 * The testing flag is fixed at construction from BuildOption.TESTING_PURCHASE and passed to the
 * base adapter.
 */
class DirectStoreAdapter() : BaseDirectStoreAdapter<DirectStoreAdapter.DirectStoreHolder>(testingMode = BuildOption.TESTING_PURCHASE) {

    inner class DirectStoreHolder(binding: ItemDirectStoreAppBinding) : BaseRecycleViewHolder(binding.root)

    override fun getLayoutResourceId(): Int {
        return R.layout.item_direct_store_app
    }

    /**
     * The incoming view is cast to ViewGroup and used as the inflate parent with attachToRoot
     * false, so the row gets its parent's layout params but is not added to it here.
     */
    override fun onCreateViewHolder(view: View): DirectStoreHolder {
        return DirectStoreHolder(
            ItemDirectStoreAppBinding.inflate(
                LayoutInflater.from(view.context), view as ViewGroup, false
            )
        )
    }

    private var selectPosition = -1

    /**
     * notifyDataSetChanged rebinds every row, not just the old and new selection.
     */
    fun setSelected(position: Int) {
        selectPosition = position
        notifyDataSetChanged()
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
    ): Unit = with(holder) {
        val context = itemView.context
        // The store config is parsed from the remote config string on every bind, so each row
        // checks against the current values.
        val products = IAPItem.getConfigList(RemoteConfigValues.ITEM_STORE_CONFIG.second.toString())
        itemView.apply {
            try {
                // Any exception in this block is logged and skipped, and the click wiring below
                // still runs, so a row can end up only partly updated.
                when (item.sku.skuDetails.productType) {
                    BillingClient.SkuType.SUBS -> {
                        // Only subscriptions whose productId appears in the config are changed.
                        // Other subscription rows are left as they are.
                        if (products.any { it.item == item.sku.skuDetails.productId }) {
                            if (isPurchased) {
                                findViewById<ConstraintLayout>(R.id.viewTrial).gone()
                                findViewById<View>(R.id.viewBackground).show()
                                // The label comes from a substring test in which "monthly" is
                                // checked first. For example, "pro_yearly" gives the yearly label,
                                // and an id with neither word gives the weekly label.
                                findViewById<AppCompatTextView>(R.id.tvName).text =
                                    if (item.sku.skuDetails.productId.contains("monthly")) context.getString(R.string.monthly) else if (item.sku.skuDetails.productId.contains(
                                            "yearly"
                                        )
                                    ) context.getString(R.string.yearly) else context.getString(R.string.weekly)
                                findViewById<AppCompatTextView>(R.id.tvPrice).text = "Purchased"
                                if (isPromoted) findViewById<AppCompatTextView>(R.id.tvBestOffer).show() else findViewById<AppCompatTextView>(
                                    R.id.tvBestOffer
                                ).hide()

                            } else if (trialDuration != null) {
                                val textTrial = findViewById<AppCompatTextView>(R.id.tvTrial)
                                // The format arguments are the trial length, the price and a
                                // period word chosen the same way as the name label. A monthly id
                                // passes "month".
                                textTrial.text = if (item.sku.skuDetails.productId.contains("monthly")) {
                                    String.format(
                                        resources.getString(R.string.trial_description), trialDuration, price, "month"
                                    )
                                } else if (item.sku.skuDetails.productId.contains("yearly")) {
                                    String.format(
                                        resources.getString(R.string.trial_description), trialDuration, price, "year"
                                    )
                                } else {
                                    String.format(
                                        resources.getString(R.string.trial_description), trialDuration, price, "week"
                                    )
                                }
                                // Showing the trial panel also moves the click target to btnTrial,
                                // because the wiring below checks this panel's visibility.
                                findViewById<ConstraintLayout>(R.id.viewTrial).show()
                                findViewById<View>(R.id.viewBackground).gone()
                            } else {
                                findViewById<AppCompatTextView>(R.id.tvName).text =
                                    if (item.sku.skuDetails.productId.contains("monthly")) context.getString(R.string.monthly) else if (item.sku.skuDetails.productId.contains(
                                            "yearly"
                                        )
                                    ) context.getString(R.string.yearly) else context.getString(R.string.weekly)
                                findViewById<AppCompatTextView>(R.id.tvPrice).text = price
                            }
                        }
                    }

                    BillingClient.SkuType.INAPP -> {
                        // This check passes if the config holds any INAPP entry at all. It does
                        // not compare product ids.
                        if (products.any { it.type == BillingClient.SkuType.INAPP }) {
                            findViewById<AppCompatTextView>(R.id.tvName).text = context.getString(R.string.lifetime)
                            findViewById<ConstraintLayout>(R.id.viewTrial).gone()
                            findViewById<View>(R.id.viewBackground).show()
                        }
                    }
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
            // In testing mode an already bought consumable gets a consume action instead of a purchase
            if (isTestingMode && item.isConsumable && !item.sku.purchases.isNullOrEmpty()) {
                // Only one of the two listeners is set on each bind, chosen by whether the trial
                // panel is currently visible.
                if (findViewById<ConstraintLayout>(R.id.viewTrial).isVisible)
                    findViewById<MaterialButton>(R.id.btnTrial).setOnSingleClickListener {
                        onConsumeClick?.invoke(position, item)
                    }
                else setOnClickListener {
                    onConsumeClick?.invoke(position, item)
                }
            } else {
                // isDisabled is the value captured at bind time. A disabled row keeps its
                // listener, but the click does nothing.
                if (findViewById<ConstraintLayout>(R.id.viewTrial).isVisible) findViewById<MaterialButton>(R.id.btnTrial).setOnSingleClickListener {
                    if (!isDisabled) onItemClick?.invoke(position, item)
                }
                else setOnClickListener {
                    if (!isDisabled) onItemClick?.invoke(position, item)
                }
            }
        }
    }
}

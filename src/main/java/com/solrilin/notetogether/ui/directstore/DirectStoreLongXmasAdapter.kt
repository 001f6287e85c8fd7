/*
 * Binds store product rows into the item_direct_store_long_xmas layout through the base adapter's
 * create and bind hooks. onBindView puts the product's display name in place, then styles the row
 * by billing product type. A subscription must match a remote-config entry by product id; when it
 * is promoted, it shows a formatted trial-duration label and reports the trial through
 * onTrialItemListener. One-time purchases are marked best value. The spacer views are shown
 * whenever the free-days label is gone and are removed when it shows, and the container gets a
 * debounced click.
 */
package com.solrilin.notetogether.ui.directstore

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import co.solvaza.library.objects.IAPItem
import co.solvaza.library.objects.SkuInfo
import co.solvaza.library.views.base.BaseDirectStoreAdapter
import co.solvaza.library.views.base.BaseRecycleViewHolder

import com.solrilin.notetogether.R
import com.solrilin.notetogether.base_lib.management.RemoteConfigValues
import com.solrilin.notetogether.base_lib.utils.gone
import com.solrilin.notetogether.base_lib.utils.hide
import com.solrilin.notetogether.base_lib.utils.setClickWithDebounce
import com.solrilin.notetogether.base_lib.utils.show
import com.solrilin.notetogether.databinding.ItemDirectStoreLongXmasBinding

import unnamed.BuildOption

class DirectStoreLongXmasAdapter : BaseDirectStoreAdapter<DirectStoreLongXmasAdapter.DirectStoreHolder>(
    buildOption = BuildOption.TESTING_PURCHASE
) {
    inner class DirectStoreHolder(val binding: ItemDirectStoreLongXmasBinding) :
        BaseRecycleViewHolder(binding.root)

    /**
     * Called while a promoted subscription with a matching config entry is bound, with the
     * product, its formatted price and the entry's format; it fires again each time such a row is
     * rebound.
     */
    var onTrialItemListener: ((skuInfo: SkuInfo, formattedPrice: String, trialDuration: String) -> Unit)? =
        null

    override fun getLayoutResourceId(): Int = R.layout.item_direct_store_long_xmas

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
        // Re-read on every bind from the string form of the second component of ITEM_STORE_CONFIG.
        val newIAPItems = IAPItem.getConfigList(RemoteConfigValues.ITEM_STORE_CONFIG.second.toString())

        with(holder.binding) {
            try {
                tvName.text = displayName
                when (item.sku.skuDetails.productType) {
                    "subs" -> {
                        // Subscriptions need a config entry whose item equals this product id;
                        // without one, the row keeps its display name and the earlier state of the
                        // other views, including the price.
                        val iapItem = newIAPItems.find { it.item == item.sku.skuDetails.productId }
                        iapItem?.let {
                            if (isPromoted) {
                                tvPromotion.show()
                                tvFreeDays.show()
                                vAboveSpace.gone()
                                vBelowSpace.gone()
                                // str_trial_duration is a format pattern filled with the entry's
                                // format string; for example, a pattern with one %s and a format
                                // of "7 days" puts "7 days" into that text.
                                tvFreeDays.text = String.format(
                                    root.context.resources.getString(R.string.str_trial_duration),
                                    iapItem.format
                                )
                                onTrialItemListener?.invoke(item, price, iapItem.format)
                                // Only product ids containing "yearly" get the best-value text;
                                // other promoted subscriptions keep whatever promotion text the
                                // view already had.
                                if (item.sku.skuDetails.productId.contains("yearly"))
                                    tvPromotion.text =
                                        root.context.resources.getString(R.string.best_value)
                            } else {
                                // For a subscription that is not promoted, the spacers replace the
                                // free-days label.
                                tvPromotion.hide()
                                tvFreeDays.gone()
                                vAboveSpace.show()
                                vBelowSpace.show()
                            }
                            if (isPurchased) {
                                tvPrice.text = root.context.resources.getString(R.string.purchased)
                            } else {
                                tvPrice.text = price
                            }
                        }
                    }
                    "inapp" -> {
                        // Any config entry of type "inapp" turns on this styling; the product id
                        // is not compared here.
                        newIAPItems.firstOrNull { it.type == "inapp" }?.let {
                            tvPromotion.show()
                            tvFreeDays.gone()
                            vAboveSpace.show()
                            vBelowSpace.show()
                            tvPromotion.text =
                                root.context.resources.getString(R.string.best_value)
                            if (isPurchased) {
                                tvPrice.text = root.context.resources.getString(R.string.purchased)
                            } else {
                                tvPrice.text = price
                            }
                        }
                    }
                }
            } catch (e: Exception) {
            }
            // The click is set on container on every bind and uses that bind's position and
            // isDisabled.
            container.setClickWithDebounce {
                if (!isDisabled) onItemClick?.invoke(position, item)
            }
        }
    }

    /**
     * The cast requires the base class to pass the parent ViewGroup; the view is inflated without
     * attaching it to the parent.
     */
    override fun onCreateViewHolder(view: View): DirectStoreHolder {
        return DirectStoreHolder(
            ItemDirectStoreLongXmasBinding.inflate(
                LayoutInflater.from(view.context),
                view as ViewGroup,
                false
            )
        )
    }
}

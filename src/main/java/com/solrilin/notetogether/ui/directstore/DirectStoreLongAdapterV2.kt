/*
 * Binds each store product row of a list adapter into the item_direct_store_long_v2 layout, using
 * the base adapter's hooks. The base class calls onCreateViewHolder to inflate the binding, then
 * onBindView with the product, its formatted price and its state flags. onBindView reads the store
 * item configuration from remote config, writes a price or purchased label, and styles the row by
 * billing product type: weekly and monthly subscription trials get a scaled "then … per period"
 * price, and one-time purchases get lifetime and best-value labels. Every row gets a debounced
 * click that forwards to the inherited onItemClick.
 */
package com.solrilin.notetogether.ui.directstore

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.text.buildSpannedString
import androidx.core.text.scale

import co.solvaza.library.objects.IAPItem
import co.solvaza.library.objects.SkuInfo
import co.solvaza.library.views.base.BaseDirectStoreAdapter
import co.solvaza.library.views.base.BaseRecycleViewHolder

import com.solrilin.notetogether.R
import com.solrilin.notetogether.base_lib.management.RemoteConfigValues
import com.solrilin.notetogether.base_lib.utils.gone
import com.solrilin.notetogether.base_lib.utils.setClickWithDebounce
import com.solrilin.notetogether.base_lib.utils.show
import com.solrilin.notetogether.databinding.ItemDirectStoreLongV2Binding

import java.util.Locale

import unnamed.BuildOption

class DirectStoreLongAdapterV2 : BaseDirectStoreAdapter<DirectStoreLongAdapterV2.DirectStoreHolder>(
    buildOption = BuildOption.TESTING_PURCHASE
) {
    inner class DirectStoreHolder(val binding: ItemDirectStoreLongV2Binding) :
        BaseRecycleViewHolder(binding.root)

    /**
     * Callback taking the product, its formatted price and a trial duration; it starts as null,
     * meaning no listener.
     */
    var onTrialItemListener: ((skuInfo: SkuInfo, formattedPrice: String, trialDuration: String) -> Unit)? =
        null

    override fun getLayoutResourceId(): Int = R.layout.item_direct_store_long_v2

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
        // Parsed again on every bind from the string form of the second component of
        // ITEM_STORE_CONFIG, so a changed config value takes effect the next time a row is
        // rebound.
        val newIAPItems = IAPItem.getConfigList(RemoteConfigValues.ITEM_STORE_CONFIG.second.toString())

        with(holder.binding) {
            val thenText = root.context.getString(R.string.then)
            // The price is set first because the weekly and monthly trial branches below overwrite
            // tvPrice, and they do so even when isPurchased is true.
            if (isPurchased) {
                tvPrice.text = root.context.resources.getString(R.string.purchased)
            } else {
                tvPrice.text = price
            }

            // Product types other than "subs" and "inapp" leave the name, promotion and
            // description views as the layout or an earlier bind of a recycled holder left them.
            when (item.sku.skuDetails.productType) {
                "subs" -> {
                    // Subscription styling runs only when the config list has an entry whose type
                    // is "inapp"; with an empty list or no such entry, only the price set above
                    // changes.
                    val iapItem = newIAPItems.firstOrNull { it.type == "inapp" }
                    iapItem?.let {
                        tvFreeDays.show()
                        txtDescription.show()
                        txtDescription.text =
                            root.context.resources.getString(R.string.cancel_anytime_auto_renew)
                        // A subscription that is neither a weekly nor a monthly trial only gets
                        // the free-days and description updates above, and keeps its earlier name
                        // and promotion state.
                        when {
                            item.isWeeklyTrailPackage() -> {
                                tvPromotion.gone()
                                tvName.text =
                                    root.context.resources.getString(R.string.weeklytrial)
                                        .uppercase(Locale.ROOT)
                                // The text is then-text, a space, the price, then a space and the
                                // per-week text; the two word parts are drawn at 75% size, so the
                                // price is the largest part.
                                tvPrice.text = buildSpannedString {
                                    scale(0.75f) {
                                        append("$thenText ")
                                    }
                                    append(price)
                                    scale(0.75f) {
                                        append(" ${root.context.resources.getString(R.string.per_week)}")
                                    }
                                }
                            }
                            item.isMonthlyTrailPackage() -> {
                                // The promotion label is shown, but its text is not set here, so
                                // it displays the layout's text or a previously bound one.
                                tvPromotion.show()
                                tvName.text =
                                    root.context.resources.getString(R.string.monthlytrial)
                                        .uppercase(Locale.ROOT)
                                tvPrice.text = buildSpannedString {
                                    scale(0.75f) {
                                        append("$thenText ")
                                    }
                                    append(price)
                                    scale(0.75f) {
                                        append(" ${root.context.resources.getString(R.string.per_month)}")
                                    }
                                }
                            }
                        }
                    }
                }
                "inapp" -> {
                    val iapItem = newIAPItems.firstOrNull { it.type == "inapp" }
                    iapItem?.let {
                        // Lifetime items remove the free-days label with gone and mark the row as
                        // best value and pay-once.
                        tvFreeDays.gone()
                        tvPromotion.show()
                        tvPromotion.text =
                            root.context.resources.getString(R.string.best_value)
                        txtDescription.show()
                        txtDescription.text =
                            root.context.resources.getString(R.string.pay_once)
                        tvName.text =
                            root.context.resources.getString(R.string.lifetime)
                                .uppercase(Locale.ROOT)
                    }
                }
            }

            // The listener is replaced on each bind, and it captures that bind's position and
            // isDisabled, so a disabled row ignores clicks.
            rootView.setClickWithDebounce {
                if (!isDisabled) onItemClick?.invoke(position, item)
            }
        }
    }

    /**
     * The cast requires the base class to pass the parent ViewGroup; attachToParent is false so
     * the list can attach the row itself.
     */
    override fun onCreateViewHolder(view: View): DirectStoreHolder {
        return DirectStoreHolder(
            ItemDirectStoreLongV2Binding.inflate(
                LayoutInflater.from(view.context),
                view as ViewGroup,
                false
            )
        )
    }
}

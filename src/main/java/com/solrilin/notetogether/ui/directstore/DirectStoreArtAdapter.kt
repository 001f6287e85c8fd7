/*
 * Binds store products into cards that switch between a promoted and a normal layout inside one
 * item view. Holders start at half the usable screen width, and the promoted first card is widened
 * to the full usable width at bind time. In both layouts the period wording comes from substrings
 * of the product id, and the purchased text replaces it once the item is owned.
 */
package com.solrilin.notetogether.ui.directstore

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import co.solvaza.library.objects.SkuInfo
import co.solvaza.library.views.base.BaseDirectStoreAdapter
import co.solvaza.library.views.base.BaseRecycleViewHolder

import com.solrilin.notetogether.R
import com.solrilin.notetogether.databinding.ItemDirectStoreArtBinding

import unnamed.BuildOption

class DirectStoreArtAdapter :
    BaseDirectStoreAdapter<DirectStoreArtAdapter.DirectStoreHolder>(
        testingMode = BuildOption.TESTING_PURCHASE
    ) {

    inner class DirectStoreHolder(binding: ItemDirectStoreArtBinding) :
        BaseRecycleViewHolder(binding.root) {
        init {
            val view = binding.root
            //fixed width of item dist store
            view.layoutParams = view.layoutParams.apply { width = getItemWidth(view.resources) }
        }
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.item_direct_store_art
    }

    override fun onCreateViewHolder(view: View): DirectStoreHolder {
        val inflater = LayoutInflater.from(view.context)
        // The parent is passed only so the root gets matching layout params; attachToRoot is false
        // because the recycler adds the view itself, and the cast fails if the given view is not a
        // ViewGroup.
        val binding = ItemDirectStoreArtBinding.inflate(inflater, view as ViewGroup, false)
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
        val layoutItemPromoted = holder.itemView.findViewById<View>(R.id.layoutItemPromoted)
        val layoutItemNormal = holder.itemView.findViewById<View>(R.id.layoutItemNormal)

        val root = holder.itemView
        // Only the first position can use the promoted layout; a promoted item anywhere else falls
        // through to the normal layout.
        if (position == 0 && isPromoted) {
            layoutItemPromoted.visibility = View.VISIBLE
            layoutItemNormal.visibility = View.GONE

            //fixed width of item promoted
            val resources = root.resources
            root.layoutParams = root.layoutParams.apply { width = getItemFirstWidth(resources) }

            val txtName = layoutItemPromoted.findViewById<TextView>(R.id.txtName)
            val txtTrial = layoutItemPromoted.findViewById<TextView>(R.id.txtTrial)
            val txtDescription = layoutItemPromoted.findViewById<TextView>(R.id.txtDescription)

            txtName.text = displayName

            // Checks run in order, so an id containing yearly reads year and one containing weekly
            // reads week. Anything else, including a lifetime id, reads month.
            val type = if (item.sku.skuDetails.productId.contains("yearly")) {
                "year"
            } else if (item.sku.skuDetails.productId.contains("weekly")) {
                "week"
            } else {
                "month"
            }
            // The format string receives the price and the period word, for example a price of
            // 9.99 with year.
            txtDescription.text =
                if (isPurchased) layoutItemPromoted.resources.getString(R.string.purchased) else String.format(
                    layoutItemPromoted.resources.getString(R.string.str_price_after_trial),
                    price,
                    type
                )
            // The trial line shows the description argument; trialDuration is not used.
            txtTrial.text = description
        } else {
            layoutItemPromoted.visibility = View.GONE
            layoutItemNormal.visibility = View.VISIBLE

            val txtName = layoutItemNormal.findViewById<TextView>(R.id.txtName)
            val txtPrice = layoutItemNormal.findViewById<TextView>(R.id.txtPrice)
            val txtDescription = layoutItemNormal.findViewById<TextView>(R.id.txtDescription)

            txtName.text = displayName
            txtPrice.text = price
            // Lifetime is tested first, so an id containing both lifetime and yearly shows the
            // one-time payment text.
            val type = if (item.sku.skuDetails.productId.contains("lifetime")) {
                layoutItemNormal.resources.getString(R.string.str_one_time_payment)
            } else if (item.sku.skuDetails.productId.contains("yearly")) {
                layoutItemNormal.resources.getString(R.string.str_per_year)
            } else if (item.sku.skuDetails.productId.contains("weekly")) {
                layoutItemNormal.resources.getString(R.string.str_per_week)
            } else {
                layoutItemNormal.resources.getString(R.string.str_per_month)
            }
            txtDescription.text = if (isPurchased) layoutItemNormal.resources.getString(R.string.purchased) else type
        }
    }

    private fun getScreenWidth(): Int {
        // Uses the system display metrics rather than the view's own, so the width is the whole
        // display in pixels.
        return Resources.getSystem().displayMetrics.widthPixels
    }

    //return width for list 2 item on screen (normal item)
    private fun getItemWidth(resources: Resources): Int {
        // Removes one _12sdp gap and two _24sdp margins, then halves with integer division. A 1080
        // px screen with _12sdp of 30 px and _24sdp of 60 px gives (1080 - 30 - 120) / 2 = 465 px.
        return ((getScreenWidth() - resources.getDimensionPixelSize(R.dimen._12sdp) - resources.getDimensionPixelSize(
            R.dimen._24sdp
        ).times(2)) / 2)
    }

    //return width for list 1 item on screen (price item)
    private fun getItemFirstWidth(resources: Resources): Int {
        // Removes only the two _24sdp margins, so with the same numbers the promoted card is 1080
        // - 120 = 960 px wide.
        return ((getScreenWidth() - resources.getDimensionPixelSize(R.dimen._24sdp).times(2)))
    }
}

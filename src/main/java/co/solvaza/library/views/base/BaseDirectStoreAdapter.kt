/*
 * Keeps the product list and two flags, and on each bind turns one SkuInfo into plain values for
 * the subclass's onBindView. Nothing here invokes onItemClick or onConsumeClick, so a subclass's
 * rows must. updateList replaces the whole list and redraws every row.
 */
package co.solvaza.library.views.base

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.library.objects.SkuInfo
import com.android.billingclient.api.BillingClient

/**
 * The product list of a direct store. Subclasses make the rows (onCreateViewHolder(view), with the
 * list as parent) and fill them from the values onBindView gets. testingMode and buildOption are
 * two names of one flag: the store shows every product and may consume test purchases.
 */
abstract class BaseDirectStoreAdapter<VH : BaseRecycleViewHolder>(
    testingMode: Boolean = false,
    buildOption: Boolean = false
) : RecyclerView.Adapter<VH>() {

    /**
     * Either constructor flag turns testing mode on; it is fixed at construction.
     */
    val isTestingMode: Boolean = testingMode || buildOption

    /**
     * Replaced only by updateList, so the list and the item count always change together.
     */
    var listItem: List<SkuInfo> = emptyList()
        private set

    /** Set while a lifetime purchase exists: the rows take no purchase. */
    var isDisabled: Boolean = false

    /** A row was tapped (position, product). */
    @JvmField
    var onItemClick: ((Int, SkuInfo) -> Unit)? = null

    /** In testing mode, a bought one-time product was tapped to consume it. */
    @JvmField
    var onConsumeClick: ((Int, SkuInfo) -> Unit)? = null

    fun setOnItemClick(listener: (Int, SkuInfo) -> Unit) {
        onItemClick = listener
    }

    open fun getLayoutResourceId(): Int = 0

    abstract fun onCreateViewHolder(view: View): VH

    abstract fun onBindView(
        holder: VH,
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
    )

    fun updateList(list: List<SkuInfo>) {
        listItem = list
        // This is also how a change of isDisabled reaches rows already shown, since setting that
        // flag redraws nothing.
        notifyDataSetChanged()
    }

    /**
     * viewType is ignored, so all rows share one holder type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH = onCreateViewHolder(parent)

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = listItem[position]
        // Purchased means the product has at least one purchase, with null counting as none; a
        // subscription is a product of type SUBS, and every other type counts as one-time; a
        // missing extra description binds as an empty text.
        onBindView(
            holder, position, item,
            price = item.formattedPrice,
            subscriptionPeriod = item.getSubscriptionPeriod(),
            displayName = item.displayName,
            description = item.moreDescription.orEmpty(),
            isPromoted = item.isPromoted,
            trialDuration = item.trialPeriod,
            isPurchased = !item.sku.purchases.isNullOrEmpty(),
            isSubscriptionSkuType = item.sku.skuDetails.productType == BillingClient.ProductType.SUBS,
            isDisabled = isDisabled,
            isTestingMode = isTestingMode
        )
    }

    override fun getItemCount(): Int = listItem.size
}

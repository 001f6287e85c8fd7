/*
 * Binds a direct-store screen to billing data. start attaches the adapter and follows the billing
 * manager's product and purchase streams, tied to the activity. Each product update joins products
 * with the IAP config, picks what this store shows, refreshes the adapter, rebuilds the summary
 * event, then calls onSkuListUpdate. Each purchase update disables the list once a lifetime
 * product is owned, then calls onPurchaseUpdated.
 */
package co.solvaza.library.managers

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.library.objects.IAPItem
import co.solvaza.library.objects.SkuInfo
import co.solvaza.library.objects.StoreConfigItem
import co.solvaza.library.views.BaseApplication
import co.solvaza.library.views.base.BaseDirectStoreAdapter
import com.android.billingclient.api.Purchase

/**
 * Fills a direct store: its list shows the products that the store config lists for this store's
 * type (every loaded product in testing mode), with their IAP config, and follows the purchases.
 * The subclass hears both.
 */
abstract class DirectStoreManager(
    private val activity: AppCompatActivity,
    private val billingManager: BillingClientManager,
    private val dsAdapter: BaseDirectStoreAdapter<*>,
    private val isTestingDirectStore: Boolean,
    private val dsType: String,
    private val dsListView: RecyclerView?,
    private val dsName: String,
    private val dsDisplayName: String,
    private val isAutoShow: Boolean,
    private val dsCondition: String,
    private val extraInfo: Map<String, String>
) {
    /** The store's summary event, logged when the store closes. */
    var eventTracking: EventInfo? = null
        private set

    /**
     * Called after the adapter already holds showingSkuDetails and eventTracking already describes
     * that list.
     */
    abstract fun onSkuListUpdate(fullSkuDetails: List<SkuInfo>, showingSkuDetails: List<SkuInfo>)

    abstract fun onPurchaseUpdated(purchaseList: List<Purchase>)

    /**
     * The list view, when one is given, receives the adapter here before any data arrives.
     */
    fun start() {
        dsListView?.adapter = dsAdapter
        billingManager.skusWithSkuDetails.observe(activity) { details ->
            val app = BaseApplication.instance
            val iapItems = IAPItem.getConfigList(app.iapItemJsonConfig)
            // A product missing from the IAP config still appears, with a null config item.
            val full = details.map { sku -> SkuInfo(sku, iapItems.find { it.item == sku.skuDetails.productId }) }
            // Outside testing mode the store config decides both which products show and their
            // order. With items [a, b] and loaded products [b, c], only b shows. If no store of
            // dsType is enabled, the list is empty.
            val showing = if (isTestingDirectStore) full else {
                StoreConfigItem.getOtherStoreConfig(app.directStoreJsonConfig, dsType)?.items.orEmpty()
                    .mapNotNull { id -> full.find { it.sku.skuDetails.productId == id } }
            }
            dsAdapter.updateList(showing)
            // Rebuilt on every product update. A key in extraInfo that repeats one of the fixed
            // keys takes the fixed value, because the right-hand map wins in +.
            eventTracking = EventInfo(
                "ds_tracking",
                extraInfo + mapOf(
                    "ds_name" to dsName,
                    "ds_display_name" to dsDisplayName,
                    "ds_type" to dsType,
                    "ds_condition" to dsCondition,
                    "is_auto_show" to isAutoShow,
                    "item_count" to showing.size
                )
            )
            onSkuListUpdate(full, showing)
        }
        billingManager.purchases.observe(activity) { purchases ->
            dsAdapter.isDisabled = purchases.any { purchase -> purchase.products.any { billingManager.isLifetime(it) } }
            // The disabled flag applies to every row, so the whole list is redrawn.
            dsAdapter.notifyDataSetChanged()
            onPurchaseUpdated(purchases)
        }
    }
}

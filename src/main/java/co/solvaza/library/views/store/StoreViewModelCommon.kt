/*
 * Exposes the billing manager's product and purchase LiveData directly and forwards buy to it;
 * StoreVMFactory builds the view model with that manager, which the default factory cannot pass
 * in.
 */
package co.solvaza.library.views.store

import android.app.Activity
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import co.solvaza.library.managers.BillingClientManager
import co.solvaza.library.objects.AugmentedSkuDetails
import co.solvaza.library.views.base.CommonBaseViewModel
import com.android.billingclient.api.Purchase

/** The in-app store's products and the user's purchases, from the billing manager. */
class StoreViewModelCommon(app: Application, private val billing: BillingClientManager) : CommonBaseViewModel(app) {
    val skuList: LiveData<List<AugmentedSkuDetails>> = billing.skusWithSkuDetails
    val purchaseList: LiveData<List<Purchase>> = billing.purchases

    fun buy(activity: Activity, sku: AugmentedSkuDetails) {
        billing.buy(activity, sku)
    }
}

class StoreVMFactory(private val app: Application, private val billing: BillingClientManager) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = StoreViewModelCommon(app, billing) as T
}

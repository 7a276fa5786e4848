package app.billing

import android.app.Activity
import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams

/**
 * The app's side of Play Billing: product details and purchase state per sku, kept in LiveData.
 * A product counts as bought only when the billing service reports the purchase.
 */
class BillingDataSource(
    application: Application,
    val inAppSkus: List<String>,
    val subscriptionSkus: List<String>,
    private val autoConsumeSkus: List<String>,
) : PurchasesUpdatedListener, BillingClientStateListener {

    private val billingClient = BillingClient.newBuilder(application).setListener(this).enablePendingPurchases().build()

    /** True once the billing service is connected. */
    var adsDisabledRemote = false

    val productStateMap = HashMap<String, MutableLiveData<ProductState>>()
    val productDetailsLiveMap = HashMap<String, ExpiryCheckLiveData>()
    val skuLiveData get() = productDetailsLiveMap
    val productDetailsLiveDataMap get() = productDetailsLiveMap
    val purchasesBeingConsumed = HashSet<Purchase>()
    val processedPurchase = MutableLiveData<Purchase>()
    val consumedProducts = MutableLiveData<List<String>>()

    /** True while a billing flow is open. */
    val purchaseInProgress = MutableLiveData(false)
    val adsRemoved get() = purchaseInProgress

    /** When product details were last asked for (elapsed realtime). */
    @JvmField var lastCheckTime = -14400000L

    init {
        for (sku in inAppSkus + subscriptionSkus) {
            productStateMap[sku] = MutableLiveData()
            productDetailsLiveMap[sku] = ExpiryCheckLiveData(this)
        }
        billingClient.startConnection(this)
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            adsDisabledRemote = true
            refresh()
            refreshPurchases()
        }
    }

    override fun onBillingServiceDisconnected() {
        adsDisabledRemote = false
    }

    /** Asks the billing service for the details of every known sku. */
    fun refresh() {
        queryProducts(inAppSkus, BillingClient.ProductType.INAPP)
        queryProducts(subscriptionSkus, BillingClient.ProductType.SUBS)
    }

    fun refreshProducts() = refresh()

    private fun queryProducts(skus: List<String>, type: String) {
        if (skus.isEmpty()) return
        val products = skus.map { QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(type).build() }
        billingClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(products).build()) { result, details ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                for (detail in details) productDetailsLiveMap[detail.productId]?.postValue(detail)
            }
        }
    }

    /** Asks the billing service for what the user owns; the answers go to processPurchaseList. */
    fun refreshPurchases() {
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(), PurchasesResponseListener(this, 0))
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(), PurchasesResponseListener(this, 1))
    }

    /**
     * Sets the state of each sku from the purchases; skus of skusToUpdate without a purchase go
     * back to unpurchased. Bought consumables are consumed, other purchases acknowledged.
     */
    fun processPurchaseList(purchases: List<Purchase>?, skusToUpdate: List<String>?) {
        val updatedSkus = HashSet<String>()
        for (purchase in purchases.orEmpty()) {
            for (sku in purchase.products) if (productStateMap[sku] != null) updatedSkus.add(sku)
            val state = when (purchase.purchaseState) {
                Purchase.PurchaseState.PENDING -> ProductState.PRODUCT_STATE_PENDING
                Purchase.PurchaseState.PURCHASED -> if (purchase.isAcknowledged) ProductState.PRODUCT_STATE_PURCHASED_AND_ACKNOWLEDGED else ProductState.PRODUCT_STATE_PURCHASED
                else -> ProductState.PRODUCT_STATE_UNPURCHASED
            }
            for (sku in purchase.products) productStateMap[sku]?.postValue(state)
            if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) continue
            if (purchase.products.any { autoConsumeSkus.contains(it) }) {
                consumePurchase(purchase)
            } else if (!purchase.isAcknowledged) {
                val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                billingClient.acknowledgePurchase(params) { PurchaseUpdateTask(purchase, this).onPurchaseAcknowledged(it) }
            }
        }
        for (sku in skusToUpdate.orEmpty()) {
            if (!updatedSkus.contains(sku)) productStateMap[sku]?.postValue(ProductState.PRODUCT_STATE_UNPURCHASED)
        }
    }

    private fun consumePurchase(purchase: Purchase) {
        if (!purchasesBeingConsumed.add(purchase)) return
        val params = ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        billingClient.consumeAsync(params) { result, token -> PurchaseUpdateTask(purchase, this).onPurchaseConsumed(result, token) }
    }

    /**
     * Opens the billing flow for the sku, once its details are known. Subscriptions use their
     * first offer; upgradeSkus are not used by this billing version.
     */
    fun launchBillingFlow(activity: Activity, sku: String, vararg upgradeSkus: String) {
        if (productDetailsLiveMap[sku] == null) {
            fetchProduct(activity, sku)
            return
        }
        val details = productDetailsLiveMap[sku]?.value as ProductDetails?
        if (details == null) {
            Log.e("BillingDataSource", "No product details for $sku")
            // The flow ends unbought, so whoever waits for it hears the outcome.
            purchaseInProgress.postValue(false)
            return
        }
        val productParams = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details)
        details.subscriptionOfferDetails?.firstOrNull()?.let { productParams.setOfferToken(it.offerToken) }
        val params = BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(productParams.build())).build()
        val result = billingClient.launchBillingFlow(activity, params)
        if (result.responseCode == BillingClient.BillingResponseCode.OK) purchaseInProgress.postValue(true)
    }

    /**
     * A product the sku lists do not name (an avatar package) is asked for when it is bought: once
     * the billing service lists it, it is tracked like the listed skus and its flow opens; a
     * product the service does not sell ends the flow unbought.
     */
    private fun fetchProduct(activity: Activity, sku: String) {
        val product = QueryProductDetailsParams.Product.newBuilder().setProductId(sku).setProductType(BillingClient.ProductType.INAPP).build()
        billingClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(listOf(product)).build()) { result, details ->
            val found = details.firstOrNull { it.productId == sku }
            if (result.responseCode != BillingClient.BillingResponseCode.OK || found == null) {
                purchaseInProgress.postValue(false)
                return@queryProductDetailsAsync
            }
            activity.runOnUiThread {
                productStateMap[sku] = MutableLiveData()
                productDetailsLiveMap[sku] = ExpiryCheckLiveData(this).also { it.value = found }
                launchBillingFlow(activity, sku)
            }
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            processPurchaseList(purchases, null)
            return
        }
        purchaseInProgress.postValue(false)
    }
}

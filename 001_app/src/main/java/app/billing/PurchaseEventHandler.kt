/*
 * Collects the purchase-side reactions into one function type, with caseId choosing the branch and
 * one shared instance per case exposed as a constant. Case 0 grants store and test purchases,
 * cases 1 to 3 apply the unlock-all-clothes, no-ads and VIP flags, and case 4 reports subscription
 * purchases. Case 5 delivers the result of a finished purchase flow, and case 6 tests a product
 * state. Cases 0 and 5 share ShopUtils fields: case 0 sets purchaseSucceeded, and case 5 reads it
 * along with pendingSku and the listeners and then clears them all. A grant made after case 5 has
 * run is therefore not reported to that flow's listeners.
 */
package app.billing

import app.prefs.PreferenceUtils
import app.di.BaseApplication
import app.subscription2.SubscriptionReporter
import app.sync.ItemList
import app.core.AppHelper
import app.core.ShopUtils
import app.coin.price.CoinViewModel
import app.coin.price.DiamondCountPoster
import app.coin.price.DiamondCounter
import app.coin.price.PurchaseStore
import torlelia.TorleLiaItem
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.android.billingclient.api.Purchase
import mobi.elmerio.selvolix.coin.db.ProfileDbInfo

/**
 * Cases 0 to 5 return Unit. Any other caseId takes the last branch and returns a Boolean.
 */
class PurchaseEventHandler(val caseId: Int) : (Any?) -> Any? {
    companion object {
        @JvmField
        public val PROCESS_SKU_LIST: PurchaseEventHandler = PurchaseEventHandler(0)
        /**
         * VIP_TOGGLE runs case 1, which changes only the unlock-all-clothes flag. VIP itself is
         * changed by RESTORE_VIP.
         */
        @JvmField
        public val VIP_TOGGLE: PurchaseEventHandler = PurchaseEventHandler(1)
        /**
         * CLOTHES_TOGGLE runs case 2, which changes only the no-ads flag.
         */
        @JvmField
        public val CLOTHES_TOGGLE: PurchaseEventHandler = PurchaseEventHandler(2)
        @JvmField
        public val RESTORE_VIP: PurchaseEventHandler = PurchaseEventHandler(3)
        @JvmField
        public val SKU_MATCH: PurchaseEventHandler = PurchaseEventHandler(4)
        @JvmField
        public val SKU_CHECK: PurchaseEventHandler = PurchaseEventHandler(5)
        @JvmField
        public val SKU_STATE: PurchaseEventHandler = PurchaseEventHandler(6)
    }

    /**
     * The argument type depends on caseId: a list of sku strings for 0, a Boolean for 1, 2, 3 and
     * 5, a Purchase for 4, and a ProductState otherwise. A mismatch fails at the cast.
     */
    override public operator fun invoke(o1: Any?): Any? {
        val scope = GlobalScope
        val acknowledged = ProductState.PRODUCT_STATE_PURCHASED_AND_ACKNOWLEDGED
        val unit = Unit
        when (caseId) {
            0 -> {
                // Skus in neither storeSkus nor testSkus are skipped, and a sku that appears twice
                // in the list is granted twice.
                for (s in (o1 as List<String>)) {
                    if (SkuList.storeSkus.contains(s)) {
                        ShopUtils.purchaseSucceeded = true
                        PreferenceUtils.putBoolean("purchase_history", "has_purchase", true)
                        CoinViewModel.getInstance().hasPurchaseLive.postValue(true)
                        val item = TorleLiaItem(s)
                        // A store sku whose plan gives 0 diamonds only logs the unlock event and
                        // changes no count.
                        if (torlelia.DiamondPlans.diamonds(item) != 0) {
                            val coinViewModel = CoinViewModel.getInstance()
                            val amount = torlelia.DiamondPlans.diamonds(item)
                            // The new total is saved first and then handed to DiamondCountPoster
                            // on the main dispatcher. For example, a stored 100 plus a 200-diamond
                            // plan writes and posts 300.
                            val count = DiamondCounter.getDiamondCount() + amount
                            PreferenceUtils.putInt(count, "Profile", "DIAMOND_COUNT")
                            val dispatcher = Dispatchers.Main
                            scope.launch(dispatcher, block = DiamondCountPoster(count, null) as suspend CoroutineScope.() -> Unit)
                        } else {
                            app.dispatch3.AnalyticsLogger.logEvent("app_unlockonevipcloth\$0.99_totalsuccess")
                        }
                    } else if (SkuList.testSkus.contains(s)) {
                        ShopUtils.purchaseSucceeded = true
                        AppHelper.markPurchased()
                        // Both test skus mark the app purchased, and only these two exact ids also
                        // set a feature flag.
                        if (s == "fortest.avatoona.no.ads.199dollar") {
                            AppHelper.setNoAdsPurchased(true)
                        } else if (s == "fortest.avatoona.vip.clothes.699dollar") {
                            AppHelper.setUnlockAllClothPurchased(true)
                        }
                    }
                }
                return unit
            }
            1 -> {
                val value = o1 as Boolean
                AppHelper.setUnlockAllClothPurchased(value)
                return unit
            }
            2 -> {
                val value = o1 as Boolean
                AppHelper.setNoAdsPurchased(value)
                return unit
            }
            3 -> {
                val value = o1 as Boolean
                val booleanValue = value
                // When the requested VIP value already matches, nothing happens, so repeating the
                // same value causes no database write.
                if (booleanValue != CoinViewModel.getInstance().isVip()) {
                    val viewModel = CoinViewModel.getInstance()
                    viewModel.vip = booleanValue
                    viewModel.vipState.postValue(value)
                    var dbInfo = PurchaseStore.getDatabase().profileDao().getProfile()
                    // When no profile is stored, a new ProfileDbInfo(0) is used, so the insert
                    // always has a row to write.
                    if (dbInfo == null) {
                        dbInfo = ProfileDbInfo(0)
                    }
                    dbInfo.vip = if (booleanValue) 1 else 0
                    PurchaseStore.getDatabase().profileDao().insertProfile(dbInfo)
                    val map = LinkedHashMap<String, Any?>()
                    map["is_vip"] = value
                    // Only switching VIP on also records has_purchase. Switching it off leaves
                    // that flag as it was.
                    ItemList.cache.putAll(map)
                    if (booleanValue) {
                        PreferenceUtils.putBoolean("purchase_history", "has_purchase", true)
                        CoinViewModel.getInstance().hasPurchaseLive.postValue(true)
                    }
                }
                return unit
            }
            4 -> {
                val purchase = o1 as Purchase
                val dataSource = ShopUtils.billingDataSource
                // A null value, seen before any flow has run, counts as not in progress, so
                // notInProgress is true.
                val inProgress = dataSource.purchaseInProgress.value
                val booleanValue2 = inProgress ?: false
                val notInProgress = !booleanValue2
                PreferenceUtils.putBoolean("purchase_history", "has_purchase", true)
                val viewModel = CoinViewModel.getInstance()
                viewModel.hasPurchaseLive.postValue(true)
                val prefsName = "subscription_sp"
                // Acknowledge tasks run only when this order id is not among the reported ones (a
                // comma-joined list); an empty order id is compared as "".
                if (!PreferenceUtils.getString(prefsName, "reportedOrderId", "").contains(purchase.orderId.let { if (TextUtils.isEmpty(it)) null else it } ?: "")) {
                    // One report coroutine is launched per product, on GlobalScope with the
                    // default dispatcher. These reports run independently and none of them is
                    // awaited.
                    for (sku in purchase.products) {
                        // A purchase seen while no purchase flow runs is a restore.
                        scope.launch {
                            SubscriptionReporter.reportSubscription(BaseApplication.getContext(), purchase.purchaseToken, sku as String, purchase.orderId ?: "", notInProgress)
                        }
                    }
                }
                return unit
            }
            5 -> {
                // Only a false argument triggers delivery. True returns Unit with no effect.
                if (!(o1 as Boolean)) {
                    if (ShopUtils.purchaseSucceeded) {
                        // The app listener gets SUCCESS when purchaseSucceeded is set (case 0 sets
                        // it), otherwise ERROR. A null listener is skipped.
                        ShopUtils.appListenerInfo?.invoke(PurchaseResult.SUCCESS, null)
                    } else {
                        ShopUtils.appListenerInfo?.invoke(PurchaseResult.ERROR, null)
                    }
                    ShopUtils.purchaseSucceeded = false
                    ShopUtils.appListenerInfo = null
                    // The purchase observer gets SUCCESS only when the pending sku's state is
                    // purchased and acknowledged. A null sku, a sku missing from productStateMap
                    // or any other state gives ERROR.
                    val sku = ShopUtils.pendingSku
                    if (sku != null) {
                        val dataSource = ShopUtils.billingDataSource
                        val stateData = dataSource.productStateMap[sku]
                        val state = if (stateData != null) stateData.value else null
                        if (state == acknowledged) {
                            ShopUtils.purchaseObserver?.invoke(PurchaseResult.SUCCESS, null)
                        } else {
                            ShopUtils.purchaseObserver?.invoke(PurchaseResult.ERROR, null)
                        }
                    } else {
                        ShopUtils.purchaseObserver?.invoke(PurchaseResult.ERROR, null)
                    }
                    // Clearing both fields makes each flow report once. A second false call finds
                    // them null and reaches no observer.
                    ShopUtils.pendingSku = null
                    ShopUtils.purchaseObserver = null
                }
                return unit
            }
            else -> {
                // This branch returns true only for the purchased-and-acknowledged state.
                val skuState = o1 as ProductState
                return skuState == acknowledged
            }
        }
    }
}

package app.shoppingcart

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.clothes.style.ClothesStyleItem
import app.feature.FeatureCellInfo
import app.feature.ui.ClothesSaleState
import app.ui2.EventLiveData

/**
 * The clothes shopping cart of the avatar editor: the features and clothes to buy, the ids the
 * user unticked, the cart items built from them (CartListMapper 0) and the totals (CartListMapper 1),
 * and the events of the purchase flow.
 */
class ClothesEditLog : ViewModel() {
    /** Feature sale states in the cart (ClothesSaleState). */
    val featureList = MutableLiveData<List<*>>()
    /** Clothes in the cart (ClothesStyleItem). */
    val clothesList = MutableLiveData<List<*>>()
    /** Ids of the cart items the user unticked. */
    val checkedItems = MutableLiveData<Set<*>>()

    @Suppress("UNCHECKED_CAST")
    val clothesSource: LiveData<List<ClothesSaleState>> get() = featureList as LiveData<List<ClothesSaleState>>
    @Suppress("UNCHECKED_CAST")
    val styleSource: LiveData<List<ClothesStyleItem>> get() = clothesList as LiveData<List<ClothesStyleItem>>
    @Suppress("UNCHECKED_CAST")
    val idSet: LiveData<Set<String>> get() = checkedItems as LiveData<Set<String>>
    val saleStatesLive: LiveData<*> get() = featureList
    val styleItemsLive: LiveData<*> get() = clothesList
    val hiddenIdsLive: LiveData<*> get() = checkedItems

    val itemsLive = MediatorLiveData<List<Any>>().apply {
        val mapper = CartListMapper(this@ClothesEditLog, 0)
        addSource(featureList) { mapper(this) }
        addSource(clothesList) { mapper(this) }
        addSource(checkedItems) { mapper(this) }
    }
    val uiData = MediatorLiveData<Any?>().apply {
        addSource(itemsLive) { CartListMapper(this@ClothesEditLog, 1)(this) }
    }
    val cartLive: LiveData<Any?> get() = uiData
    val uiDataSource = MutableLiveData<Any?>()

    val loadingEvent = EventLiveData()
    val errorEvent = EventLiveData()
    val successEvent = EventLiveData()
    val dismissEvent = EventLiveData()
    val coinLackEvent = EventLiveData()
    val vipEvent = EventLiveData()
    val purchaseEvent = EventLiveData()
    val purchaseTrigger = EventLiveData()
    /** The cart's purchase request (CartEventHandler re-posts the cart to it). */
    val purchaseRequest get() = purchaseTrigger
    /** The purchase has been applied (AvatarCreateController.refreshState): the cart closes on it (tabEvents). */
    val updateLive = EventLiveData()
    val tabEvents get() = updateLive
    val permissionLive = EventLiveData()
    val diamondLive = EventLiveData()
    /** The purchase waiting for the VIP page to return. */
    val pendingPurchase = MutableLiveData<Any?>()
    /** Whether the cart's buy button is enabled, posted as items are ticked (DispatchingAdapter kind 13). */
    val purchaseEnabled = MutableLiveData<Boolean>()

    companion object {
        /** The cart id of a feature: its id and unit type, as rewards key it. */
        @JvmStatic
        fun itemIdOf(cell: FeatureCellInfo): String = cell.id.toString() + "_" + cell.unitType

        @JvmStatic
        fun unitIdOf(cell: FeatureCellInfo): String = itemIdOf(cell)
    }
}

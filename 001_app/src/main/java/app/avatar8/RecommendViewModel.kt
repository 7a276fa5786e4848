package app.avatar8

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.avatar4.Event
import app.sticker.CoinPackType

/**
 * State of the outfit recommendation screens: the item picked for purchase and the purchase
 * status, the discount and pack type of the purchase card, and the groups and tags of the
 * recommendation list as one-time events. The screens and the purchase flow set the values.
 */
class RecommendViewModel : ViewModel() {
    /** The item whose purchase card is to open. */
    val selectionLive = MutableLiveData<Any?>()

    /** True once a purchase from the list succeeded. */
    val statusLive = MutableLiveData<Boolean>()

    /** True while the discounted price applies. */
    val discountLive = MutableLiveData<Boolean>()

    /** statusLive under the name the purchase card reports a purchase by. */
    val purchaseSuccessLive get() = statusLive

    val packTypeLive = MutableLiveData<CoinPackType>()

    /** The item the purchase card shows: the one picked for purchase. */
    val selectedItemLive get() = selectionLive

    val groupsLive = MutableLiveData<Event<Any?>>()

    val tagsLive = MutableLiveData<Event<Any?>>()

    /** A purchase to take up again once coins were bought. */
    val resumePurchaseEvent = MutableLiveData<Event<Any?>>()

    val purchaseFinishedEvent = MutableLiveData<Event<Unit>>()
}

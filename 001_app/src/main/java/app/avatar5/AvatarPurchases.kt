package app.avatar5

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.prefs.PreferenceUtils

/**
 * The avatars bought with coins: the "AvatarPurchase" store holds a flag per avatar uuid
 * (CoinPurchaseDialog sets it). purchaseLive gets the uuid whose flag was removed.
 */
object AvatarPurchases {

    private val purchaseStore = MutableLiveData<String?>()
    val purchaseLive: LiveData<String?> get() = purchaseStore

    /** Tells purchaseLive observers that a purchase flag changed, without naming the avatar. */
    @JvmStatic
    fun notifyChanged() = purchaseStore.postValue(null)

    /** Drops the purchase flag of a deleted avatar, so its uuid no longer counts as owned. */
    @JvmStatic
    fun removePurchase(uuid: String) {
        PreferenceUtils.remove("AvatarPurchase", uuid)
        purchaseStore.postValue(uuid)
    }
}

/*
 * Keeps lists of ids in the pk_reward_sp preferences as single strings joined with ", ", with one
 * key per clothes type and keys for claimed coin and VIP items. Unlocked clothes lists are cached
 * per type after their first read, and an unlock writes to both the cache and the preferences.
 * Coin and VIP lists are read from preferences on every call.
 */
package reward

import androidx.lifecycle.MutableLiveData
import app.prefs.PreferenceUtils

/**
 * Storage for claimed reward items and unlocked clothes.
 */
object RewardClaimStore {
    private const val SP = "pk_reward_sp"
    private const val KEY_CLAIMED_COIN = "claimedCoinItemIds"
    private const val KEY_CLAIMED_VIP = "claimedVIPItemIds"

    val claimedRewardsCache: Lazy<MutableMap<String, List<String>>> =
        lazy(LinkedMapFactory.instance)

    /**
     * One live data object is shared under four names, so a value posted through any of them
     * reaches the observers of all.
     */
    val claimedLiveData: MutableLiveData<Any> = MutableLiveData()
    val claimedRewards: MutableLiveData<Any> = claimedLiveData
    /** The same live data under the names its VIP readers use: whether the rewarded VIP is valid. */
    val vipValidLive: MutableLiveData<Any> = claimedLiveData
    val vipState: MutableLiveData<Any> = claimedLiveData

    fun getUnlockedClothes(clothesType: String): List<String> {
        val cache = claimedRewardsCache.value
        if (!cache.containsKey(clothesType)) {
            val clothes = PreferenceUtils.getString(SP, clothesType, "")!!
            // An empty stored string maps to an empty list, because splitting "" would give [""];
            // "a, b" splits to [a, b].
            cache[clothesType] = if (clothes == "") emptyList() else clothes.split(", ")
        }
        return cache[clothesType] ?: emptyList()
    }

    fun getClaimedCoinItemIds(): List<String> {
        val string = PreferenceUtils.getString(SP, KEY_CLAIMED_COIN, "")!!
        return if (string == "") emptyList() else string.split(", ")
    }

    fun getClaimedVIPItemIds(): List<String> {
        val string = PreferenceUtils.getString(SP, KEY_CLAIMED_VIP, "")!!
        return if (string == "") emptyList() else string.split(", ")
    }

    fun isClothesUnlocked(clothesType: String, clothesId: String): Boolean {
        return getUnlockedClothes(clothesType).contains(clothesId)
    }

    fun unlockClothes(clothesType: String, clothesId: String) {
        val claimedClothesIds = getUnlockedClothes(clothesType)
        // An id that is already unlocked is ignored, so neither the cache nor the stored string
        // changes.
        if (!claimedClothesIds.contains(clothesId)) {
            val clothes = claimedClothesIds.toMutableList()
            clothes.add(clothesId)
            claimedRewardsCache.value[clothesType] = clothes
            PreferenceUtils.putString(SP, clothesType, clothes.joinToString(", "))
        }
    }

    fun claimCoinItem(rewardItemId: String) {
        val claimedItemIds = getClaimedCoinItemIds()
        if (!claimedItemIds.contains(rewardItemId)) {
            val ids = claimedItemIds.toMutableList()
            ids.add(rewardItemId)
            PreferenceUtils.putString(SP, KEY_CLAIMED_COIN, ids.joinToString(", "))
        }
    }
}

/*
 * Holds the catalogs, feature sets, selections and stickers that link-reward unlocking needs,
 * loads them through callback chains on first use, and records which items were granted.
 * whenClothesLoaded and whenResourcesLoaded run their callback at once when every needed field is
 * set. Otherwise they start a chain that fills the fields and then runs the callback.
 * unlockClothes and unlockFeature look an item up in a cached catalog, mark it purchased without
 * charging coins and record it as rewarded. Reward and release sets are per-category lists of ids,
 * each saved as JSON after every change.
 */
package app.avatar.image

import app.avatar2.AvatarFormat
import app.clothes.ClothesListResult
import app.clothes.data.ClothesCategoryIndex
import app.clothes.data.ClothesIndex
import app.clothes2.ClothesSelectionState
import app.coin.price.CoinViewModel
import app.coin.price.PurchaseStore
import app.clothes2.ClothesCallback
import app.core.ThemeUtils
import app.feature.FeatureCellInfo
import mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo
import app.privario.EditorViewHolder
import app.privario.StickerListResult
import app.prefs.PreferenceUtils
import com.google.gson.Gson
import java.util.ArrayList
import java.util.HashMap

// A link reward unlocks for free: the items are recorded as bought and no coins are charged.
private fun CoinViewModel.unlockItem(groupType: String, unitId: String) = PurchaseStore.markPurchased(groupType, unitId)
private fun CoinViewModel.unlockFeature(unit: FeatureCellInfo) = PurchaseStore.markPurchased(unit.unitType, "" + unit.id)
/**
 * Marks the suit itself as bought; every unit that ThemeUtils.bindClothesUnit passes to test is
 * marked bought as well.
 */
internal fun CoinViewModel.unlockSuit(suit: ClothesUIUnitInfo, catalog: ClothesCategoryIndex, holder: ClothesIndex) {
    PurchaseStore.markPurchased(suit.groupType, suit.unitID)
    ThemeUtils.bindClothesUnit(suit, catalog, holder, object : ClothesCallback {
        override fun test(unit: ClothesUIUnitInfo): Boolean {
            PurchaseStore.markPurchased(unit.groupType, unit.unitID)
            return false
        }
    })
}

/**
 * Caches loaded clothes and feature resources and keeps the rewarded and released item ids.
 */
internal object UnlockCache {

    var primaryData: ClothesCategoryIndex? = null

    var secondaryData: ClothesCategoryIndex? = null

    var clothesHolder: ClothesIndex? = null

    var bodyResources: ClothesListResult? = null

    var faceResources: ClothesListResult? = null

    var colorResources: AvatarFormat? = null

    var rootResource: ClothesSelectionState? = null

    var currentResource: ClothesSelectionState? = null

    var stickerList: StickerListResult? = null

    fun isRewarded(itemId: String, tag: DecorationCategory): Boolean {
        return rewardMap[tag.label]?.contains(itemId) ?: false
    }

    fun addReward(itemId: String, category: DecorationCategory) {
        val prefsKey = category.label
        // A new list is put into the map only when the list is empty, and the same list instance
        // is then changed in place. An id already present is not added again.
        val rewards = rewardMap[prefsKey] ?: ArrayList()
        if (rewards.isEmpty()) rewardMap[prefsKey] = rewards
        if (!rewards.contains(itemId)) {
            rewards.add(itemId)
        }
        PreferenceUtils.putString("reward_sp_file", "key_rewards", gson.toJson(rewardMap))
        // Every reward is also recorded as released, but removeReward clears only the reward list.
        // After addReward("a", CLOTHES) and then removeReward("a", CLOTHES), isRewarded is false
        // while isReleased stays true.
        val updated = releaseMap[prefsKey] ?: ArrayList()
        if (updated.isEmpty()) releaseMap[prefsKey] = updated
        if (!updated.contains(itemId)) {
            updated.add(itemId)
        }
        PreferenceUtils.putString("release_sp_file", "key_releases", gson.toJson(releaseMap))
    }

    fun removeReward(itemId: String, category: DecorationCategory) {
        val rewards = rewardMap[category.label] ?: ArrayList()
        if (rewards.isNotEmpty() && rewards.contains(itemId)) {
            rewards.remove(itemId)
        }
        // The whole map is rewritten even when itemId was absent and nothing changed.
        PreferenceUtils.putString("reward_sp_file", "key_rewards", gson.toJson(rewardMap))
    }

    fun isReleased(itemId: String, category: DecorationCategory): Boolean {
        return releaseMap[category.label]?.contains(itemId) ?: false
    }

    fun whenClothesLoaded(callback: () -> Unit) {
        // When everything is cached, the callback runs on the caller's thread. Otherwise it runs
        // from the Runnable that LoadChainCallback posts through EventBus.postBackground after
        // loading both catalogs and the index.
        if (primaryData != null && secondaryData != null && clothesHolder != null) {
            callback.invoke()
        } else {
            EditorViewHolder.getInstance().getResources(true).clothes.load(ResourceLoadCallback(callback, 0))
        }
    }

    fun whenResourcesLoaded(callback: () -> Unit) {
        // stickerList is not part of this check. The chain started here fills the other five
        // fields through UnlockCallbackB. A null current selection there keeps this check failing,
        // so the next call loads again.
        if (bodyResources != null && faceResources != null && colorResources != null &&
            rootResource != null && currentResource != null
        ) {
            callback.invoke()
        } else {
            val em = EditorViewHolder.getInstance()
            val cb = UnlockCallbackA(callback, 1)
            em.requestAvatarInfo(cb)
        }
    }

    fun unlockClothes(itemId: String?, categoryName: String?, catalog: ClothesCategoryIndex?) {
        if (catalog != null) {
            val target = catalog.findCategory(categoryName)?.findUnit(itemId)
            if (target != null) {
                if (target.groupType == "suit") {
                    // A suit needs the clothes index; without it the method returns without
                    // unlocking anything or recording a reward.
                    val holder = clothesHolder ?: return
                    CoinViewModel.getInstance().unlockSuit(target, catalog, holder)
                } else {
                    CoinViewModel.getInstance().unlockItem(target.groupType, target.unitID)
                }
                addReward(target.unitID, DecorationCategory.CLOTHES)
            }
        }
    }

    fun unlockFeature(featureId: Int, resources: ClothesListResult?, categoryType: String?) {
        if (resources != null) {
            val unit = resources.findGroup(categoryType)?.getCell(featureId)
            if (unit != null) {
                CoinViewModel.getInstance().unlockFeature(unit)
                // Feature rewards are keyed by the id and the category joined with an underscore,
                // so feature 12 in category eyes is stored as 12_eyes.
                addReward("$featureId" + "_" + "$categoryType", DecorationCategory.FEATURE)
            }
        }
    }

    // Names LinkRewardFragment reads: the gender-one (locked) catalogs are the primary ones.
    val lockedClothesIndex get() = primaryData
    val clothesIndex get() = secondaryData
    val lockedFeatureResult get() = bodyResources
    val featureResult get() = faceResources
    fun awaitClothesIndex(callback: () -> Unit) = whenClothesLoaded(callback)
    fun awaitFeatureResult(callback: () -> Unit) = whenResourcesLoaded(callback)
    /** The clothes unit a link reward names, from the gender-one (primary) or the other catalog. */
    fun findStarterUnit(itemId: String, itemType: String, primary: Boolean) =
        (if (primary) primaryData else secondaryData)?.findCategory(itemType)?.findUnit(itemId)
    val lastUpdate get() = stickerList
    fun unlockDecoration(itemId: String, category: DecorationCategory) = addReward(itemId, category)

    val gson = Gson()

    // Rewarded item ids per type, persisted as JSON.
    var rewardMap = HashMap<String, ArrayList<String>>()

    // Released item ids per type, persisted as JSON.
    var releaseMap = HashMap<String, ArrayList<String>>()
}

package app.reward

import android.util.SparseArray
import android.view.View
import app.coin.price.CoinViewModel
import app.coin.price.PurchaseStore
import com.bumptech.glide.Glide
import app.avatar.render.AvatarUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.game.level.GameRewardItem as StarInfo

/**
 * The level argument receives the previously saved star count; index 1 is the two-star reward and
 * index 2 the three-star reward.
 */
suspend fun starLevelCoroutine(
        level: Int,
        stars: Int,
        levelStars: SparseArray<StarInfo>,
        fragment: GameRatingDialog,
        useGameMap: Boolean
) {
    // Only the clothes data is loaded in the background; the views are updated afterwards.
    val clothesData = withContext(Dispatchers.IO) {
        loadClothesData(useGameMap)
    }
    // The two-star reward is granted only when crossing from below 2 to at least 2, so replays do
    // not grant it again.
    if (level < 2 && stars >= 2) {
        val reward1 = clothesData
                .findCategory(levelStars[1].categoryId)
                .findUnit(levelStars[1].unitId)
        val view = fragment.getBinding().ivTwoStars
        // An item missing from the clothes data is skipped without a picture and without being
        // marked as purchased.
        if (reward1 != null) {
            Glide.with(view)
                    .load(AvatarUtils.getClothesUrl(reward1))
                    .into(view)
            CoinViewModel.getInstance()
            // markPurchased returns early for an owned unit, so a repeated call never writes
            // twice.
            PurchaseStore.markPurchased(reward1.unitType, reward1.unitId)
        }
    } else {
        fragment.getBinding().ivTwoStars.setVisibility(View.GONE)
    }
    // The same rule applies for crossing into 3 stars.
    if (level < 3 && stars >= 3) {
        val reward2 = clothesData
                .findCategory(levelStars[2].categoryId)
                .findUnit(levelStars[2].unitId)
        val view = fragment.getBinding().ivThreeStars
        if (reward2 != null) {
            Glide.with(view)
                    .load(AvatarUtils.getClothesUrl(reward2))
                    .into(view)
            CoinViewModel.getInstance()
            PurchaseStore.markPurchased(reward2.unitType, reward2.unitId)
        }
    } else {
        fragment.getBinding().ivThreeStars.setVisibility(View.GONE)
    }
}

// The clothes catalogue a star reward is found in: the editor's clothes config of the given gender
// (true: boy), loaded on the calling thread.
private fun loadClothesData(isBoy: Boolean) =
    app.privario.EditorViewHolder.getInstance().getResources(isBoy).clothes.getValue() as app.clothes.data.ClothesCategoryIndex
// A reward unit is bought under its group type and unit id.
private val mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo.unitType: String get() = groupType
private val mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo.unitId: String get() = unitID

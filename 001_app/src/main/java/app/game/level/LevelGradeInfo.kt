package app.game.level

import android.util.SparseArray

/**
 * SparseArray does not compare contents, so equals() matches rewardList only by reference.
 */
data class LevelGradeInfo (val levelType: String,
                            val  requiredAttributeMap: Map<String, List<String>>,
                            val probability: Float,
                            val isIncludeShoes: Boolean,
                            val rewardList: SparseArray<GameRewardItem>)
{
    // The other names the callers read these by.
    val clothesByType: Map<String, List<String>> get() = requiredAttributeMap
    val requiredAccessories: Map<String, List<String>> get() = requiredAttributeMap
    val hasShoes: Boolean get() = isIncludeShoes
    val shoesRequired: Boolean get() = isIncludeShoes
    val ratio: Float get() = probability
    /** "and" or "or": how the required attributes of the garments combine. */
    val logicOp: String get() = levelType
    val mode: String get() = levelType
    val includeShoes: Boolean get() = isIncludeShoes
    /** The rewards of one, two and three stars, at 0, 1 and 2. */
    val starRewards: SparseArray<GameRewardItem> get() = rewardList
    val stars: SparseArray<GameRewardItem> get() = rewardList
}

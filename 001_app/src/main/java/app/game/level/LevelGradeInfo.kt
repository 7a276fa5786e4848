package app.game.level

import android.util.SparseArray

/**
 * SparseArray does not compare contents, so equals() matches rewardList only by reference.
 */
data class LevelGradeInfo (val levelType: String,
                            val  requiredAttributeMap: Map<String, RequiredAttributeInfo>,
                            val probability: Float,
                            val isIncludeShoes: Boolean,
                            val rewardList: SparseArray<GameRewardItem>)

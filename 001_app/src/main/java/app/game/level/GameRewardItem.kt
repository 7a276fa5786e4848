package app.game.level

/**
 * One reward entry: its type, item id and count.
 */
data class GameRewardItem(
    val rewardType: String,
    val id: String,
    val count: Int,

    ) {
    /** The count of a coin reward. */
    val coins: Int get() = count
    // A star's reward: index 0 gives the score (coins), 1 and 2 name a clothes item by category
    // and id.
    val score: Int get() = count
    val category: String get() = rewardType
    val categoryId: String get() = rewardType
    val itemId: String get() = id
    val unitId: String get() = id
}

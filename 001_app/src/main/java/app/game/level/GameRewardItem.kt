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
}

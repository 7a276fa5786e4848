package app.battle

/** One battle row of the work page: wins and losses, the rank it was fought in, this work's image and the opponent's. */
data class BattleItem(
    val winCount: Int,
    val failureCount: Int,
    val rank: Int,
    val workImage: String,
    val opponentImage: String?,
)

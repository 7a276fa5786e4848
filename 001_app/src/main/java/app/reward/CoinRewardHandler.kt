package app.reward

/** A pending coin reward: ActionRunnable kind 1 adds its coins, then marks it loaded (granted). */
class CoinRewardHandler {
    @Volatile
    var loaded = false
}

package app.rewards

/**
 * One row of a work's reward list: the reward's id (as the claim dialog's "reward_uid" names it)
 * and whether it has been claimed. A claim sets claimed and posts the item so its row redraws.
 */
class ChallengeRewardItem(val id: String) {
    var claimed: Boolean = false
}

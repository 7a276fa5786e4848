/*
 * Supplies 300 times the multiplier from TextFilterUtils, converted to Int; for example, a
 * multiplier of 2 gives 600.
 */
package app.avatar.listener

import app.utils.TextFilterUtils

object RandomCountSupplier : () -> Int {
    override fun invoke(): Int {
        val rewardMultiplier = TextFilterUtils.getRewardMultiplier()
        val randomCount = 300 * rewardMultiplier
        return randomCount.toInt()
    }
}

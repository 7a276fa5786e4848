/*
 * Returns 300 times the reward multiplier as an Int; a multiplier of 2 gives 600.
 */
package app.challenge.retry

import app.utils.TextFilterUtils

object SizeLambda : Function0<Int> {
    override fun invoke(): Int {
        return (300 * TextFilterUtils.getRewardMultiplier()).toInt()
    }
}

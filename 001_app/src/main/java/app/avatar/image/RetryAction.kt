/*
 * Modes 0 and 1 both call refreshRewards on the fragment, and any other mode calls loadRewards.
 */
package app.avatar.image

import kotlin.jvm.internal.Lambda

class RetryAction(val owner: LinkRewardFragment, val mode: Int) : Lambda<Unit>(0), () -> Unit {
    override fun invoke(): Unit {
        when (mode) {
            0 -> {
                owner.refreshRewards()
                return Unit
            }

            1 -> {
                owner.refreshRewards()
                return Unit
            }

            else -> {
                owner.loadRewards()
                return Unit
            }
        }
    }
}

/*
 * Mode 0 reports whether the voting screen shows the match_cache work; any other mode finishes the
 * activity and returns Unit.
 */
package app.ui.pk

import mobi.elmerio.selvolix.pk.voting.WorkVotingActivity

class WorkVotingFinisher(
    private val activity: WorkVotingActivity,
    private val mode: Int
) : Function0<Any> {
    override fun invoke(): Any {
        return when (mode) {
            0 -> activity.workId == "match_cache"
            else -> {
                activity.finish()
                Unit
            }
        }
    }
}

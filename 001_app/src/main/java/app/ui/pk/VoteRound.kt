package app.ui.pk

/**
 * One step of a played-back vote: the two sides' counts to show, and how long to hold them (ms)
 * before the next step.
 */
data class VoteRound(val leftVotes: Int, val rightVotes: Int, val delay: Long)

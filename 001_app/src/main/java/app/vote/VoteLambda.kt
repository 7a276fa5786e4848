/*
 * Callback for VoteGuideFragment that makes both vote images unclickable and then shows the vote
 * result, passing true for mode 0 and false for any other mode.
 */
package app.vote

class VoteLambda(val fragment: VoteGuideFragment, val mode: Int) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                fragment.iv_vote_left.isClickable = false
                fragment.iv_vote_right.isClickable = false
                VoteGuideFragment.showVoteResult(fragment, true)
            }

            else -> {
                fragment.iv_vote_left.isClickable = false
                fragment.iv_vote_right.isClickable = false
                VoteGuideFragment.showVoteResult(fragment, false)
            }
        }
    }

}

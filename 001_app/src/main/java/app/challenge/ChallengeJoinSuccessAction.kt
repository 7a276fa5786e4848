/*
 * Button callback for ChallengeJoinSuccessFragment. Case 1 opens the page "vote" with
 * "submitted_vote" before dismissing, while case 0 and every other index only dismiss.
 */
package app.challenge

import app.avatar4.ScreenUtils

class ChallengeJoinSuccessAction(
    private val fragment: ChallengeJoinSuccessFragment,
    private val caseIndex: Int
) : Function0<Unit> {

    override fun invoke() {
        when (caseIndex) {
            0 -> fragment.dismissWithoutState()
            1 -> {
                ScreenUtils.openPage(fragment.requireContext(), "vote", "submitted_vote")
                fragment.dismissWithoutState()
            }
            else -> {
                fragment.dismissWithoutState()
            }
        }
    }
}

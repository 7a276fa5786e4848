/*
 * Callback that calls the owner's dismissWithoutState; every caseIndex leads to that same call.
 */
package app.challenge


class ChallengeDismissAction(
    private val owner: ChallengeDialogFragment,
    private val caseIndex: Int
) : Function0<Unit> {
    override fun invoke() {
        when (caseIndex) {
            0 -> owner.dismissWithoutState()
            else -> {
                owner.dismissWithoutState()
            }
        }
    }
}

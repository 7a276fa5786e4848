package app.challenge

import mobi.elmerio.selvolix.pk.challenge.ValidateChallengeSelectImageActivity

/**
 * Mode 0 closes the activity. Any other mode reloads its controller.
 */
class ValidateChallengeFinishAction(val activity: ValidateChallengeSelectImageActivity, val mode: Int) : Function0<Unit> {
    override fun invoke() {
        when (mode) {
            0 -> {
                activity.finish()
            }
            else -> {
                activity.controller.reload()
            }
        }
    }

}

// The row under the list starts a new photo or pose, as an empty list does.
private fun app.dispatch5.ChallengeShareBase.reload() = clearSelection()

package app.ui.pk

import mobi.elmerio.selvolix.pk.voting.WorkEditVotingActivity

/**
 * The realtime edit page's delayed steps: 11 ends the submit guard of a handler three seconds
 * after its submit (as CutPhotoActivity's does), 13 dismisses the progress dialog once the voting
 * page has opened over the edit page.
 */
class WorkEditRunnable(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            11 -> when (target) {
                is WorkEditVotingHandler -> target.activity.submitting = false
                is WorkEditPoseHandler -> target.activity.submitting = false
            }
            13 -> (target as WorkEditVotingActivity).hideLoading()
        }
    }
}

package misc

import app.ui.pk.VotingConfig

/**
 * Posted by the voting screen 5 s into a virtual match (kind 15): marks the virtual match's wait
 * as over, which ends its shuffle.
 */
class DelayedRunnable(val kind: Int) : Runnable {
    override fun run() {
        VotingConfig.matchWaitOver = true
    }
}

/*
 * Runs one of two actions on a SubscribeActivity: kind 0 finishes it, and any other kind starts
 * its animatorSet when one is present.
 */
package app.paywall

import mobi.elmerio.selvolix.billing.newstyle.SubscribeActivity

class SubscribeRunnable(val activity: SubscribeActivity, val kind: Int): Runnable {
    override fun run() {
        val c = activity
        when (kind) {
            0 -> {
                c.finish()
            }
            else -> {
                c.animatorSet?.start()
            }
        }
    }


}

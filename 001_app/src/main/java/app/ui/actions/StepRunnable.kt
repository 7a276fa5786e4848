/*
 * Selects the host's first tab, index 0; both step branches do the same.
 */
package app.ui.actions

import app.dispatch2.ComponentHost

class StepRunnable(
    private val owner: ComponentHost,
    private val step: Int,
) : Runnable {
    override fun run() {
        when (step) {
            0 -> owner.selectTab(0)
            else -> owner.selectTab(0)
        }
    }
}

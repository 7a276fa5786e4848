/*
 * Runnable that makes a GuidePageView show step 0 in either mode.
 */
package app.ui.actions

class ViewResetTask(private val owner: GuidePageView, private val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> owner.showStep(0)
            else -> owner.showStep(0)
        }
    }
}

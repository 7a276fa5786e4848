package options

import androidx.recyclerview.widget.RecyclerView

/**
 * Follows the colour guide on the option list: [kind] 0 gets the guide step, and a new step
 * starts from the top of the list; kind 1 gets the list position the guide points at and scrolls
 * to it.
 */
class GuideObserver(val helper: OnboardingHelper, val list: RecyclerView, val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val position = value as Int? ?: return Unit
        when (kind) {
            0 -> list.scrollToPosition(0)
            else -> list.smoothScrollToPosition(position)
        }
        return Unit
    }
}

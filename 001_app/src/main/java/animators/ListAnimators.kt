package animators

import android.view.View
import recyclerfx.ListAnimator

object ListAnimators {
    /**
     * An animator for one list. [variant] is the index of the shrunk factory that was called;
     * every variant builds the same animator.
     */
    @JvmStatic
    fun create(view: View, distance: Int, shown: Boolean, variant: Int): ListAnimator =
        ListAnimator(listOf(view), distance, shown)
}

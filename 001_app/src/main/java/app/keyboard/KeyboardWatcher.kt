package app.keyboard

import android.graphics.Rect

/**
 * State of a soft-keyboard watch on a root view (SwitchTask kind 27): the keyboard counts as shown
 * once at least [threshold] dp of the root is hidden; [isVisible] is the last reported state.
 */
class KeyboardWatcher(@JvmField val threshold: Float) {
    @JvmField val visibleRect = Rect()
    @JvmField var isVisible = false
}

/*
 * Ties listener registration to a view's window attachment, choosing the target by kind. For kind
 * 0, the EndIconLayout's touch exploration listener is added on attach, when an accessibility
 * manager exists and its text input layout is itself attached, and removed on detach. Any other
 * kind does nothing on attach and calls onDetached on a PrivaRioViewHolder target on detach.
 */
package ui.textwatch

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityManagerCompat
import mobi.elmerio.selvolix.photoeditor.privario.list.PrivaRioViewHolder

class AttachStateListener(
    val target: Any,
    val kind: Int
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(view: View?) {
        when (kind) {
            0 -> {
                val layout = target as EndIconLayout
                if (layout.accessibilityManager != null) {
                    val textInputLayout = layout.textInputLayout
                    if (textInputLayout != null && ViewCompat.isAttachedToWindow(textInputLayout)) {
                        AccessibilityManagerCompat.addTouchExplorationStateChangeListener(layout.accessibilityManager!!, layout.touchExplorationListener)
                    }
                }
            }
        }
    }

    override fun onViewDetachedFromWindow(view: View?) {
        when (kind) {
            0 -> {
                val layout = target as EndIconLayout
                val accessibilityManager = layout.accessibilityManager
                if (accessibilityManager != null) {
                    AccessibilityManagerCompat.removeTouchExplorationStateChangeListener(accessibilityManager, layout.touchExplorationListener)
                }
            }
            else -> (target as PrivaRioViewHolder).onDetached()
        }
    }
}

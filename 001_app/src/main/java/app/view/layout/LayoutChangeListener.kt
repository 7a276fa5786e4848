/*
 * A single layout-change listener does one of three jobs, chosen by kind, and casts target to the
 * type that job expects. Kind 0 places an overlay badge over an AdEventHelper's view while that
 * view is visible. Kind 1 records the view's on-screen x and its visible display frame into a
 * WindowPosition. Any other kind gives four paywall texts the same text size, once. The two
 * private extensions at the end adapt OverlayDrawable and StretchTextButton for these calls.
 */
package app.view.layout

import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import app.paywall.SubscribeFragment
import app.view.overlay.OverlayDrawable
import app.view.window.WindowPosition

class LayoutChangeListener(val target: Any, val kind: Int) :
    View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Kinds 0 and 1 run again on every layout pass. The last branch runs once, because it
        // unregisters itself.
        when (kind) {
            0 -> {
                val holder = target as AdEventHelper
                // A hidden view, or a holder with no overlay, leaves the badge where it was.
                if (holder.targetView.visibility != View.VISIBLE) return
                val overlay: OverlayDrawable = holder.overlay ?: return
                val bounds = Rect()
                val v = holder.targetView
                // getDrawingRect gives the view's own bounds, offset by its scroll position.
                v.getDrawingRect(bounds)
                overlay.bounds = bounds
                overlay.attach(v, null)
            }

            1 -> {
                val tracker = target as WindowPosition
                val location = IntArray(2)
                // Only the x coordinate is kept. The display frame is written into the tracker's
                // existing Rect.
                view.getLocationOnScreen(location)
                tracker.screenX = location[0]
                view.getWindowVisibleDisplayFrame(tracker.visibleFrame)
            }

            else -> {
                val f = target as SubscribeFragment
                val b = f.binding
                // The listener is removed before the sizes change, so the layout pass those
                // changes cause does not run this branch again.
                b.root.removeOnLayoutChangeListener(this)
                // 四个文本统一使用其中最小的字号
                val min = listOf(
                    b.subtitleOne.getNewSize(), b.titleText.getNewSize(),
                    b.subtitleTwo.getNewSize(), b.textFour.getNewSize()
                ).minOrNull()

                // For example, sizes of 40, 36, 48 and 36 px set all four texts to 36 px. Both the
                // stored size and the shown size are set, in pixels.
                min?.let {
                    b.subtitleOne.appliedTextSize = it
                    b.subtitleOne.setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
                    b.titleText.appliedTextSize = it
                    b.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
                    b.subtitleTwo.appliedTextSize = it
                    b.subtitleTwo.setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
                    b.textFour.appliedTextSize = it
                    b.textFour.setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
                }
            }
        }
    }
}

// The badge follows its anchor view (no custom parent)
private fun OverlayDrawable.attach(anchor: View, parent: android.widget.FrameLayout?) = updateBadgeCoordinates(anchor, parent)

// The text size the view applies again on its next fit
private var mobi.elmerio.libads.view.StretchTextButton.appliedTextSize: Float
    get() = newTextSize
    set(value) { newTextSize = value }

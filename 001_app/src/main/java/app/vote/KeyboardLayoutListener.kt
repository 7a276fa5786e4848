/*
 * Called on global layout passes. Each pass slides the report form (type 0) or the feedback form
 * (type 1) up while the soft keyboard is shown and back down once it is gone. It compares the
 * visible window frame with a full height, and a gap above 140 counts as the keyboard being up.
 * The input's screen position is recorded on the first pass only, and the computed shift is kept
 * between passes. Each move is a 250 ms ValueAnimator whose values go to AnimatorUpdateDispatcher.
 */
package app.vote

import android.animation.ValueAnimator
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.DialogFragment
import app.avatar4.ScreenUtils
import app.ratealert.RateAlertDialog
import app.ui.recyclerfx.AnimatorUpdateDispatcher

// type=0 用于举报弹窗、其余用于评分弹窗 —— 软键盘弹出时把布局上移到输入框之上，收起时移回
class KeyboardLayoutListener(private val fragment: DialogFragment, private val type: Int) :
    ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Holds the last shift computed while the keyboard was up. The hide animation runs from this
     * value back to 0, so the value is 0 until a show pass has set it.
     */
    private var keyboardHeight = 0
    /**
     * Holds the input's on-screen x and y. It is filled on the first pass and never re-read, so
     * every later pass measures against that first position.
     */
    private var location: IntArray? = null

    override fun onGlobalLayout() {
        var rect = type
        when (rect) {
            0 -> {
                val rect = Rect()
                // Type 0 expects a ReportDialogFragment; any other fragment makes this cast throw
                // ClassCastException.
                val editor = fragment as ReportDialogFragment
                editor.layout_report.getWindowVisibleDisplayFrame(rect)
                if (this.location == null) {
                    this.location = IntArray(2)
                    var inputLocation = this.location
                    editor.et_report.getLocationOnScreen(inputLocation)
                }
                val dockedBottom = ScreenUtils.getScreenHeight()
                // This is the gap between the screen height and the bottom of the visible frame.
                // For example, a screen of 2000 with a visible bottom of 1200 gives 800, which
                // counts as the keyboard being up.
                val overlapHeight = dockedBottom - rect.bottom
                if (overlapHeight > 140) {
                    val imageRect = this.location
                    // The shift is the input's bottom minus the visible bottom, plus 10. With the
                    // input at y 1500 and 100 tall: 1500 + 100 − (2000 − 800) + 10 = 410.
                    this.keyboardHeight = (imageRect!![1]) + editor.et_report.height - (dockedBottom - overlapHeight) + 10
                    // No new animation starts when layout_report's top already equals the target.
                    // This keeps repeated passes with the keyboard still up from restarting it.
                    if (editor.layout_report.top != this.keyboardHeight) {
                        val sidePaddingSum = ValueAnimator.ofInt(0, this.keyboardHeight)
                        sidePaddingSum.setDuration(250L)
                        var animatedHost = AnimatorUpdateDispatcher(editor, 3)
                        sidePaddingSum.addUpdateListener(animatedHost)
                        sidePaddingSum.start()
                    }
                } else if (editor.layout_report.top != 0) {
                    val imageWidthSum = ValueAnimator.ofInt(this.keyboardHeight, 0)
                    imageWidthSum.setDuration(250L)
                    var animatedHost = AnimatorUpdateDispatcher(editor, 3)
                    imageWidthSum.addUpdateListener(animatedHost)
                    imageWidthSum.start()
                }
            }

            else -> {
                val rect = Rect()
                // Type 1 expects a RateAlertDialog. Its feedback views are nullable, so when
                // feedbackLayout is null the rect stays empty.
                val alert = fragment as RateAlertDialog
                alert.feedbackLayout?.getWindowVisibleDisplayFrame(rect)
                if (this.location == null) {
                    this.location = IntArray(2)
                    var inputLocation = this.location
                    alert.feedbackInput?.getLocationOnScreen(inputLocation)
                }
                val lessMemoryMode = alert.feedbackLayout
                // The root view's height stands in for the screen height. It is 0 when
                // feedbackLayout is null, which makes the gap 0 and sends the pass to the hide
                // branch.
                val incomingArgs = (lessMemoryMode?.rootView?.height ?: 0)
                val windowHeight = incomingArgs - rect.bottom
                if (windowHeight > 140) {
                    val imageRect = this.location
                    // Same formula as type 0; a missing input counts as 0 tall.
                    this.keyboardHeight = (imageRect!![1]) + (alert.feedbackInput?.height
                        ?: 0) - (incomingArgs - windowHeight) + 10
                    val existingTop = alert.feedbackLayout
                    // A null layout cannot be compared, so in that case the animation starts
                    // anyway.
                    if (existingTop == null || existingTop.top != this.keyboardHeight) {
                        val globalFlags = ValueAnimator.ofInt(0, this.keyboardHeight)
                        globalFlags.setDuration(250L)
                        var animatedHost = AnimatorUpdateDispatcher(alert, 4)
                        globalFlags.addUpdateListener(animatedHost)
                        globalFlags.start()
                    }
                } else {
                    val animator = alert.feedbackLayout
                    // The same applies here: a null layout still runs the animation back to 0.
                    if (animator == null || animator.top != 0) {
                        val lessMemoryMode = ValueAnimator.ofInt(this.keyboardHeight, 0)
                        lessMemoryMode.setDuration(250L)
                        var animatedHost = AnimatorUpdateDispatcher(alert, 4)
                        lessMemoryMode.addUpdateListener(animatedHost)
                        lessMemoryMode.start()
                    }
                }
            }
        }
    }
}

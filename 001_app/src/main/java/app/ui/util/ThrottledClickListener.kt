/*
 * Click listener that drops taps within a second of the last accepted one, plays the click sound
 * for accepted taps, and runs the action only while the view's lifecycle is at least STARTED.
 */
package app.ui.util

import android.view.View
import androidx.lifecycle.findViewTreeLifecycleOwner
import kotlin.math.abs

class ThrottledClickListener(private val action: () -> Any?) : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        // Clicks within one second of the last accepted one are ignored
        if (abs(currentTime - lastClickTime) < 1000.toLong()) {
            return
        }
        app.mainpage.AppSound.playClick()
        // The time is recorded before the lifecycle check, so an accepted tap whose action is
        // skipped still starts the one-second window.
        lastClickTime = currentTime
        invokeWhenStarted(v.findViewTreeLifecycleOwner()?.lifecycle, action)
    }
}

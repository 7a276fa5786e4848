package app.ui.util

import android.view.View
import androidx.lifecycle.Lifecycle
import app.view2.ClickHandler

// Runs the action when there is no lifecycle or it is at least STARTED.
fun invokeWhenStarted(lifecycle: Lifecycle?, action: () -> Unit) {
    if (lifecycle == null || lifecycle.currentState >= Lifecycle.State.STARTED) {
        action()
    }
}

/**
 * Each call creates its own listener, so the one-second throttle applies per view, not across
 * views.
 */
fun View.setThrottledClickListener(action: () -> Unit) {
    setOnClickListener(ThrottledClickListener(action))
}

fun View.setClickListener(action: () -> Unit) {
    setOnClickListener(ClickHandler(action, 7))
}

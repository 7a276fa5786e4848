package mobi.elmerio.selvolix.game

import android.view.View

// The game's click actions (SyviNexClickHandler) return a value, so ViewUtils takes them through
// these overloads.
fun app.ui.util.ViewUtils.setThrottledClickListener(view: View, action: () -> Any?) =
    setThrottledClickListener(view) { action() }

fun app.ui.util.ViewUtils.setClickListener(view: View, action: () -> Any?) =
    setClickListener(view) { action() }

fun app.ui.util.ViewUtils.setClickHandler(view: View, action: () -> Any?) =
    setClickHandler(view) { action() }

package app.ui

import android.view.View
import app.exchange.PermissionResult
import app.ui.util.ThrottledClickListener
import app.view2.ClickHandler

/**
 * Click helpers as these callers name them. The debounced one ignores a second click within one
 * second; the others run every click. Each runs the action only while the view's lifecycle is at
 * least STARTED.
 */
fun View.click(action: () -> Unit) = setOnClickListener(ClickHandler(action, 7))

fun View.bindClick(action: () -> Unit) = setOnClickListener(ClickHandler(action, 7))

fun View.setOnClickAction(action: () -> Unit) = setOnClickListener(ClickHandler(action, 7))

fun View.setOnDebouncedClickAction(action: () -> Unit) = setOnClickListener(ThrottledClickListener(action))

fun getTierFrame(result: PermissionResult): Int = app.util.getTierFrame(result)

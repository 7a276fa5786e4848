package app.view

import android.view.View
import app.ui.util.ThrottledClickListener
import app.view2.ClickHandler

/**
 * Click helpers as these callers name them. The safe and trigger ones ignore a second click
 * within one second; the others run every click. Each runs the action only while the view's
 * lifecycle is at least STARTED.
 */
fun View.setOnClick(action: () -> Unit) = setOnClickListener(ClickHandler(action, 7))

fun View.onClick(action: () -> Unit) = setOnClickListener(ClickHandler(action, 7))

fun View.onItemClick(action: () -> Unit) = setOnClickListener(ClickHandler(action, 7))

fun View.setClickAction(action: () -> Unit) = setOnClickListener(ClickHandler(action, 7))

fun View.setOnSafeClickListener(action: () -> Unit) = setOnClickListener(ThrottledClickListener(action))

fun View.clickWithTrigger(action: () -> Unit) = setOnClickListener(ThrottledClickListener(action))

/** Runs the action on a long press and consumes it. */
fun View.setOnLongClick(action: () -> Unit) = setOnLongClickListener {
    action()
    true
}

/** Runs the action on a click and keeps the click from reaching the views below. */
fun View.blockClickEvent(action: () -> Unit) = setOnClickListener(ClickHandler(action, 7))

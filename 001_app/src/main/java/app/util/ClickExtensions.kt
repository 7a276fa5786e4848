package app.util

import android.view.View
import app.avatar4.ScreenUtils
import app.ui.util.ThrottledClickListener
import app.view2.ClickHandler

/**
 * Click helpers as these callers name them. The "safe" one ignores a second click within one
 * second; the others run every click. Each runs the action only while the view's lifecycle is at
 * least STARTED.
 */
fun View.setOnClickSafe(action: () -> Unit) = setOnClickListener(ThrottledClickListener(action))

fun View.bindClick(action: () -> Unit) = setOnClickListener(ClickHandler(action, 7))

fun View.setClickAction(action: () -> Unit) = setOnClickListener(ClickHandler(action, 7))

fun View.setClick(action: () -> Unit) = setOnClickListener(ClickHandler(action, 7))

fun View.action(action: () -> Unit) = setOnClickListener(ClickHandler(action, 7))

fun dpToPx(dp: Int): Int = ScreenUtils.dpToPx(dp)

package app.ui.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.doOnLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import app.avatar4.ScreenUtils
import androidx.lifecycle.Lifecycle
import app.view2.ClickHandler

// Runs the action when there is no lifecycle or it is at least STARTED.
fun invokeWhenStarted(lifecycle: Lifecycle?, action: () -> Any?) {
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

fun View.setItemClickListener(action: () -> Unit) {
    setOnClickListener(ClickHandler(action, 7))
}

/** Runs the action once, at the next layout pass of the view's tree. */
fun View.onGlobalLayout(action: () -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : android.view.ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            action()
        }
    })
}

/**
 * The click and view helpers as the callers name them. The throttled names ignore a second click
 * within one second; the others run every click. Both run the action only while the view's
 * lifecycle is at least STARTED.
 */
object ViewUtils {
    @JvmStatic
    fun invokeWhenStarted(lifecycle: Lifecycle?, action: () -> Unit) = app.ui.util.invokeWhenStarted(lifecycle, action)

    @JvmStatic
    fun setThrottledClickListener(view: View, action: () -> Any?) = view.setOnClickListener(ThrottledClickListener(action))

    @JvmStatic
    fun setSafeClickListener(view: View, action: () -> Any?) = setThrottledClickListener(view, action)

    @JvmStatic
    fun setSafeClick(view: View, action: () -> Any?) = setThrottledClickListener(view, action)

    @JvmStatic
    fun setOnDebouncedClickListener(view: View, action: () -> Any?) = setThrottledClickListener(view, action)

    @JvmStatic
    fun setDebouncedClick(view: View, action: () -> Any?) = setThrottledClickListener(view, action)

    @JvmStatic
    fun setOnSingleClick(view: View, action: () -> Any?) = setThrottledClickListener(view, action)

    @JvmStatic
    fun setOnSingleClickListener(view: View, action: () -> Any?) = setThrottledClickListener(view, action)

    @JvmStatic
    fun setSingleClickListener(view: View, action: () -> Any?) = setThrottledClickListener(view, action)

    @JvmStatic
    fun setClickListener(view: View, action: () -> Any?) = view.setOnClickListener(ClickHandler(action, 7))

    @JvmStatic
    fun setClickAction(view: View, action: () -> Any?) = setClickListener(view, action)

    @JvmStatic
    fun setOnClick(view: View, action: () -> Any?) = setClickListener(view, action)

    @JvmStatic
    fun onClick(view: View, action: () -> Any?) = setClickListener(view, action)

    @JvmStatic
    fun setOnClickAction(view: View, action: () -> Any?) = setClickListener(view, action)

    @JvmStatic
    fun setTabClickAction(view: View, action: () -> Any?) = setClickListener(view, action)

    @JvmStatic
    fun bindClick(view: View, action: () -> Any?) = setClickListener(view, action)

    @JvmStatic
    fun bindClickAction(view: View, action: () -> Unit) = setClickListener(view, action)

    @JvmStatic
    fun bindAction(view: View, action: () -> Unit) = setClickListener(view, action)

    @JvmStatic
    fun attachAction(view: View, action: () -> Unit) = setClickListener(view, action)

    @JvmStatic
    fun info(view: View, action: () -> Unit) = setClickListener(view, action)

    @JvmStatic
    fun setClickHandler(view: View, action: () -> Any?) = setClickListener(view, action)

    @JvmStatic
    fun setOnItemClick(view: View, action: () -> Any?) = setClickListener(view, action)

    /** A touch that ends on the view counts as a click, for views whose own clicks are off. */
    @JvmStatic
    fun bindTouchClick(view: View, action: () -> Unit) = view.setOnTouchListener { v, event ->
        if (event.action == MotionEvent.ACTION_UP && event.x >= 0 && event.y >= 0 && event.x <= v.width && event.y <= v.height) {
            invokeWhenStarted(v.findViewTreeLifecycleOwner()?.lifecycle, action)
        }
        true
    }

    /** Runs the action once the view has been laid out. */
    @JvmStatic
    fun onLayout(view: View, action: () -> Unit) = view.doOnLayout { action() }

    @JvmStatic
    fun getStatusBarHeight(): Int = ScreenUtils.getStatusBarHeight()

    /** The activity behind the context, unwrapping context wrappers; null when there is none. */
    @JvmStatic
    fun findActivity(context: Context?): Activity? {
        var current = context
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }

    @JvmStatic
    fun isDestroyed(activity: Activity?): Boolean = activity == null || activity.isFinishing || activity.isDestroyed

    @JvmStatic
    fun currentDrawable(imageView: ImageView): Drawable? = imageView.drawable

    @JvmStatic
    fun setMargins(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(left, top, right, bottom)
        view.layoutParams = params
    }
}

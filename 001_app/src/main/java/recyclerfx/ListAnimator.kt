package recyclerfx

import android.view.View

/**
 * Slides a group of views in and out together: shown at their place, hidden [distance] pixels
 * lower and gone. [onChanged] is told the new state after every change.
 */
class ListAnimator(
    val views: List<View?>,
    val distance: Int,
    var isShown: Boolean,
    val onChanged: ((Any?) -> Any?)? = null
) {
    fun show() = animateTo(true)

    fun hide() = animateTo(false)

    fun animateTo(show: Boolean) {
        if (show == isShown) {
            return
        }
        isShown = show
        for (view in views) {
            if (view == null) {
                continue
            }
            if (show) {
                view.visibility = View.VISIBLE
            }
            view.animate().translationY(if (show) 0f else distance.toFloat()).setDuration(DURATION)
                .withEndAction { if (!isShown) view.visibility = View.GONE }.start()
        }
        onChanged?.invoke(show)
    }

    companion object {
        const val DURATION = 200L
    }
}

package app.ui.recyclerfx

import android.animation.ValueAnimator
import android.view.View

/**
 * Slides and fades a group of views in or out: shown views move from [slideDistance] above to
 * their place while fading in; [keepVisible] keeps them visible and only moves them.
 */
class LoadingStateHolder(
    val views: List<View>,
    val slideDistance: Int,
    val keepVisible: Boolean,
    private val shownCallback: Function0<Unit>
) {
    private var animator: ValueAnimator? = null
    private var shown: Boolean? = null

    fun setAnimating(show: Boolean) {
        if (shown == show) return
        shown = show
        val from = (animator?.animatedValue as? Float) ?: if (show) 0.0f else 1.0f
        animator?.cancel()
        val target = if (show) 1.0f else 0.0f
        val a = ValueAnimator.ofFloat(from, target)
        a.addUpdateListener(AnimatorUpdateDispatcher(this, 0))
        a.addListener(FadeAnimatorListener(this, target))
        animator = a
        a.start()
    }

    fun setHasData(hasData: Boolean) {
        setAnimating(hasData)
    }

    fun onShown() {
        shownCallback.invoke()
    }
}

package clicks

import android.view.View

/** Binds a throttled click to a view. */
object ClickHelper {
    @JvmStatic
    fun setSafeClickListener(view: View, action: () -> Unit) = ClickUtils.setThrottledClick(view, action)
}

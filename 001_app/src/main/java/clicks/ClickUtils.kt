package clicks

import android.view.View
import app.ui.util.ViewUtils

/** Click binding for the sticker page, guide and title bars: a tap runs [action], repeated taps are throttled. */
object ClickUtils {
    @JvmStatic
    fun setThrottledClick(view: View, action: () -> Unit) = ViewUtils.setThrottledClickListener(view, action)
}

package display

import app.avatar4.ScreenUtils

/** Screen size helpers (ScreenUtils), under the name the vote list's menu uses. */
object DisplayUtils {
    fun dpToPx(dp: Int): Int = ScreenUtils.dpToPx(dp)
}

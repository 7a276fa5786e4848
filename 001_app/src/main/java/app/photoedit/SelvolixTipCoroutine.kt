/*
 * Shows a tip popup above the vSelvolixTips view 400 ms after being called and records in
 * preferences that it was shown. Tapping its content runs TipLifecycleLambda kind 0, and the popup
 * is dismissed after 3 s if it is still showing.
 */
package app.photoedit

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import app.prefs.PreferenceUtils
import app.avatar4.ScreenUtils
import app.ui.util.ViewUtils
import mobi.elmerio.selvolix.R
import com.google.android.material.badge.BadgeDrawable
import kotlinx.coroutines.delay

suspend fun showSelvolixTip(
    activity: AppCompatActivity,
    listener: View.OnClickListener
) {
    delay(400L)

    val target = activity.findViewById<View>(R.id.vSelvolixTips)
    // A missing window token means the view is not attached, so no popup appears and the shown
    // flag stays unset.
    if (target.windowToken == null) {
        return
    }

    PreferenceUtils.putBoolean("PhotoEdit", "isShowSelvolixPopTip", true)
    val v = View.inflate(target.context, R.layout.popup_window_selvolix_pro, null)
    val popupWindow = PopupWindow(v, -2, -2, false)
    popupWindow.setBackgroundDrawable(ColorDrawable())
    popupWindow.setOutsideTouchable(true)
    popupWindow.setTouchable(true)
    popupWindow.setAnimationStyle(R.style.ReplaceStickerMenuAnimation)
    val locations = IntArray(2)
    target.getLocationOnScreen(locations)
    // x centres on the view, minus 25 dp. y measures from the screen bottom up to the view's top,
    // plus 8 dp, for bottom-start gravity. For example, a view top at 1500 on a 2000 px screen
    // gives 500 plus 8 dp.
    val x =
        locations[0] + (target.width / 2) - ScreenUtils.dpToPx(25)
    val y =
        ScreenUtils.screenHeight() - locations[1]
    popupWindow.showAtLocation(target, BadgeDrawable.BOTTOM_START, x, y + ScreenUtils.dpToPx(8))
    ViewUtils.setClickAction(
        popupWindow.getContentView(),
        TipLifecycleLambda(activity, popupWindow, listener, 0)
    )

    delay(3000L)

    // The popup is dismissed only if it is still showing, since a tap or an outside touch may
    // already have closed it.
    if (popupWindow.isShowing()) {
        popupWindow.dismiss()
    }
}

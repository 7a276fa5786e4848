/*
 * After a 400 ms wait, this shows a tip popup above the view buttonVipAvatarSelectClothesTabItem
 * and saves a preference flag saying the tip was shown. It closes the popup itself after five
 * seconds. Taps on the popup content go to a TipLifecycleLambda built from the activity, the popup
 * and the caller's listener, or ClickActionListener(0) when no listener is passed.
 */
package app.vip.tip

import mobi.elmerio.selvolix.R
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import app.avatar4.ScreenUtils
import app.photoedit.ClickActionListener
import app.photoedit.TipLifecycleLambda
import app.prefs.PreferenceUtils
import app.view.blockClickEvent
import kotlinx.coroutines.delay

suspend fun AppCompatActivity.showVipTipPopup(clickListener: ClickActionListener?) {
    delay(400)
    val binding = this
    // Throws if the current layout has no view with this id.
    val buttonVipAvatarSelectClothesTabItem: View = binding.findViewById(R.id.buttonVipAvatarSelectClothesTabItem)
    // If the button is not attached to a window, the function returns before the preference is
    // set, so the tip still counts as not shown.
    if (buttonVipAvatarSelectClothesTabItem.windowToken == null) {
        return
    }
    PreferenceUtils.setBooleanAndApply(
        "VipArea", "ClothesVipAreaTipShown",
        true
    )
    val popupView: View = View.inflate(buttonVipAvatarSelectClothesTabItem.context, R.layout.popup_vip_tip, null)
    val popupWindow = PopupWindow(
        popupView,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT, false
    )
    popupWindow.setBackgroundDrawable(ColorDrawable())
    popupWindow.isOutsideTouchable = true
    popupWindow.isTouchable = true
    popupWindow.animationStyle = 2131951990
    val location = IntArray(2)
    // Worked example: a screen 2000 px high, a button at x 100 and y 1500, and dpToPx(7) of 14
    // give an x offset of dpToPx(2)+100 and a y offset of 2000-1500-14 = 486. The popup's bottom
    // edge then sits 14 px above the button's top.
    buttonVipAvatarSelectClothesTabItem.getLocationOnScreen(location)
    // Anchored to the bottom-left, so the y offset is measured up from the bottom of the screen
    popupWindow.showAtLocation(
        buttonVipAvatarSelectClothesTabItem,
        Gravity.BOTTOM or Gravity.START,
        ScreenUtils.dpToPx(2) + location[0],
        ScreenUtils.getScreenHeight() - location[1] - ScreenUtils.dpToPx(7)
    )
    popupWindow.contentView.blockClickEvent(TipLifecycleLambda(this, popupWindow, clickListener, 1))
    // By the time the five seconds end, the tap handler or an outside touch may already have
    // closed the popup. Checking isShowing skips dismiss in that case.
    delay(5000)
    if (popupWindow.isShowing) popupWindow.dismiss()
}

// The tip's dismiss action with the optional click listener the caller passes.
private fun TipLifecycleLambda(activity: AppCompatActivity, popup: PopupWindow, listener: ClickActionListener?, kind: Int) =
    TipLifecycleLambda(activity, popup, (listener ?: ClickActionListener(0)) as View.OnClickListener, kind)

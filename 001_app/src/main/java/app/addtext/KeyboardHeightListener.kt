/*
 * Turns each global layout pass into a height for the style list, taken from how far the
 * activity's root falls short of the window's root view.
 */
package app.addtext

import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.view.ViewTreeObserver
import app.avatar4.ScreenUtils
import mobi.elmerio.selvolix.photoeditor.addtext.AddTextActivity

/**
 * Resizes the style list (themeFavorite) to fill the space the soft keyboard leaves, measured on each global layout.
 */
class KeyboardHeightListener(val activity: AddTextActivity) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val rootView = activity.dataBinding.root.rootView
        val r = rootView.height - activity.dataBinding.root.height

        // A gap of 200dp or less counts as no keyboard and leaves the height unchanged, so the
        // list keeps its last height after the keyboard closes.
        if (r > ScreenUtils.dpToPx(200)) {
            val params = activity.dataBinding.themeFavorite.layoutParams
            val hasPermanentMenuKey = ViewConfiguration.get(activity).hasPermanentMenuKey()
            val deviceHasKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK)
            val hasNavigationBar = !hasPermanentMenuKey && !deviceHasKey
            val resourceId = activity.resources.getIdentifier("navigation_bar_height", "dimen", "android")
            var navigationBarHeight = 0
            if (resourceId > 0 && hasNavigationBar) {
                navigationBarHeight = activity.resources.getDimensionPixelSize(resourceId)
            }
            // With dpToPx(24) at 72 and a 126px navigation bar, a 900px gap gives 702px.
            params.height = r - ScreenUtils.dpToPx(24) - navigationBarHeight
            activity.dataBinding.themeFavorite.layoutParams = params
        }
    }
}

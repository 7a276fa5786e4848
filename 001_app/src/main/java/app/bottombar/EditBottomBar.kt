package app.bottombar

import android.view.View
import android.widget.TextView

/**
 * The photo editor's bottom bar, in either layout. Each getter names the button by the event its
 * click sends (PhotoEditTriggerAction 0 to 4).
 */
interface EditBottomBar {
    fun getStoreButton(): View
    fun getStoreText(): TextView
    fun getBackgroundButton(): View
    fun getSelvolixButton(): View
    fun getBlankButton(): View
    fun getDiyButton(): View?
}

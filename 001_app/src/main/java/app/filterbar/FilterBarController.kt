package app.filterbar

import android.view.View
import android.widget.TextView
import app.bottombar.EditBottomBar

/**
 * The bottom bar of the layout with filters: the same buttons as the plain one plus the filter
 * button, which is the DIY button here.
 */
class FilterBarController : EditBottomBar {
    var selvolixClick: View? = null
    var backgroundImage: View? = null
    var backgroundText: View? = null
    var backgroundClick: View? = null
    var textClick: View? = null
    var stickerClick: View? = null
    var filterClick: View? = null

    override fun getStoreButton(): View = selvolixClick!!
    override fun getStoreText(): TextView = backgroundText as TextView
    override fun getBackgroundButton(): View = backgroundClick!!
    override fun getSelvolixButton(): View = textClick!!
    override fun getBlankButton(): View = stickerClick!!
    override fun getDiyButton(): View? = filterClick
}

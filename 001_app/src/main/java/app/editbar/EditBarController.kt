package app.editbar

import android.view.View
import android.widget.TextView
import app.bottombar.EditBottomBar
import app.databinding.StretchItemBinding

/**
 * Built from the title bar's binding, it hands out the title bar's buttons: back, then the three
 * tool buttons (first, second, third: undo, redo, eraser) and done. Built empty, it is the
 * bottom bar of the layout without filters, whose views EditorViewHolder sets one by one.
 */
class EditBarController() : EditBottomBar {
    var titleBinding: StretchItemBinding? = null

    constructor(titleBinding: StretchItemBinding) : this() {
        this.titleBinding = titleBinding
    }

    val backButton: View get() = titleBinding!!.closeButton
    val firstButton: View get() = titleBinding!!.iconLeft
    val secondButton: View get() = titleBinding!!.iconCenter
    val thirdButton: View get() = titleBinding!!.iconRight
    // The buttons by what the editor's clicks do: undo (first), redo (second, enabled by the redo
    // state), the eraser (third, enabled and selected by the eraser states).
    val emojiButton: View get() = firstButton
    val graffitiButton: View get() = thirdButton
    val undoButton: View get() = secondButton
    val doneButton: View get() = titleBinding!!.titleView
    val container: View get() = titleBinding!!.container

    var selvolixClick: View? = null
    var backgroundImage: View? = null
    var backgroundText: View? = null
    var backgroundClick: View? = null
    var textClick: View? = null
    var stickerClick: View? = null

    fun binding(): EditBarController = this

    override fun getStoreButton(): View = selvolixClick!!
    override fun getStoreText(): TextView = backgroundText as TextView
    override fun getBackgroundButton(): View = backgroundClick!!
    override fun getSelvolixButton(): View = textClick!!
    override fun getBlankButton(): View = stickerClick!!
    override fun getDiyButton(): View? = null
}

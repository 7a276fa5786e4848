/*
 * Turns one info object into list items for a single tab. Kind 0 wraps background entries as
 * SectionItem, kind 1 wraps sticker entries as ActionItem, and any other kind wraps the text's
 * color list as ToggleItem.
 */
package app.diy.sticker

import app.diy.model.ZalbeTecInfo
import app.state.ActionItem
import app.state.ListItem
import app.state.SectionItem
import app.state.ToggleItem

class DiyListMapper private constructor(val kind: Int) : (ZalbeTecInfo) -> List<ListItem> {
    companion object {
        val background = DiyListMapper(0)
        val sticker = DiyListMapper(1)
        val color = DiyListMapper(2)
        /**
         * These aliases return the same three shared instances, not new mappers.
         */
        val toBackgroundItems get() = background
        val toStickerItems get() = sticker
        val toColorItems get() = color
    }

    override fun invoke(diy: ZalbeTecInfo): List<ListItem> {
        when (kind) {
            0 -> return diy.backgroundList.map { SectionItem(it) }
            1 -> return diy.stickerList.map { ActionItem(it) }
            else -> return diy.text.colorList.map { ToggleItem(it) }
        }
    }
}

package collect

import lazy.ResultListener
import photo.loader.PhotoEditorConfig

/** The face sticker page's sources (selvolix.select.ViewModelSupplier). */
object DefaultSets {
    /** The hair style ids the feature configs still offer, as the list the sticker builder checks. */
    @JvmStatic
    fun initialValue(): List<Int> = defaults.DefaultSets.availableHairStyleIds().toList()

    /** Reads the sticker groups from the photo editor config once it is loaded. */
    @JvmStatic
    fun loadStickerGroups(listener: ResultListener) = PhotoEditorConfig.whenReady(listener)
}

package app.avatar.image

import app.avatar.render.EventBus
import app.avatar2.AvatarFormat
import app.avatar8.ClothesResourceLoader
import app.avatar8.OutfitPicker
import app.clothes.data.ClothesCategoryIndex
import app.clothes.data.ClothesIndex
import app.dailybonus.DailyBonusDialog as ClothesEditor
import app.dailybonus.FragmentObserver as ClothesEditorCallback
import app.dispatch5.SwitchTask as ClothesUiTask
import app.clothes2.ClothesSelectionState
import app.coin.price.CoinViewModel
import app.editor.CategoryMapListener
import app.privario.EditorViewHolder
import lazy.ResultListener
import mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo

/**
 * Result step of a load chain; [type] selects what the two captured values are.
 */
internal class LoadStepCallback(
    private val type: Int,
    private val first: Any?,
    private val second: Any?
) : ResultListener {

    /**
     * Shorthand for the type 2 step: the catalog is stored as first and the editor as second.
     */
    constructor(editor: ClothesEditor, catalog: ClothesCategoryIndex) : this(2, catalog, editor)

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(result: Any?) {
        // Captured values are copied to locals so the casts below apply to stable values.
        val second = this.second
        val first = this.first
        // Each type expects a different result class; a mismatch between type and result throws a
        // ClassCastException.
        when (type) {
            0 -> {
                val catalog = result as ClothesCategoryIndex
                EditorViewHolder.getInstance().repositories.clothesIndexLoader.load(
                    LoadChainCallback(first as ClothesCategoryIndex, catalog, second as () -> Unit, 0)
                )
            }
            1 -> {
                val format = result as AvatarFormat
                EditorViewHolder.getInstance().getResources(true).features.load(
                    LoadChainCallback(first as ClothesSelectionState, format, second as () -> Unit, 1)
                )
            }
            2 -> {
                val index = result as ClothesIndex
                val editor = second as ClothesEditor
                // The UI task is posted to the background before the editor's clothes reload is
                // requested; the config is the dialog's before either runs, as the reload's list reads it.
                editor.bonusConfig = index
                EventBus.postBackground(ClothesUiTask(7, editor, first as ClothesCategoryIndex, index))
                val holder = EditorViewHolder.getInstance()
                // Throws if the editor has no selection yet; isAlternate decides which resource
                // set is loaded: the other gender's catalogue, whose suits the dialog appends
                // (isAlternate is !isBoy, so it names the other set).
                val selection = editor.selection!!
                holder.getResources(selection.isAlternate).clothes.load(ClothesEditorCallback(editor, 0))
            }
            3 -> {
                val categories = (result as ClothesCategoryIndex).categories
                val map = first as HashMap<String, List<ClothesUIUnitInfo>>
                // Later categories with the same name overwrite earlier entries in the shared map.
                for (category in categories) {
                    map[category.name] = category.units
                }
                (second as CategoryMapListener).onMapLoaded(map)
            }
            4 -> {
                CoinViewModel.getInstance().unlockSuit(
                    first as ClothesUIUnitInfo,
                    result as ClothesCategoryIndex,
                    second as ClothesIndex
                )
            }
            else -> {
                val selection = result as ClothesSelectionState
                val picker = first as OutfitPicker
                EditorViewHolder.getInstance().repositories.clothesIndexLoader.load(
                    ClothesResourceLoader(picker, selection, second as () -> Unit)
                )
            }
        }
    }
}

/** The daily bonus dialog's avatar, whose gender picks the clothes set. */
private val ClothesEditor.selection get() = currentAvatar

/*
 * Drives the gift dialog's loading chain from the avatar editor's callbacks. onResult picks the
 * avatar selection to request clothes for and starts the format loader. That loader's result
 * (LoadResultCallback type 1) loads the clothes list chosen by reqClothesState's hasChanges, and
 * that list's callback fills the adapter and asks for the avatar bitmap with a new AvatarCallback.
 * onLoaded records the saved selection and loads the list again, this time to append it (callback
 * type 0), while onLoadStart only refreshes the adapter.
 */
package app.dailybonus

import app.clothes2.ClothesSelectionState
import lazy.AbstractLoader as ClothesListRequest
import app.avatar.image.EditorRepositories as AvatarDataSource
import app.clothes.ui2.DisposableListener
import app.privario.AvatarLoadListener
import app.privario.EditorViewHolder
import app.avatar.image.EditorRepositories.Loader as FormatRequest
import app.callback.PageCallback

class AvatarCallback(private val dialog: SpecialBonusDialog) : PageCallback, AvatarLoadListener, DisposableListener {
    override fun onResult(clothesSelectionState: ClothesSelectionState?, clothesSelectionState2: ClothesSelectionState?) {
        // The second state wins whenever it is non-null and the first is the fallback; if both are
        // null, the !! below throws.
        if (clothesSelectionState2 == null) {
            dialog.reqClothesState = clothesSelectionState
        } else {
            dialog.reqClothesState = clothesSelectionState2
        }
        dialog.clothesAdapter.reqClothesState = dialog.reqClothesState!!
        ((EditorViewHolder.getInstance().dataSource as AvatarDataSource).formatRequest as FormatRequest)
            .enqueue(LoadResultCallback(dialog, 1))
    }

    override fun onLoaded(clothesSelectionState: ClothesSelectionState?) {
        // Set before the load, because ClothesLoadTask mode 1, reached through callback 0, reads
        // it with !!.
        dialog.curSaveClothesState = clothesSelectionState
        (EditorViewHolder.getInstance().getImageByGender(clothesSelectionState!!.hasChanges).request as ClothesListRequest)
            .load(LoadResultCallback(dialog, 0))
    }

    override fun onLoadStart() {
        dialog.clothesAdapter.notifyDataSetChanged()
    }
}

// The format templates loader (the editor's repositories), the clothes list loader of one gender.
private val EditorViewHolder.dataSource get() = repositories
private fun FormatRequest.enqueue(listener: lazy.ResultListener) = load(listener)
private val app.avatar.loader.GenderAssets.request get() = features
private val AvatarDataSource.formatRequest get() = formatLoader

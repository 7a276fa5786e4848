package app.dailybonus

import app.ads.util.MainThreadUtils as TaskRunner
import app.avatar2.AvatarFormat
import lazy.AbstractLoader as ClothesListRequest
import app.privario.EditorViewHolder
import app.clothes.ClothesListResult
import lazy.ResultListener

/**
 * The type sets the step: 0 appends the list, 1 stores the templates and then loads the list, and
 * any other value replaces the list and fetches the bitmap.
 */
class LoadResultCallback(private val dialog: SpecialBonusDialog, private val callbackType: Int) : ResultListener {
    override fun onSuccess(result: Any?) {
        when (callbackType) {
            0 -> {
                TaskRunner.post(ClothesLoadTask(dialog, result as ClothesListResult, 1))
            }
            1 -> {
                dialog.clothesAdapter.avatarTemplates = result as AvatarFormat
                (EditorViewHolder.getInstance().getImageByGender(dialog.reqClothesState!!.hasChanges).request as ClothesListRequest)
                    .load(LoadResultCallback(dialog, 2))
            }
            else -> {
                TaskRunner.post(ClothesLoadTask(dialog, result as ClothesListResult, 0))
                // The flag passed is the opposite of the saved state's change flag.
                EditorViewHolder.getInstance().fetchBitmap(!dialog.reqClothesState!!.hasChanges, AvatarCallback(dialog))
            }
        }
    }
}

// The list steps touch the dialog's adapter, so they run on the main thread.
private fun TaskRunner.post(task: Runnable) = runOnMainThread(task)
// One gender's clothes (face feature) list loader, the adapter's format templates, and the
// selected avatar's saved selection (handed to the AvatarCallback's onLoaded).
private val app.avatar.loader.GenderAssets.request get() = features
private var AvatarItemAdapter.avatarTemplates
    get() = avatarTemplateInfo
    set(value) { avatarTemplateInfo = value }
@Suppress("UNUSED_PARAMETER")
private fun EditorViewHolder.fetchBitmap(isBoy: Boolean, listener: AvatarCallback) =
    app.avatar.render.EventBus.post(app.privario.ClothesRunnable(this, listener, 1))

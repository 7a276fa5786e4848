/*
 * Reacts to the face sticker screen's LiveData, with type choosing the reaction. Type 0 shows or
 * hides the coin bar by whether prices are free, type 1 hands a new list to the adapter, and type
 * 2 opens a share dialog for a sticker entry. Any other type handles a sticker click: it logs
 * analytics events, builds the rendered sticker's cache path from the entry's selection state, and
 * returns it with the sticker as the activity's result before finishing.
 */
package selvolix.select

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import app.coin.price.CoinViewModel
import app.photo.ui.StickerShareDialog
import app.collect.MapUtils
import selvolix.select.entry.StickerEntry
import selvolix.select.entry.StickerItemEntry
import mobi.elmerio.selvolix.photoeditor.addavatoon.SelectFaceSelvolixActivity
import app.avatar.render.AvatarUtils
import app.avatar.render.ExportParams
import app.clothes2.ClothesSelectionState
import mobi.elmerio.libmoji.data.sticker.data.StickerItemInfo

// The rendered sticker's cache file for an avatar, the path the sticker list renders it to.
private fun StickerItemInfo.getCacheFilePath(state: ClothesSelectionState?): String =
    AvatarUtils.getCacheFilePath(ExportParams(AvatarUtils.getFileNameWithOutSuffix(file), state?.avatarName, state?.createdAt ?: 0L))

class FaceStickerObserver(
    private val activity: SelectFaceSelvolixActivity,
    private val type: Int
) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        when (type) {
            0 -> {
                (activity.binding.stateBinding.coinContainer as LinearLayout).visibility =
                    if (CoinViewModel.getInstance().isPriceFree()) View.GONE else View.VISIBLE
            }

            1 -> {
                activity.adapter.submitList(data as List<Nothing>?)
            }

            2 -> {
                val stickerEntry = data as StickerEntry
                val item = stickerEntry.stickerItemInfo
                val uuid = stickerEntry.selectionState.uuid
                val stickerShareDialog = StickerShareDialog()
                val bundle = Bundle()
                bundle.putString("KEY_UUID", uuid)
                bundle.putParcelable("KEY_STICKER_INFO", item)
                stickerShareDialog.arguments = bundle
                val fragmentManager = activity.getSupportFragmentManager()
                // The tag check stops a second dialog opening when the event fires again while one
                // is showing. showNow adds the fragment at once, so a repeat call right after
                // finds it.
                if (fragmentManager.findFragmentByTag("PurchaseSticker") == null) {
                    stickerShareDialog.showNow(fragmentManager, "PurchaseSticker")
                }
            }

            else -> {
                // Only StickerItemEntry instances act on a click; any other entry passes through
                // with nothing done.
                val stickerEntry = data as StickerEntry
                (stickerEntry as? StickerItemEntry)?.let(fun(entry: StickerItemEntry) {
                    val id = entry.id
                    app.dispatch3.AnalyticsLogger.logEvent("photo_selvolix_sticker_page_sticker_click", "name", id)
                    // Strips the file extensions so the event item is the bare id; for example
                    // "smile.png" becomes "smile".
                    val str = id.replace(".png", "").replace(".jpg", "").replace(".yaml", "")
                    MapUtils.logEvent("photo_selvolix_sticker_page_emoji_Click", "item", str)
                    // The first-click event is logged only while the activity's hasClickedSticker
                    // flag is false; this observer never sets that flag.
                    if (!activity.hasClickedSticker) {
                        MapUtils.logEvent("photo_selvolix_sticker_page_emoji_FirstClick", "item", str)
                    }
                    val resultIntent = Intent()
                    val selectionState = entry.selectionState
                    val sticker = entry.stickerItemInfo
                    val imageUrl = sticker.getCacheFilePath(selectionState)
                    resultIntent.putExtra("image_url", imageUrl)
                    resultIntent.putExtra("STICKER_ITEM", sticker)
                    resultIntent.putExtra("IS_FACE_STICKER", true)
                    // -1 is Activity.RESULT_OK, so the caller reads image_url, STICKER_ITEM and
                    // IS_FACE_STICKER from the returned intent.
                    activity.setResult(-1, resultIntent)
                    activity.finish()
                })
            }
        }
    }
}

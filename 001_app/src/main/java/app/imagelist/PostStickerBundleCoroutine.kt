/*
 * Refreshes the holder's selection, then publishes an Event wrapping a Bundle that describes the
 * chosen background image to the view model's mutableStatus. The view model is taken from
 * callback.first and must be a DataViewModel, or the cast throws.
 */
package app.imagelist

import android.os.Bundle
import android.text.TextUtils
import app.avatar.AvatarHelper
import app.avatar4.Event
import app.config.ConfigLoader
import app.core.AppHelpers
import app.viewmodel2.DataViewModel

fun postStickerBundleCoroutine(
    holder: PurchaseViewHolder,
    callback: AvatarHelper,
    imageUiInfo: ItemEntry
) {
    holder.updateSelection()
    val viewModel = callback.first as DataViewModel
    viewModel.mutableStatus.setValue(Event(Bundle().also { bundle ->
        bundle.putString(
            "image_name",
            imageUiInfo.imageItem.title
        )
        // The image_url key is filled from the item's description field.
        bundle.putString(
            "image_url",
            imageUiInfo.imageItem.description
        )
        // True only while an event is active and the current sticker tag equals the configured
        // PrivaRio StickerTag; two null tags count as equal.
        bundle.putBoolean(
            "IS_FESTIVAL_STICKER",
            if (AppHelpers.isEventActive()) TextUtils.equals(
                viewModel.mutableProgress.value as String?,
                ConfigLoader.getInstance().getChild("EventOperation").getChild("PrivaRio").getString("StickerTag")
            ) else false
        )
        // Reads the same mutableProgress value as the festival check; a value that is not a String
        // makes the cast throw.
        bundle.putString("sticker_tag", viewModel.mutableProgress.value as String?)
    }))
}

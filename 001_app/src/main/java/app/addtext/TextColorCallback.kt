/*
 * Applies a picked colour or font from a list item to the add-text view model; type 0 expects a
 * colour string, and any other type expects a StickerEntry.
 */
package app.addtext

import android.graphics.Color
import app.callback.ItemListener
import mobi.elmerio.selvolix.photoeditor.addtext.AddTextActivity

class TextColorCallback(val type: Int, val activity: AddTextActivity) : ItemListener {
    override fun onItemChanged(data: Any?) {
        when (type) {
            0 -> {
                val color = data as String
                activity.addTextViewModel.colorState.value = Color.parseColor(color)

                val colorList = activity.dataBinding.listGradient
                // Posted so the colour list scrolls after the current item event, using the
                // adapter's selected position.
                colorList.post(
                    AddTextRunnable(
                        0,
                        activity.textColorItemAdapter,
                        colorList,
                        activity
                    )
                )
            }
            else -> {
                val entry = data as StickerEntry
                activity.addTextViewModel.fontState.value = entry.fontResId
            }
        }
    }
}

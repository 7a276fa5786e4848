package app.dailybonus

import android.graphics.drawable.BitmapDrawable
import app.feature.FeatureCellInfo

/**
 * The daily bonus dialogs hear from their gift list (AvatarItemAdapter) when a gift is picked,
 * with a snapshot of its thumbnail and its size, or when the pick is undone.
 */
interface ClothesSelectListener {

    fun onItemSelectedAnimated(drawable: BitmapDrawable?, featureUICellInfo: FeatureCellInfo, width: Int, height: Int)

    fun onDeselected()
}

/*
 * Produces the current avatar's bitmap. When the saved image path is non-empty and passes S1_2.w,
 * the file is decoded on Dispatchers.Default; otherwise the bitmap is built through
 * PortraitLoader.prepareAvatarBitmap.
 */
package app.avatar6

import android.graphics.BitmapFactory
import android.text.TextUtils
import app.clothes2.ClothesSelectionState
import app.privario.EditorViewHolder
import com.applovin.impl.S1_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.avatar4.PortraitLoader
import app.avatar.render.AvatarUtils

internal suspend fun selectedAvatarCoroutine(): Any? {
    // Throws if the editor has no current avatar.
    val info: ClothesSelectionState = EditorViewHolder.getInstance().getCurrentAvatarInfo()!!
    val patoPath = AvatarUtils.getPatoImagePath(info.avatarName, info.createdAt, false)
    return if (!TextUtils.isEmpty(patoPath) && S1_2.w(patoPath)) {
        withContext(
            Dispatchers.Default
        ) { BitmapFactory.decodeFile(patoPath) }
    } else {
        PortraitLoader.prepareAvatarBitmap(info)
    }
}

package app.util

import app.di.BaseApplication
import mobi.elmerio.libmoji.data.sticker.data.StickerItemInfo

/**
 * The drawable bundled for a sticker or pose, looked up by its file name without the extension;
 * 0 when the app bundles none (ElementAdapter then shows no icon).
 */
fun StickerItemInfo.imageResId(): Int {
    val name = file.substringBeforeLast('.')
    if (name.isEmpty()) return 0
    val context = BaseApplication.instance
    return context.resources.getIdentifier(name, "drawable", context.packageName)
}

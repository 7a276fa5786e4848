/*
 * Routes a DecorationStyleContent to the WallpaperView loader for one image slot, chosen by kind.
 * Kinds 0 and 1 load the wall and floor home images, kind 2 loads the right photo, and any other
 * kind loads the left one.
 */
package app.decoration4

import decoration.style.DecorationStyleContent
import kotlin.jvm.internal.Lambda

class WallImageObserver(
    private val owner: WallpaperView,
    private val kind: Int
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    /**
     * Every branch casts arg to DecorationStyleContent, so a null or any other type fails the cast
     * and throws.
     */
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val asset = arg as DecorationStyleContent
                owner.loadHomeImage(owner.binding.wallIv, asset)
            }
            1 -> {
                val asset = arg as DecorationStyleContent
                owner.loadHomeImage(owner.binding.floorIv, asset)
            }
            2 -> {
                val item = arg as DecorationStyleContent
                owner.loadPhoto(owner.binding.rightIv, item)
            }
            else -> {
                val item = arg as DecorationStyleContent
                owner.loadPhoto(owner.binding.leftIv, item)
            }
        }
    }
}

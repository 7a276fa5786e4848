package L

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.load.resource.bitmap.FitCenter

/**
 * Glide's DownsampleStrategy constants under their shrunk names (a-g in declaration order), as the
 * app's image loads (ElementAdapter) name them.
 */
object o_2 {
    @JvmField val a: DownsampleStrategy = DownsampleStrategy.AT_LEAST
    @JvmField val b: DownsampleStrategy = DownsampleStrategy.AT_MOST
    @JvmField val c: DownsampleStrategy = DownsampleStrategy.FIT_CENTER
    @JvmField val d: DownsampleStrategy = DownsampleStrategy.CENTER_INSIDE
    @JvmField val e: DownsampleStrategy = DownsampleStrategy.CENTER_OUTSIDE
    @JvmField val f: DownsampleStrategy = DownsampleStrategy.NONE
    @JvmField val g: DownsampleStrategy = DownsampleStrategy.DEFAULT
}

/** Glide's fit-center transformation under its shrunk name. */
typealias i_2 = FitCenter

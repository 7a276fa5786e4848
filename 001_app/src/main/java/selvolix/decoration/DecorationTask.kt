/*
 * Runs one of two jobs, chosen by which constructor built it. The decoration job draws wall, floor
 * and up to two corner items into one screen-covering JPEG, cached under a path keyed by the four
 * icon names. It then stores those names in the "decoration_sp" preferences and reports true or
 * false through the callback. Each layer is fetched by a GlideBitmapSupplier, scaled by
 * DecorationBitmaps.loadScaledBitmap, drawn, then recycled before the next one. The banner job
 * hands its six stored values to l_2.b.
 */
package selvolix.decoration

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.avatar.render.AvatarUtils
import app.prefs.PreferenceUtils
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSourceBannerLayout
import com.ironsource.v7_2
import decoration.style.DecorationStyleContent
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class DecorationTask : Runnable {

    /**
     * The decoration constructor sets 0 and the banner constructor sets 1; run treats any value
     * other than 0 as the banner job.
     */
    val _mode: Int

    val wallItem: DecorationStyleContent?
    val floorItem: DecorationStyleContent?
    val topRightItem: DecorationStyleContent?
    val bottomLeftItem: DecorationStyleContent?
    val callback: Function1<Any?, Any?>?
    val activity: FragmentActivity?

    val bannerSize: ISBannerSize?
    val bannerLayout: IronSourceBannerLayout?
    val bannerParams: FrameLayout.LayoutParams?
    val bannerContext: Context?
    val bannerView: View?
    val bannerListener: v7_2?

    constructor(
        wall: DecorationStyleContent?,
        floor: DecorationStyleContent?,
        cb: Function1<Any?, Any?>?,
        tr: DecorationStyleContent?,
        bl: DecorationStyleContent?,
        act: FragmentActivity?
    ) {
        // Callback and activity must be non-null here, because run dereferences both with !!
        // before anything else.
        wallItem = wall
        floorItem = floor
        callback = cb
        topRightItem = tr
        bottomLeftItem = bl
        activity = act
        bannerSize = null
        bannerLayout = null
        bannerParams = null
        bannerContext = null
        bannerView = null
        bannerListener = null
        _mode = 0
    }

    constructor(
        banner: IronSourceBannerLayout?,
        banView: View?,
        size: ISBannerSize?,
        ctx: Context?,
        params: FrameLayout.LayoutParams?,
        listener: v7_2?
    ) {
        bannerLayout = banner
        bannerView = banView
        bannerSize = size
        bannerContext = ctx
        bannerParams = params
        bannerListener = listener
        wallItem = null
        floorItem = null
        callback = null
        topRightItem = null
        bottomLeftItem = null
        activity = null
        _mode = 1
    }

    override fun run() {
        when (_mode) {
            0 -> {
                val cb = callback!!
                val act = activity!!
                val wall = wallItem
                val floor = floorItem

                // Without both wall and floor there is no base image, so the job fails at once
                // without touching the cache.
                if (wall == null || floor == null) {
                    cb(false)
                    return
                }

                val tr = topRightItem
                val bl = bottomLeftItem

                // A corner whose id is -1 counts as empty: it adds an empty name to the cache key
                // and is not drawn.
                val trIcon = if (tr != null && tr.id != -1) tr.icon else ""
                val blIcon = if (bl != null && bl.id != -1) bl.icon else ""
                val wallIcon = wall.icon
                val floorIcon = floor.icon

                val outPath = AvatarUtils.getDecoration2CacheFilePath(wallIcon, floorIcon, trIcon, blIcon)

                // On a cache hit nothing is redrawn and isDecorationOptSaved is left unchanged. A
                // null corner stores the default name, but a corner with id -1 still stores its
                // own icon.
                if (File(outPath).exists()) {
                    PreferenceUtils.putString("decoration_sp", "wallUrl", wallIcon)
                    PreferenceUtils.putString("decoration_sp", "floorUrl", floorIcon)
                    PreferenceUtils.putString("decoration_sp", "topRightUrl", tr?.icon ?: "selvolix_default_common_0.png")
                    PreferenceUtils.putString("decoration_sp", "bottomLeftUrl", bl?.icon ?: "selvolix_default_common_0.png")
                    cb(true)
                    return
                }

                try {
                    // The larger ratio is used so that the 2800x2700 layout covers the screen. For
                    // a 1080x2340 screen the ratios are 0.386 and 0.867, so scale is 0.867 and the
                    // canvas is 2426x2340.
                    val scale = maxOf(
                        AvatarUtils.getScreenWidth() / 2800f,
                        AvatarUtils.getScreenRealHeight() / 2700f
                    )
                    val canvasW = (2800 * scale).toInt()
                    val canvasH = 2700 * scale

                    val bitmap = Bitmap.createBitmap(canvasW, canvasH.toInt(), Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bitmap)

                    val wallBmp = DecorationBitmaps.loadScaledBitmap(
                        scale,
                        GlideBitmapSupplier(act, wall, 3)
                    )
                    if (wallBmp == null) { cb(false); return }
                    // The wall is drawn first, at the origin, so the floor and corners painted
                    // later sit on top of it.
                    canvas.drawBitmap(wallBmp, 0f, 0f, null)
                    // Each layer is recycled right after drawing, so only the canvas and one layer
                    // are held at a time.
                    wallBmp.recycle()

                    val floorBmp = DecorationBitmaps.loadScaledBitmap(
                        scale,
                        GlideBitmapSupplier(act, floor, 0)
                    )
                    if (floorBmp == null) { cb(false); return }
                    // The floor is bottom-aligned: its top edge sits its own height above the
                    // bottom of the canvas.
                    canvas.drawBitmap(floorBmp, 0f, canvasH - floorBmp.height, null)
                    floorBmp.recycle()

                    if (tr != null && tr.id != -1) {
                        val trBmp = DecorationBitmaps.loadScaledBitmap(
                            scale,
                            GlideBitmapSupplier(act, tr, 2)
                        )
                        if (trBmp == null) { cb(false); return }
                        // left and top are in layout units, so they are multiplied by the same
                        // scale as the bitmaps.
                        canvas.drawBitmap(trBmp, tr.left * scale, tr.top * scale, null)
                        trBmp.recycle()
                    }

                    if (bl != null && bl.id != -1) {
                        val blBmp = DecorationBitmaps.loadScaledBitmap(
                            scale,
                            GlideBitmapSupplier(act, bl, 1)
                        )
                        if (blBmp == null) { cb(false); return }
                        canvas.drawBitmap(blBmp, bl.left * scale, bl.top * scale, null)
                        blBmp.recycle()
                    }

                    val outFile = File(outPath)
                    // A failed write is only printed; the names are still stored and the callback
                    // still gets true.
                    try {
                        val fos = FileOutputStream(outFile)
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                        fos.flush()
                        fos.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }

                    PreferenceUtils.putString("decoration_sp", "wallUrl", wallIcon)
                    PreferenceUtils.putString("decoration_sp", "floorUrl", floorIcon)
                    PreferenceUtils.putString("decoration_sp", "topRightUrl", tr?.icon ?: "selvolix_default_common_0.png")
                    PreferenceUtils.putString("decoration_sp", "bottomLeftUrl", bl?.icon ?: "selvolix_default_common_0.png")
                    // This flag is set only after a fresh composite, never on a cache hit.
                    PreferenceUtils.putBoolean("DecorationOpt", "isDecorationOptSaved", true)
                    cb(true)
                } catch (e: Exception) {
                    cb(false)
                }
            }

            else -> {
                com.ironsource.mediationsdk.`l_2`.b(
                    bannerLayout,
                    bannerView,
                    bannerSize,
                    bannerContext,
                    bannerParams,
                    bannerListener
                )
            }
        }
    }
}

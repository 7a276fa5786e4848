/*
 * Draws a stretchable nine-patch frame over a face area, choosing one of several fixed-size frame
 * drawables from how wide the view is compared with the photo. onSizeChanged stores the chosen
 * drawable id in selectorResId, and onDraw stretches it across the whole view, so no frame appears
 * before the first layout with a non-zero width. photoWidth must be set before layout for it to
 * serve as the reference width; rect and index are not read here.
 */
package mobi.elmerio.selvolix.camera.multiface

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.NinePatch
import android.graphics.Rect
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import mobi.elmerio.selvolix.R

import app.avatar4.ScreenUtils

class FaceRectView : AppCompatImageView {

    lateinit var rect: Rect
    var index = 0
    /**
     * Drawable id chosen in onSizeChanged; 0 means none chosen, and onDraw then draws no frame.
     */
    var selectorResId = 0
    /**
     * Reference width in pixels; zero or negative falls back to the screen width.
     */
    var photoWidth = 0

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
    }

    // Chooses the nine-patch frame by comparing the view width with the photo width
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        var ww = photoWidth
        if (ww <= 0) {
            ww = ScreenUtils.screenWidth()
        }
        // A zero width keeps whatever selectorResId was chosen before.
        if (w <= 0) {
            return
        }
        // Thresholds run from widest to narrowest and the first match wins. Example with ww 1000:
        // w 450 beats 400 and gets 140dp; w 300 misses 400 and 333 but beats 250, so it gets 90dp;
        // any w at or below 100 gets 30dp.
        selectorResId = if (w > ww * 2 / 5) {
            R.drawable.bg_selector_140dp
        } else if (w > ww / 3) {
            R.drawable.bg_selector_125dp
        } else if (w > ww / 4) {
            R.drawable.bg_selector_90dp
        } else if (w > ww / 5) {
            R.drawable.bg_selector_70dp
        } else if (w > ww / 6) {
            R.drawable.bg_selector_60dp
        } else if (w > ww / 7) {
            R.drawable.bg_selector_50dp
        } else if (w > ww / 8) {
            R.drawable.bg_selector_45dp
        } else if (w > ww / 9) {
            R.drawable.bg_selector_40dp
        } else if (w > ww / 10) {
            R.drawable.bg_selector_35dp
        } else if (w > ww / 12) {
            R.drawable.bg_selector_30dp
        } else {
            R.drawable.bg_selector_30dp
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (selectorResId > 0) {
            // ninePatchChunk is read from the decoded bitmap, so every id chosen above must be a
            // nine-patch resource.
            val bitmap = BitmapFactory.decodeResource(resources, selectorResId)
            val patch = NinePatch(bitmap, bitmap.ninePatchChunk, null)
            // Stretches the frame to the current full view bounds.
            patch.draw(canvas, Rect(0, 0, width, height))
        }
    }
}

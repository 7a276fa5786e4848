package snapshot

import android.graphics.drawable.BitmapDrawable
import android.view.View
import androidx.core.view.drawToBitmap

/** Pictures of views as they are drawn now. */
object ViewSnapshotUtils {

    /** The view drawn into a bitmap; null when there is no view or it has not been laid out. */
    fun captureViewDrawable(view: View?): BitmapDrawable? {
        if (view == null || view.width == 0 || view.height == 0) return null
        return BitmapDrawable(view.resources, view.drawToBitmap())
    }
}

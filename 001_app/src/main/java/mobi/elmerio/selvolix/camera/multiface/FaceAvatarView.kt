package mobi.elmerio.selvolix.camera.multiface

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Paint
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.animation2.FaceRectInfo
import app.bridge.MultiHandler
import generation.AvatarTask
import java.io.File
import java.io.FileOutputStream

/**
 * One face of the multi-face preview: its number, the avatar made from it, a loading state while
 * the avatar is made and a failure state whose tap retries (FacialMultiAllPreviewActivity).
 */
class FaceAvatarView(@JvmField val activity: Activity, @JvmField val position: Int) : FrameLayout(activity) {
    @JvmField
    val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    @JvmField
    val iv_avatar_item = AppCompatImageView(activity)
    @JvmField
    val load_parent_view = FrameLayout(activity)
    @JvmField
    val avatar_loading: View = ProgressBar(activity)
    @JvmField
    val load_fail = AppCompatImageView(activity)
    @JvmField
    val tv_num = TextView(activity)
    @JvmField
    var loadListener: Any? = null
    @JvmField
    var faceRectInfo: FaceRectInfo? = null

    init {
        addView(iv_avatar_item, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        load_fail.setImageResource(android.R.drawable.stat_notify_sync)
        load_fail.visibility = View.GONE
        load_parent_view.addView(avatar_loading, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        load_parent_view.addView(load_fail, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(load_parent_view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(tv_num, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.START))
    }

    fun setFaceRectInfo(info: FaceRectInfo) {
        faceRectInfo = info
    }

    fun setLoadListener(listener: Any?) {
        loadListener = listener
    }

    /**
     * Shows the loading state and starts making the avatar from the cropped face; the photo is
     * kept in the app's files while the task runs (the task's handler deletes it).
     */
    fun uploadScan(bitmap: Bitmap) {
        load_parent_view.visibility = View.VISIBLE
        avatar_loading.visibility = View.VISIBLE
        load_fail.visibility = View.GONE
        val file = File(activity.filesDir, "face_scan_${position}_${System.currentTimeMillis()}.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        AvatarTask(activity, file, MultiHandler(this, 0)).start()
    }

    companion object {
        /** The avatar could not be made: the retry mark shows in place of the loading state. */
        @JvmStatic
        fun showFailure(view: FaceAvatarView) {
            view.load_parent_view.visibility = View.VISIBLE
            view.avatar_loading.animation = null
            view.avatar_loading.visibility = View.GONE
            view.load_fail.visibility = View.VISIBLE
        }

        @JvmStatic
        fun showLoadFailed(view: FaceAvatarView) = showFailure(view)
    }
}

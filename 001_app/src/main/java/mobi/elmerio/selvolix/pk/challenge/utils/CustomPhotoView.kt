package mobi.elmerio.selvolix.pk.challenge.utils

import android.content.Context
import android.util.AttributeSet
import app.dispatch2.DispatchingAdapter
import app.ui.binding.BindingHolder
import challenge.photo.CutPictureTouchListener
import com.github.chrisbanes.photoview.PhotoView
import com.github.chrisbanes.photoview.PhotoViewAttacher

/**
 * The crop screen's zoomable picture: its attacher is a CutPictureTouchListener, which shows the grid
 * cover on a touch down and hides it again on a touch up.
 */
class CustomPhotoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : PhotoView(context, attrs) {

    override fun createAttacher(): PhotoViewAttacher = CutPictureTouchListener(this)

    fun setOnTouchDownListener(listener: BindingHolder) {
        (attacher as CutPictureTouchListener).activityHolder = listener
    }

    fun setOnTouchUpListener(listener: DispatchingAdapter) {
        (attacher as CutPictureTouchListener).touchUpListener = listener
    }
}

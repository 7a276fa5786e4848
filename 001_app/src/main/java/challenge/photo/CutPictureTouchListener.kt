/*
 * Extends PhotoView's attacher so that touches on the crop image also drive the cut screen. A
 * press fades the activity's grid cover toward 0.6 alpha over 250 ms, and lifting or cancelling
 * asks touchUpListener to restore the scale. The caller assigns both fields after construction,
 * and while either is null its reaction is skipped. Every event still passes to PhotoViewAttacher
 * for zoom and pan.
 */
package challenge.photo

import android.animation.ValueAnimator
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import app.challenge.ChallengeUpdateListener
import app.dispatch2.DispatchingAdapter
import app.ui.binding.BindingHolder
import com.github.chrisbanes.photoview.PhotoViewAttacher
import mobi.elmerio.selvolix.pk.challenge.CutPictureActivity

class CutPictureTouchListener(view: ImageView?) : PhotoViewAttacher(view) {
    var touchUpListener: DispatchingAdapter? = null
    var activityHolder: BindingHolder? = null

    /**
     * The fade starts from the current coverAlpha, and any running animator is cancelled first, so
     * repeated presses continue from the current level and two fades never run at once.
     */
    override fun onTouch(v: View, ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                val holder = activityHolder
                if (holder != null) {
                    // A holder whose target is not a CutPictureActivity throws ClassCastException
                    // here.
                    val activity = holder.target as CutPictureActivity
                    activity.gridCover.setVisibility(View.VISIBLE)
                    // 停止之前的动画（如果正在运行）
                    activity.alphaAnimator?.cancel()

                    // 获取当前透明度值
                    val result = activity.coverAlpha

                    // 创建动画并开始
                    activity.alphaAnimator =
                        ValueAnimator.ofFloat(result, 0.6f).setDuration(250)
                    activity.alphaAnimator?.interpolator = LinearInterpolator()
                    activity.alphaAnimator?.addUpdateListener(
                        ChallengeUpdateListener(activity, 0)
                    )
                    activity.alphaAnimator?.start()
                }
            }

            MotionEvent.ACTION_UP -> if (this.touchUpListener != null) {
                (touchUpListener as DispatchingAdapter).restoreScale()
            }

            MotionEvent.ACTION_CANCEL -> if (this.touchUpListener != null) {
                (touchUpListener as DispatchingAdapter).restoreScale()
            }
        }
        return super.onTouch(v, ev)
    }
}

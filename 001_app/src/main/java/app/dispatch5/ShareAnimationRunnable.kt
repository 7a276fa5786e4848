/*
 * Runs one step of the share page's entrance animations, with the step chosen by mode. Each step
 * is run directly or posted on the activity's handler. Mode 0 collapses a visible bottom panel
 * from its current height to zero over 270 ms. Mode 1 slides the submitted card's preview and
 * action views and fades out its hint, then posts mode 2 for the small card or mode 3 for the big
 * one 240 ms later. Modes 2 and 3 fade in that card's title and list labels. Any other mode sets
 * pageReady to true on the page's PhotoShareViewModel, the same flag the gallery save reports
 * through.
 */
package app.dispatch5

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.animation.PathInterpolatorCompat
import app.animation.MarginAnimator
import app.animation.PrivacyAlphaAnimator
import app.avatar4.ScreenUtils
import mobi.elmerio.selvolix.photoeditor.photoshare.WorkEditShareActivity
import mobi.elmerio.selvolix.R

// The page's views and state under the names the animation steps read, as the submitted layout in onCreate
// places them: the small card ("sticker") or the big one, its right icon slid to contentWidth less 102.5/109 dp
// (the preview), its label container slid in to 57.5/67 dp (the action), its left icon faded out (the hint) and
// its labels shown (the share title and list). The bottom panel comes from activity_work_share.
private val WorkEditShareActivity.bottomPanel: View? get() = findViewById(R.id.share_bottom_panel)
private val WorkEditShareActivity.isStickerMode get() = smallEntrance
private val WorkEditShareActivity.layoutHeight get() = contentWidth
private val WorkEditShareActivity.stickerPreviewView: View? get() = rightIconSmall
private val WorkEditShareActivity.stickerActionView: View? get() = rightContainer
private val WorkEditShareActivity.stickerHintView: View? get() = leftIconSmall
private val WorkEditShareActivity.photoPreviewView: View? get() = rightIcon
private val WorkEditShareActivity.photoActionView: View? get() = leftContainer
private val WorkEditShareActivity.photoHintView: View? get() = leftIcon
private val WorkEditShareActivity.stickerShareTitleView: View? get() = rightLabel
private val WorkEditShareActivity.stickerShareListView: View? get() = rightSubLabel
private val WorkEditShareActivity.photoShareTitleView: View? get() = leftLabel
private val WorkEditShareActivity.photoShareListView: View? get() = leftSubLabel
private val WorkEditShareActivity.photoShareViewModelLazy get() = lazyHelper

class ShareAnimationRunnable(private val activity: WorkEditShareActivity, private val mode: Int) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                val panel = activity.bottomPanel
                // A missing or hidden panel is left untouched, so this step can run without
                // checking the layout first.
                if (panel != null && panel.visibility == View.VISIBLE) {
                    val layoutHeight = panel.height
                    val params = panel.layoutParams as ConstraintLayout.LayoutParams
                    // The animation runs from the panel's measured height down to 0. The control
                    // points (0,0) and (1,1) make the curve linear, and PrivacyAlphaAnimator
                    // receives the start height, the panel and its params on each frame.
                    val animator = ValueAnimator.ofInt(layoutHeight, 0).apply {
                        duration = 270L
                        interpolator = PathInterpolatorCompat.create(0.0f, 0.0f, 1.0f, 1.0f)
                    }
                    animator.addUpdateListener(PrivacyAlphaAnimator(layoutHeight, panel, params))
                    animator.start()
                }
            }
            1 -> {
                if (activity.isStickerMode) {
                    // The small card's preview and action views must exist in this mode; a null
                    // view throws at the non-null assertion.
                    val view = activity.stickerPreviewView!!
                    val params = view.layoutParams as ConstraintLayout.LayoutParams
                    // The end margin is contentWidth less 102.5 dp. For example, at density 3 with
                    // contentWidth 1080 px, the value runs from 72 px (24 dp) to 1080 − 307.5 =
                    // 772.5 px.
                    val end = activity.layoutHeight - ScreenUtils.dpToPx(102.5f)
                    val animator = ValueAnimator.ofFloat(ScreenUtils.dpToPx(24.0f), end).apply {
                        duration = 350L
                        // The symmetric control points give a slow start and slow finish over the
                        // 350 ms slide.
                        interpolator = PathInterpolatorCompat.create(0.48f, 0.04f, 0.52f, 0.96f)
                    }
                    animator.addUpdateListener(MarginAnimator(0, view, params))
                    animator.start()
                    val view1 = activity.stickerActionView!!
                    val params1 = view1.layoutParams as ConstraintLayout.LayoutParams
                    // The action view moves from the full contentWidth in to 57.5 dp over 230 ms,
                    // finishing before the 350 ms preview slide ends.
                    val animator2 = ValueAnimator.ofFloat(activity.layoutHeight.toFloat(), ScreenUtils.dpToPx(57.5f)).apply {
                        duration = 230L
                        interpolator = PathInterpolatorCompat.create(0.0f, 0.0f, 1.0f, 1.0f)
                    }
                    animator2.addUpdateListener(MarginAnimator(2, view1, params1))
                    animator2.start()
                    val animation: Animation = AlphaAnimation(1.0f, 0.0f).apply {
                        duration = 240L
                        // fillAfter keeps the hint at alpha 0 once the fade ends; without it the
                        // view would reappear at full opacity.
                        fillAfter = true
                    }
                    // A null hint view skips the fade, but the follow-up step is still posted.
                    activity.stickerHintView?.startAnimation(animation)
                    // Fade in the sticker share views once the fade-out has finished
                    activity.handler.postDelayed(ShareAnimationRunnable(activity, 2), 240L)
                } else {
                    val view = activity.photoPreviewView!!
                    val params = view.layoutParams as ConstraintLayout.LayoutParams
                    // The big card uses a 109 dp offset and starts from 12 dp. At density 3 with
                    // 1080 px, the margin runs from 36 px to 1080 − 327 = 753 px, and the action
                    // view ends at 67 dp instead of 57.5.
                    val end = activity.layoutHeight - ScreenUtils.dpToPx(109.0f)
                    val animator = ValueAnimator.ofFloat(ScreenUtils.dpToPx(12.0f), end).apply {
                        duration = 350L
                        interpolator = PathInterpolatorCompat.create(0.48f, 0.04f, 0.52f, 0.96f)
                    }
                    animator.addUpdateListener(MarginAnimator(3, view, params))
                    animator.start()
                    val view1 = activity.photoActionView!!
                    val params1 = view1.layoutParams as ConstraintLayout.LayoutParams
                    val animator2 = ValueAnimator.ofFloat(activity.layoutHeight.toFloat(), ScreenUtils.dpToPx(67.0f)).apply {
                        duration = 230L
                        interpolator = PathInterpolatorCompat.create(0.0f, 0.0f, 1.0f, 1.0f)
                    }
                    animator2.addUpdateListener(MarginAnimator(1, view1, params1))
                    animator2.start()
                    val animation: Animation = AlphaAnimation(1.0f, 0.0f).apply {
                        duration = 240L
                        fillAfter = true
                    }
                    activity.photoHintView?.startAnimation(animation)
                    // Fade in the photo share views once the fade-out has finished
                    activity.handler.postDelayed(ShareAnimationRunnable(activity, 3), 240L)
                }
            }
            2 -> {
                // The two labels share one 110 ms animation instance. They are made visible before
                // it starts so the fade is seen, and fillAfter leaves them opaque afterwards.
                val animation: Animation = AlphaAnimation(0.0f, 1.0f).apply {
                    duration = 110L
                    fillAfter = true
                }
                activity.stickerShareTitleView?.visibility = View.VISIBLE
                activity.stickerShareListView?.visibility = View.VISIBLE
                activity.stickerShareTitleView?.startAnimation(animation)
                activity.stickerShareListView?.startAnimation(animation)
            }
            // Mirrors mode 2 for the big card's left labels.
            3 -> {
                val animation: Animation = AlphaAnimation(0.0f, 1.0f).apply {
                    duration = 110L
                    fillAfter = true
                }
                activity.photoShareTitleView?.visibility = View.VISIBLE
                activity.photoShareListView?.visibility = View.VISIBLE
                activity.photoShareTitleView?.startAnimation(animation)
                activity.photoShareListView?.startAnimation(animation)
            }
            else -> {
                (activity.photoShareViewModelLazy.value as PhotoShareViewModel).pageReady.setValue(true)
            }
        }
    }

}

/*
 * Feeds each frame of a float ValueAnimator to CutPictureActivity: the value is stored in
 * coverAlpha and set as the alpha of the four cover views. Both mode branches do the same work.
 */
package app.challenge

import android.animation.ValueAnimator
import mobi.elmerio.selvolix.pk.challenge.CutPictureActivity

class ChallengeUpdateListener(val activityRef: CutPictureActivity, val mode: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            0 -> {
                // The animator must produce Float values, as one from ValueAnimator.ofFloat does,
                // or this cast throws.
                val value = animation.animatedValue as Float
                activityRef.coverAlpha = value
                activityRef.topCover.alpha = value
                activityRef.bottomCover.alpha = value
                activityRef.leftCover.alpha = value
                activityRef.rightCover.alpha = value
            }
            else -> {
                val value = animation.animatedValue as Float
                activityRef.coverAlpha = value
                activityRef.topCover.alpha = value
                activityRef.bottomCover.alpha = value
                activityRef.leftCover.alpha = value
                activityRef.rightCover.alpha = value
            }
        }
    }
}

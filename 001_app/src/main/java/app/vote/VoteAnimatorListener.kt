/*
 * Drives the vote result animations for the interstitial fragment, with mode choosing what each
 * animator frame changes. Modes 0 and 1 grow the left or right percentage bar to the animator's
 * height. Any other mode fades both percentage labels in while their photo covers reach half that
 * alpha.
 */
package app.vote

import android.animation.ValueAnimator
import android.view.View

class VoteAnimatorListener(val fragment: VoteInterstitialAdFragment,val mode:Int):ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(value: ValueAnimator) {
        when(mode){
            0->{
                // The animator must produce Int values; a float animator would fail this cast.
                fragment.layoutPercentLeft.layoutParams.height = value!!.animatedValue as Int
                // A GONE bar is shown on its first frame, and requestLayout makes each new height
                // take effect.
                if (fragment.layoutPercentLeft.visibility == View.GONE) {
                    fragment.layoutPercentLeft.visibility = View.VISIBLE
                }
                fragment.layoutPercentLeft.requestLayout()
            }
            1->{
                fragment.layoutPercentRight.layoutParams.height = value!!.animatedValue as Int
                if (fragment.layoutPercentRight.visibility == View.GONE) {
                    fragment.layoutPercentRight.visibility = View.VISIBLE
                }
                fragment.layoutPercentRight.requestLayout()
            }
            else->{
                fragment.tvPercentLeft.alpha = value!!.animatedValue as Float
                fragment.ivPhotoCoverLeft.alpha = (value!!.animatedValue as Float) / 2
                fragment.tvPercentRight.alpha = value!!.animatedValue as Float
                fragment.ivPhotoCoverRight.alpha = (value!!.animatedValue as Float) / 2
            }
        }
    }
}

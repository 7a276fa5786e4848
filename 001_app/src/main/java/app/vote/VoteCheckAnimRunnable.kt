/*
 * Reveals one vote check view and starts its scale animation. Mode picks the view: 0 is the left
 * check, 1 the left check background, 2 the right check, and anything else the right check
 * background. Each view is made VISIBLE before its animation starts, so it is drawn while scaling.
 */
package app.vote

import android.view.View
import android.view.animation.ScaleAnimation

class VoteCheckAnimRunnable(val fragment: VoteInterstitialAdFragment,val anim:ScaleAnimation,val mode:Int):Runnable {
    override fun run() {
        when(mode){
            0->{
                fragment.ivVoteCheckLeft.visibility = View.VISIBLE
                fragment.ivVoteCheckLeft.startAnimation(anim)
            }
            1->{
                fragment.ivVoteCheckBgLeft.visibility = View.VISIBLE
                fragment.ivVoteCheckBgLeft.startAnimation(anim)
            }
            2->{
                fragment.ivVoteCheckRight.visibility = View.VISIBLE
                fragment.ivVoteCheckRight.startAnimation(anim)
            }
            else->{
                fragment.ivVoteCheckBgRight.visibility = View.VISIBLE
                fragment.ivVoteCheckBgRight.startAnimation(anim)
            }
        }

    }
}

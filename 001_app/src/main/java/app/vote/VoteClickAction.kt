/*
 * Click handler for the interstitial vote: tag 0 closes the fragment, tag 1 votes left, and any
 * other tag votes right.
 */
package app.vote

import kotlin.jvm.internal.Lambda

class VoteClickAction(val fragment: VoteInterstitialAdFragment,val tag:Int) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        when(tag){
            0->{
                fragment.close()
            }
            1->{
                // Both sides are made unclickable first so a second tap cannot vote again;
                // nextInt(1, 100) gives 1 to 99, because the upper bound is exclusive.
                fragment.viewVoteLeft.setClickable(false)
                fragment.viewVoteRight.setClickable(false)
                VoteInterstitialAdFragment.updateVoteResult(fragment,kotlin.random.Random(System.currentTimeMillis()).nextInt(1, 100),true)
            }
            else->{
                fragment.viewVoteLeft.setClickable(false)
                fragment.viewVoteRight.setClickable(false)
                VoteInterstitialAdFragment.updateVoteResult(fragment,kotlin.random.Random(System.currentTimeMillis()).nextInt(1, 100),false)
            }
        }
    }
}

/*
 * Opens the tapped challenge, looked up by position in the fragment's items.
 */
package app.vote

import banner.ChallengeItem
import com.youth.banner.listener.OnBannerListener
import app.avatar4.ScreenUtils

class VoteBannerClickListener(private val fragment: VoteFragment) : OnBannerListener<Any?> {
    override fun OnBannerClick(data1: Any?, position: Int) {
        data1 as ChallengeItem
        // fragment.items is filled alongside the banner list in VoteObserver, so the banner
        // position indexes the same challenge.
        ScreenUtils.openChallenge(fragment.requireActivity(),fragment.items[position],"VoteBanner",fragment.delayMs)
    }
}

/*
 * Listens to reward-video ad events and reports them through a shared Ref.BooleanRef. A reward or
 * a close sets the flag to true; a shown ad logs videounlock_rewardvideo_show. The caller reads
 * the BooleanRef to learn that the ad finished. Both caseIndex branches do the same thing in every
 * callback.
 */
package app.gallery2

import ads.model.PlacementListener
import ads.model.AdMeta
import app.avatar.render.AvatarUtils
import app.issue.IssueBridge
import kotlin.jvm.internal.Ref

internal class VideoAdCallback(private val state: Ref.BooleanRef, private val caseIndex: Int) : PlacementListener() {

    override fun onAdRewarded(p0: AdMeta) {
        when (caseIndex) {
            0 -> state.element = true
            else -> state.element = true
        }
    }

    override fun onAdShown(p0: AdMeta) {
        when (caseIndex) {
            0 -> {
                // The test group is read once, and remoteConfigFetched is marked, before the first
                // logged value, unless a read has already happened.
                if (!AvatarUtils.remoteConfigFetched && IssueBridge.enabled) {
                    AvatarUtils.remoteConfigFetched = true
                    IssueBridge.getStringFromIssue("issue-84rt02f3m", "testgroup", "TestGroup1")
                }
                IssueBridge.logValue("issue-84rt02f3m", "videounlock_rewardvideo_show", null)
            }

            else -> {
                if (!AvatarUtils.remoteConfigFetched && IssueBridge.enabled) {
                    AvatarUtils.remoteConfigFetched = true
                    IssueBridge.getStringFromIssue("issue-84rt02f3m", "testgroup", "TestGroup1")
                }
                IssueBridge.logValue("issue-84rt02f3m", "videounlock_rewardvideo_show", null)
            }
        }
    }

    override fun onAdClosed(p0: AdMeta) {
        when (caseIndex) {
            // A close sets the flag too, so closing without a reward also reads as true.
            0 -> state.element = true
            else -> state.element = true
        }
    }
}

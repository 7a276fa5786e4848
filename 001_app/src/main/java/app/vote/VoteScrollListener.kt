/*
 * Runs on each scroll-state change of the vote list. When scrolling stops, it preloads near the
 * end, counts forward swipes toward an interstitial, reports the visible item, and logs a skip for
 * the item at the last recorded position if it has no vote. While scrolling, it only sets
 * needReload. lastPosition, kept per listener, links one idle stop to the next.
 */
package app.vote

import app.dispatch3.AnalyticsLogger
import app.issue.IssueBridge
import app.ads.AdManager
import adplacement.AdPlacements
import app.utils.TextFilterUtils as VoteInterstitialTest
import app.core.AppUtils as AdEventLogger
import app.core.AppHelper as PkIssueState
import app.vote.VoteInterstitialAdFragment
import androidx.recyclerview.widget.RecyclerView
import app.cache2.CacheRegistry
import app.ads.AdManager as InterstitialState
import mobi.elmerio.selvolix.pk.vote.VoteItemData
import challenge.photo.ChallengePhotoUtils
import app.avatar4.ScreenUtils
import userstate.UserState

class VoteScrollListener(private val fragment: VoteFragment) : RecyclerView.OnScrollListener() {

    /**
     * Stays -1 until the first idle stop with a valid position, so that stop counts as forward and
     * logs no skip.
     */
    private var lastPosition = -1

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            fragment.needReload = false
            val firstVisibleItem = fragment.getFirstVisiblePosition()
            val voteSize = fragment.voteAdapter.items.size
            // Unlike VoteRunnable, this requires a position above 0, so the first row never
            // triggers a preload here.
            if (firstVisibleItem > 0 && firstVisibleItem >= voteSize - fragment.preloadThreshold && ScreenUtils.isNetworkOk()) {
                fragment.loadingMore = true
                fragment.voteViewModel.requestVotes()
            }
            if (lastPosition < firstVisibleItem) {
                // Short-circuit order matters: swipeCount grows only for eligible users, and the
                // 15000 ms gap since the last show is checked only after ten counted swipes.
                if (UserState.getInstance().isAdEligible() && ++CacheRegistry.swipeCount >= 10 && System.currentTimeMillis() - InterstitialState.lastShownTime > 15000L) {
                    val placement = AdPlacements.voteInterstitial()
                    val isAdReady = AdManager.isReady(placement.name)
                    // Chance logging and the one-time flag reads happen only on multiples of 10,
                    // while every counted swipe after the tenth can still show or load an ad.
                    if (CacheRegistry.swipeCount % 10 == 0) {
                        if (!VoteInterstitialTest.activated) {
                            VoteInterstitialTest.activated = true
                            IssueBridge.getBooleanFromIssue("issue-84rt00244", "enable_function", false)
                        }
                        IssueBridge.logValue("issue-84rt00244", "ad_chance_vote_interstitial", null)
                        AdEventLogger.logDrataZa("App_Vote_Interstitial", isAdReady)
                        if (!PkIssueState.activated && IssueBridge.enabled) {
                            PkIssueState.activated = true
                            IssueBridge.getBooleanFromIssue("issue-84rt01upi", "enable_pk", false)
                        }
                        IssueBridge.logValue("issue-84rt01upi", "vote_interstitial_chance", null)
                    }
                    if (isAdReady) {
                        val interstitialFragment = VoteInterstitialAdFragment()
                        interstitialFragment.show(fragment.childFragmentManager)
                        // Showing resets the count, so the next ad needs ten more forward swipes.
                        CacheRegistry.swipeCount = 0
                    } else if (InterstitialState.enabled && !InterstitialState.loading && !InterstitialState.showing) {
                        InterstitialState.loader.load()
                    }
                }
            }
            fragment.reportVoteItemShow(firstVisibleItem)
            if (lastPosition in 0..<voteSize) {
                val itemData = fragment.voteAdapter.items[lastPosition] as VoteItemData
                // A voteWork of 0 or less counts as no vote, so the item is logged as skipped.
                if (itemData.voteWork <= 0) {
                    val challengeId = VoteFragment.getChallengeTag(itemData)
                    val voteType = itemData.getType()
                    AnalyticsLogger.logEvent(
                        "App_Vote_Skip",
                        "Challenge", challengeId,
                        "Type", voteType,
                        "Topic", if (ChallengePhotoUtils.isTopicType(itemData.getType())) itemData.getBattleId() else "none",
                        "PGC", if (itemData.getType() == "pgc") itemData.getBelong() else "none"
                    )
                }
            }
            // A negative position keeps the previous value.
            lastPosition = if (firstVisibleItem >= 0) firstVisibleItem else lastPosition
        } else {
            fragment.needReload = true
        }
    }
}

// The names this listener uses for flags and calls kept elsewhere.
private var VoteInterstitialTest.activated: Boolean
    get() = functionLogged
    set(value) {
        functionLogged = value
    }
private var PkIssueState.activated: Boolean
    get() = pkEnabledChecked
    set(value) {
        pkEnabledChecked = value
    }
private fun AdEventLogger.logDrataZa(occasion: String, isReady: Boolean) = reportDrataZa(occasion, isReady)
private val InterstitialState.lastShownTime get() = lastShowTime
private fun VoteItemData.getType() = type
private fun VoteItemData.getBattleId() = battleId
private fun VoteItemData.getBelong() = belong

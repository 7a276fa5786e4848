/*
 * Binds and updates one two-sided vote card, and runs the whole vote flow that starts from a tap
 * on either side. onVote records the choice on the VoteItemData, redraws the percentages through
 * bindVotes, animates both sides and may show the reward badge. It then hands off to the owning
 * VoteFragment to save the vote, patch the cached list and log it. The companion field itemHeight
 * is shared by every holder and filled in by VoteItemAdapter. onVote expects the adapter to have
 * already bound the card with bindVotes(…, false), because a vote only refreshes the results.
 */
package app.vote

import app.dispatch3.AnalyticsLogger
import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.OvershootInterpolator
import android.view.animation.PathInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.avatar.listener.updateVoteState
import app.avatar.util.AbTestFlags
import app.dispatch2.DispatchingAdapter
import app.experiments.ExperimentToggleTask
import app.home.ui.ViewAnimationListener
import app.issue.IssueBridge
import app.prefs.PreferenceUtils
import app.tasks.TaskCenterManager
import app.utils.TextFilterUtils
import challenge.photo.ChallengePhotoUtils
import kotlinx.coroutines.launch
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.pk.vote.VoteItemData
import mobi.elmerio.selvolix.pk.vote.VoteItemView
import mobi.elmerio.selvolix.view.CustomProgressView
import app.coin.price.CoinViewModel as RewardManager

class ChallengeDetailHolder(view: View) : RecyclerView.ViewHolder(view) {

    companion object {
        /**
         * Shared by all holders: zero means not yet measured. The adapter computes it once and
         * then applies it to every cover view.
         */
        @JvmField
        var itemHeight = 0

        private val INTERPOLATOR = PathInterpolator(.25f, .1f, .25f, .1f)

        /** A tap on a side once both pictures have loaded: the vote with its reward animation. */
        @JvmStatic
        fun playCoinsAnimation(holder: ChallengeDetailHolder, isLeftVote: Boolean, item: VoteItemData, context: Context, listener: DispatchingAdapter?) =
            onVote(holder, isLeftVote, item, context, listener)

        @JvmStatic
        fun onVote(holder: ChallengeDetailHolder, isLeftVote: Boolean, item: VoteItemData, context: Context, listener: DispatchingAdapter?) {
            // voteWork stays 0 until a vote is cast, so a second tap on the same card does
            // nothing, whichever entry point it comes through.
            if (item.voteWork != 0) {
                return
            }

            //投票结果+1
            item.voteWork = if (isLeftVote) 1 else 2
            if (isLeftVote) {
                item.addVote(true)
            } else {
                item.addVote(false)
            }

            //更新界面
            holder.bindVotes(item, context, true)

            //播放动画
            holder.leftItemView.playAnimation(isLeftVote)
            holder.rightItemView.playAnimation(!isLeftVote)

            // The badge and its timed tasks run only when rewards are not disabled, that is when
            // isPriceFree returns false.
            if (!RewardManager.getInstance().isRewardDisabled()) {
                val issueReady = IssueBridge.enabled
                var noPrizeTest = false
                // When the experiment bridge is off, noPrizeTest stays false and the badge plays.
                if (issueReady) {
                    val homepageTestEnabled = if (!issueReady) {
                        false
                    } else {
                        // Marking the flag as queried here lets logVote skip its own read of the
                        // same experiment later.
                        AbTestFlags.homepageTestQueried = true
                        IssueBridge.getBooleanFromIssue("issue-84rszyrhu", "enable_homepage_test", false)
                    }
                    // Only a user in the homepage test whose pricetest value is exactly
                    // "vote_no_prize" skips the badge; the fallback "default1" never does.
                    noPrizeTest = homepageTestEnabled && IssueBridge.getStringFromIssue("issue-84rszyrhu", "pricetest", "default1") == "vote_no_prize"
                }

                //不在无奖励测试组时, 播放奖励动画
                if (!noPrizeTest) {
                    holder.resultBadge.visibility = View.VISIBLE

                    val anim = AnimationUtils.loadAnimation(holder.itemView.context, R.anim.ani_vote_result_badge)
                    anim.interpolator = OvershootInterpolator(2.1147f)
                    anim.setAnimationListener(ViewAnimationListener(holder, 13))
                    holder.resultBadge.startAnimation(anim)

                    // Both tasks are timed from now, so index 1 runs after 300 ms and index 0
                    // after 1350 ms, in that order.
                    holder.resultBadge.postDelayed(VoteDelayedTask(holder, 0), 1350)

                    holder.resultBadge.postDelayed(VoteDelayedTask(holder, 1), 300)
                }
            }

            // With item.swap set, the reported side is the opposite of the tapped one. For
            // example, swap true and a left tap send false to updateVoteState.
            val vote = if (item.swap) !isLeftVote else isLeftVote

            // Without a listener the vote is only shown and animated: nothing is saved, cached or
            // logged.
            if (listener != null) {

                // The listener's target must be a VoteFragment; anything else fails this cast.
                val fragment = listener.target as VoteFragment

                val viewModel = fragment.voteViewModel
                val battleId = item.battleId
                val belong = item.belong ?: ""
                // Runs on the view model's scope, so the update is not tied to this holder and is
                // cancelled only with the view model.
                viewModel.viewModelScope.launch { viewModel.updateVoteState(battleId, belong, vote) }

                // The cache patch and the logging happen right away, without waiting for
                // updateVoteState to finish.
                resetVoteItemCache(fragment, item)

                logVote(item, fragment)

                // Clears every pending callback first, so only one VoteRunnable is pending, 1200
                // ms after the latest vote.
                fragment.handler.removeCallbacksAndMessages(null)
                fragment.handler.postDelayed(VoteRunnable(fragment, 0), 1200)
            }
        }

        /**
         * Replaces the first cached entry with the same battleId by this item, then saves the
         * list. With no cached result nothing is saved; with no match the list is saved unchanged.
         */
        private fun resetVoteItemCache(fragment: VoteFragment, item: VoteItemData) {
            val viewModel = fragment.voteViewModel

            val cache = viewModel.pkCache

            val resultData = cache.lazyFirst.value.value
            if (resultData != null) {
                for (i in resultData.voteList.indices) {
                    val data = resultData.voteList[i] as VoteItemData
                    if (item.battleId == data.battleId) {
                        resultData.voteList[i] = item
                        break
                    }
                }
                cache.saveVote(resultData)
            }
        }

        private fun logVote(item: VoteItemData, fragment: VoteFragment) {
            // Records that the user has voted at least once, both in preferences and in the
            // in-memory TextFilterUtils flag.
            PreferenceUtils.putBoolean("pk_state_sp", "is_voted", true)
            TextFilterUtils.hasVoted = true
            // The experiment flag chooses which task name is counted; each vote increments exactly
            // one of the two.
            if (IssueBridge.getBooleanFromIssue("issue-84rt00244", "enable_function", false)) {
                TaskCenterManager.incrementTask("Vote")
            } else {
                TaskCenterManager.incrementTask("VoteTask")
            }

            //记录位置
            fragment.savedPosition = if (fragment.getFirstVisiblePosition() >= 0) fragment.getFirstVisiblePosition() else fragment.savedPosition

            //埋点
            val challengeTag = VoteFragment.getChallengeTag(item)
            val typeTag = item.type ?: ""
            // Topic carries the battleId only for topic types, and PGC carries belong only for
            // type "pgc"; otherwise both are "none".
            AnalyticsLogger.logEvent("App_Vote_Voted", "Challenge", challengeTag, "Type", typeTag,
                    "Topic", if (ChallengePhotoUtils.isTopicType(item.type)) item.battleId else "none",
                    "PGC", if (item.type == "pgc") item.belong ?: "" else "none")

            //确保首页测试开关已被读取
            if (!AbTestFlags.homepageTestQueried && IssueBridge.enabled) {
                AbTestFlags.homepageTestQueried = true
                IssueBridge.getBooleanFromIssue("issue-84rszyrhu", "enable_homepage_test", false)
            }
            IssueBridge.logValue("issue-84rszyrhu", "vote_voted", null)
            IssueBridge.runOrQueue(ExperimentToggleTask("app_vote_click", 5))

            //每次pk增加
            if (!ChallengePhotoUtils.log24CountEnabled) {
                PreferenceUtils.putInt(PreferenceUtils.getInt(0, "vote_sp", "vote_count") + 1, "vote_sp", "vote_count")
            }
        }
    }

    val titleText: TextView = view.findViewById(R.id.topic_text_view)
    val descriptionText: TextView = view.findViewById(R.id.vote_des)
    val resultBadge: View = view.findViewById(R.id.vote_result_badge)
    /**
     * Alias of resultBadge: both names refer to the same view.
     */
    val vote_is_other: View get() = resultBadge
    val tipText: TextView = view.findViewById(R.id.vote_tip_text_view)
    val leftItemView: VoteItemView = view.findViewById(R.id.vote_item_left)
    val rightItemView: VoteItemView = view.findViewById(R.id.vote_item_right)
    // The user's side and the opponent's side: item data already swaps works to match.
    val myVoteItem: VoteItemView get() = leftItemView
    val opponentVoteItem: VoteItemView get() = rightItemView
    val retryIv : ImageView = view.findViewById(R.id.reload_icon)
    val totalVotesText: TextView = view.findViewById(R.id.vote_total_text_view)
    val dividerView: View = view.findViewById(R.id.divider)
    val progressView: CustomProgressView = view.findViewById(R.id.progress_view)
    val coverView: View = view.findViewById(R.id.cover)
    val menuIcon: ImageView = view.findViewById(R.id.vote_menu_icon)
    val leftMaskView: View = view.findViewById(R.id.image_left_mask)
    val rightMaskView: View = view.findViewById(R.id.image_right_mask)

    /**
     * Computes whole percentages with integer division and shows the right side as 100 minus the
     * left, so the two always add to 100. For example, 1 vote against 2 gives a total of 3, left
     * 33 and right 67, and only the right is flagged as leading; a tie flags neither side.
     */
    fun bindVotes(item: VoteItemData, context: Context, swap: Boolean) {
        val votesA = item.getVotes()
        val votesB = item.getOpponentVotes()
        val total = votesA + votesB
        val percentA = if (total == 0) 0 else votesA * 100 / total
        val percentB = (if (total == 0) 0 else 100 - percentA)

        // This swap is not item.swap. True only refreshes the results after a vote, while false
        // does a full bind with images, portraits and names.
        if (swap) {
            leftItemView.setVoteResult(percentA, percentA > percentB, item.voteWork == 1)
            rightItemView.setVoteResult(100 - percentA, percentA < percentB, item.voteWork == 2)
        } else {
            leftItemView.bind(item.getWorksUrl(),
                    percentA,
                    item.getWorks(), item.battleId,
                    percentA > percentB, item.voteWork == 1,
                    item.getPortrait(), item.getAuthorName())

            rightItemView.bind(item.getOpponentWorksUrl(),
                    100 - percentA,
                    item.getOpponentWorks(), item.battleId,
                    percentA < percentB, item.voteWork == 2,
                    item.getOpponentPortrait(), item.getOpponentName())
        }

        // The total is recomputed from both counts, so it includes a vote just added by onVote.
        totalVotesText.text = context.getString(R.string.total_votes, item.getVotes() + item.getOpponentVotes())
    }
}

/** No coin reward while prices are free. */
private fun RewardManager.isRewardDisabled() = isPriceFree()

/*
 * Applies asynchronous results to a WorkDetailActivity screen, with the branch fixed by the type
 * given at construction. A retry result restores the action button, is either shown or parked in
 * pendingResult, and triggers a reload of the work list. A loaded work detail hides the loading
 * views and builds the description with an optional challenge link. It fills and resizes the vote
 * counters, shows the removed-work and retry dialogs at most once per work id through stored
 * flags, publishes the battle list, and shows or collapses the retry panel. Setting retryShown in
 * the detail path is what makes a later retry result wait instead of showing.
 */
package app.photo.preview

import app.dispatch3.AnalyticsLogger
import app.anim.AnimatorCallback
import app.avatar4.ScreenUtils
import app.battle.BattleGroupItem
import app.battle.BattleItem
import app.challenge.retry.ChallengeRetryFragment
import app.challenge.retry.RetryConfig
import app.clothes.ui2.MultiCallback
import app.coin.price.CoinViewModel as DataManager
import app.photo.preview.ChallengeRewardFragment as WorkRemovedDialogFragment
import app.photo.preview.WorkDetailClickAction as WorkDetailAction
import mobi.elmerio.selvolix.pk.profile.delayHandler
import mobi.elmerio.selvolix.pk.profile.delayRunnable
import mobi.elmerio.selvolix.pk.profile.errorView
import app.privario.EditorViewHolder
import challenge.photo.isMale
import app.prefs.PreferenceUtils
import app.ui.util.ViewUtils
import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.pk.challenge.data.CommonResultData
import mobi.elmerio.selvolix.pk.challenge.data.WorkDetailData
import mobi.elmerio.selvolix.pk.challenge.data.WorkItemData
import mobi.elmerio.selvolix.pk.profile.WorkDetailActivity
import mobi.elmerio.selvolix.tools.ViewWrapper

// type 0 handles a retry result, any other type a loaded work detail
class WorkDetailCallback(val activity: WorkDetailActivity, val type: Int) : (Any?) -> Unit {
    /**
     * The argument is cast by type: CommonResultData for 0 and WorkDetailData otherwise, so an
     * object of the other class makes the cast throw.
     */
    override operator fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                // A null retry result is ignored entirely: the button stays as it was and no
                // reload happens.
                val result = p1 as CommonResultData?
                if (result != null) {
                    // Re-enables the action button and swaps the spinner back to the retry label,
                    // so the button can be pressed again.
                    activity.layout_btn.isEnabled = true
                    activity.layout_btn.isClickable = true
                    activity.iv_loading.hide()
                    activity.tv_btn.text = activity.resources.getText(R.string.retry)
                    // Views are built here if the activity is not ready yet, so the screen exists
                    // even when this result arrives before setup has finished.
                    if (!activity.isReady) {
                        WorkDetailActivity.initViews(activity)
                    }

                    // Only code 0 is tracked as a success; apart from tracking, the result is
                    // handled the same way whatever its code.
                    if (result.code() == 0) {
                        RetryConfig.track("retry_success")
                    }

                    // While the retry dialog is marked shown or the activity is paused, the result
                    // is stored in pendingResult rather than shown immediately.
                    if (activity.retryShown || activity.isPaused) {
                        activity.pendingResult = result
                    } else {
                        activity.showResult(result)
                    }
                    // The work list is reloaded for every non-null result; workId must be set or
                    // the !! throws.
                    activity.challengeViewModel().loadWorks(activity.workId!!)
                }
            }
            else -> {
                val data = p1 as WorkDetailData?
                activity.banner_detail.visibility = View.VISIBLE
                activity.layout_sub_pager.visibility = View.VISIBLE
                // The loading cover is torn down only if it is still showing. Removing
                // delayRunnable from delayHandler stops a runnable posted earlier from running
                // after the content is on screen.
                val loadingCover = activity.loading_cover
                if (loadingCover.visibility == View.VISIBLE) {
                    loadingCover.visibility = View.GONE
                    loadingCover.loadingView.visibility = View.GONE
                    loadingCover.errorView.visibility = View.GONE
                    loadingCover.delayHandler.removeCallbacks(loadingCover.delayRunnable)
                }
                activity.layout_loading.visibility = View.GONE
                if (activity.workId != null) {
                    val viewModel = activity.challengeViewModel()
                    val workId = activity.workId!!
                    // Looks up the cached item of this work; the result is not used
                    val works = (viewModel.workRepository.getWorkList().value as List<WorkItemData>?)?.toList()
                    works?.firstOrNull { it.workId() == workId }
                }
                // data must be non-null and carry a competition id, otherwise the !! throws; an
                // empty id means no link is appended.
                var primaryDes = data?.description()
                val appendLink = data!!.competitionId()!!
                // An empty or missing description skips the whole span block, so tv_work_desc
                // keeps whatever text it had before.
                if (!primaryDes.isNullOrEmpty()) {
                    val secondaryStartIndex: Int
                    if (!TextUtils.isEmpty(appendLink)) {
                        // Example: a 60-character text is cut to 45, and if its last space is at
                        // index 41, 41 characters remain. If the first 45 characters hold no
                        // space, substringBeforeLast returns them unchanged.
                        if (primaryDes!!.length > 45) {
                            primaryDes = primaryDes.substring(0, 45)
                            // 要看最近的空格，要不然会把单词切断
                            primaryDes = primaryDes.substringBeforeLast(" ")
                        }
                        val tv = activity.tv_work_desc
                        primaryDes = activity.ellipsize(tv, primaryDes)
                        primaryDes = "$primaryDes... "
                        // secondaryStartIndex marks where the appended label begins; for "Nice
                        // shot... " it is 13, so the color, typeface and click spans cover only
                        // the label.
                        secondaryStartIndex = primaryDes.length
                        primaryDes = primaryDes + activity.getString(R.string.check_challenge_info)
                    } else {
                        // Without a link the start equals the text length, so the spans below
                        // cover zero characters and the description shows in plain style.
                        secondaryStartIndex = primaryDes!!.length
                    }
                    val link = SpannableString(primaryDes)
                    // This color is what the link actually shows, because ChallengeLinkSpan does
                    // not apply the default link color.
                    val linkColor = Color.parseColor("#32a0ff")
                    link.setSpan(ForegroundColorSpan(linkColor), secondaryStartIndex, primaryDes.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    link.setSpan(TypefaceSpan("sans-serif-medium"), secondaryStartIndex, primaryDes.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                    if (!android.text.TextUtils.isEmpty(appendLink)) {
                        link.setSpan(ChallengeLinkSpan(activity, appendLink),
                                secondaryStartIndex, primaryDes.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        val tvWorkDesc = activity.tv_work_desc
                        // LinkMovementMethod routes taps on the text to the span's onClick; it is
                        // set only when a link exists.
                        tvWorkDesc.movementMethod = LinkMovementMethod.getInstance()
                    }

                    val tvWorkDesc = activity.tv_work_desc
                    tvWorkDesc.text = link
                }

                // winTotal sums winCount and voteTotal sums failureCount over all battles; every
                // count must be non-null or the !! throws.
                var winTotal = 0
                for (item in data.battles()) {
                    winTotal += item.winCount()!!
                }

                var voteTotal = 0
                for (item in data.battles()) {
                    voteTotal += item.failureCount()!!
                }

                val totalVote = winTotal + voteTotal
                activity.tv_vote_count.text = totalVote.toString()
                activity.tv_win_count.text = winTotal.toString()
                activity.tv_failure_count.text = voteTotal.toString()
                // Example: 6000 wins and 4500 failures give totalVote 10500, which takes the first
                // branch with text size 18 and 6dp margins. 1200 and 300 give 1500, so the second
                // branch sets 8dp margins and leaves text size alone. When all three totals are
                // below 1000, nothing is changed and values from an earlier call stay.
                if (totalVote > 9999 || winTotal > 9999 || voteTotal > 9999) {
                    activity.tv_vote_count.textSize = 18F
                    activity.tv_win_count.textSize = 18F
                    activity.tv_failure_count.textSize = 18F
                    val marginStart = ScreenUtils.dp(6)
                    // Each LayoutParams is assigned back after editing so that the view picks up
                    // the new margin on its next layout.
                    var params = activity.iv_divider1.layoutParams as ConstraintLayout.LayoutParams
                    params.marginStart = marginStart
                    activity.iv_divider1.layoutParams = params
                    params = activity.tv_win_count.layoutParams as ConstraintLayout.LayoutParams
                    params.marginStart = marginStart
                    activity.tv_win_count.layoutParams = params
                    params = activity.iv_divider2.layoutParams as ConstraintLayout.LayoutParams
                    params.marginStart = marginStart
                    activity.iv_divider2.layoutParams = params
                    params = activity.tv_failure_count.layoutParams as ConstraintLayout.LayoutParams
                    params.marginStart = marginStart
                    activity.tv_failure_count.layoutParams = params
                } else if (totalVote > 999 || winTotal > 999 || voteTotal > 999) {
                    val marginStart = ScreenUtils.dp(8)
                    var params = activity.iv_divider1.layoutParams as ConstraintLayout.LayoutParams
                    params.marginStart = marginStart
                    activity.iv_divider1.layoutParams = params
                    params = activity.tv_win_count.layoutParams as ConstraintLayout.LayoutParams
                    params.marginStart = marginStart
                    activity.tv_win_count.layoutParams = params
                    params = activity.iv_divider2.layoutParams as ConstraintLayout.LayoutParams
                    params.marginStart = marginStart
                    activity.iv_divider2.layoutParams = params
                    params = activity.tv_failure_count.layoutParams as ConstraintLayout.LayoutParams
                    params.marginStart = marginStart
                    activity.tv_failure_count.layoutParams = params
                }

                val leftAt = data.workImage()
                activity.updateChallengeInfo(data.state(), leftAt, data.endTime())
                // The share title and the info-show event are set only when sharedWorkId is null.
                if (activity.sharedWorkId == null) {
                    activity.shareTitle = data.competitionId()
                    AnalyticsLogger.logEvent("App_Profile_MyChallenge_Info_Show", "Challenge", data.competitionId(), "State", data.state().toString())
                }

                // 弹“作品被移除”的弹窗
                val state = data.state()
                val workId = activity.workId!!
                // The flag is written before the dialog is shown, so each work id gets the
                // work-removed dialog at most once. An empty workId never shows it.
                if (state == 2 && !workId.isEmpty() &&
                        !PreferenceUtils.getBoolean("pk_state_sp", "is_work_removed_dialog_shown_" + workId, false)) {
                    PreferenceUtils.putBoolean("pk_state_sp", "is_work_removed_dialog_shown_" + workId, true)
                    WorkRemovedDialogFragment().show(activity.supportFragmentManager)
                }

                // 展示 retry 弹窗
                val workId0 = activity.workId!!
                // retry_sp is keyed by the work id itself, so the retry dialog also appears once
                // per work. Setting retryShown afterwards sends any later type 0 result to
                // pendingResult.
                val shown = PreferenceUtils.getBoolean("retry_sp", workId0, false)
                if (activity.shouldShowRetry(data) && !shown) {
                    val workId1 = activity.workId!!
                    val frag = ChallengeRetryFragment()
                    val args = Bundle()
                    args.putString("work_id", workId1)
                    frag.arguments = args
                    frag.show(activity.supportFragmentManager)

                    val workId2 = activity.workId!!
                    PreferenceUtils.putBoolean("retry_sp", workId2, true)
                    activity.retryShown = true
                }

                AnalyticsLogger.logEvent("App_Profile_MyChallenge_Prizes_List_Page_Show", "Challenge", data.competitionId())
                // Requests an image for the current avatar's isMale flag, with a MultiCallback of
                // type 11 built from the activity and this data as the callback.
                EditorViewHolder.getInstance().fetchImage(EditorViewHolder.getInstance().getCurrentAvatarInfo().isMale,
                        MultiCallback(11, activity, data))
                val results = activity.challengeViewModel().results
                val all = ArrayList<Any>()
                // Without a special tag, battles are grouped by rank 1, 2 and then 3, each under a
                // rank_n header, stopping at the first empty rank. Battles ranked [1, 1, 3] give a
                // rank 1 header and two items, and rank 3 is never reached.
                if (data.specialTag().isEmpty()) {
                    val groups = listOf(1, 2, 3)
                    for (rank in groups) {
                        val battles = data.battles().filter { it.rank() == rank }
                        if (!battles.isEmpty()) {
                            all.add(BattleGroupItem(activity.getString(R.string.rank_n, rank)))
                            for (b in battles) {
                                // workImage and each battle's winCount and failureCount must be
                                // non-null here.
                                all.add(BattleItem(b.winCount()!!, b.failureCount()!!, b.rank(), data.workImage()!!, b.imageUrl()))
                            }
                        } else {
                            break
                        }
                    }
                } else {
                    // With a special tag, only rank-5 battles are listed, with no header.
                    val challenges = data.battles().filter { it.rank() == 5 }
                    for (b in challenges) {
                        all.add(BattleItem(b.winCount()!!, b.failureCount()!!, b.rank(), data.workImage()!!, b.imageUrl()))
                    }
                }
                // The assembled list replaces the previous value of results in a single
                // assignment.
                results.value = all

                // When retry applies, the panel is shown and layout_btn gets WorkDetailAction type
                // 2. The tips line is hidden when pricing is free and otherwise shows retryCount's
                // current value.
                if (activity.shouldShowRetry(data)) {
                    if (DataManager.getInstance().isPriceFree()) {
                        activity.tv_retry_tips.visibility = View.GONE
                    } else {
                        activity.tv_retry_tips.text = activity.getString(R.string.you_have_n_retry_times, RetryConfig.retryCount.value)
                        activity.tv_retry_tips.visibility = View.VISIBLE
                    }
                    activity.layout_retry.visibility = View.VISIBLE
                    ViewUtils.setClickAction(activity.layout_btn, WorkDetailAction(activity, 2))
                } else {
                    // Collapsing animates the panel's height through ViewWrapper from 96dp to 0 in
                    // 200 ms. The animator is created once and reused, and cancelling before start
                    // restarts it from 96dp if it is mid-run. A panel that is already hidden is
                    // simply set to GONE.
                    if (activity.layout_retry.visibility == View.VISIBLE) {
                        val ht = ViewWrapper(activity.layout_retry)
                        if (activity.retryAnimator == null) {
                            activity.retryAnimator = ObjectAnimator.ofInt(ht, "height", ScreenUtils.dp(96), 0)
                                    .apply {
                                        duration = 200
                                        addListener(AnimatorCallback(activity, 2))
                                    }
                        }
                        activity.retryAnimator?.cancel()
                        activity.retryAnimator?.start()
                    } else {
                        activity.layout_retry.visibility = View.GONE
                    }
                }
            }
        }
    }

}

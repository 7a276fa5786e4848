/*
 * Four queued prompts for the main activity share this class, with kind picking the prompt: kind 0
 * a prompt dialog, kind 1 a social-media guide, kind 2 a PK bubble tip, and any other kind a home
 * popup. The task queue calls canRun and runs execute only when it returns true; kinds 2 and up
 * answer canRun through isEligible. Kind 2 keeps its counters and timestamps in preferences under
 * Push. The popup kind's isEligible advances a cursor in HomePopupManager and records a pending
 * page and key, which execute reads later, so both calls must see the same shared state in that
 * order.
 */
package app.mainactivity.tasks

import app.dispatch3.AnalyticsLogger
import android.text.TextUtils
import app.avatar.util.AbTestFlags
import app.config.ConfigLoader
import app.sticker2.JsonMap
import app.gltexture.GameRunnable
import app.guide.ChallengeFragment
import app.home.popup.HomePopupItem
import app.home.popup.HomePopupManager
import app.mainpage.PromptFragment
import app.prefs.PreferenceUtils
import app.recommend.EntranceCandidate
import app.utils.QueuedTask
import mobi.elmerio.selvolix.activity.MainActivity
import mobi.elmerio.selvolix.pk.challenge.data.WorkItemData
import socialmedia.InstagramGuide
import socialmedia.SocialMediaDialog

class MainActivityPromptTask(
    val activity: MainActivity,
    val kind: Int
) : QueuedTask {
    /**
     * Kind 0 is never eligible, and kind 1 reloads its guide config from ConfigLoader on every
     * call before checking.
     */
    override fun isEligible(): Boolean {
        when (this.kind) {
            0 -> return false
            1 -> {
                InstagramGuide.config = JsonMap(ConfigLoader.config.getMap("SocialMediaEntrance"))
                return InstagramGuide.isEnabled()
            }
            2 -> {
                // A stored work id is the trigger for the bubble; an empty id means there is
                // nothing to show.
                val challengeId = PreferenceUtils.getString("Push", "KEY_PK_WORK_ID", "")
                if (!TextUtils.isEmpty(challengeId)) {
                    val count = PreferenceUtils.getInt(0, "Push", "KEY_PK_BUBBLE_SHOW_COUNT_IN_SESSION")
                    val config_ = ConfigLoader.config
                    val maxCount = config_.getMap("PK").getMap("PkBubble").getInt("MaxCountInOneSession")
                    // The cap applies per session: with MaxCountInOneSession set to 3, counts 0, 1
                    // and 2 pass and a fourth show is blocked.
                    if (count < maxCount) {
                        val lastShownTime = PreferenceUtils.getLong(0L, "Push", "KEY_PK_BUBBLE_SHOW_TIME")
                        // A zero timestamp means the bubble was never shown; otherwise the gap
                        // must exceed IntervalMinute, so 30 gives 1,800,000 ms, and Math.abs
                        // measures a backwards clock jump as a gap too.
                        if (lastShownTime == 0L || Math.abs(System.currentTimeMillis() - lastShownTime) >
                            ConfigLoader.config.getMap("PK").getMap("PkBubble").getInt("IntervalMinute") * 60 * 1000L
                        ) {
                            // The bubble is shown only when the stored work is missing from the
                            // loaded works, or is present but fails the rule, such as a work in
                            // state 2.
                            val workItems = activity.avatarViewModel.worksAppendLive.value as List<WorkItemData>?
                            val found = workItems?.find { TextUtils.equals(challengeId, it.worksId) }
                            val matched = found != null && activity.avatarViewModel.workItemRule.isValid(found)
                            if (!matched) {
                                return true
                            }
                        }
                    }
                }
                return false
            }
            else -> {
                // Home popups are skipped while the A/B flag is enabled, before the merged state
                // is true, off the Home tab, or within timeoutMillis of the last popup.
                if (!AbTestFlags.isEnabled()) {
                    val viewModel = activity.mainActivityViewModel
                    if (viewModel.mergedState.value == true) {
                        val pageType = activity.uiDelegate.getCurrentTab()
                        if (System.currentTimeMillis() - HomePopupManager.lastShownTime >= HomePopupManager.timeoutMillis &&
                            pageType == "Home"
                        ) {
                            // Take the next available item, trying each queued item at most once
                            val queue = HomePopupManager.itemsState
                            // queue.size serves as a round-robin cursor into binder and is reset
                            // to 0 when out of range, so with 3 items and the cursor at 2 the
                            // reads go items[2], then items[0], then items[1].
                            val items = queue.binder
                            val itemCount = items.size
                            var candidate: EntranceCandidate? = null
                            // There are itemCount attempts, so each item is tried at most once,
                            // and an empty list leaves candidate null; the cursor is left just
                            // past the item that was picked.
                            for (attempt in 0 until itemCount) {
                                var next: EntranceCandidate? = null
                                if (!items.isEmpty()) {
                                    if (queue.size > items.size - 1 || queue.size < 0) {
                                        queue.size = 0
                                    }
                                    next = items[queue.size]
                                    queue.size++
                                }
                                if (next != null && next.isAvailable()) {
                                    candidate = next
                                    break
                                }
                            }
                            // A candidate counts only if its function key is non-empty and has a
                            // registered target in entranceTargets.
                            val item = candidate as HomePopupItem?
                            val key = item?.function
                            if (key != null && key.length != 0 && HomePopupManager.entranceTargets[key] != null) {
                                // These pending values are what execute checks later, to make sure
                                // the page has not changed in between.
                                HomePopupManager.pendingPage = pageType
                                HomePopupManager.pendingKey = key
                                return true
                            }
                        }
                    }
                }
                return false
            }
        }
    }

    /**
     * Kind 1 never runs from the queue, and kinds 2 and up repeat their isEligible check at run
     * time.
     */
    override fun canRun(): Boolean {
        when (this.kind) {
            0 -> {
                // The vote guide counts as pending while the pk tab is showing and that guide has
                // not yet been shown.
                val voteGuidePending = "pk" == activity.uiDelegate.getCurrentTab() &&
                    !PreferenceUtils.getBoolean("pk_state_sp", "is_vote_guide_shown", false)
                if (!AbTestFlags.isEnabled()) {
                    // Kind 0 runs only with the A/B flag off, a stored last committed challenge
                    // path, the committed guide not yet shown, and no pending vote guide.
                    if (!TextUtils.isEmpty(PreferenceUtils.getString("pk_state_sp", "last_committed_challenge_path", "")) &&
                        !PreferenceUtils.getBoolean("pk_state_sp", "is_show_committed_guide", false) &&
                        !voteGuidePending) return true
                }
                return false
            }
            1 -> return false
            2 -> return isEligible()
            else -> return isEligible()
        }
    }

    override fun execute() {
        when (this.kind) {
            0 -> PromptFragment().showDialogFragment(activity.supportFragmentManager)
            1 -> {
                val fm = activity.supportFragmentManager
                // The tag lookup reuses an existing guide fragment, and the isAdded check stops it
                // from being added twice.
                if (InstagramGuide.isEnabled() && fm != null) {
                    var fragment = fm.findFragmentByTag("GuideInstagramFragment")
                    if (fragment == null) {
                        fragment = SocialMediaDialog()
                    }
                    if (!fragment.isAdded()) {
                        val tx = fm.beginTransaction()
                        tx.add(fragment, "GuideInstagramFragment")
                        tx.commit()
                    }
                }
            }
            2 -> {
                val current = System.currentTimeMillis()
                // The timestamp and the raised session count feed the interval and cap checks in
                // isEligible, and clearing the work id stops the bubble from showing again for the
                // same work.
                PreferenceUtils.putLong(current, "Push", "KEY_PK_BUBBLE_SHOW_TIME")
                val count = PreferenceUtils.getInt(0, "Push", "KEY_PK_BUBBLE_SHOW_COUNT_IN_SESSION") + 1
                PreferenceUtils.putInt(count, "Push", "KEY_PK_BUBBLE_SHOW_COUNT_IN_SESSION")
                PreferenceUtils.putString("Push", "KEY_PK_WORK_ID", "")
                activity.uiDelegate.showChallengeTip()
                // Kind 2 of MainActivityTask hides the tip again after five seconds.
                activity.handler.postDelayed(MainActivityTask(activity, 2), 5000L)
                AnalyticsLogger.logEvent("App_Profile_Pic_State_Change_Tip_Show")
                activity.uiDelegate.showChallengeUnreadMark()
            }
            else -> {
                val currentPage = activity.uiDelegate.getCurrentTab()
                // Proceeds only if the user is still on the page recorded by isEligible and a key
                // is pending.
                if (currentPage == HomePopupManager.pendingPage && HomePopupManager.pendingKey.length > 0) {
                    val targets = HomePopupManager.entranceTargets
                    val target = targets[HomePopupManager.pendingKey]
                    if (target != null && (target as MainActivity).canShowRecommendation(HomePopupManager.pendingKey)) {
                        val pending = HomePopupManager.pendingKey
                        if (!TextUtils.isEmpty(pending)) {
                            val host = targets[pending]
                            if (host != null) {
                                val hostActivity = host as MainActivity
                                val queue = HomePopupManager.itemsState
                                if (hostActivity.canShowRecommendation(pending)) {
                                    // The challenge key opens a challenge fragment; any other key
                                    // goes to a GameRunnable posted 100 ms later.
                                    if (pending == "challenge") {
                                        ChallengeFragment().show(hostActivity.supportFragmentManager)
                                    } else {
                                        hostActivity.handler.postDelayed(GameRunnable(10, hostActivity, pending), 100L)
                                    }
                                    // lastShownTime starts the timeout that isEligible checks, and
                                    // the item's total count is stored under its prefsKey, while
                                    // the session count stays in memory only.
                                    HomePopupManager.lastShownTime = System.currentTimeMillis()
                                    val item = queue.lookup[pending]
                                    item?.let {
                                        it.totalCount++
                                        PreferenceUtils.putInt(it.totalCount, it.prefsKey, "total_count")
                                        it.sessionCount++
                                    }
                                } else {
                                    // When the host refuses, the cursor steps back so the same
                                    // item is tried first next time, wrapping below zero to the
                                    // last index; with 3 items and the cursor at 3 it returns to
                                    // 2.
                                    queue.size--
                                    if (queue.size < 0) {
                                        queue.size = queue.binder.size - 1
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/** Which loaded works count as valid for the PK bubble: a work the server removed (state 2) does not. */
object WorkItemRule {
    fun isValid(item: WorkItemData): Boolean = item.state != 2
}

/**
 * Exposes the single WorkItemRule through the challenge view model, which is how isEligible
 * reaches it.
 */
val app.avatar.listener.ChallengeViewModel.workItemRule: WorkItemRule get() = WorkItemRule

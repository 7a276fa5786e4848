/*
 * Holds process-wide voting state and fixed tables for the voting screens, plus the rank rule that
 * decides where the edit screen goes next. The flags are plain mutable fields shared by every
 * screen that reads them. VotingStepRunnable sets realtimeEnabled in its match step, plays
 * timedSteps in step 9 and draws card images from cardImages in step 7. computeWorkRank combines
 * the work detail with two booleans stored under virtual_match in the preferences. WorkEditActions
 * uses its value to open either the result page or the voting screen.
 */
package app.ui.pk

import app.prefs.PreferenceUtils
import mobi.elmerio.selvolix.pk.challenge.data.BattleItemData
import mobi.elmerio.selvolix.pk.challenge.data.WorkDetailData

object VotingConfig {
    /**
     * Becomes true the first time step 7 of VotingStepRunnable runs while IssueBridge is enabled.
     * Step 7 reads the issue switch only while this is false, so that read happens at most once
     * per process.
     */
    var realtimeEnabled = false

    /**
     * Set once the entrance-style switch of the same issue has been read by the voting screens.
     */
    var realtimeChecked = false

    /** Set by misc.DelayedRunnable when a virtual match's 5 s wait is over; cleared when its shuffle ends. */
    @Volatile
    var matchWaitOver = false

    /**
     * Step 9 hands a fresh LinkedList copy of this table to the voting activity's playSteps. Its
     * 83 entries run from (0, 0) to (63, 37), and neither of the first two values ever falls from
     * one entry to the next. The third value is mostly between 66 and 333, with three much larger
     * entries of 1867, 1800 and 1734.
     */
    val timedSteps = arrayOf(
        VoteRound(0, 0, 333L),
        VoteRound(1, 0, 533L),
        VoteRound(2, 0, 200L),
        VoteRound(2, 1, 333L),
        VoteRound(3, 1, 333L),
        VoteRound(3, 2, 200L),
        VoteRound(4, 2, 266L),
        VoteRound(4, 3, 266L),
        VoteRound(4, 4, 66L),
        VoteRound(5, 4, 266L),
        VoteRound(5, 5, 200L),
        VoteRound(5, 6, 66L),
        VoteRound(6, 6, 133L),
        VoteRound(6, 7, 200L),
        VoteRound(6, 8, 200L),
        VoteRound(7, 9, 133L),
        VoteRound(7, 10, 200L),
        VoteRound(7, 11, 66L),
        VoteRound(8, 11, 66L),
        VoteRound(8, 12, 133L),
        VoteRound(9, 12, 66L),
        VoteRound(9, 13, 133L),
        VoteRound(10, 13, 133L),
        VoteRound(10, 14, 200L),
        VoteRound(11, 14, 1867L),
        VoteRound(12, 14, 66L),
        VoteRound(12, 15, 66L),
        VoteRound(13, 15, 133L),
        VoteRound(14, 15, 66L),
        VoteRound(15, 16, 66L),
        VoteRound(16, 16, 66L),
        VoteRound(17, 16, 66L),
        VoteRound(18, 17, 66L),
        VoteRound(19, 17, 66L),
        VoteRound(20, 17, 66L),
        VoteRound(21, 18, 66L),
        VoteRound(22, 18, 66L),
        VoteRound(23, 19, 66L),
        VoteRound(24, 19, 66L),
        VoteRound(25, 19, 66L),
        VoteRound(26, 20, 66L),
        VoteRound(27, 20, 66L),
        VoteRound(28, 20, 66L),
        VoteRound(29, 21, 66L),
        VoteRound(30, 21, 66L),
        VoteRound(31, 21, 66L),
        VoteRound(32, 21, 66L),
        VoteRound(32, 22, 66L),
        VoteRound(34, 22, 1800L),
        VoteRound(35, 23, 200L),
        VoteRound(36, 24, 133L),
        VoteRound(37, 25, 66L),
        VoteRound(38, 25, 66L),
        VoteRound(39, 26, 133L),
        VoteRound(40, 27, 66L),
        VoteRound(41, 27, 66L),
        VoteRound(42, 28, 133L),
        VoteRound(43, 29, 66L),
        VoteRound(44, 29, 66L),
        VoteRound(45, 30, 133L),
        VoteRound(46, 30, 66L),
        VoteRound(46, 31, 133L),
        VoteRound(47, 31, 1734L),
        VoteRound(48, 31, 200L),
        VoteRound(49, 31, 133L),
        VoteRound(50, 32, 66L),
        VoteRound(51, 32, 66L),
        VoteRound(52, 32, 66L),
        VoteRound(53, 32, 66L),
        VoteRound(54, 32, 66L),
        VoteRound(55, 32, 133L),
        VoteRound(56, 32, 66L),
        VoteRound(57, 32, 133L),
        VoteRound(58, 33, 200L),
        VoteRound(59, 33, 200L),
        VoteRound(60, 33, 66L),
        VoteRound(60, 34, 266L),
        VoteRound(61, 34, 266L),
        VoteRound(61, 35, 133L),
        VoteRound(62, 35, 333L),
        VoteRound(62, 36, 400L),
        VoteRound(63, 36, 266L),
        VoteRound(63, 37, 800L)
    )

    val hintIcons = arrayOf(
        2131232843,
        2131232844,
        2131232845,
        2131232846,
        2131232847
    )

    /**
     * The same three ids, in the same order, also close the cardImages table.
     */
    val badgeIcons = arrayOf(
        2131232853,
        2131232854,
        2131232850
    )

    val levelPairs = arrayOf(
        Pair(0, 1),
        Pair(1, 1),
        Pair(1, 2),
        Pair(1, 3),
        Pair(1, 4),
        Pair(3, 5),
        Pair(4, 5),
        Pair(6, 6),
        Pair(7, 6),
        Pair(7, 7)
    )

    /**
     * Step 7 of VotingStepRunnable shuffles all 25 ids into the activity's image queue and sets
     * them one at a time on the nose image with setImageResource, so every entry must be a
     * drawable resource id.
     */
    val cardImages = arrayOf(
        2131231337,
        2131231338,
        2131231339,
        2131231340,
        2131231341,
        2131231342,
        2131231343,
        2131231344,
        2131231345,
        2131231346,
        2131231347,
        2131231348,
        2131231349,
        2131231350,
        2131231351,
        2131231352,
        2131231353,
        2131231354,
        2131231355,
        2131232849,
        2131232851,
        2131232852,
        2131232853,
        2131232854,
        2131232850
    )

    /**
     * Ranks are 0 to 5; 4 and above send the edit screen to the result page, with 4 alone marking
     * the won result (work state 5, a won battle).
     */
    fun computeWorkRank(workId: String, detail: WorkDetailData?): Int {
        // Traced cases: a null detail gives 0 whatever the id. The match_cache id gives 1 before
        // is_matched is set, and 2 once it is matched but not won, because that case skips the
        // state checks below.
        if (detail == null) return 0
        if (workId == "match_cache" && !PreferenceUtils.getBoolean("virtual_match", "is_matched", false)) {
            return 1
        }
        // Real works, and the match cache once is_win is set, are ranked from the detail. State 1,
        // 2 or 6 gives 5 and state 5 gives 4, before the battle list is looked at.
        if (workId != "match_cache" || PreferenceUtils.getBoolean("virtual_match", "is_win", false)) {
            when (detail.state) {
                1, 2 -> return 5
                5 -> return 4
                6 -> return 5
            }
            // An empty battle list gives 1. Otherwise only the first battle counts, and its win
            // and lose must both be non-null here.
            val battleItem = detail.battleList.firstOrNull() ?: return 1
            // More than seven wins or more than seven losses gives 3. For example, win 8 and lose
            // 2 returns 3, while win 7 and lose 7 falls through to 2.
            if (battleItem.win!! > 7) return 3
            if (battleItem.lose!! > 7) return 3
        }
        return 2
    }
}

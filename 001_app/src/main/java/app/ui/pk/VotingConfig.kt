package app.ui.pk

import app.prefs.PreferenceUtils
import mobi.elmerio.selvolix.pk.challenge.data.BattleItemData
import mobi.elmerio.selvolix.pk.challenge.data.WorkDetailData

/**
 * Holds the PK voting tables and the rank rule shared by the edit and voting screens.
 */
object VotingConfig {
    /**
     * Set once the realtime switch has been read in step 7, so that lookup happens at most once
     * per process.
     */
    var realtimeEnabled = false

    /**
     * Played in this order as a queue by step 9; each entry carries two counters and a hold in
     * milliseconds. The first counter never decreases down the list, and the second never
     * decreases either, so the shown counts only climb.
     */
    val timedSteps = arrayOf(
        BillingDataSource(0, 0, 333L),
        BillingDataSource(1, 0, 533L),
        BillingDataSource(2, 0, 200L),
        BillingDataSource(2, 1, 333L),
        BillingDataSource(3, 1, 333L),
        BillingDataSource(3, 2, 200L),
        BillingDataSource(4, 2, 266L),
        BillingDataSource(4, 3, 266L),
        BillingDataSource(4, 4, 66L),
        BillingDataSource(5, 4, 266L),
        BillingDataSource(5, 5, 200L),
        BillingDataSource(5, 6, 66L),
        BillingDataSource(6, 6, 133L),
        BillingDataSource(6, 7, 200L),
        BillingDataSource(6, 8, 200L),
        BillingDataSource(7, 9, 133L),
        BillingDataSource(7, 10, 200L),
        BillingDataSource(7, 11, 66L),
        BillingDataSource(8, 11, 66L),
        BillingDataSource(8, 12, 133L),
        BillingDataSource(9, 12, 66L),
        BillingDataSource(9, 13, 133L),
        BillingDataSource(10, 13, 133L),
        BillingDataSource(10, 14, 200L),
        BillingDataSource(11, 14, 1867L),
        BillingDataSource(12, 14, 66L),
        BillingDataSource(12, 15, 66L),
        BillingDataSource(13, 15, 133L),
        BillingDataSource(14, 15, 66L),
        BillingDataSource(15, 16, 66L),
        BillingDataSource(16, 16, 66L),
        BillingDataSource(17, 16, 66L),
        BillingDataSource(18, 17, 66L),
        BillingDataSource(19, 17, 66L),
        BillingDataSource(20, 17, 66L),
        BillingDataSource(21, 18, 66L),
        BillingDataSource(22, 18, 66L),
        BillingDataSource(23, 19, 66L),
        BillingDataSource(24, 19, 66L),
        BillingDataSource(25, 19, 66L),
        BillingDataSource(26, 20, 66L),
        BillingDataSource(27, 20, 66L),
        BillingDataSource(28, 20, 66L),
        BillingDataSource(29, 21, 66L),
        BillingDataSource(30, 21, 66L),
        BillingDataSource(31, 21, 66L),
        BillingDataSource(32, 21, 66L),
        BillingDataSource(32, 22, 66L),
        BillingDataSource(34, 22, 1800L),
        BillingDataSource(35, 23, 200L),
        BillingDataSource(36, 24, 133L),
        BillingDataSource(37, 25, 66L),
        BillingDataSource(38, 25, 66L),
        BillingDataSource(39, 26, 133L),
        BillingDataSource(40, 27, 66L),
        BillingDataSource(41, 27, 66L),
        BillingDataSource(42, 28, 133L),
        BillingDataSource(43, 29, 66L),
        BillingDataSource(44, 29, 66L),
        BillingDataSource(45, 30, 133L),
        BillingDataSource(46, 30, 66L),
        BillingDataSource(46, 31, 133L),
        BillingDataSource(47, 31, 1734L),
        BillingDataSource(48, 31, 200L),
        BillingDataSource(49, 31, 133L),
        BillingDataSource(50, 32, 66L),
        BillingDataSource(51, 32, 66L),
        BillingDataSource(52, 32, 66L),
        BillingDataSource(53, 32, 66L),
        BillingDataSource(54, 32, 66L),
        BillingDataSource(55, 32, 133L),
        BillingDataSource(56, 32, 66L),
        BillingDataSource(57, 32, 133L),
        BillingDataSource(58, 33, 200L),
        BillingDataSource(59, 33, 200L),
        BillingDataSource(60, 33, 66L),
        BillingDataSource(60, 34, 266L),
        BillingDataSource(61, 34, 266L),
        BillingDataSource(61, 35, 133L),
        BillingDataSource(62, 35, 333L),
        BillingDataSource(62, 36, 400L),
        BillingDataSource(63, 36, 266L),
        BillingDataSource(63, 37, 800L)
    )

    /**
     * Android resource ids; entries of cardImages reuse some of these values, so the two arrays
     * overlap.
     */
    val hintIcons = arrayOf(
        2131232843,
        2131232844,
        2131232845,
        2131232846,
        2131232847
    )

    val badgeIcons = arrayOf(
        2131232853,
        2131232854,
        2131232850
    )

    /**
     * Ten pairs whose first value never decreases and whose second value never decreases.
     */
    val levelPairs = arrayOf(
        J3.g_2(0, 1),
        J3.g_2(1, 1),
        J3.g_2(1, 2),
        J3.g_2(1, 3),
        J3.g_2(1, 4),
        J3.g_2(3, 5),
        J3.g_2(4, 5),
        J3.g_2(6, 6),
        J3.g_2(7, 6),
        J3.g_2(7, 7)
    )

    /**
     * Pool that step 7 shuffles and shows one by one, so every image appears once before any
     * repeats.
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
     * the losing result.
     */
    fun computeWorkRank(workId: String, detail: WorkDetailData?): Int {
        // No detail yet gives 0, the lowest rank.
        if (detail == null) return 0
        // A match-cache work that has not been matched yet is rank 1 whatever its status.
        if (workId == "match_cache" && !PreferenceUtils.getBoolean("virtual_match", "is_matched", false)) {
            return 1
        }
        // A match-cache work that was matched but not won skips the status checks and falls
        // through to 2.
        if (workId != "match_cache" || PreferenceUtils.getBoolean("virtual_match", "is_win", false)) {
            when (detail.status) {
                1, 2 -> return 5
                5 -> return 4
                6 -> return 5
            }
            // A work with no battle items is rank 1; the non-null assertions below throw if either
            // score is missing.
            val battleItem = K3.l_2.L(detail.battleItems) as BattleItemData? ?: return 1
            // Either side passing 7 gives 3, so a score of exactly 7 still gives 2.
            if (battleItem.score!! > 7) return 3
            if (battleItem.opponentScore!! > 7) return 3
        }
        return 2
    }
}

package app.ui.pk

import mobi.elmerio.selvolix.pk.challenge.data.WorkDetailData
import mobi.elmerio.selvolix.pk.voting.WorkVotingActivity

/**
 * The voting screen's observers, by kind: 0 the fetched work detail (kept in the work cache, which
 * roundStage reads), 1 the cached work detail (its first battle's win and lose counts become a vote
 * update), 2 a request error (fetching stops and the network-error sheet shows), 3 a vote update
 * (the bars show the pair of counts).
 */
class VotingObserver(private val activity: WorkVotingActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                activity.votingViewModel.isFetching.value = false
                if (value != null) {
                    activity.challengeViewModel.pkWorkCache.workDetail().value = value as WorkDetailData
                }
            }
            1 -> {
                val battle = (value as WorkDetailData?)?.battleList?.firstOrNull() ?: return
                activity.votingViewModel.voteUpdates.value = Pair(battle.win ?: 0, battle.lose ?: 0)
            }
            2 -> {
                activity.votingViewModel.isFetching.value = false
                if (activity.votingViewModel.isShowing.value != true) {
                    NetErrorFragment().show(activity.supportFragmentManager)
                }
            }
            else -> {
                val counts = value as? Pair<*, *> ?: return
                activity.updateVoteBars((counts.first as Number).toInt(), (counts.second as Number).toInt())
            }
        }
    }
}

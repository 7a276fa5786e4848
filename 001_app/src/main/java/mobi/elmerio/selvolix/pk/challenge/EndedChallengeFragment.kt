/*
 * Shows the user's ended challenges in a swipe-to-refresh list that shares the activity-scoped
 * ChallengeViewModel. onCreate must assign the view model before onActivityCreated uses it.
 * onActivityCreated sizes the empty view, installs a leaderboard callback on the adapter, observes
 * state and list data, and hooks refresh to requestEndedChallenges. Pausing and resuming the view
 * both go through refreshOnVisibilityChange. That method reports the change to the base class as a
 * hidden-state change and, if hasEndedChallenges() is true, fetches the list again.
 */
package mobi.elmerio.selvolix.pk.challenge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import livedata.EndedChallengesObserver
import mobi.elmerio.selvolix.R
import watchers.ChallengeStateObserver
import mobi.elmerio.selvolix.pk.challenge.data.ChallengeRankItemData
import mobi.elmerio.selvolix.pk.challenge.data.WorkItemData
import mobi.elmerio.selvolix.viewmodel.ChallengeViewModel
import base.BaseChallengeListFragment
import pages.LeaderboardDialog
import app.challenge.adapter.EndedChallengeAdapter
import app.avatar4.ScreenUtils

class EndedChallengeFragment: BaseChallengeListFragment() {
    companion object {
        const val defaultIndex = 0
    }

    lateinit var viewModel: ChallengeViewModel
    private val adapter = EndedChallengeAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_ended_challenge, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        requireView().apply {
            // The parent must be a FrameLayout for this cast. The height is screen height minus
            // 259dp, the same rule as the active-challenge list.
            findViewById<ConstraintLayout>(R.id.layout_empty).apply {
                (layoutParams as FrameLayout.LayoutParams).height =
                    ScreenUtils.getScreenHeight() - ScreenUtils.dpToPx(259)
            }    
        }

        // Turns the tapped challenge's rank list into WorkItemData entries for the dialog. Each
        // element is cast to ChallengeRankItemData, and any other type throws. currentPosition is
        // passed through unchanged.
        adapter.onLeaderboardClick = { dataList, currentPosition ->
            val leaderboard = ArrayList<WorkItemData>()
            dataList.forEachIndexed { index, item ->
                item as ChallengeRankItemData
                // The rank is the 1-based list position, so the first item is rank 1 and the fifth
                // is rank 5. The other fields are filled with blank strings and 0.
                leaderboard.add(
                    WorkItemData(
                        item.workId, item.imageUrl, "", "",
                        0, item.userName, item.avatarUrl,
                        "", index +1
                    )
                )
            }
            LeaderboardDialog.create(leaderboard, currentPosition, false, source = "Leaderboard").show(childFragmentManager)
        }
        // Observers are tied to viewLifecycleOwner, so they detach on onDestroyView.
        viewModel.boolState.observe(viewLifecycleOwner, ChallengeStateObserver(this))
        requireView().findViewById<RecyclerView>(R.id.rv_ended_challenge).adapter = adapter
        viewModel.endedChallengesLiveData.observe(viewLifecycleOwner, EndedChallengesObserver(this))
        // The initial fetch runs only when hasEndedChallenges() is true.
        if (viewModel.hasEndedChallenges()) {
            viewModel.requestEndedChallenges()
        }
        requireView().apply {
            findViewById<SwipeRefreshLayout>(R.id.swipe_layout).apply {
                setColorSchemeResources(R.color.color_tablayout_indicator)
            }
            // The refresh spinner stops 64dp down, for example 192px at density 3.0.
            findViewById<SwipeRefreshLayout>(R.id.swipe_layout).setProgressViewOffset(
                false,
                0,
                (64 * resources.displayMetrics.density).toInt()
            )
            findViewById<SwipeRefreshLayout>(R.id.swipe_layout).setOnRefreshListener {
                viewModel.requestEndedChallenges()
            }
        }
        // Pause passes hidden = true and resume passes false. Both paths may fetch again, so the
        // list can refresh twice across one pause/resume cycle.
        viewLifecycleOwner.lifecycle.addObserver(object : LifecycleObserver{
            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            fun onFragmentPause() {
                refreshOnVisibilityChange(true)
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onFragmentResume() {
                refreshOnVisibilityChange(false)
            }
        })
    }

    /**
     * Forwards the flag to the base class's onHiddenChanged so it sees a visibility change, even
     * though the fragment is not actually hidden. It then re-requests under the same
     * hasEndedChallenges() condition as the initial load.
     */
    private fun refreshOnVisibilityChange(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (viewModel.hasEndedChallenges()) {
            viewModel.requestEndedChallenges()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onActivityCreated, so the lateinit field is ready when it is read there.
        viewModel = ViewModelProvider(requireActivity()).get(ChallengeViewModel::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}

/*
 * Shows the user's active challenges in a swipe-to-refresh list, backed by a ChallengeViewModel
 * taken from the host activity's ViewModelProvider. onCreate must assign the view model before
 * onActivityCreated uses it. onActivityCreated then wires the adapter, state and list observers,
 * the refresh gesture and a resume hook; each of these asks the view model for fresh data through
 * requestActiveChallenges. Taps come back through onItemClick, which logs analytics for items
 * without a category and then opens the challenge.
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
import abtest.HomepageTest
import livedata.ActiveChallengesObserver
import mobi.elmerio.selvolix.R
import analytics.Analytics
import mobi.elmerio.selvolix.pk.challenge.data.ChallengeItemData
import mobi.elmerio.selvolix.viewmodel.ChallengeViewModel
import pages.BaseChallengeFragment
import adapters.ActiveChallengeAdapter
import observers.ChallengeStateObserver
import ui.ChallengeRouter
import app.avatar4.ScreenUtils
import listeners.OnItemClickListener

class ActiveChallengeFragment: BaseChallengeFragment(), OnItemClickListener {
    companion object {
        const val defaultIndex = 0
    }
    /**
     * Assigned in onCreate from the activity-scoped provider, so fragments under the same activity
     * get the same instance.
     */
    lateinit var viewModel: ChallengeViewModel
    private val adapter = ActiveChallengeAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_active_challenge, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        adapter.onItemClickListener = this
        // Bound to viewLifecycleOwner, so the observer is dropped when the view is destroyed while
        // the fragment itself lives on.
        viewModel.boolState.observe(viewLifecycleOwner, ChallengeStateObserver(this))
        requireView().apply {
            // The cast needs the empty layout's parent to be a FrameLayout, or it throws
            // ClassCastException. The height is screen height minus 259dp: on a 2000px screen
            // where 259dp converts to 777px, the empty view gets 1223px.
            findViewById<ConstraintLayout>(R.id.layout_empty).apply {
                (layoutParams as FrameLayout.LayoutParams).height =
                    ScreenUtils.getScreenHeight() - ScreenUtils.dpToPx(259)
            }    
            findViewById<RecyclerView>(R.id.rv_active_challenge).adapter = adapter
        }
        viewModel.activeChallengesLiveData.observe(viewLifecycleOwner, ActiveChallengesObserver(this))
        // The first fetch runs only when hasActiveChallenges() returns true; the resume hook below
        // checks the same condition.
        if (viewModel.hasActiveChallenges()) {
            viewModel.requestActiveChallenges()
        }
        requireView().apply {
            findViewById<SwipeRefreshLayout>(R.id.swipe_layout).apply {
                setColorSchemeResources(R.color.color_tablayout_indicator)
            }
            // The spinner ends 64dp below the top, converted by density: at density 3.0 that is
            // 192px. false means the indicator does not scale.
            findViewById<SwipeRefreshLayout>(R.id.swipe_layout).setProgressViewOffset(
                false,
                0,
                (64 * resources.displayMetrics.density).toInt()
            )
            findViewById<SwipeRefreshLayout>(R.id.swipe_layout).setOnRefreshListener {
                viewModel.requestActiveChallenges()
            }
        }
        // Re-requests on every resume of the view, so returning to this screen refreshes the list.
        // The pause handler does nothing.
        viewLifecycleOwner.lifecycle.addObserver(object : LifecycleObserver{
            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            fun onFragmentPause() {
                // Nothing to do when paused
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onFragmentResume() {
                if (viewModel.hasActiveChallenges()) {
                    viewModel.requestActiveChallenges()
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs before onActivityCreated, so the lateinit field is set before it is read
        // there.
        viewModel = ViewModelProvider(requireActivity()).get(ChallengeViewModel::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onItemClick(item: Any) {
        // Any item that is not a ChallengeItemData throws ClassCastException here.
        val challenge = item as ChallengeItemData
        if (challenge.category.isNullOrEmpty()) {
            // Runs only while the flag is still false, so the analytics property is set at most
            // once per flag reset. The click event itself is logged on every category-less tap.
            if (!HomepageTest.enabled && Analytics.ready) {
                HomepageTest.enabled = true
                Analytics.setProperty("issue-84rszyrhu", "enable_homepage_test", false)
            }
            Analytics.logEvent("issue-84rszyrhu", "challenge_topicpk_click", null)
        }
        // Every tap opens the challenge with source "list" and request code 1001, whatever its
        // category.
        ChallengeRouter.openChallenge(requireActivity(), challenge, source = "list", 1001)
    }

}

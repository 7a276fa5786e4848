/*
 * Shows the active challenges from the activity-scoped ChallengeViewModel in a RecyclerView with
 * pull-to-refresh and an empty-state layout. onCreateView binds the three lateinit views, onCreate
 * fetches the view model, and onActivityCreated then wires the adapter, observers and refresh
 * listener, so it relies on both having run first. Two PagerObserver instances carry the view
 * model's updates into the views: index 0 follows appBarCollapsed and index 1 follows battleList.
 * Item clicks come back through ItemListener and open the challenge through ScreenUtils.
 */
package app.challenge

import mobi.elmerio.selvolix.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.avatar.util.AbTestFlags
import app.ui2.BaseFragment
import app.avatar4.ScreenUtils
import app.challenge.adapter.ChallengeListAdapter
import app.issue.IssueBridge
import listener.ItemListener
import app.photoedit.CallbackAdapter
import app.avatar.listener.ChallengeViewModel
import mobi.elmerio.selvolix.pk.challenge.`ActiveChallengeFragment$onActivityCreated$4`
import mobi.elmerio.selvolix.pk.challenge.data.ChallengeItemData

class ActiveChallengeFragment : BaseFragment(), ItemListener<ChallengeItemData> {

    lateinit var viewModel: ChallengeViewModel


    lateinit var layoutEmpty: ConstraintLayout
    lateinit var rvActiveChallenge: RecyclerView
    lateinit var swipeLayout: SwipeRefreshLayout
    /**
     * Created with the fragment rather than the view, so it outlives a recreated view; its
     * listener is set again in onActivityCreated.
     */
    val adapter: ChallengeListAdapter = ChallengeListAdapter()

    override fun onItemClick(item: ChallengeItemData) {
        // A null or empty challenge type marks a topic challenge. Its click is logged, and the homepage
        // test flag is turned on once while the issue bridge is enabled.
        if (item.challengeType?.isEmpty() != false) {
            if (!AbTestFlags.enableHomepageTest && IssueBridge.enabled) {
                AbTestFlags.enableHomepageTest = true
                IssueBridge.getBooleanFromIssue("issue-84rszyrhu", "enable_homepage_test", false)
            }
            IssueBridge.logValue("issue-84rszyrhu", "challenge_topicpk_click", null)
        }
        // Every click reaches this call, topic challenge or not; only the logging above depends on
        // the type.
        ScreenUtils.openChallenge(requireActivity(), item, "list", 1001)
    }

    override fun onCreate(savedInstanceState: Bundle?)  {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so the list survives this fragment's view being rebuilt and is
        // shared with anything else that asks the same activity.
        viewModel = ViewModelProvider(requireActivity()).get(ChallengeViewModel::class.java)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        adapter.listener = this
        // With index 0 the observer disables pull-to-refresh while the value is true.
        viewModel.appBarCollapsed.observe(viewLifecycleOwner, PagerObserver(this, 0))
        (layoutEmpty.layoutParams as FrameLayout.LayoutParams).height =
            ScreenUtils.getScreenHeight() - ScreenUtils.dpToPx(259)
        rvActiveChallenge.adapter = adapter
        viewModel.battleList.observe(viewLifecycleOwner, PagerObserver(this, 1))
        // Loading starts only when the shared model has nothing yet; when it already holds data,
        // the observer registered just above delivers it straight away.
        if (viewModel.hasNoActiveChallenge()) {
            viewModel.init()
        }
        swipeLayout.setColorSchemeResources(R.color.swipe_main_color)
        // Show the progress at an offset
        swipeLayout.setProgressViewOffset(false, 0, (resources.displayMetrics.density * 64).toInt())
        swipeLayout.setOnRefreshListener(CallbackAdapter(this, 4))
        // Tied to the view lifecycle, so this observer goes away together with the view.
        viewLifecycleOwner.lifecycle.addObserver(`ActiveChallengeFragment$onActivityCreated$4`(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.active_challenge_fragment, container, false)
        layoutEmpty = root.findViewById(R.id.layout_empty)
        rvActiveChallenge = root.findViewById(R.id.rv_active_challenge)
        swipeLayout = root.findViewById(R.id.swipe_layout)
        return root
    }
}

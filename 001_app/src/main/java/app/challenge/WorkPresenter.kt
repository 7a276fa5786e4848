/*
 * A fragment that lists ended challenges from a ChallengeViewModel shared at activity scope.
 * onCreate fetches the view model, and onCreateView binds the empty layout, the swipe layout and
 * the recycler view. onActivityCreated then wires the observers, the adapter and pull-to-refresh,
 * so the lateinit fields are set before any observer uses them. When the view is created, and on
 * every hide or show, a refresh is requested if the view model reports no ended challenge.
 */
package app.challenge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.avatar.listener.ChallengeViewModel
import app.avatar4.ScreenUtils
import app.challenge.adapter.EndedChallengeAdapter
import app.photoedit.ActionDispatcher
import app.photoedit.CallbackAdapter
import app.ui2.BaseFragment
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.pk.challenge.`EndedChallengeFragment$onActivityCreated$5`

class WorkPresenter : BaseFragment() {
    lateinit var viewModel: ChallengeViewModel
    lateinit var layoutEmpty: ConstraintLayout
    lateinit var swipeLayout: SwipeRefreshLayout
    lateinit var recyclerView: RecyclerView
    /**
     * The adapter is created with the fragment, so it outlives view recreation and is reattached
     * in onActivityCreated.
     */
    val adapter = EndedChallengeAdapter(R.layout.item_my_work)

    /**
     * This runs on both hiding and showing, so either one can trigger a refresh.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        if (viewModel.hasNoEndedChallenge()) {
            viewModel.refreshChallenges()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The empty layout fills the screen minus 259 dp, and the cast needs a FrameLayout parent.
        layoutEmpty.layoutParams.let { (it as FrameLayout.LayoutParams).height = ScreenUtils.screenHeight() - ScreenUtils.dpToPx(259)}

        adapter.onItemClick = { list, position -> ActionDispatcher(this, 3)(list, position) }

        // Binding to viewLifecycleOwner ties the observers to the view, so they stop when the view
        // is destroyed.
        viewModel.appBarCollapsed.observe(viewLifecycleOwner, EndedChallengeObserver(this, 0))
        recyclerView.adapter = adapter
        viewModel.workListLazy.value.observe(viewLifecycleOwner, EndedChallengeObserver(this, 1))

        if (viewModel.hasNoEndedChallenge()) {
            viewModel.refreshChallenges()
        }

        swipeLayout.setColorSchemeResources(R.color.color_purple_primary)
        // The spinner's end offset is 64 dp in pixels, for example 192 px at density 3.
        val refreshTrigger = (64 * resources.displayMetrics.density).toInt()
        swipeLayout.setProgressViewOffset(false, 0, refreshTrigger)
        swipeLayout.setOnRefreshListener(CallbackAdapter(this, 5))

        viewLifecycleOwner.lifecycle.addObserver(`EndedChallengeFragment$onActivityCreated$5`(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model is scoped to the activity, so fragments of the same activity share one
        // ChallengeViewModel.
        viewModel = ViewModelProvider(requireActivity()).get(ChallengeViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.f_completed_challenge, container, false)
        layoutEmpty = view.findViewById(R.id.empty_layout)
        swipeLayout = view.findViewById(R.id.swipe_layout)
        recyclerView = view.findViewById(R.id.recycler_view)
        return view
    }
}

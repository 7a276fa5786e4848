/*
 * Lists the works of one challenge. onCreate reads the parcelable "active_challenge_item", and
 * onCreateView inflates and binds the views. onActivityCreated sizes the empty view, attaches the
 * adapter, observes worksLive through an ItemActionListener built with index 5, and starts
 * fetchWorks in the view model's scope using the item's competitionId. showWorks resets the list
 * from a works result and ends the loading state.
 */
package app.challenge

import mobi.elmerio.selvolix.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.avatar.listener.ChallengeViewModel
import app.avatar.listener.fetchWorks
import app.avatar4.ScreenUtils
import app.challenge.adapter.WorkItemAdapter
import app.challenge.ChallengeWorksObserver as ItemActionListener
import app.photoedit.ActionDispatcher
import callbacks.FragmentCallback
import com.airbnb.lottie.LottieAnimationView
import kotlinx.coroutines.launch
import mobi.elmerio.selvolix.pk.challenge.data.ChallengeItemData
import mobi.elmerio.selvolix.pk.challenge.data.WorkItemData

class ChallengeListFragment2 : HiltFragmentBase() {

    // Argument "active_challenge_item"
    private var activeChallengeItem: ChallengeItemData? = null

    private lateinit var lottieView: LottieAnimationView
    private lateinit var rvList: RecyclerView
    private lateinit var layoutEmpty: NestedScrollView

    /**
     * viewModels() scopes the ChallengeViewModel to this fragment, so it outlives view recreation.
     */
    private val challengeViewModel: ChallengeViewModel by viewModels()

    /**
     * One adapter per fragment instance; it is reattached to each new RecyclerView.
     */
    private val adapter = WorkItemAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            activeChallengeItem = args.getParcelable("active_challenge_item")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_challenge_list2, container, false)
        rvList = view.findViewById(R.id.rv_list)
        lottieView = view.findViewById(R.id.loading)
        layoutEmpty = view.findViewById(R.id.layout_empty)
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The empty view fills the screen height minus 462 dp. For example, a 2000 px screen with
        // dpToPx(462) = 1386 gives 614 px. The cast requires the parent to be a FrameLayout.
        val layoutParams = layoutEmpty.layoutParams
        (layoutParams as FrameLayout.LayoutParams).height =
            ScreenUtils.getScreenHeight() - ScreenUtils.dpToPx(462)
        rvList.adapter = this.adapter

        // Observing with viewLifecycleOwner ties delivery to the current view, not the fragment.
        challengeViewModel.worksLive.observe(viewLifecycleOwner, ItemActionListener(this, 5))

        val item = activeChallengeItem
        // With no item no fetch starts, and the loading view stays visible because only showWorks
        // hides it.
        if (item != null) {
            val vm = challengeViewModel
            val scope = vm.viewModelScope
            scope.launch { vm.fetchWorks(item.competitionId) }
        }

        this.adapter.onItemClick = ActionDispatcher(this, 1)
        this.adapter.cropTransform = FragmentCallback(this, 12)
    }

    /** The fetched works replace the list; none shows the empty view. The loading view goes away. */
    fun showWorks(works: ArrayList<WorkItemData>?) {
        lottieView.visibility = View.GONE
        // Null and empty count alike, showing the empty view instead of the list.
        val empty = works.isNullOrEmpty()
        layoutEmpty.visibility = if (empty) View.VISIBLE else View.GONE
        rvList.visibility = if (empty) View.GONE else View.VISIBLE
        // Clearing first makes each call replace the list rather than append to it.
        adapter.items.clear()
        if (works != null) adapter.items.addAll(works)
        adapter.notifyDataSetChanged()
    }
}

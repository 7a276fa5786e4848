/*
 * Shows one challenge's work list: the challenge item comes from the fragment arguments in
 * onCreate, the views are looked up in onCreateView, and onActivityCreated connects the
 * activity-scoped ChallengeViewModel to the RecyclerView adapter. That order matters because the
 * lateinit view fields are read only after onCreateView has set them.
 */
package app.challenge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.avatar4.ScreenUtils
import app.ui2.BaseFragment
import app.challenge.adapter.WorkItemAdapter
import app.dispatch.ObserverDispatcher
import app.util7.ChallengeSelectionListener
import app.photoedit.ActionDispatcher
import app.avatar.listener.ChallengeViewModel
import com.airbnb.lottie.LottieAnimationView
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.pk.challenge.data.ChallengeItemData

class ChallengeListFragment : BaseFragment() {
    lateinit var viewModel: ChallengeViewModel
    val adapter = WorkItemAdapter()

    var challengeItem: ChallengeItemData? = null

    lateinit var rv_list: RecyclerView
    lateinit var img_loading_cover: LottieAnimationView
    lateinit var layout_empty: NestedScrollView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        challengeItem = arguments?.getParcelable("active_challenge_item")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_challenge_list, container, false)
        view.run {
            rv_list = findViewById(R.id.recycler_view)
            img_loading_cover = findViewById(R.id.loading_cover)
            layout_empty = findViewById(R.id.empty_layout)
        }

        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to the activity, so other fragments of the same activity get this same view model
        // instance.
        viewModel = requireActivity().run {
            ViewModelProvider(this).get(ChallengeViewModel::class.java)
        }

        // The cast needs the empty layout's parent to be a FrameLayout; the height is screen
        // height minus 462dp, e.g. 2400px minus 1386px at density 3 gives 1014px.
        layout_empty.apply {
            (layoutParams as FrameLayout.LayoutParams).height =
                ScreenUtils.getScreenHeight() - ScreenUtils.dpToPx(462)
        }
        rv_list.adapter = adapter

        viewModel.worksAppendLive.observe(viewLifecycleOwner, ObserverDispatcher(this, 7))
        // A missing argument leaves challengeItem null, so nothing is loaded.
        challengeItem?.let { viewModel.loadChallenge(it.competitionId) }

        adapter.onItemClickListener = ActionDispatcher(this, 2)
        adapter.cropTransform = ChallengeSelectionListener(this, 13)
    }
}

/*
 * Lists the results held by the activity-scoped ChallengeViewModel. onCreateView fetches the view
 * model from the activity, so it is the same instance that other fragments of that activity
 * obtain. onViewCreated then attaches a RewardListAdapter to the recycler and pushes every results
 * value into it through updateData.
 */
package app.photo.preview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import androidx.recyclerview.widget.RecyclerView
import app.avatar.listener.ChallengeViewModel
import app.ui.adapter.RewardListAdapter.ItemClickListener
import app.ui.adapter.RewardListAdapter
import app.ui2.BaseFragment
import mobi.elmerio.selvolix.R

class LabelTabFragment : BaseFragment() {

    private var viewModel: ChallengeViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewModel = ViewModelProvider(requireActivity()).get(ChallengeViewModel::class.java)
        val view = inflater.inflate(R.layout.fragment_common_tab_group, container, false)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The recycler view
        val recyclerView = view.findViewById<RecyclerView>(R.id.itemsGroup)
        // Each row gets the decoration's spacing above and below, with twice that above the first
        // row.
        recyclerView.addItemDecoration(TopSpacingItemDecoration())
        val rewardAdapter = RewardListAdapter(ItemClickListener { groupName, bottomInfo, selectCount, uid ->

        })
        recyclerView.adapter = rewardAdapter

        val textEmpty = view.findViewById<AppCompatTextView>(R.id.textEmpty)
        textEmpty.setText(R.string.fragment_empty_text)


        val loadingView = view.findViewById<ConstraintLayout>(R.id.layoutLoading)

        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so a
        // recreated view registers fresh observers without duplicates.
        viewModel?.itemsLive?.observe(viewLifecycleOwner, Observer {
            rewardAdapter.updateData(it)
        })
        viewModel?.emptyLive?.observe(viewLifecycleOwner, Observer {
        })
    }
}

// The battles listed for the work, and whether there are none.
private val ChallengeViewModel.itemsLive get() = results
/**
 * map recomputes the flag on each results emission: an empty list gives true, and a list of three
 * gives false.
 */
private val ChallengeViewModel.emptyLive get() = results.map { it.isEmpty() }

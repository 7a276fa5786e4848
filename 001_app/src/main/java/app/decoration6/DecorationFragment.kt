/*
 * Shows one decoration type's styles in a four-column grid. It reads the type from the arguments
 * set by ClothesAdapter and starts a loading controller keyed to that type. It asks the
 * activity-wide BackgroundViewModel for the type's URL data, which CategoryLoadCallback observes
 * with the controller. Separately, an item list chosen by type is fed to the adapter through
 * StyleListCallback.
 */
package app.decoration6

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import mobi.elmerio.selvolix.R
import app.databinding.EmojiFragmentListBinding
import decoration.style.DecorationStyleAdapter
import decoration.style.StyleListCallback
import decoration.style.StyleSupplier
import app.decoration3.BackgroundViewModel
import app.feature.ui.SpacingItemDecoration
import app.photoeditor.background.CategoryLoadCallback
import app.ui2.BaseFragment
import app.loading.LoadingController

class DecorationFragment : BaseFragment() {

    private lateinit var binding: EmojiFragmentListBinding
    /**
     * Scoped to the activity, so every DecorationFragment in it shares one BackgroundViewModel.
     */
    private val viewModel by activityViewModels<BackgroundViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // onViewCreated relies on this binding, so it must be inflated here first.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.emoji_fragment_list, container, false, null
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val decorationType = arguments?.getString("KEY_DECORATION_TYPE")
        // Without a type, nothing loads and the grid gets no adapter.
        decorationType ?: return
        val loadingController = LoadingController(binding.loadingView).apply {
            // The loading key is built per type, e.g. "selvolix_home_selvolixBackground".
            start("selvolix_home_$decorationType")
        }
        viewModel.getDecorationUrlData(decorationType)
            .observe(viewLifecycleOwner, CategoryLoadCallback(loadingController))

        // Created on first use and shared by the remove/add calls below
        val itemDecoration by lazy { SpacingItemDecoration() }

        val decorationAdapter = DecorationStyleAdapter(StyleSupplier(viewModel))
        binding.recyclerView.apply {
            adapter = decorationAdapter
            // With no item animator, list updates show no change animations.
            itemAnimator = null
            // removeItemDecoration does nothing when the decoration is not attached, and removing
            // first keeps it from being added twice.
            removeItemDecoration(itemDecoration)
            addItemDecoration(itemDecoration)
            layoutManager = GridLayoutManager(context, 4)
        }

        // An unknown type gets a fresh MutableLiveData that never emits, so the grid stays empty.
        val data = when (decorationType) {
            "selvolixBackground" -> viewModel.getBackgroundItems()
            "selvolixDecoration" -> viewModel.selvolixDecorationLiveData
            else -> MutableLiveData()
        }
        // Tied to viewLifecycleOwner, so the observer stops when the fragment's view is destroyed.
        data.observe(viewLifecycleOwner, StyleListCallback(decorationAdapter))
    }
}

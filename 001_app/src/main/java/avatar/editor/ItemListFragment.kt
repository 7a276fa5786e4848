/*
 * Shows the item grid for one group in the avatar editor, configured from the arguments bundle
 * written by AvatarPagerAdapter. onCreateView inflates the data binding, and onViewCreated
 * rebuilds a DiyPagerUiData from the arguments. It then links a LoadingController to the group's
 * loading state and takes one of two branches. Feature groups get a four-column list fed by a
 * combined LiveData cached in the activity-scoped ClothesViewModel; other groups get a clothes
 * grid whose columns and spacing depend on the edit type and group. Both branches scroll to the
 * selected item when it changes and attach a scroll listener.
 */
package avatar.editor

import app.livedata.DataHub

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adbanner.EventHandler
import app.adbanner.FunctionObserver
import app.avatar9.ClothesQueryHelper
import app.clothes.ClothesItemCallback
import app.clothes.style.ClothesListTracker
import app.clothes.style.ClothesScrollListener
import app.clothes.style.ClothesStyleAdapter
import app.clothes.ui2.ClothesLiveDataMapper
import app.clothes.ui2.ClothesViewModel
import app.coin.price.CoinViewModel
import app.databinding.EmojiFragmentListBinding
import app.dispatch2.DispatchingAdapter
import app.feature.ui.ExposureTracker
import app.feature.ui.FeatureScrollListener
import app.feature.ui.ListCollector
import app.ui2.BaseFragment
import app.loading.LoadingController
import mobi.elmerio.selvolix.R
import observers.LoadingStateCallback
import selection.ScrollToSelectionCallback

class ItemListFragment : BaseFragment() {

    /**
     * Assigned in onCreateView and read in onViewCreated, so touching it before the view exists
     * throws.
     */
    lateinit var binding: EmojiFragmentListBinding
    /**
     * Scoped to the activity, so every page fragment shares one view model, and its caches outlive
     * this fragment's view.
     */
    val viewModel: ClothesViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val base = DataBindingUtil.inflate<EmojiFragmentListBinding>(
            inflater, R.layout.emoji_fragment_list, container, false, null
        )
        this.binding = base
        return base.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The group type is the only required key: without arguments or that string the method
        // returns and sets nothing up. The other keys fall back to false or 0 through the Bundle
        // getters.
        val diy = arguments
            ?.run {
                getString("KEY_GROUP_TYPE")?.run {
                    val isFeature = getBoolean("KEY_IS_FEATURE")
                    val isBoy = getBoolean("KEY_IS_BOY")
                    val editType = getInt("KEY_EDIT_TYPE")
                    DiyPagerUiData(editType, this, isBoy, isFeature)
                }
            } ?: return

        LoadingController(binding.loadingView).run {
            // The prefix comes from the two flags and the group is appended. A feature page for a
            // girl in group "hair" logs as "avatar_edit_feature_girl_hair".
            val logName = when {
                diy.isFeature -> {
                    when (diy.isBoy) {
                        true -> "avatar_edit_feature_boy_"
                        false -> "avatar_edit_feature_girl_"
                    }
                }
                else -> {
                    when (diy.isBoy) {
                        true -> "avatar_edit_clothes_boy_"
                        false -> "avatar_edit_clothes_girl_"
                    }
                }
            } + diy.groupType
            setLogName(logName)

            // Observers are bound to viewLifecycleOwner, so they detach when the view is destroyed
            // even if the fragment instance lives on in the pager.
            viewModel.loadingStateOf(diy.groupType)
                .observe(viewLifecycleOwner, FunctionObserver(19, LoadingStateCallback(this, 3)))
        }

        val handler = baseHandler

        when {
            diy.isFeature -> {
                val adapterTracker = ExposureTracker()
                val listRecyclerView = binding.recyclerView
                val value = viewModel
                val source = ListCollector(DispatchingAdapter(value, 9))

                with(listRecyclerView) {
                    this.adapter = source
                    // A null animator turns off item change animations for the frequent list
                    // updates.
                    itemAnimator = null
                    run {
                        val decoration = adapterTracker.decoration
                        // Removing before adding means the decoration is never attached twice to
                        // this RecyclerView.
                        removeItemDecoration(decoration)
                        addItemDecoration(decoration)
                    }
                    layoutManager = GridLayoutManager(context, 4)
                    setItemViewCacheSize(8)
                }

                // the combined list is cached per group in the view model
                val items = value.featureItemsCache.getOrPut(diy.groupType) {
                    // The first list holds the group's items, coin data and status data, and the
                    // second holds the loading state and the refresh trigger;
                    // ClothesLiveDataMapper maps them for this group. getOrPut builds this only
                    // the first time a group is seen, so later fragments for the same group reuse
                    // the same LiveData, which runs in viewModelScope.
                    DataHub.combineLive(
                        value.viewModelScope,
                        listOf(value.itemsOf(diy.groupType), CoinViewModel.getInstance().getCoinData(), value.statusData()),
                        listOf(value.loadingStateOf(diy.groupType), value.refreshTrigger),
                        ClothesLiveDataMapper(value, diy.groupType, 3)
                    )
                }
                // Each emitted list goes to the ListCollector adapter through the event handler.
                items.observe(viewLifecycleOwner, FunctionObserver(16, EventHandler(source, 20)))

                value.selectedItem().observe(
                    viewLifecycleOwner,
                    FunctionObserver(
                        16,
                        ScrollToSelectionCallback(diy.groupType, handler, adapterTracker, listRecyclerView, source, value, 2)
                    )
                )

                listRecyclerView.addOnScrollListener(FeatureScrollListener(adapterTracker, source, value))
            }
            else -> {
                val listTracker = ClothesListTracker()
                val listRecyclerView = binding.recyclerView
                val value = viewModel

                // Only edit types 0 and 1 count as editable.
                val editable = when (diy.editType) {
                    0, 1 -> true
                    else -> false
                }
                val viparea = diy.groupType == "viparea"

                // viparea is checked before editable. editType 0 in group "viparea" gets the vip
                // decoration and 3 columns, editType 1 in another group gets spacing and 4
                // columns, and editType 2 gets the grid decoration and 5 columns.
                val itemDecoration: RecyclerView.ItemDecoration = when {
                    viparea -> listTracker.vipDecoration.value
                    editable -> listTracker.spacingDecoration.value
                    else -> listTracker.gridDecoration.value
                }

                val spanCount = when {
                    viparea -> 3
                    editable -> 4
                    else -> 5
                }

                val data2 = ClothesStyleAdapter(viparea, ClothesItemCallback(value, 6))
                with(listRecyclerView) {
                    adapter = data2
                    itemAnimator = null
                    removeItemDecoration(itemDecoration)
                    addItemDecoration(itemDecoration)
                    layoutManager = GridLayoutManager(context, spanCount)
                }

                // The clothes branch observes the view model's list for this group directly,
                // without the cached combination the feature branch uses.
                value.clothesItemsOf(diy.groupType)
                    .observe(viewLifecycleOwner, FunctionObserver(9, EventHandler(data2, 10)))

                value.selectedItem().observe(
                    viewLifecycleOwner,
                    FunctionObserver(
                        9,
                        ScrollToSelectionCallback(diy.groupType, handler, listTracker, listRecyclerView, data2, value, 1)
                    )
                )

                listRecyclerView.addOnScrollListener(ClothesScrollListener(listTracker, data2, value))
            }
        }
    }
}

// The names this page uses for its helpers' members.
private fun LoadingController.setLogName(name: String) = start(name)
/**
 * These private extensions give helper members the names this page uses.
 */
private val ItemListFragment.baseHandler get() = handler
private fun CoinViewModel.getCoinData() = getCombinedLive()
private val ExposureTracker.decoration get() = tracker
/**
 * lazyOf wraps a value that already exists, so reading .value returns the tracker's decoration
 * directly and defers nothing.
 */
private val ClothesListTracker.vipDecoration get() = lazyOf(styleDecoration)
private val ClothesListTracker.spacingDecoration get() = lazyOf(itemDecoration)
private val ClothesListTracker.gridDecoration get() = lazyOf(decoration)

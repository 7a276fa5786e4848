/*
 * Shows a bottom sheet with a three-column grid of every stored avatar, sharing an AlertViewModel
 * with the parent fragment that opened it. Views are looked up in bindViews. onActivityCreated
 * then wires the loading view, layout manager, spacing and adapter, and restores the page from the
 * view model. Last, it pushes the mapped repository records into avatarListLiveData after the
 * observer is attached. The sheet must be shown through a parent fragment's child manager, because
 * requireParentFragment throws when there is no parent.
 */
package app.selvolix.dialog

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.avatar4.ScreenUtils
import app.dispatch.ObserverDispatcher
import app.photoedit.CallbackAdapter
import app.sticker.ui.AvatarDbMapper
import app.sticker.ui.AvatarRepository
import app.ui.recyclerfx.EdgeSpacingDecoration
import base.BaseBottomSheet
import app.selvolix.dialog.AvatarSheetListener as SheetListener
import app.avatarpicker.AvatarListAdapter
import app.loading.LoadingController
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.view.adapterloading.AdapterLoadingView
import viewmodel.AlertViewModel

// Every stored avatar record.
private val AvatarRepository.allAvatars get() = AvatarRepository.getAllAvatars()

class AvatarListSheet : BaseBottomSheet(), SheetListener {

    // Built when the sheet is constructed, before any view exists; onActivityCreated later gives
    // it its loading controller, listener and starting page.
    private val adapter = AvatarListAdapter(R.layout.item_adapter_avatar_item)

    /** The list's adapter, for the loading view's refresh (CallbackAdapter). */
    val listAdapter get() = adapter
    private var titleView: AppCompatTextView? = null
    private var loadingView: AdapterLoadingView? = null
    private var recyclerView: RecyclerView? = null
    // Set in onActivityCreated; reading it earlier throws UninitializedPropertyAccessException.
    lateinit var customAvatarViewModel: AlertViewModel

    override fun bindViews(root: View) {
        titleView = root.findViewById(R.id.title)
        loadingView = root.findViewById(R.id.loading_view)
        recyclerView = root.findViewById(R.id.recycler_view)
    }

    override fun getSheetName(): String = "BottomAvatarList"

    override fun getLayoutId(): Int = R.layout.fragment_sheet_custom_list

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        titleView?.setText(R.string.myavatar_choose_avatar_title)
        // Scoped to the parent fragment, so the parent and this sheet read and write the same
        // pageLiveData and avatarListLiveData.
        customAvatarViewModel = ViewModelProvider(requireParentFragment()).get<AlertViewModel>(
            AlertViewModel::class.java
        )
        loadingView?.setListener(
                CallbackAdapter(
                    this,10
                )
        )
        recyclerView?.run {
            layoutManager = GridLayoutManager(context, 3)
            addItemDecoration(EdgeSpacingDecoration(outEdge = 0, inEdge = 4, outSpace = 4))
        }
        val loadingController =
            LoadingController(loadingView)
        adapter.setLoadingController(
            loadingController
        )
        adapter.setListener(this)
        // An unset page counts as page 0.
        adapter.setCurrentPage(customAvatarViewModel.pageLiveData.value ?: 0)
        recyclerView?.layoutParams?.run {
            // The grid gets a fixed height from ScreenUtils.dp(343), whatever the number of
            // avatars.
            height = ScreenUtils.dp(343)
        }
        recyclerView?.adapter = adapter
        // Observed with the view lifecycle, so the observer is dropped when the sheet's view is
        // destroyed; it is registered before the setValue below so that value reaches it.
        customAvatarViewModel.avatarListLiveData.observe(
            viewLifecycleOwner, ObserverDispatcher(
                this,15
            )
        )
        // Load every stored avatar into the list
        customAvatarViewModel.avatarListLiveData.setValue(
            AvatarRepository.getInstance().allAvatars.map { AvatarDbMapper.avatarDataFromEntity(it) }

        )
    }
}

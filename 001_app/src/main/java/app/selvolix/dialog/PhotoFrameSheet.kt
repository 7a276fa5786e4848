/*
 * Shows photo frames (BackgroundInfo items) in a grid for the parent fragment's
 * BackgroundPickerPresenter. onActivityCreated copies the parent's state and current photo list
 * into the adapter and sizes each cell to fit spanCount columns. Picking an item writes it to
 * selectedPhotoLiveData and closes the sheet.
 */
package app.selvolix.dialog

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.avatar4.ScreenUtils
import app.photoedit.CallbackAdapter
import base.BaseBottomSheet
import app.avatarpicker.PhotoFrameAdapter
import app.selvolix.dialog.SheetItemListener as ItemListener
import app.loading.LoadingController
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.view.adapterloading.AdapterLoadingView
import app.model.BackgroundInfo
import viewmodel.BackgroundPickerPresenter

class PhotoFrameSheet : BaseBottomSheet(), ItemListener {

    private val adapter = PhotoFrameAdapter(R.layout.item_adapter_clothes_item)

    /** The list's adapter, for the loading view's refresh (CallbackAdapter). */
    val listAdapter get() = adapter
    /**
     * Used by both the grid layout and the cell-width division, so the column count and cell width
     * stay in step.
     */
    private val spanCount: Int = 3
    private var loadingView: AdapterLoadingView? = null
    private var recyclerView: RecyclerView? = null
    lateinit var customPhotoViewModel: BackgroundPickerPresenter

    override fun bindViews(root: View) {
        loadingView = root.findViewById(R.id.loading_view)
        recyclerView = root.findViewById(R.id.recycler_view)
    }

    override fun getSheetName(): String = "BottomPhotoFrame"

    override fun getLayoutId(): Int = R.layout.fragment_sheet_custom_list

    /**
     * The nullable cast lets a null item through, and null is stored in selectedPhotoLiveData as
     * it is.
     */
    override fun onItemSelected(item: Any?) {
        item as BackgroundInfo?
        customPhotoViewModel.selectedPhotoLiveData.setValue(item)
        dismissAllowingStateLoss()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        customPhotoViewModel =
            ViewModelProvider(requireParentFragment()).get(BackgroundPickerPresenter::class.java)
        // Throws NullPointerException if the parent's stateLiveData has no value when the sheet
        // opens.
        adapter.setClothesState(customPhotoViewModel.stateLiveData.value!!)
        loadingView?.setListener(CallbackAdapter(this, 11))
        recyclerView?.run {
            layoutManager = GridLayoutManager(context, spanCount)
        }
        adapter.setLoadingController(LoadingController(loadingView))
        adapter.listener = this as listener.ItemListener<BackgroundInfo>
        // Screen width minus the outer and inner margins, split across the columns
        adapter.setItemWidth((ScreenUtils.screenWidth() - ScreenUtils.dp(16) * 2 - ScreenUtils.dp(8) * 2) / spanCount)
        recyclerView?.adapter = adapter
        // The list is read once from its current value here, not observed.
        adapter.setData(customPhotoViewModel.photoList.value)
    }
}

/*
 * Shows stickers in a three-column grid for the parent fragment's BackgroundSelectorPresenter. The
 * sheet builds its own Material bottom-sheet dialog, inflates its layout directly and binds views
 * in onViewCreated. onActivityCreated then copies the parent's state and sticker list into the
 * adapter. Picking a sticker writes it to selectedStickerLiveData and dismisses the sheet.
 */
package app.selvolix.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.photoedit.CallbackAdapter
import app.ui.recyclerfx.EdgeSpacingDecoration
import base.BaseBottomSheet
import app.avatarpicker.StickerAdapter2
import app.selvolix.dialog.SheetItemListener as ItemListener
import app.loading.LoadingController
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.view.adapterloading.AdapterLoadingView
import mobi.elmerio.libmoji.data.sticker.data.StickerItemInfo
import viewmodel.BackgroundSelectorPresenter
import com.google.android.material.bottomsheet.BottomSheetDialog as SheetDialog

class StickerSheet : BaseBottomSheet(), ItemListener {
    private val adapter = StickerAdapter2(R.layout.item_adapter_clothes_item)

    /** The list's adapter, for the loading view's refresh (CallbackAdapter). */
    val listAdapter get() = adapter
    private var recyclerView: RecyclerView? = null
    private var loadingView: AdapterLoadingView? = null
    /**
     * Set in onActivityCreated from the parent fragment, so the sheet must be shown through a
     * parent's child manager; earlier reads throw UninitializedPropertyAccessException.
     */
    lateinit var customStickerViewModel: BackgroundSelectorPresenter

    override fun bindViews(root: View) {
        recyclerView = root.findViewById(R.id.recycler_view)
        loadingView = root.findViewById(R.id.loading_view)
    }

    /** onCreateView below inflates the layout itself, so its views are found here, before onActivityCreated. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
    }

    override fun getSheetName() = "GoodsBottomSticker"

    override fun getLayoutId(): Int = R.layout.fragment_sheet_custom_list

    /**
     * The non-null cast throws if the adapter passes null or a value that is not a
     * StickerItemInfo; the value is set before the dismiss, so the parent receives it while the
     * sheet closes.
     */
    override fun onItemSelected(item: Any?) {
        customStickerViewModel.selectedStickerLiveData.setValue(item as StickerItemInfo)
        this.dismissAllowingStateLoss()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        this.customStickerViewModel =
            ViewModelProvider(this.requireParentFragment()).get(BackgroundSelectorPresenter::class.java)
        // Throws NullPointerException when the parent's stateLiveData has no value yet.
        this.adapter.setClothesState(this.customStickerViewModel.stateLiveData.value!!)
        this.loadingView?.setListener(
            CallbackAdapter(
                this, 12
            )
        )
        this.recyclerView?.run {
            this.layoutManager = GridLayoutManager(context, 3)
            addItemDecoration(EdgeSpacingDecoration(outEdge = 0, inEdge = 4,
                4))
        }
        this.adapter.setLoadingController(LoadingController(loadingView))
        this.adapter.setListener(this)
        this.recyclerView?.adapter = this.adapter
        // The current list is read once, and a null value goes to setData unchanged.
        this.adapter.setData(this.customStickerViewModel.stickerListLiveData.value)
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A Material BottomSheetDialog styled with BottomSheetDialogTheme.
        return SheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with no parent, so the layout_ attributes on the root view are ignored; this
        // layout has to stay the same one that getLayoutId returns.
        return View.inflate(this.context, R.layout.fragment_sheet_custom_list, null)
    }
}

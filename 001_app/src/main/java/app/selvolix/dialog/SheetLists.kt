package app.selvolix.dialog

import app.avatarpicker.PhotoFrameAdapter
import app.avatarpicker.StickerAdapter2
import app.clothes2.ClothesSelectionState
import app.loading.LoadingController
import app.model.BackgroundInfo
import app.ui.recyclerfx.EdgeSpacingDecoration
import mobi.elmerio.libmoji.data.sticker.data.StickerItemInfo
import mobi.elmerio.selvolix.view.adapterloading.AdapterLoadingView

/**
 * The list calls the custom T-shirt sheets (PhotoFrameSheet, StickerSheet) make on their adapters,
 * under the names they use: an adapter built from its item layout alone, the avatar it draws on, its
 * loading controller, item width, listener and data.
 */
interface SheetItemListener : listener.ItemListener<Any?> {
    /** The tapped item of the sheet's list. */
    fun onItemSelected(item: Any?)

    override fun onItemClick(item: Any?) = onItemSelected(item)
}

/** An item list's listener that names its tap onItemSelected (CustomTShirtFragment's colors). */
interface ItemSelectListener<T> : listener.ItemListener<T> {
    fun onItemSelected(item: T)

    override fun onItemClick(item: T) = onItemSelected(item)
}

/** Spacing with no inner gap: outer edge and vertical space, in dp (CustomTShirtFragment's lists). */
internal fun EdgeSpacingDecoration(edge: Int, vertical: Int) = EdgeSpacingDecoration(edge, vertical, 0)

internal fun PhotoFrameAdapter(layoutId: Int) = PhotoFrameAdapter(layoutId, emptyList(), 0)
internal fun StickerAdapter2(layoutId: Int) = StickerAdapter2(layoutId, emptyList(), 0)

// The sheets find their loading view in bindViews, before these calls run.
internal fun LoadingController(loadingView: AdapterLoadingView?) = LoadingController(loadingView!!)

/** Spacing of the sheet grids: outer edge, inner gap and vertical space, in dp. */
internal fun EdgeSpacingDecoration(outEdge: Int, inEdge: Int, outSpace: Int) = EdgeSpacingDecoration(outEdge, outSpace, inEdge)

internal fun PhotoFrameAdapter.setClothesState(state: ClothesSelectionState) { currentAvatar = state }
internal fun PhotoFrameAdapter.setLoadingController(controller: LoadingController) { loadStateListener = controller }
/** The item width sets the canvas the frame's sticker is laid out on. */
internal fun PhotoFrameAdapter.setItemWidth(width: Int) { canvasSize = width }
internal fun PhotoFrameAdapter.setData(list: List<BackgroundInfo>?) = setItems(list)

internal fun StickerAdapter2.setClothesState(state: ClothesSelectionState) { currentAvatar = state }
internal fun StickerAdapter2.setLoadingController(controller: LoadingController) { loadStateListener = controller }
@Suppress("UNCHECKED_CAST")
internal fun StickerAdapter2.setListener(sheet: SheetItemListener) { listener = sheet as listener.ItemListener<StickerItemInfo> }
internal fun StickerAdapter2.setData(list: List<StickerItemInfo>?) = setItems(list)

/**
 * The avatar list sheet's pick: the chosen avatar and its row go to the host's AlertViewModel and
 * the sheet closes, as the photo frame and sticker sheets do with theirs.
 */
interface AvatarSheetListener : selection.SheetListener {
    override fun onItemSelected(item: ClothesSelectionState, position: Int) {
        val sheet = this as AvatarListSheet
        sheet.customAvatarViewModel.selectedIndex.value = position
        sheet.customAvatarViewModel.selectedAvatar.value = item
        sheet.dismissAllowingStateLoss()
    }
}

internal fun AvatarListAdapter(layoutRes: Int) = app.avatarpicker.AvatarListAdapter(layoutRes, emptyList(), 0)
internal fun app.avatarpicker.AvatarListAdapter.setLoadingController(controller: LoadingController) { loadStateListener = controller }
internal fun app.avatarpicker.AvatarListAdapter.setListener(listener: selection.SheetListener) { sheetListener = listener }
/** The row shown selected (its frame), the page the host keeps. */
internal fun app.avatarpicker.AvatarListAdapter.setCurrentPage(index: Int) { selectedIndex = index }

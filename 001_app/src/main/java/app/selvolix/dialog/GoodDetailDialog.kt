/*
 * Shows a product detail dialog with a square photo frame, a sticker layer over it and a second
 * selected-item preview, each with its own loading and failure views. onViewReady only binds
 * views; onActivityCreated then logs the page view, sizes the frame, starts both spinners, wires
 * the close and buy clicks and subscribes two observers to the PhotoViewModel before asking the
 * editor for avatar info. The companion's helpers take the dialog or view as an argument, so they
 * can switch the frame area to its failure badge or place a view from a BackgroundInfo style.
 */
package app.selvolix.dialog

import mobi.elmerio.selvolix.R
import app.goods.GoodsConstants
import viewmodel.PhotoViewModel
import app.avatar4.RotationAnimation
import app.avatar4.ScreenUtils
import app.core.AnalyticsState
import app.issue.IssueBridge
import app.model.BackgroundInfo
import app.privario.EditorViewHolder
import app.photoedit.CallbackAdapter
import app.ui.util.ViewUtils
import app.ui2.BaseDialogFragment

import android.os.Bundle
import app.selvolix.dialog.FragmentActionLambda as GoodDetailClickAction
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider

class GoodDetailDialog : BaseDialogFragment() {

    lateinit var iv_photo_frame: AppCompatImageView
    lateinit var layout_photo_sticker: FrameLayout
    lateinit var iv_photo_sticker: AppCompatImageView
    lateinit var load_parent_view: ConstraintLayout
    lateinit var frame_loading: AppCompatImageView
    lateinit var load_fail: AppCompatImageView
    lateinit var good_price: AppCompatTextView
    lateinit var layout_close: FrameLayout
    lateinit var tv_btn_buy: AppCompatTextView
    lateinit var frameSelectImage: AppCompatImageView
    lateinit var tshirtSelectImage: AppCompatImageView
    lateinit var load_parent_view_select: ConstraintLayout
    lateinit var loading_select: AppCompatImageView
    lateinit var load_fail_select: AppCompatImageView
    lateinit var layout_photo: FrameLayout
    /**
     * Side length in pixels of the square frame and sticker layer; it stays 0 until
     * onActivityCreated computes it, and defaultWidth returns it unchanged.
     */
    var frameSize = 0
    var showPlaceholder = false
    /** Set once the frame was changed; the buy click then also logs the change. */
    var changeRequested = false
    lateinit var photoViewModel: PhotoViewModel

    // The observers' and load listeners' names for the views, the frame width and the model.
    val photoFrame: AppCompatImageView get() = iv_photo_frame
    val photoSticker: AppCompatImageView get() = iv_photo_sticker
    val selectedPhoto: AppCompatImageView get() = frameSelectImage
    val selectedSticker: AppCompatImageView get() = tshirtSelectImage
    val defaultWidth: Int get() = frameSize
    val backgroundPresenter: PhotoViewModel get() = photoViewModel
    val loadParentView: ConstraintLayout get() = load_parent_view
    val frameLoading: AppCompatImageView get() = frame_loading
    val loadFail: AppCompatImageView get() = load_fail
    /** A true close request (LiveDataObserver kind 0) closes the dialog. */
    fun refresh() = dismissAllowingStateLoss()

    override fun getThemeResId(): Int = R.style.good_detail_dialog_theme

    override fun getLayoutResId(): Int = R.layout.dialog_good_detail

    override fun getFragmentTag(): String = "CustomPhotoFrame"

    override fun onViewReady(view: View) {
        iv_photo_frame = view.findViewById(R.id.iv_photo_frame)
        layout_photo_sticker = view.findViewById(R.id.layout_photo_sticker)
        iv_photo_sticker = view.findViewById(R.id.iv_photo_sticker)
        load_parent_view = view.findViewById(R.id.bottom_layout)
        frame_loading = view.findViewById(R.id.frame_loading)
        load_fail = view.findViewById(R.id.badge_image)
        good_price = view.findViewById(R.id.good_price)
        layout_close = view.findViewById(R.id.layout_close)
        tv_btn_buy = view.findViewById(R.id.tv_btn_buy)
        frameSelectImage = view.findViewById(R.id.frame_select_image)
        tshirtSelectImage = view.findViewById(R.id.tshirt_select_image)
        load_parent_view_select = view.findViewById(R.id.load_parent_view_select)
        loading_select = view.findViewById(R.id.loading_select)
        load_fail_select = view.findViewById(R.id.load_fail_select)
        layout_photo = view.findViewById(R.id.layout_photo)
    }

    /**
     * Every step below reads the lateinit views, so onViewReady must have run first or an
     * UninitializedPropertyAccessException is thrown.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The flag is set before the lookup, so the item_name lookup runs at most once while the
        // flag stays true, while the page-show event is logged on every call.
        if (!AnalyticsState.ready) {
            AnalyticsState.ready = true
            IssueBridge.getStringFromIssue("issue-84rt037tv", "item_name", "Null")
        }
        IssueBridge.logValue("issue-84rt037tv", "app_itemdetails_page_show", null)
        
        // Multiplying before dividing keeps precision: a 1080 px wide screen gives 492 and a 720
        // px screen gives 328, with integer division truncating any remainder.
        frameSize = (ScreenUtils.getScreenWidth() * 492) / 1080
        iv_photo_frame.layoutParams.apply {
            height = frameSize
            width = frameSize
        }
        layout_photo_sticker.layoutParams.apply {
            height = frameSize
            width = frameSize
        }
        
        good_price.text = GoodsConstants.price5
        load_parent_view.visibility = View.VISIBLE
        frame_loading.visibility = View.VISIBLE
        load_fail.visibility = View.GONE
        // A rotation is attached only when none is set, so a repeated call does not replace one
        // already running.
        if (frame_loading.animation == null) {
            frame_loading.animation = RotationAnimation.createRotateAnimation()
        }
        load_parent_view_select.visibility = View.VISIBLE
        loading_select.visibility = View.VISIBLE
        load_fail_select.visibility = View.GONE
        if (loading_select.animation == null) {
            loading_select.animation = RotationAnimation.createRotateAnimation()
        }
        
        // Both actions hold this dialog and a kind number; the photo area's kind-0 action is
        // attached later, only once the selected preview has loaded in ImageLoadListener2.
        ViewUtils.setThrottledClickListener(layout_close, GoodDetailClickAction(this, 1))
        ViewUtils.setThrottledClickListener(tv_btn_buy, GoodDetailClickAction(this, 2))
        
        photoViewModel = ViewModelProvider(this).get(PhotoViewModel::class.java)
        // Bound to viewLifecycleOwner, so both observers stop receiving values once the dialog's
        // view is destroyed; kind 0 handles frame data and kind 1 photo data.
        photoViewModel.frameLiveData.observe(viewLifecycleOwner, GoodDetailObserver(this, 0))
        photoViewModel.photoLiveData.observe(viewLifecycleOwner, GoodDetailObserver(this, 1))
        // The avatar request gets an adapter holding the ViewModel rather than the dialog, so the
        // ViewModel must already exist here.
        EditorViewHolder.getInstance().requestAvatarInfo(CallbackAdapter(photoViewModel, 18))
    }

    companion object {
        fun showLoadFailure(dialog: GoodDetailDialog) = showFailState(dialog)

        fun positionSticker(photo: BackgroundInfo, frame: View, parentWidth: Int) = applyFrameTransform(photo, frame, parentWidth)

        /**
         * Keeps the container visible to show the failure badge and clears the animation to stop
         * the spinner started in onActivityCreated; the selected preview's failure views are not
         * touched.
         */
        public fun showFailState(dialog: GoodDetailDialog) {
            dialog.load_parent_view.visibility = View.VISIBLE
            dialog.frame_loading.visibility = View.GONE
            dialog.load_fail.visibility = View.VISIBLE
            dialog.frame_loading.animation = null
        }

        // Layout values are given for an 800 px wide frame and are scaled to the parent's width.
        public fun applyFrameTransform(photo: BackgroundInfo, frame: View, parentWidth: Int) {
            val style = photo.style
            // Example: a 492 px parent gives a ratio of 0.615, so a style width of 400 becomes 246
            // px; toInt truncates, and a parent width of 0 collapses every size and margin to 0.
            val scaleRatio = parentWidth.toFloat() / 800
            
            if (!style.fullscreen) {
                // The cast throws ClassCastException unless the frame's parent is a FrameLayout.
                val params = frame.layoutParams as FrameLayout.LayoutParams
                params.width = (style.width * scaleRatio).toInt()
                params.height = (style.height * scaleRatio).toInt()
                params.leftMargin = (style.leftMargin * scaleRatio).toInt()
                params.topMargin = (style.topMargin * scaleRatio).toInt()
                frame.rotation = style.rotation
                // The params are changed in place, so requestLayout is needed for the new size and
                // margins to take effect.
                frame.requestLayout()
            } else {
                val params = frame.layoutParams as FrameLayout.LayoutParams
                // -1 is MATCH_PARENT, so a fullscreen style fills the parent; margins and rotation
                // are reset in case an earlier non-fullscreen style set them on the same view.
                params.width = -1
                params.height = -1
                params.leftMargin = 0
                params.topMargin = 0
                frame.rotation = 0f
                frame.requestLayout()
            }
        }
    }
}

/*
 * Shows a full-screen T-shirt customizer in which a row of eight color chips swaps the shirt
 * drawable, a row of five size chips moves a selection mark, and the chosen sticker is drawn over
 * the shirt with Glide. The lateinit views are assigned in initViews, so reading them from
 * onActivityCreated onward is fine, but any earlier access throws
 * UninitializedPropertyAccessException. onActivityCreated fills both lists, wires the close,
 * sticker, retry and buy actions and shows the spinner. It then subscribes observers to a
 * BackgroundSelectorPresenter, and each observer holds this fragment. A failed sticker load
 * reaches showLoadFailed through the companion function.
 */
package app.selvolix.dialog

import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.issue.IssueBridge
import mobi.elmerio.selvolix.R
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import app.avatar4.RotationAnimation
import app.avatar4.ScreenUtils
import app.selrodex.GlideRequestManager as GlideRequests
import app.glide.ImageSource
import app.core.AnalyticsState
import app.ui.recyclerfx.EdgeSpacingDecoration
import app.model.ColorItem
import app.model.SizeItem
import app.avatarpicker.ColorAdapter
import app.avatarpicker.SizeAdapter
import adapter.OnColorSelectListener
import app.selvolix.dialog.ItemSelectListener as ItemListener
import base.BaseDialogFragment
import app.dispatch.ObserverDispatcher
import observers.StateObserver
import app.photoedit.CallbackAdapter
import app.privario.EditorViewHolder
import viewmodel.BackgroundSelectorPresenter
import app.view.setOnClick
import app.view.setOnLongClick
import app.goods.GoodsConstants
import app.selvolix.dialog.PhotoFrameAction as CustomTShirtAction
import app.selvolix.dialog.ImageLoadListener2 as StickerLoadCallback


// Glide's shrunk name in loadSticker: U is listener.
/** The chosen sticker's observer (kind 9) of this screen: it draws the sticker for the model's avatar. */
@Suppress("FunctionName")
private fun ObserverDispatcher(kind: Int, fragment: CustomTShirtFragment, model: BackgroundSelectorPresenter): androidx.lifecycle.Observer<Any?> = StateObserver(fragment, kind, model)

/**
 * The unchecked cast lets a RequestListener of any type parameter be attached to a
 * RequestBuilder<T>, whose listener() accepts only RequestListener<T>.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> com.bumptech.glide.RequestBuilder<T>.U(listener: com.bumptech.glide.request.RequestListener<*>) = listener(listener as com.bumptech.glide.request.RequestListener<T>)

/**
 * Registered as the listener of both adapters: color taps arrive in onItemSelected and size taps
 * arrive in onSelectedSizeChanged.
 */
class CustomTShirtFragment : BaseDialogFragment(), ItemListener<ColorItem>, OnColorSelectListener {

    var selectedSticker: ImageSource? = null

    // Turns true on any color tap, even one whose hex string matches no case in onItemSelected,
    // and nothing in this class sets it back.
    var colorChanged = false

    val colorAdapter = ColorAdapter(R.layout.item_goods_color)

    val sizeAdapter = SizeAdapter()

    // A rounded-corner transform of 8 dp, converted to pixels once when the fragment is
    // constructed.
    val requestOptions: RequestOptions =
        RequestOptions.bitmapTransform(RoundedCorners(ScreenUtils.dp(8)))

    lateinit var goodPrice: AppCompatTextView
    lateinit var layoutClose: FrameLayout
    lateinit var layoutSticker: FrameLayout
    lateinit var loadParentView: ConstraintLayout
    lateinit var tshirtLoading: AppCompatImageView
    lateinit var loadFail: AppCompatImageView
    lateinit var ivTShirtSide: AppCompatImageView
    lateinit var ivTShirt: AppCompatImageView
    lateinit var ivTShirtFlip: AppCompatImageView
    lateinit var ivSelectedSticker: AppCompatImageView
    lateinit var rvColor: RecyclerView
    lateinit var rvSize: RecyclerView
    lateinit var tvBtnBuy: AppCompatTextView

    override fun initViews(view: View) {
        goodPrice = view.findViewById(R.id.tvGoodPrice)
        layoutClose = view.findViewById(R.id.closeLayout)
        layoutSticker = view.findViewById(R.id.stickerLayout)
        loadParentView = view.findViewById(R.id.loadParentView)
        tshirtLoading = view.findViewById(R.id.tvTShirtLoading)
        loadFail = view.findViewById(R.id.loadFail)
        ivTShirtSide = view.findViewById(R.id.ivTShirtSide)
        ivTShirt = view.findViewById(R.id.ivTShirt)
        ivTShirtFlip = view.findViewById(R.id.ivTShirtFlip)
        ivSelectedSticker = view.findViewById(R.id.ivSelectedSticker)
        rvColor = view.findViewById(R.id.rvColor)
        rvSize = view.findViewById(R.id.rvSize)
        tvBtnBuy = view.findViewById(R.id.tvBtnBuy)
    }

    override fun getThemeId() = R.style.Theme_Avatar_FullScreenDialog

    override fun getLayoutId() = R.layout.fragment_custom_t_shirt

    override fun getTitle() = "CustomTShirt"

    fun getTShirtView(): AppCompatImageView {
        return ivTShirt
    }

    companion object {
        /** ImageLoadListener2's failure callback for the sticker load. */
        @JvmStatic
        fun showLoadFailed(fragment: CustomTShirtFragment) = fragment.showLoadFailed()
    }

    fun getTShirtLoading(): AppCompatImageView {
        return tshirtLoading
    }

    // Glide.with(view) ties the request to that view's lifecycle, and into() replaces any earlier
    // request on ivSelectedSticker. The builder is cast to the app's GlideRequests type so it can
    // load an ImageSource. An ImageLoadListener2 built with kind 1, this fragment and the source
    // receives the outcome.
    fun loadSticker(imageSource: ImageSource) {
        (Glide.with(ivSelectedSticker) as GlideRequests)
            .load(imageSource)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .U(StickerLoadCallback(1, this, imageSource))
            .into(ivSelectedSticker)
    }

    // Shows the overlay with the spinner and hides the failure icon. The rotation is attached only
    // when none is set, so repeated calls keep the running animation rather than replacing it.
    fun showLoading() {
        loadParentView.visibility = View.VISIBLE
        getTShirtLoading().visibility = View.VISIBLE
        loadFail.visibility = View.GONE
        if (getTShirtLoading().animation == null) {
            getTShirtLoading().animation = RotationAnimation.create()
        }
    }

    // Clearing the animation here is what lets the next showLoading attach a fresh rotation,
    // because showLoading only adds one when the field is null.
    fun showLoadFailed() {
        loadParentView.visibility = View.VISIBLE
        getTShirtLoading().visibility = View.GONE
        loadFail.visibility = View.VISIBLE
        getTShirtLoading().animation = null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // the item property is reported only once per process
        if (!AnalyticsState.itemPropertySet) {
            AnalyticsState.itemPropertySet = true
            IssueBridge.getStringFromIssue("issue-84rt037tv", "item_name", "Null")
        }
        // Unlike the one-time item property above, this page-show event is logged on every
        // creation.
        IssueBridge.logValue("issue-84rt037tv", "app_itemdetails_page_show", null)
        goodPrice.text = GoodsConstants.price1
        // color
        rvColor.layoutManager = LinearLayoutManager(rvColor.context, LinearLayoutManager.HORIZONTAL, false)
        colorAdapter.listener = this
        rvColor.adapter = colorAdapter
        rvColor.addItemDecoration(EdgeSpacingDecoration(24, 0))
        // Eight fixed colors, with only the first pre-selected. Each hex string must match a case
        // in onItemSelected exactly, letter case included, or tapping that chip changes no image.
        val colorList = ArrayList<ColorItem>()
        val color1 = ColorItem().apply {
            color = "#F4F4F4"
            selected = true
        }
        colorList.add(color1)
        val color2 = ColorItem().apply {
            color = "#525252"
            selected = false
        }
        colorList.add(color2)

        val color3 = ColorItem().apply {
            color = "#141414"
            selected = false
        }
        colorList.add(color3)

        val color4 = ColorItem().apply {
            color = "#3f2d1f"
            selected = false
        }
        colorList.add(color4)

        val color5 = ColorItem().apply {
            color = "#fb685a"
            selected = false
        }
        colorList.add(color5)

        val color6 = ColorItem().apply {
            color = "#8e1818"
            selected = false
        }
        colorList.add(color6)

        val color7 = ColorItem().apply {
            color = "#4c274f"
            selected = false
        }
        colorList.add(color7)

        val color8 = ColorItem().apply {
            color = "#fd5e85"
            selected = false
        }
        colorList.add(color8)
        colorAdapter.setItems(colorList)
        // size
        rvSize.layoutManager = LinearLayoutManager(rvSize.context, LinearLayoutManager.HORIZONTAL, false)
        sizeAdapter.listener = this
        rvSize.adapter = sizeAdapter
        rvSize.addItemDecoration(EdgeSpacingDecoration(24, 0))
        // Five sizes from S to XXL, with S as the only item that starts selected.
        val sizeList = ArrayList<SizeItem>()
        val size1 = SizeItem().apply {
            size = "S"
            selected = true
        }
        sizeList.add(size1)
        val size2 = SizeItem().apply {
            size = "M"
            selected = false
        }
        sizeList.add(size2)

        val size3 = SizeItem().apply {
            size = "L"
            selected = false
        }
        sizeList.add(size3)

        val size4 = SizeItem().apply {
            size = "XL"
            selected = false
        }
        sizeList.add(size4)

        val size5 = SizeItem().apply {
            size = "XXL"
            selected = false
        }
        sizeList.add(size5)
        sizeAdapter.setItems(sizeList)

        // Each control gets a CustomTShirtAction bound to this fragment with its own code, 0 to 3.
        // The failure icon answers a long press rather than a tap.
        layoutClose.setOnClick(CustomTShirtAction(this, 0))
        layoutSticker.setOnClick(CustomTShirtAction(this, 1))

        loadFail.setOnLongClick(CustomTShirtAction(this, 2))

        tvBtnBuy.setOnClick(CustomTShirtAction(this, 3))

        // Loading shows until the chosen sticker has loaded onto the shirt.
        showLoading()

        // ViewModelProvider(this) scopes the presenter to this fragment, so the same instance
        // survives configuration changes and is cleared when the fragment is destroyed.
        val model = ViewModelProvider(this).get(BackgroundSelectorPresenter::class.java)
        // Because the observers are bound to viewLifecycleOwner, they stop receiving updates once
        // the view is destroyed, so they never touch the views after that point.
        model.goodsDetail.observe(viewLifecycleOwner, ObserverDispatcher(9, this, model))
        model.loadState.observe(viewLifecycleOwner, StateObserver(this, 16))
        EditorViewHolder.getInstance().addCallback(CallbackAdapter(model, 19))
    }

    /** A size chip was tapped: move the selection mark from the old size to the tapped one. */
    override fun onSelectedSizeChanged(selectedPosition: Int, position: Int) {
        (sizeAdapter.getItem(selectedPosition) as SizeItem).selected = false
        (sizeAdapter.getItem(position) as SizeItem).selected = true
        // For example, tapping M while S is selected clears S and marks M. Tapping the already
        // selected chip clears it and then sets it again, so it stays selected.
        sizeAdapter.selectedPosition = position
        // A full rebind redraws every chip, so both the old chip and the new one show their new
        // state.
        sizeAdapter.notifyDataSetChanged()
    }

    // Maps the chosen hex string to its prebuilt shirt drawable; for example, "#525252" sets
    // t_shirt_5252. A color with no matching case leaves the current image in place.
    override fun onItemSelected(colorItem: ColorItem) {
        colorChanged = true
        when (colorItem.color) {
            "#F4F4F4" -> {
                getTShirtView().setImageResource(R.drawable.t_shirt_f4f4)
            }
            "#525252" -> {
                getTShirtView().setImageResource(R.drawable.t_shirt_5252)
            }
            "#141414" -> {
                getTShirtView().setImageResource(R.drawable.t_shirt_1414)
            }
            "#3f2d1f" -> {
                getTShirtView().setImageResource(R.drawable.t_shirt_3f2d)
            }
            "#fb685a" -> {
                getTShirtView().setImageResource(R.drawable.t_shirt_fb68)
            }
            "#8e1818" -> {
                getTShirtView().setImageResource(R.drawable.t_shirt_8e18)
            }
            "#4c274f" -> {
                getTShirtView().setImageResource(R.drawable.t_shirt_4c27)
            }
            "#fd5e85" -> {
                getTShirtView().setImageResource(R.drawable.t_shirt_fd5e)
            }
        }
    }
}

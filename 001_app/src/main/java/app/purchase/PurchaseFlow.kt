/*
 * Holds one of three unrelated field layouts, chosen by the constructor. The first is a style
 * record of insets, three color lists, a size and a shape model read from a styled resource. The
 * second is a span-grid placement helper over a SpannedGridLayoutManager, with a list of free
 * areas and a position-to-rect map. The third is a purchase launcher that attach() wires to an
 * activity, an optional dialog and an activity-scoped SharedViewModel, and it must run before
 * launchPurchase() records the product id, binds a DiamondPurchaseHandler to a lifecycle owner and
 * starts billing. Each field's type depends on which constructor ran, so a cast on the wrong path
 * fails at runtime.
 */
package app.purchase

import com.google.android.material.shape.AbsoluteCornerSize as FixedCorner
import com.google.android.material.shape.ShapeAppearanceModel as ShapeStyle
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Rect
import androidx.core.util.Preconditions
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import attrs.Styleables
import app.lifecycle.DefaultSets
import checks.BundleUtils
import app.core.ShopUtils
import com.arasthel.spannedgridlayoutmanager.SpannedGridLayoutManager
import java.util.ArrayList
import java.util.LinkedHashMap
import app.coin2.SharedViewModel
import app.adbanner.ActivityAccessor
import torlelia.DefaultFactoryGetter
import torlelia.DiamondPurchaseHandler
import base.BaseActivity
import com.google.android.material.resources.MaterialResources as ColorResources
import com.arasthel.spannedgridlayoutmanager.SpanSize

/** The progress shown while the purchase starts (the base activity's progress dialog). */
private fun BaseActivity.setActive(active: Boolean) = showProgressDialog(active)

/** The purchase observer, dropped when the owner's lifecycle ends. */
private fun DefaultSets.observe(observer: (Any?, Any?) -> Any?, owner: LifecycleOwner) = bindToLifecycle(observer, owner)

class PurchaseFlow {

    // Holds the key string, the insets Rect or a LayoutCallback, depending on the constructor; it
    // is never reassigned after construction.
    @JvmField
    val productIdLock: Any
    @JvmField
    var activity: Any? = null
    @JvmField
    var dialogFragment: Any? = null
    // In the purchase path this is null until launchPurchase() stores the id, which then blocks
    // later launches; the layout constructor stores its free-area list here instead.
    @JvmField
    var productId: Any? = null
    @JvmField
    var orientation: Int = 0
    @JvmField
    var viewModel: Any? = null

    constructor(key: String) {
        this.productIdLock = key
    }

    constructor(
        firstColors: ColorStateList?,
        secondColors: ColorStateList?,
        thirdColors: ColorStateList?,
        size: Int,
        shapeStyle: ShapeStyle?,
        insets: Rect
    ) {
        // A negative inset throws IllegalArgumentException before any field is set, so create()
        // with a negative dimension fails here.
        Preconditions.checkArgumentNonnegative(insets.left)
        Preconditions.checkArgumentNonnegative(insets.top)
        Preconditions.checkArgumentNonnegative(insets.right)
        Preconditions.checkArgumentNonnegative(insets.bottom)
        // Fields are reused: insets go to productIdLock, second colors to activity, first colors
        // to dialogFragment, third colors to productId, size to orientation and the shape model to
        // viewModel.
        this.productIdLock = insets
        this.activity = secondColors
        this.dialogFragment = firstColors
        this.productId = thirdColors
        this.orientation = size
        this.viewModel = shapeStyle
    }

    constructor(layoutManager: SpannedGridLayoutManager, orientation: Int) {
        BundleUtils.requireValue(orientation, "orientation")
        this.viewModel = layoutManager
        this.orientation = orientation
        this.productIdLock = LayoutCallback(this, 0)
        // activity gets an empty map; dialogFragment becomes the position-to-rect map that
        // getDayRect() reads.
        this.activity = LinkedHashMap<Any, Any>()
        this.dialogFragment = LinkedHashMap<Any, Any>()
        val list = ArrayList<Rect>()
        this.productId = list
        val j1 = layoutManager.j
        // One free area covers the whole grid: with orientation 1 and j = 4 it is Rect(0, 0, 4,
        // Int.MAX_VALUE), four units across and unbounded down; with any other orientation it is
        // unbounded across and j units tall.
        list.add(if (orientation == 1) Rect(0, 0, j1, Int.MAX_VALUE) else Rect(0, 0, Int.MAX_VALUE, j1))
    }

    // A stored rect for the position wins. Otherwise the first free area that can fit width by
    // height at its top-left corner is used, e.g. area (0,0,4,MAX) with a 2x1 span gives
    // (0,0,2,1). first() throws NoSuchElementException when no area fits, and the computed rect is
    // not stored.
    fun getDayRect(position: Int, spanSize: SpanSize): Rect {
        var rect = (dialogFragment as LinkedHashMap<*, *>)[position] as Rect?
        if (rect == null) {
            // First free area that can hold the whole span
            rect = (productId as ArrayList<Rect>).first { candidate ->
                candidate.contains(Rect(candidate.left, candidate.top, candidate.left + spanSize.width, candidate.top + spanSize.height))
            }
            rect = Rect(rect.left, rect.top, spanSize.width + rect.left, spanSize.height + rect.top)
        }
        return rect
    }

    // Pixels per grid unit across the cross axis: width 1080 with padding 40 and 40 and j = 4
    // gives 1000 / 4 = 250; integer division drops any remainder.
    fun getAvailableSize(): Int {
        return if (orientation == 1) {
            val f = viewModel as SpannedGridLayoutManager
            (f.width - f.paddingLeft - f.paddingRight) / f.j
        } else {
            val f = viewModel as SpannedGridLayoutManager
            (f.height - f.paddingTop - f.paddingBottom) / f.j
        }
    }

    // Must precede launchPurchase(). The ViewModelLazy is resolved at once through value, so the
    // SharedViewModel comes from the activity's store, with ActivityAccessor selectors 13 and 14
    // supplying the store and the creation extras.
    fun attach(activity: FragmentActivity, dialogFragment: DialogFragment?, mode: Int) {
        this.activity = activity
        this.dialogFragment = dialogFragment
        this.orientation = mode
        val factory = DefaultFactoryGetter(activity)
        this.viewModel = ViewModelLazy(
            SharedViewModel::class,
            ActivityAccessor(activity, 13) as () -> ViewModelStore,
            factory,
            ActivityAccessor(activity, 14) as () -> CreationExtras
        ).value
    }

    /** A plan tapped on a purchase page: its purchase starts. */
    fun trackPlan(productId: String) = launchPurchase(productId)

    fun launchPurchase(productId: String) {
        // One purchase at a time: once an id is stored, later calls return without starting
        // billing until productId is reset to null.
        if (this.productId as String? != null) {
            return
        }
        // Stored before billing starts, so a second tap during the flow hits the guard above.
        this.productId = productId
        val host = activity as FragmentActivity
        (host as? BaseActivity)?.setActive(false)
        // Prefer the dialog's view lifecycle, fall back to the activity
        val owner: LifecycleOwner = (dialogFragment as DialogFragment?)?.viewLifecycleOwner ?: host
        // The observer is tied to the owner so it stops when that lifecycle ends. A pack is consumed, so
        // it is the observer that hears whether the flow credited a bought product (no pending sku).
        ShopUtils.appListenerInfo = DefaultSets.observe(
            DiamondPurchaseHandler(0, this, productId),
            owner
        )
        // Launched after the observer is registered, so a result from the billing flow has a
        // listener.
        ShopUtils.billingDataSource.launchBillingFlow(host, productId)
    }

    companion object {
        @JvmStatic
        fun create(context: Context, styleResId: Int): PurchaseFlow {
            // A zero resource id throws IllegalArgumentException before any attribute is read.
            Preconditions.checkArgument(styleResId != 0, "Cannot create a CalendarItemStyle with a styleResId of 0")
            val array = context.obtainStyledAttributes(styleResId, Styleables.CALENDAR_ITEM)
            val left = array.getDimensionPixelOffset(0, 0)
            // The attribute indices are not in left-top-right-bottom order: 0 is left, 2 is top, 1
            // is right and 3 is bottom.
            val top = array.getDimensionPixelOffset(2, 0)
            val right = array.getDimensionPixelOffset(1, 0)
            val bottom = array.getDimensionPixelOffset(3, 0)
            val insets = Rect(left, top, right, bottom)
            val firstColors = ColorResources.getColorStateList(context, array, 4)
            val secondColors = ColorResources.getColorStateList(context, array, 9)
            val thirdColors = ColorResources.getColorStateList(context, array, 7)
            val size = array.getDimensionPixelSize(8, 0)
            val shapeStyle = ShapeStyle.builder(
                context,
                array.getResourceId(5, 0),
                array.getResourceId(6, 0)
            ).build()
            // Recycled only after every value, including the two shape resource ids, has been
            // read; the TypedArray must not be used afterwards.
            array.recycle()
            return PurchaseFlow(firstColors, secondColors, thirdColors, size, shapeStyle, insets)
        }
    }
}

/*
 * Shows a bottom-sheet dialog fragment with the saved avatars in a three-column grid: an "add"
 * cell first, then one cell per stored avatar, with the current avatar marked selected.
 * onCreateView caches three views, and onActivityCreated then builds the item list, sizes the
 * cells, may show a native ad, and sets the grid height and the sheet's peek height. The adapter
 * gets itemListener, whose target is this fragment, so cell actions can reach back to it. The
 * adLoaded flag records whether an ad was shown, so releaseNativeAd destroys it once, whether
 * called after a new avatar is saved or in onDestroy.
 */
package app.avatar.gallery

import mobi.elmerio.selvolix.R
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdManager as NativeAdManager
import app.ads2.AdManager
import app.ads2.AdsSdk
import app.ads4.AdConfigProvider
import app.avatar4.ScreenUtils
import app.core.AppUtils
import app.coin.price.CoinViewModel
import app.dispatch.ActionLambda
import app.issue.IssueBridge
import app.privario.EditorViewHolder
import app.sticker.ui.AvatarRepository
import app.task2.ActionRunnable
import app.ui.binding.BindingHolder
import app.ui.util.ViewUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.coin.ThemedDialog
import androidx.appcompat.app.AppCompatDialogFragment as ThemedDialogFragment
import events.EventBus

class AvatarGalleryActivity : ThemedDialogFragment() {

    /**
     * Null until onActivityCreated builds it; GalleryItemAction reads it to move the selected flag
     * between items.
     */
    var adapter: AvatarGalleryAdapter? = null
    /**
     * Set only after a native ad is shown into adsContainer, and reset by releaseNativeAd so a
     * second release does nothing.
     */
    private var adLoaded = false
    var unusedFlag = false
    /**
     * Main-looper handler shared with GalleryItemAction for delayed work; onDestroy drops
     * everything still queued on it.
     */
    val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Assigned in onCreateView; reading these views before that throws an uninitialized-property
     * exception.
     */
    private lateinit var recyclerGallery: RecyclerView
    private lateinit var tvGalleryDelete: AppCompatTextView
    private lateinit var adsContainer: FrameLayout
    val itemListener = BindingHolder(this, 23)

    fun getRecyclerGallery(): RecyclerView {
        return recyclerGallery
    }

    fun getTvGalleryDelete(): AppCompatTextView {
        return tvGalleryDelete
    }

    /**
     * Must run after the grid adapter is attached, because of the non-null assertion. Avatar count
     * is itemCount minus the add cell, so 2 items means 1 avatar, and deleting is disabled; 4
     * items means 3 avatars, and deleting is enabled.
     */
    fun updateDeleteState() {
        // Only one avatar left (the first item is the "add" cell): deleting is disabled
        if (getRecyclerGallery().adapter!!.itemCount - 1 == 1) {
            getTvGalleryDelete().isClickable = false
            getTvGalleryDelete().alpha = 0.3f
        } else {
            getTvGalleryDelete().isClickable = true
            getTvGalleryDelete().alpha = 1.0f
            // Each call in the enabled state installs a fresh throttled listener in place of the
            // previous one.
            ViewUtils.setThrottledClickListener(getTvGalleryDelete(), { ActionLambda(this, 23)() });
        }
    }

    /**
     * The ad unit is resolved from the SDK config for the native placement. If the config or the
     * unit is null, nothing is destroyed, but adLoaded is still cleared.
     */
    fun releaseNativeAd(){
        if(adLoaded) {
            val placement = AdConfigProvider.nativeAdPlacement.placement
            val config = AdsSdk.config
            val adUnit = config?.resolveFallbackAdUnit(placement)
            adUnit?.let { AdManager.destroyAd(it) }
            adLoaded = false
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        recyclerGallery.layoutManager = GridLayoutManager(context, 3)
        // With no item animator, the payload updates sent by notifyItemChanged are applied without
        // a change animation.
        recyclerGallery.itemAnimator = null
        recyclerGallery.addItemDecoration(GridSpacingDecoration())
        val margin = resources.getDimensionPixelSize(R.dimen.avatar_grid_margin)
        val padding = resources.getDimensionPixelSize(R.dimen.dp_15)
        // Three columns: screen width minus item margins and side padding
        val itemSize = (ScreenUtils.getScreenWidth() - margin * 6 - padding * 2) / 3
        val galleryItemList = ArrayList<GalleryItemInfo>()
        // The empty item at index 0 is the add cell; the adapter gives position 0 its own view
        // type.
        galleryItemList.add(GalleryItemInfo())
        val selectedAvatar = EditorViewHolder.getInstance().getCurrentAvatarInfo()
        AvatarRepository.getAllAvatars().forEach { avatar ->
            galleryItemList.add((if(TextUtils.equals(selectedAvatar?.avatarName, avatar.uuid)) GalleryItemInfo(avatar.uuid, true) else GalleryItemInfo(avatar.uuid, false)))
        }
        adapter = AvatarGalleryAdapter(galleryItemList, itemListener).apply {
            this.itemSize = itemSize
        }
        recyclerGallery.adapter = adapter
        // The result is -1 when nothing is selected. Indices 0 to 5 fill the first two rows of
        // three, so the deferred action is posted only for a selection beyond them.
        val selectedIndex = galleryItemList.indexOfFirst { it.selected }
        if (adapter != null && selectedIndex >= 6) {
            handler.post(ActionRunnable(this, selectedIndex, 3))
        }
        updateDeleteState()
        // Cleared before the ad decision so the layout height below reflects this pass only.
        adLoaded = false
        if (ScreenUtils.isAdsShowEnabled() && CoinViewModel.getInstance().canBuyWithDiamonds()) {
            val placement = AdConfigProvider.nativeAdPlacement
            val canShow = AdManager.isAdReady(placement.placement)
            AppUtils.reportDrataZa("App_Gallery_Native", canShow)
            IssueBridge.logEvent("ad_chance_gallery_native")
            if (canShow) {
                adLoaded = true
                adsContainer.setVisibility(View.VISIBLE)
                NativeAdManager.showAdInto(this, "App_Gallery_Native", adsContainer, 0, 24)
            } else {
                adsContainer.setVisibility(View.GONE)
                // When no ad is ready, the container stays hidden and a native refresh is
                // requested instead.
                NativeAdManager.refreshNative()
            }
        } else {
            adsContainer.setVisibility(View.GONE)
        }
        // Each row is itemSize plus the decoration's bottom offset of two margins. With an ad, the
        // grid shows one row for at most 3 items (add cell plus 2 avatars) and two rows otherwise.
        // Without an ad, it shows two rows plus 52dp. Example: itemSize 320 and margin 5 give 330
        // per row, so 660 px with an ad and 5 items.
        val layoutParams = recyclerGallery.getLayoutParams() as ConstraintLayout.LayoutParams
        val rowSpacing = resources.getDimensionPixelSize(R.dimen.avatar_grid_margin) * 2
        if (adLoaded) {
            if (adapter!!.items.size <= 3) {
                layoutParams.height = itemSize + rowSpacing
            } else {
                layoutParams.height = (itemSize + rowSpacing) * 2
            }
        } else {
            val dpToPx = ScreenUtils.dpToPx(52)
            layoutParams.height = dpToPx + (itemSize + rowSpacing) * 2
        }
        recyclerGallery.setLayoutParams(layoutParams)
        // The fragment's view sits inside the bottom-sheet container; BottomSheetBehavior.from
        // throws if that parent carries no bottom-sheet behavior.
        val parent = requireView().getParent()
        val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(parent as View)
        // Measuring unconstrained after the height change lets the peek height equal the full
        // content height, so the sheet opens showing everything.
        getView()?.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val measuredHeight = requireView().getMeasuredHeight()
        behavior.peekHeight = measuredHeight
        // The count excludes the add cell.
        val size: Int = getRecyclerGallery().adapter!!.itemCount - 1
        app.dispatch3.AnalyticsLogger.logEvent("App_AvatarGallery_Menu_Show", "Count", "" + size)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Result code 0 is RESULT_CANCELED, so leaving the add-avatar screen without saving is
        // logged before the early return.
        if (resultCode == 0 && requestCode == 100) {
            app.dispatch3.AnalyticsLogger.logEvent("App_MainPage_Show", "Origin", "Gallery_AddAvatarExit")
        }
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        // On a saved new avatar, listeners are told through the "avatar_created" bundle, the ad is
        // released, and the sheet closes.
        if (requestCode == 100) {
            app.dispatch3.AnalyticsLogger.logEvent("App_MainPage_Show", "Origin", "NewAvatar_Save")
            val bundle = Bundle()
            bundle.putBoolean("is_set_selected_avatar", true)
            bundle.putString("CREATE_AVATAR_FROM", "Gallery")
            EventBus.post(bundle, "avatar_created")
            releaseNativeAd()
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        var dialog: Dialog
        // The dialog is a Material bottom sheet, which is what lets onActivityCreated look up
        // BottomSheetBehavior on the view's parent.
        dialog = com.google.android.material.bottomsheet.BottomSheetDialog(requireContext(), R.style.BottomThemeDialog)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with no parent, so the root view's layout attributes are not applied by this
        // call.
        val content = View.inflate(context, R.layout.avatar_gallery_activity, null)
        recyclerGallery = content.findViewById<RecyclerView>(R.id.recyclerGallery)
        tvGalleryDelete = content.findViewById<AppCompatTextView>(R.id.tvGalleryDelete)
        adsContainer = content.findViewById(R.id.flCAdsContainer)
        return content
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing null removes every pending runnable, including GalleryItemAction's 200 ms task,
        // so none runs against a destroyed fragment.
        handler.removeCallbacksAndMessages(null)
        releaseNativeAd()
    }


}

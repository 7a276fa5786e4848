/*
 * Shows the avatar gallery as a bottom-sheet dialog: a grid fed by a fragment-scoped
 * AvatarGalleryViewModel, an optional native ad slot, and a sheet height worked out from the
 * avatar count. showInManager either adds a new instance under one tag or, if one is already
 * added, only replaces its arguments, which onViewCreated reads and removes to pick the sheet
 * mode. User actions arrive as one-shot view-model events, each routed to a handler object built
 * with this fragment. App-wide avatar events reach one listener that is registered in
 * onViewCreated and unregistered in onDestroyView. A rewarded video sets a flag that becomes a
 * view-model event on the next resume.
 */
package mobi.elmerio.selvolix.avatargallery.avatarsheet.named

import app.dispatch3.AnalyticsLogger

import app.issue.IssueBridge

import app.avatar.util.AbTestFlags
import abtest.AbTest
import adcache.AdPlacementStore
import app.ads2.NativeAdCache
import adconfig.AdPlacements
import admodel.AdPlacement
import app.ads2.RewardedAdListener
import ads.AdHelper
import ads.EventLogger
import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProvider
import avatars.AvatarManager
import base.AvatoonApp
import base.BaseAvatarSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import config.AppConfig
import app.databinding.RecyclerBinding
import events.AppEvents
import mobi.elmerio.selvolix.R
import gallery.AvatarGalleryViewModel
import gallery.AvatarNameStore
import gallery.GalleryItemDecoration
import io.reactivex.disposables.CompositeDisposable
import mobi.elmerio.selvolix.avatargallery.common.RenameAvatarFragment
import observers.AvatarListObserver
import selection.SelectedAvatarObserver
import shared.SharedAvatarViewModel
import sheet.AddAvatarHandler
import sheet.AvatarChangeListener
import sheet.AvatarClickHandler
import sheet.AvatarSheetAdapter
import sheet.DeleteAvatarHandler
import sheet.DismissHandler
import sheet.EditAvatarHandler
import sheet.RenameHandler
import sheet.RenameResultCallback
import sheet.RewardVideoFinishedHandler
import sheet.ShareAvatarHandler
import sheet.ShowRewardVideoHandler
import sheet.UnlockAvatarHandler
import util.AppState
import app.avatar4.Event
import app.avatar4.EventObserver
import app.avatar4.ScreenUtils

class NamedAvatarSheetFragment : BaseAvatarSheetFragment() {

    /**
     * Disposed in onDestroyView, but only when it holds at least one disposable.
     */
    val disposables = CompositeDisposable()

    /**
     * One application-level factory serves both the fragment-scoped and the activity-scoped
     * view-model lookups below.
     */
    val viewModelFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(AvatoonApp.getApplication())

    /**
     * The owner lambda returns the fragment itself, so this view model outlives view recreation
     * and keeps its mode between views.
     */
    val avatarViewModelLazy: Lazy<AvatarGalleryViewModel> = viewModels({
        this
    }, {
        viewModelFactory
    })

    /**
     * Activity-scoped, so hasCreatedAvatar is shared with other fragments of the same activity.
     */
    val selectionViewModelLazy = activityViewModels<SharedAvatarViewModel> {
        viewModelFactory
    }

    lateinit var binding: RecyclerBinding
    lateinit var adapter: AvatarSheetAdapter

    /**
     * Set true only when a cached native ad is actually shown; it chooses the height formula in
     * updateGalleryHeight and whether the ad is released on destroy.
     */
    var hasNativeAd = false

    /**
     * Holds the latest resume observer from showRewardVideoAds so that a newer video can detach
     * the older one.
     */
    private var rewardObserver: LifecycleObserver? = null

    /**
     * One instance is registered under four AppEvents names and removed with a single unregister
     * call.
     */
    val avatarCreatedListener = AvatarChangeListener(this)

    override fun getRenameDialogTag(): String = "RenameAvatarDialog"

    val avatarViewModel: AvatarGalleryViewModel
        get() = avatarViewModelLazy.value

    override fun getLayoutResId(): Int = R.layout.fragment_named_avatar_gallery

    /**
     * A BottomSheetDialog wraps the content in a container that carries a BottomSheetBehavior,
     * which updateGalleryHeight looks up from the root's parent.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), R.style.BottomGallerySheetTransparentDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent; the dialog supplies the container when the view is attached.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_named_avatar_gallery, null, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        AppEvents.unregister(avatarCreatedListener)
        if (disposables.size() > 0) {
            disposables.dispose()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The two flags are removed after reading, so a later view recreation leaves the mode as
        // the view model already holds it instead of re-entering NewAvatar; with no arguments the
        // mode is left untouched.
        arguments?.let {
            val isFn = it.getBoolean(KEY_IS_FROM_NEW_AVATAR)
            val isOna = it.getBoolean(KEY_IS_CREATE_ONE_AVATAR)
            it.remove(KEY_IS_FROM_NEW_AVATAR)
            it.remove(KEY_IS_CREATE_ONE_AVATAR)
            if (!isFn) {
                avatarViewModel.mode.value = AvatarGalleryViewModel.SheetMode.Normal
            } else {
                // isCreateOneAvatar is set before the mode changes, so mode observers already see
                // the flag; in Normal mode the flag keeps its old value.
                avatarViewModel.isCreateOneAvatar = isOna
                avatarViewModel.mode.value = AvatarGalleryViewModel.SheetMode.NewAvatar
            }
        }
        val vm = avatarViewModel
        adapter = AvatarSheetAdapter(vm, viewLifecycleOwner)
        binding.listView.adapter = adapter
        // A null item animator turns off change animations when list items update.
        binding.listView.itemAnimator = null
        binding.listView.addItemDecoration(GalleryItemDecoration(0, 8))
        avatarViewModel.avatars.observe(viewLifecycleOwner, AvatarListObserver(this, 2))
        // TestGroup7 replaces the top view with a fixed-height blank area
        val testGroup = if (IssueBridge.enabled) {
            AbTestFlags.queried = true
            // Falls back to "TestGroup1" when IssueBridge is disabled; setting AbTestFlags.queried
            // lets later code skip a second group lookup.
            IssueBridge.getStringFromIssue("issue-84rt02f3m", "testgroup", "TestGroup1")
        } else {
            "TestGroup1"
        }
        if (testGroup == "TestGroup7") {
            binding.emptyText.visibility = View.INVISIBLE
            binding.emptyText.run {
                val lp = layoutParams
                // The hidden empty text keeps its space at the gallery top-padding height, so the
                // layout below it does not shift.
                lp.height = resources.getDimensionPixelSize(R.dimen.dimen_gallery_top_padding)
                layoutParams = lp
            }
        }

        // The native ad slot is only used for TestGroup7 when ads are allowed
        val hideNativeAd = !AppConfig.getInstance().isNativeAdEnabled() || !AppState.isAdAllowed() ||
                (if (IssueBridge.enabled) {
                    AbTestFlags.queried = true
                    IssueBridge.getStringFromIssue("issue-84rt02f3m", "testgroup", "TestGroup1")
                } else {
                    "TestGroup1"
                }).let {
                    // Only "TestGroup7" keeps the slot; every other group string, including the
                    // default, hides it.
                    if (it == "TestGroup7") false else true
                }
        if (hideNativeAd) {
            binding.container.visibility = View.GONE
        } else {
            // The readiness result is logged whether true or false, so both shown and missed ad
            // chances are recorded.
            val isShow = NativeAdCache.isReady(AdPlacements.getGalleryNative().placementName)
            EventLogger.logDrataZa("App_Gallery_Native", isShow)
            AbTest.recordDrataZa("ad_chance_gallery_native")
            if (isShow) {
                hasNativeAd = true
                binding.container.visibility = View.VISIBLE
                AdHelper.showNativeAd(this, "App_Gallery_Native", binding.container)
            } else {
                binding.container.visibility = View.GONE
                // No ad this time; a preload is requested for a later opening and hasNativeAd
                // stays false.
                AdHelper.preloadNativeAd()
            }
            // Added only when ads are allowed for this group; on destroy it releases the cached ad
            // only if one was shown.
            lifecycle.addObserver(object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun onFragmentDestroy() {
                    if (hasNativeAd) {
                        AdPlacementStore.find(AdPlacements.getGalleryNative().placementName)?.let {
                            NativeAdCache.release(it)
                        }
                    }
                }
            })
        }

        val count = AvatarManager.getInstance().getAvatarCount()
        // One more than the stored count is passed; with 3 avatars the value 4 lands in the 4-to-6
        // band, which gives two rows when an ad is shown.
        updateGalleryHeight(count + 1)

        AppEvents.register("avatar_feature_updated", avatarCreatedListener)
        AppEvents.register("avatar_created", avatarCreatedListener)
        AppEvents.register("avatar_deleted", avatarCreatedListener)
        AppEvents.register("selected_avatar_changed", avatarCreatedListener)
        // All handlers observe with viewLifecycleOwner, so they stop with the view and are
        // attached again on the next onViewCreated.
        avatarViewModel.avatarClickEvent.observe(viewLifecycleOwner, EventObserver(AvatarClickHandler(this)))
        avatarViewModel.addAvatarEvent.observe(viewLifecycleOwner, EventObserver(AddAvatarHandler(this)))
        avatarViewModel.renameEvent.observe(viewLifecycleOwner, EventObserver(RenameHandler(this)))
        avatarViewModel.selectedAvatar.observe(viewLifecycleOwner, SelectedAvatarObserver(this, 2))
        avatarViewModel.rewardVideoFinishedEvent.observe(viewLifecycleOwner, EventObserver(RewardVideoFinishedHandler(this)))
        avatarViewModel.showRewardVideoEvent.observe(viewLifecycleOwner, EventObserver(ShowRewardVideoHandler(this)))
        avatarViewModel.deleteAvatarEvent.observe(viewLifecycleOwner, EventObserver(DeleteAvatarHandler(this)))
        avatarViewModel.editAvatarEvent.observe(viewLifecycleOwner, EventObserver(EditAvatarHandler(this)))
        avatarViewModel.shareAvatarEvent.observe(viewLifecycleOwner, EventObserver(ShareAvatarHandler(this)))
        avatarViewModel.unlockAvatarEvent.observe(viewLifecycleOwner, EventObserver(UnlockAvatarHandler(this)))

        avatarViewModel.dismissEvent.observe(viewLifecycleOwner, EventObserver(DismissHandler(this)))
        // Runs when the fragment's own lifecycle reaches ON_DESTROY and clears the
        // hasCreatedAvatar flag that onActivityResult sets.
        lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onFragmentPause() {
                selectionViewModelLazy.value.hasCreatedAvatar = false
            }
        })

        // Logs the raw avatar count, without the extra one passed to updateGalleryHeight.
        AnalyticsLogger.logEvent("App_AvatarGallery_Menu_Show", "Count", count.toString())
    }

    fun showRenameDialog(uuid: String, isNewAvatar: Boolean) {
        val origin = if (isNewAvatar) "AvatarCreation" else "Gallery"
        // The current name is read from AvatarNameStore when the dialog opens; the callback keeps
        // uuid and isNewAvatar to act on the result, and the dialog uses the same tag that
        // getRenameDialogTag returns.
        val renameFragment = RenameAvatarFragment()
        renameFragment.arguments = Bundle().apply {
            putString("KEY_UUID", uuid)
            putString("KEY_NAME", AvatarNameStore.getName(uuid))
            putBoolean("KEY_IS_NEW_AVATAR", isNewAvatar)
            putString("KEY_ORIGIN", origin)
        }
        renameFragment.renameCallback = RenameResultCallback(uuid, this, isNewAvatar)
        renameFragment.show(childFragmentManager, "RenameAvatarDialog")
        // The show event is logged only for renames started from the gallery, after reading the
        // test group if nothing has read it yet.
        if (!isNewAvatar) {
            if (!AbTestFlags.queried && IssueBridge.enabled) {
                AbTestFlags.queried = true
                IssueBridge.getStringFromIssue("issue-84rt02f3m", "testgroup", "TestGroup1")
            }
            IssueBridge.logValue("issue-84rt02f3m", "menu_renamealert_show", null)
        }
    }

    fun updateGalleryHeight(avatarCount: Int) {
        val rvLp = binding.listView.layoutParams as ConstraintLayout.LayoutParams
        val verticalPadding = resources.getDimensionPixelSize(R.dimen.dimen_gallery_item_padding) * 2
        // Integer arithmetic in this order: with a 1080 px screen, item padding 8 and horizontal
        // padding 16, (1080 - 48 - 32) / 3 = 333, then 333 * 90 / 98 = 305 px.
        val itemWidth = (ScreenUtils.getScreenWidth() - resources.getDimensionPixelSize(R.dimen.dimen_gallery_item_padding) * 6 - resources.getDimensionPixelSize(R.dimen.dimen_gallery_horizon_padding_new) * 2) / 3 * 90 / 98
        val itemHeight = itemWidth + ScreenUtils.dpToPx(32)
        // Without an ad the list is always two rows plus 20 dp; with an ad, counts up to 3 (zero
        // included) give one row, 4 to 6 give two rows, and above 6 two rows plus 10 dp.
        val rvHeight = if (!hasNativeAd) {
            (itemHeight + verticalPadding) * 2 + ScreenUtils.dpToPx(20)
        } else {
            if (avatarCount <= 6) {
                if (avatarCount > 3) {
                    (itemHeight + verticalPadding) * 2
                } else {
                    itemHeight + verticalPadding
                }
            } else {
                (itemHeight + verticalPadding) * 2 + ScreenUtils.dpToPx(10)
            }
        }
        rvLp.height = rvHeight
        binding.listView.layoutParams = rvLp

        // An UNSPECIFIED measure yields the full content height, which becomes the peek height so
        // the collapsed sheet shows all of it; the root must already sit in the sheet container,
        // or the cast or BottomSheetBehavior.from throws.
        binding.root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val parentView = binding.root.parent as View
        val bssi = BottomSheetBehavior.from(parentView)
        bssi.peekHeight = binding.root.measuredHeight
    }

    fun showRewardVideoAds() {
        // A local flag shared by the ad listener and the resume observer; either onRewarded or
        // onVideoCompleted sets it.
        var rewarded = false
        AdHelper.showRewardVideo(viewLifecycleOwner, "App_UnlockAvatar_RewardedVideo", null,
            object : RewardedAdListener() {
                override fun onRewarded(placement: AdPlacement?) {
                    rewarded = true
                }

                override fun onVideoCompleted(placement: AdPlacement?) {
                    rewarded = true
                }

                override fun onAdShown(placement: AdPlacement?) {
                    // The group is read first if nothing has read it yet, and then the show event
                    // is logged.
                    if (!AbTestFlags.queried && IssueBridge.enabled) {
                        AbTestFlags.queried = true
                        IssueBridge.getStringFromIssue("issue-84rt02f3m", "testgroup", "TestGroup1")
                    }
                    IssueBridge.logValue("issue-84rt02f3m", "videounlock_rewardvideo_show", null)
                }
            })
        // Deliver the reward once the fragment is back in front of the user; a new video's observer
        // replaces the last one
        rewardObserver?.let { lifecycle.removeObserver(it) }
        rewardObserver = object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResume() {
                // A resume without a reward keeps the observer attached, so it checks again on
                // each later resume until a reward arrives.
                if (rewarded) {
                    // RewardVideoFinishedHandler, registered in onViewCreated, receives this
                    // event.
                    avatarViewModel.rewardVideoFinishedEvent.value = Event(Unit)
                    lifecycle.removeObserver(this)
                }
            }
        }.also { lifecycle.addObserver(it) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only REQUEST_CODE_CREATE_AVATAR is handled; other result codes for it, and other request
        // codes, do nothing here.
        if (requestCode == REQUEST_CODE_CREATE_AVATAR) {
            when (resultCode) {
                RESULT_OK -> {
                    val bundle = Bundle()
                    bundle.putBoolean("is_set_selected_avatar", true)
                    bundle.putString("CREATE_AVATAR_FROM", "Gallery")
                    // The "avatar_created" event also reaches this fragment's own
                    // avatarCreatedListener while its view exists.
                    AppEvents.post(bundle, "avatar_created")
                    selectionViewModelLazy.value.hasCreatedAvatar = true
                }
                RESULT_CANCELED -> {
                    AnalyticsLogger.logEvent("App_MainPage_Show", "Origin", "Gallery_AddAvatarExit")
                }
            }
        }
    }

    companion object {
        /**
         * If a fragment with the tag is already added, only its arguments are replaced and no
         * transaction runs; onViewCreated reads them the next time the view is created.
         */
        fun showInManager(supportFragmentManager: FragmentManager, isFromNewAvatar: Boolean = false, isCreateOneAvatar: Boolean = false) {
            val tag = TAG_AVATAR

            val dialog = supportFragmentManager.findFragmentByTag(tag)
            if (dialog != null && dialog.isAdded) {
                dialog.arguments = Bundle().apply {
                    putBoolean(KEY_IS_FROM_NEW_AVATAR, isFromNewAvatar)
                    putBoolean(KEY_IS_CREATE_ONE_AVATAR, isCreateOneAvatar)
                }
                return
            }

            NamedAvatarSheetFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(KEY_IS_FROM_NEW_AVATAR, isFromNewAvatar)
                    putBoolean(KEY_IS_CREATE_ONE_AVATAR, isCreateOneAvatar)
                }
            }.run {
                val ft = supportFragmentManager.beginTransaction()
                ft.add(this, TAG_AVATAR)
                ft.commit()
            }
        }

        private const val TAG_AVATAR = "gallery"

        private const val KEY_IS_FROM_NEW_AVATAR = "KEY_IS_FROM_NEW_AVATAR"

        private const val KEY_IS_CREATE_ONE_AVATAR = "KEY_IS_CREATE_ONE_AVATAR"

        /**
         * Matched against requestCode in onActivityResult.
         */
        private const val REQUEST_CODE_CREATE_AVATAR = 100
    }
}

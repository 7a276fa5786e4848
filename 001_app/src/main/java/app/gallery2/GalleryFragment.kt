/*
 * Shows the user's avatars as a grid inside a bottom-sheet dialog and sizes the sheet's peek
 * height to fit the rows. For one remote test group, it may also show a native ad above the list.
 * showGallery either adds the fragment with its launch flags or replaces the flags on the existing
 * one. onViewCreated then reads and removes those flags, wires the adapter, binds every view-model
 * event to a handler and registers the EventBus listener, which onDestroyView unregisters. The
 * companion's static helpers take the fragment as a parameter and open the rename dialog or load a
 * rewarded video.
 */
package app.gallery2

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import mobi.elmerio.selvolix.R
import app.avatar5.AvatarAction
import app.avatar5.AvatarNames
import app.avatar5.AvatarViewModel
import app.avatar5.RenameAvatarDialog
import app.avatar5.SpacingDecoration
import app.databinding.RecyclerBinding
import app.di.BaseApplication
import app.photoedit.CallbackAdapter
import app.ads.AdManager
import app.ads4.AdConfigProvider
import app.ads.nativead.AdLoader
import app.avatar.render.AvatarUtils
import app.base.BaseBottomSheetFragment
import bundles.BundleUtils
import events.EventBus
import app.issue.IssueBridge
import app.main.MainViewModel
import R.RequestTracker
import io.reactivex.rxjava3.disposables.CompositeDisposable as DisposableContainer
import app.sticker.ui.AvatarRepository
import app.core.AppUtils
import com.google.android.material.bottomsheet.BottomSheetDialog as GalleryBottomSheetDialog
import app.adbanner.FunctionObserver
import app.avatar4.EventObserver
import app.avatar4.ScreenUtils
import app.gallery2.GalleryStateObserver as FragmentObserver
import app.coin.price.CoinViewModel
import mobi.elmerio.selvolix.avatargallery.avatarsheet.unnamed.NativeAdReleaseObserver
import mobi.elmerio.selvolix.avatargallery.avatarsheet.unnamed.PendingFlagResetObserver
import app.gallery2.AvatarListAdapter as AvatarGridAdapter
import app.gallery2.AvatarGalleryHandler as GalleryEventHandler
import app.core.bannerViewModel
import app.gallery2.VideoAdCallback as BannerAdRegistryCallback

class GalleryFragment : BaseBottomSheetFragment() {

    /**
     * Assigned in onCreateView; because it is lateinit, reading it before then throws.
     */
    lateinit var binding: RecyclerBinding

    /**
     * Null until onViewCreated builds it, so submitRows does nothing and returns null before that.
     */
    private var adapter: AvatarGridAdapter? = null

    /**
     * Set true only when a ready native ad is shown. updateContainerHeight reads it, which is why
     * onViewCreated runs the ad step before computing the height.
     */
    private var hasNativeAd = false

    /**
     * Kept so a repeated showRewardVideoAds removes the previous observer before adding a new one,
     * leaving at most one registered through that helper.
     */
    private var rewardObserver: RewardResumeObserver? = null

    /** True while a rename dialog is open; cleared when it is dismissed. */
    var isRenaming = false

    /**
     * Disposed in onDestroyView only when it holds something; an RxJava CompositeDisposable
     * disposes anything added after that immediately.
     */
    val disposables = DisposableContainer()

    /**
     * One application-scoped factory serves both view-model lookups below.
     */
    val viewModelFactory =
        ViewModelProvider.AndroidViewModelFactory.getInstance(BaseApplication.instance)

    /**
     * Scoped to this fragment, so it lives as long as the fragment does.
     */
    private val galleryViewModelLazy = viewModels<AvatarViewModel> { viewModelFactory }

    /**
     * Scoped to the activity, so the same instance is shared with the activity's other fragments.
     */
    private val mainViewModelLazy = activityViewModels<MainViewModel> { viewModelFactory }

    override fun getLayoutId(): Int {
        return R.layout.fragment_named_avatar_gallery
    }

    override fun getDialogTag(): String {
        // Matches the tag under which showRenameDialog shows the dialog.
        return "RenameAvatarDialog"
    }

    fun getGalleryViewModel(): AvatarViewModel {
        return galleryViewModelLazy.value
    }

    /**
     * A single instance is registered for four event names in onViewCreated; onDestroyView
     * unregisters this same object.
     */
    private val avatarEventListener = CallbackAdapter(this, 17)

    val adLoaded get() = hasNativeAd

    val avatarViewModel get() = mainViewModelLazy.value

    fun submitRows(rows: List<app.avatar5.AvatarGalleryItem>) = adapter?.submitList(rows)


    // Fits the list to two rows of avatars; with a native ad, only to the rows the avatars need
    fun updateContainerHeight(imageCount: Int) {
        val containerState = binding.listView.layoutParams as ConstraintLayout.LayoutParams
        val verticalPadding = resources.getDimensionPixelSize(R.dimen.gallery_item_margin) * 2
        // The screen width minus six item margins and two horizontal margins, split over three
        // columns, then scaled by 90/98 with integer division. For example, width 1080, margin 8
        // and horizontal margin 16 give 1000, then 333, then 29970/98 = 305.
        val itemHeight = (ScreenUtils.getScreenWidth() - resources.getDimensionPixelSize(R.dimen.gallery_item_margin) * 3 * 2 - resources.getDimensionPixelSize(R.dimen.gallery_item_hor_margin) * 2) / 3 * 90 / 98
        val textHeight = ScreenUtils.dpToPx(32)
        // One row is an item plus its text line; with 305 and a text height of 96, c is 401 and a
        // padded row is 417.
        val c = itemHeight + textHeight

        // With those numbers: no ad gives 2×417+dp20, which is 894 if dp20 is 60; with an ad, 1 to
        // 3 items give 417, 4 to 6 give 834, and more than 6 give 834+dp10.
        containerState.height = if (!this.hasNativeAd) {
            2 * (c + verticalPadding) + ScreenUtils.dpToPx(20)
        } else if (imageCount <= 6) {
            if (imageCount > 3) 2 * (c + verticalPadding) else c + verticalPadding
        } else {
            2 * (c + verticalPadding) + ScreenUtils.dpToPx(10)
        }

        binding.listView.layoutParams = containerState

        // Measuring unconstrained makes measuredHeight include the new list height plus the
        // sheet's other children. The bottom sheet then peeks exactly that much, so the whole
        // content shows on opening.
        binding.root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        // BottomSheetBehavior.from throws unless the parent carries a BottomSheetBehavior, which
        // the BottomSheetDialog from onCreateDialog provides.
        BottomSheetBehavior.from(binding.root.parent as View).setPeekHeight(binding.root.measuredHeight)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request code 100 is handled; any other result codes are ignored.
        when (requestCode) {
            100 -> {
                when (resultCode) {
                    RESULT_OK -> {
                        val bundle = Bundle()
                        bundle.putBoolean("is_set_selected_avatar", true)
                        bundle.putString("CREATE_AVATAR_FROM", "Gallery")
                        // "avatar_created" is one of the events avatarEventListener listens to, so
                        // this fragment's own listener also receives this post while its view
                        // exists.
                        EventBus.post(bundle, "avatar_created")
                        mainViewModelLazy.value.avatarCreated = true
                    }
                    RESULT_CANCELED -> {
                        app.dispatch3.AnalyticsLogger.logEvent("App_MainPage_Show", "Origin", "Gallery_AddAvatarExit")
                    }
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A Material BottomSheetDialog wraps the content in the sheet container that
        // updateContainerHeight looks up.
        return GalleryBottomSheetDialog(requireContext(), R.style.Gallery_BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; the dialog attaches the root.
        binding = RecyclerBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.unregister(avatarEventListener)
        if (disposables.size() > 0) {
            disposables.dispose()
        }
    }

    /**
     * The launch flags are removed once read, so a later onViewCreated that finds no fresh flags
     * in arguments skips the avatarAction step. A missing key reads as false and selects DEFAULT,
     * while null arguments leave avatarAction untouched.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = arguments
        if (arguments != null) {
            val isFromNewAvatar = arguments.getBoolean("KEY_IS_FROM_NEW_AVATAR")
            val isCreateOneAvatar = arguments.getBoolean("KEY_IS_CREATE_ONE_AVATAR")
            arguments.remove("KEY_IS_FROM_NEW_AVATAR")
            arguments.remove("KEY_IS_CREATE_ONE_AVATAR")
            if (isFromNewAvatar) {
                val viewModel = getGalleryViewModel()
                viewModel.isCreateOneAvatar = isCreateOneAvatar
                viewModel.avatarAction.setValue(AvatarAction.NEW_AVATAR)
            } else {
                getGalleryViewModel().avatarAction.setValue(AvatarAction.DEFAULT)
            }
        }

        adapter = AvatarGridAdapter(getGalleryViewModel(), this.viewLifecycleOwner)
        binding.listView.adapter = adapter
        // Null disables item change animations when submitList replaces rows.
        binding.listView.itemAnimator = null
        binding.listView.addItemDecoration(SpacingDecoration(0, 8))

        getGalleryViewModel().galleryState.observe(this.viewLifecycleOwner, FragmentObserver(this, 21))

        // Reading the group marks remote config as fetched; with IssueBridge disabled, the group
        // is always "TestGroup1".
        val currentIssueTestGroup =  if (IssueBridge.enabled) {
            AvatarUtils.remoteConfigFetched = true
            IssueBridge.getStringFromIssue("issue-84rt02f3m", "testgroup", "TestGroup1")
        } else {
            "TestGroup1"
        }

        // The empty text becomes INVISIBLE rather than GONE, so it still reserves its fixed
        // height.
        if (currentIssueTestGroup == "TestGroup7") {
            binding.emptyText.visibility = View.INVISIBLE
            val layoutParams = binding.emptyText.layoutParams
            layoutParams.height = resources.getDimensionPixelSize(R.dimen.gallery_empty_text_height)
            binding.emptyText.layoutParams = layoutParams
        }

        // The native ad is only offered to test group 7
        var showAds = CoinViewModel.getInstance().isAdEnabled() && ScreenUtils.canShowAds()
        if (showAds) {
            val adTestGroup = if (IssueBridge.enabled) {
                AvatarUtils.remoteConfigFetched = true
                IssueBridge.getStringFromIssue("issue-84rt02f3m", "testgroup", "TestGroup1")
            } else {
                "TestGroup1"
            }
            showAds = adTestGroup == "TestGroup7"
        }

        if (showAds) {
            val adPlacementUnit = AdConfigProvider.getNativeAdConfig()
            // Readiness is reported and an ad chance is logged before branching. If the ad is not
            // ready, hasNativeAd stays false and the height uses the no-ad layout.
            val isReady = AdLoader.isAdReady(adPlacementUnit.adUnitId)
            AppUtils.reportDrataZa("App_Gallery_Native", isReady)
            IssueBridge.logEvent("ad_chance_gallery_native")
            if (isReady) {
                this.hasNativeAd = true
                binding.adContainer.visibility = View.VISIBLE
                AdManager.showAd(this, "App_Gallery_Native", binding.adContainer)
            } else {
                binding.adContainer.visibility = View.GONE
                AdManager.destroyAd()
            }
            // The release observer is added whenever an ad was attempted, whether or not one was
            // shown.
            lifecycle.addObserver(NativeAdReleaseObserver(this))
        } else {
            binding.adContainer.visibility = View.GONE
        }

        val avatarCount = AvatarRepository.getInstance().getAvatarCount()
        // Sized for one item more than the stored count; with a native ad, 5 avatars make 6 items,
        // which is still two rows.
        updateContainerHeight(avatarCount + 1)

        EventBus.register("avatar_feature_updated", avatarEventListener)
        EventBus.register("avatar_created", avatarEventListener)
        EventBus.register("avatar_deleted", avatarEventListener)
        EventBus.register("selected_avatar_changed", avatarEventListener)

        // Every event stream is bound to the view lifecycle, so its handler stops with the view;
        // each handler gets its own number.
        getGalleryViewModel().avatarList.observe(this.viewLifecycleOwner, EventObserver(GalleryEventHandler(this, 2)))
        getGalleryViewModel().renameAvatarEvent.observe(this.viewLifecycleOwner, EventObserver(GalleryEventHandler(this, 3)))
        getGalleryViewModel().selectAvatarEvent.observe(this.viewLifecycleOwner, EventObserver(GalleryEventHandler(this, 4)))
        getGalleryViewModel().unlock.observe(this.viewLifecycleOwner, FunctionObserver(10, GalleryEventHandler(this, 5)))
        getGalleryViewModel().editAvatarEvent.observe(this.viewLifecycleOwner, EventObserver(GalleryEventHandler(this, 6)))
        getGalleryViewModel().deleteAvatarEvent.observe(this.viewLifecycleOwner, EventObserver(GalleryEventHandler(this, 7)))
        getGalleryViewModel().createAvatarEvent.observe(this.viewLifecycleOwner, EventObserver(GalleryEventHandler(this, 8)))
        getGalleryViewModel().unlockAvatarEvent.observe(this.viewLifecycleOwner, EventObserver(GalleryEventHandler(this, 9)))
        getGalleryViewModel().shareAvatarEvent.observe(this.viewLifecycleOwner, EventObserver(GalleryEventHandler(this, 10)))
        getGalleryViewModel().dismissEvent.observe(this.viewLifecycleOwner, EventObserver(GalleryEventHandler(this, 0)))
        getGalleryViewModel().messageEvent.observe(this.viewLifecycleOwner, EventObserver(GalleryEventHandler(this, 1)))
        // Delete in an avatar's options sheet (ItemActionListener kind 19 picks it on the sheet's
        // model) asks to delete it: the confirmation of handler 8.
        bannerViewModel.selected.observe(this.viewLifecycleOwner) { getGalleryViewModel().deleteSource.value = app.avatar4.Event(it) }

        // Attached to the fragment lifecycle rather than the view lifecycle.
        lifecycle.addObserver(PendingFlagResetObserver(this))

        // Logs the stored count, without the extra item used for sizing.
        app.dispatch3.AnalyticsLogger.logEvent("App_AvatarGallery_Menu_Show", "Count", avatarCount.toString())
    }

    companion object {
        @JvmStatic
        fun showRenameDialog(
            fragment: GalleryFragment,
            uuid: String,
            isNewAvatar: Boolean
        ) {
            // The origin is "AvatarCreation" for a new avatar and "Gallery" otherwise; it travels
            // in the dialog arguments with the uuid, the current name and the new-avatar flag.
            val origin = if (isNewAvatar) "AvatarCreation" else "Gallery"
            val renameDialog = RenameAvatarDialog().apply {
                arguments = BundleUtils.newBundle("KEY_UUID", uuid).apply {
                    putString("KEY_NAME", AvatarNames.getAvatarName(uuid))
                    putBoolean("KEY_IS_NEW_AVATAR", isNewAvatar)
                    putString("KEY_ORIGIN", origin)
                }
                renameListener = RequestTracker(fragment, uuid, isNewAvatar)
            }
            // Shown in the child fragment manager under the tag that getDialogTag returns.
            renameDialog.show(fragment.childFragmentManager, "RenameAvatarDialog")
            if (!isNewAvatar) {
                // Only renames of existing avatars log the alert. The test group is fetched at
                // most once, through the shared flag, and its result is not used here.
                if (!AvatarUtils.remoteConfigFetched && IssueBridge.enabled) {
                    AvatarUtils.remoteConfigFetched = true
                    IssueBridge.getStringFromIssue(
                        "issue-84rt02f3m",
                        "testgroup",
                        "TestGroup1"
                    )
                }
                IssueBridge.logValue("issue-84rt02f3m", "menu_renamealert_show", null)
            }
        }

        @JvmStatic
        fun showRewardVideoAds(fragment: GalleryFragment) {
            // The same BooleanRef goes to both the ad callback and the resume observer, so both
            // see a single flag.
            val isRewarded = kotlin.jvm.internal.Ref.BooleanRef()
            AdManager.loadAd(fragment.viewLifecycleOwner, "App_UnlockAvatar_RewardedVideo", null, BannerAdRegistryCallback(isRewarded, 0))
            // Drops the observer from any earlier call before registering the new one.
            fragment.rewardObserver?.let { fragment.lifecycle.removeObserver(it) }
            fragment.rewardObserver = RewardResumeObserver(isRewarded, fragment).also { fragment.lifecycle.addObserver(it) }
        }

        @JvmStatic
        fun showGallery(
            fragmentManager: FragmentManager,
            isFromNewAvatar: Boolean,
            isCreateOneAvatar: Boolean
        ) {
            // The tag "gallery" identifies the single gallery instance this method manages.
            val fragment = fragmentManager.findFragmentByTag("gallery")
            // A missing fragment, or one not yet added, gets a fresh instance carrying the two
            // launch flags.
            if (fragment == null || !fragment.isAdded) {
                val galleryFragment = GalleryFragment()
                galleryFragment.arguments = Bundle().apply {
                    putBoolean("KEY_IS_FROM_NEW_AVATAR", isFromNewAvatar)
                    putBoolean("KEY_IS_CREATE_ONE_AVATAR", isCreateOneAvatar)
                }
                fragmentManager.beginTransaction().run {
                    // Container id 0 places the fragment in no view container; commit is
                    // asynchronous, so findFragmentByTag may not see it until the transaction
                    // runs.
                    add(0, galleryFragment, "gallery")
                    commit()
                    Unit
                }
            } else {
                // An existing instance only gets new flags; they take effect when its
                // onViewCreated next runs.
                fragment.arguments = Bundle().apply {
                    putBoolean("KEY_IS_FROM_NEW_AVATAR", isFromNewAvatar)
                    putBoolean("KEY_IS_CREATE_ONE_AVATAR", isCreateOneAvatar)
                }
            }
        }
    }
}

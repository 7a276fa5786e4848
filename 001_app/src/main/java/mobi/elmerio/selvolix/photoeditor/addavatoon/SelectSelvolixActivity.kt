/*
 * Lets the user pick a face or pose sticker drawn with their avatar and returns it to the calling
 * screen. onCreate builds a 12-span grid fed by FaceStickerViewModel, routes that view model's
 * trigger LiveData to SelectResultHandler actions and UI updates, sets up the coin row and banner
 * ad, and registers under "avatar" with RecommendManager so the recommend-avatar tip can be shown
 * and hidden. onDestroy unregisters and drops pending handler work. A chosen sticker leaves
 * through returnSticker and finishWithResult, carrying its image path, sticker info, face flag and
 * the selected avatar's UUID. Back returns RESULT_CANCELED with the UUID.
 */
package mobi.elmerio.selvolix.photoeditor.addavatoon

import app.adbanner.BannerAdHelper
import app.collect.MapUtils
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.adbanner.FunctionObserver
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import avatarpage.AvatarPageListener
import app.ui2.ComponentActivity2
import app.databinding.RecyclerScreenBinding
import app.ui.util.setThrottledClickListener
import app.coin.price.CoinViewModel
import core.AnimHelper
import app.core.AppHelper
import app.core.TestSolutionUtils
import app.utils.TextFilterUtils
import home.HomeViewModel
import app.issue.IssueBridge
import app.loading.LoadingController
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.avatargallery.avatarbanner.AvatarBannerFragment
import mobi.elmerio.selvolix.avatargallery.avatarbanner.AvatarPagerFragment
import app.prefs.PreferenceUtils
import app.recommend.AvatarChangeListener
import app.recommend.AvatarStateHolder
import app.recommend.RecommendManager
import app.avatar.image.DecorationCategory
import app.avatar.image.UnlockCache as RewardManager
import app.avatar4.ScreenUtils
import app.element.ElementEmoji
import app.element.ElementPose
import app.element.StickerEntry
import selvolix.select.SelvolixSpanSizeLookup
import selvolix.select.FaceStickerViewModel
import selvolix.select.ScrollIdleListener
import selvolix.select.SelectResultHandler
import selvolix.select.StickerPanelAdapter
import mobi.elmerio.selvolix.coin.CoinCenterActivity as CoinsStoreActivity
import mobi.elmerio.selvolix.coin.CoinCenterActivity as CoinsStore

/** A sticker element's name: its sticker file. */
private val StickerEntry.id get() = getId()

/** Where the sticker drawn with this avatar is cached (as the face-sticker screen names it). */
private fun mobi.elmerio.libmoji.data.sticker.data.StickerItemInfo.getCacheFilePath(state: app.clothes2.ClothesSelectionState?): String =
    app.avatar.render.AvatarUtils.getCacheFilePath(app.avatar.render.ExportParams(app.avatar.render.AvatarUtils.getFileNameWithOutSuffix(file), state?.avatarName, state?.createdAt ?: 0L))

/** The coin balance read when the combined coin state changes. */
private val Boolean.first: Int get() = CoinViewModel.getInstance().coinsLive.value ?: 0

/** Rebinds the list: a copy is submitted, as the face sticker screen does on its refresh trigger. */
private fun StickerPanelAdapter.reload() = submitList(currentList.toList())

/** The loading trigger's value is the loading flag. */
private fun LoadingController.onStateChange(isLoading: Any?) = onStateChange(isLoading as Boolean?)

/** A tip already on show is handed to the screen now registered under its key. */
private fun RecommendManager.refresh() {
    val key = currentKey
    if (isShowing && !key.isNullOrEmpty()) {
        // The provider registered under the current key must still accept that key before the tip
        // is passed to it, with empty text.
        RecommendManager.providers[key]?.takeIf { it.isValidTarget(key) }?.trackAction(key, "")
    }
}

/** The screens registered for avatar recommendations, by key. */
private val RecommendManager.Companion.listeners get() = providers

class SelectSelvolixActivity : ComponentActivity2(),
    AvatarChangeListener,
    AvatarPageListener {

    /**
     * Assigned first thing in onCreate; reading it earlier throws.
     */
    private lateinit var binding: RecyclerScreenBinding
    lateinit var adapter: StickerPanelAdapter

    /** A locked sticker waiting for its unlock video; selected once the unlock completes (SelectResultHandler). */
    var pendingSticker: StickerEntry? = null

    /** Whether a pose was clicked on this screen (SelectResultHandler logs the first click while false). */
    var hasClickedPose = false

    /** The screen's binding, for the result handler's price row. */
    val screenBinding: RecyclerScreenBinding get() = binding
    /**
     * Holds the stored flag as it was read in onCreate, before that read flips it to true.
     */
    private var selvolixShown = false
    private lateinit var recommendAvatarView: ConstraintLayout
    private var tipView: View? = null
    private var selectedItem: StickerEntry? = null

    /**
     * The view model is scoped to this activity, so its list and triggers survive recreation.
     */
    private val photoViewModel: FaceStickerViewModel by viewModels(
        factoryProducer = { ViewModelProvider.AndroidViewModelFactory.getInstance(application) })
    private val avatarViewModel: HomeViewModel by viewModels(
        factoryProducer = { ViewModelProvider.AndroidViewModelFactory.getInstance(application) })
    private lateinit var bannerFragment: AvatarBannerFragment

    /** The recommend banner as the banner runnable and the click actions name it. */
    var recommendView: View?
        get() = recommendAvatarView
        set(value) { recommendAvatarView = value as ConstraintLayout }

    /**
     * bannerFragment is lateinit, so reading this before onCreate assigns it throws.
     */
    val avatarBannerFragment get() = bannerFragment

    /** Scrolling went idle: the visible items are reported. */
    fun onScrollIdle() = trackVisibleItems()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(
            layoutInflater, R.layout.activity_select_selvolix, null, false)
        setContentView(binding.root)
        // The flag is read before it is set to true. selvolixShown therefore stays false for the
        // whole first visit, and FirstShow events fire only then.
        selvolixShown = PreferenceUtils.getBoolean("PhotoEdit", "isSelectSelvolixShown", false)
        if (!selvolixShown) {
            PreferenceUtils.putBoolean("PhotoEdit", "isSelectSelvolixShown", true)
        }

        binding.iconView.setThrottledClickListener {
            onBackPressed()
        }
        // Click handling and the coin observers are set only here. The stickerIndex observer
        // further down still toggles the row even when this block is skipped.
        if (TextFilterUtils.shouldShowPoseCoins()) {
            (binding.contentBinding.root as LinearLayout).setThrottledClickListener {
                startActivity(CoinsStoreActivity.getCoinLaunchIntent(CoinsStore.STORE_SUB_STORE_POSE))
            }
            CoinViewModel.getInstance().getCombinedLive().observe(this, Observer {
                // The Boolean.first extension ignores the emitted value; num is the current
                // coinsLive balance, or 0 when it is unset.
                val num = it.first

                // Shown when the balance is above 0 or a free claim is available, but not while the
                // stickerIndex observer hides it for another category (none selected counts as pose).
                val visible = (num > 0 || CoinViewModel.getInstance().canFreeGet()) &&
                    (photoViewModel.stickerIndex.value ?: StickerItem.STICKER_CATEGORY_POSE) == StickerItem.STICKER_CATEGORY_POSE
                // For example, a balance of 5 in the pose category shows the row, while a balance
                // of 0 with no free claim hides it.
                binding.contentBinding.root.setVisibility(if (visible) View.VISIBLE else View.GONE)
            })
            val tvCommonCoin = binding.contentBinding.tvCommonCoin
            // The reward value is shown as plain text in the coin row.
            CoinViewModel.getInstance().rewardLive.observe(this, Observer {
                tvCommonCoin.text = it.toString()
            })
        }
        adapter = StickerPanelAdapter(getViewModel())
        // No item animations run when the list changes.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = adapter
        binding.recyclerView.setHasFixedSize(true)
        // The grid has 12 spans, and SelvolixSpanSizeLookup gives each item its width. A span size
        // of 12 fills a whole row, and a size of 3 puts four items in a row.
        val lm = GridLayoutManager(this, 12)
        lm.spanSizeLookup = SelvolixSpanSizeLookup(this)
        binding.recyclerView.layoutManager = lm

        // The list (the face header, the first faces, the label, the poses) goes to the adapter; a
        // cell's click (StickerActionLambda kind 4) picks a free sticker and opens the purchase of a
        // coin-priced one, the header's face button opens the face list.
        (photoViewModel.pricedFaceEntries.value as LiveData<*>).observe(this, FunctionObserver(SelectResultHandler(this, 0)))
        // hairTrigger and refreshTrigger each have two observers. These run handler actions 1 and
        // 2 only for StickerEntry values, and the observers below react only to true.
        photoViewModel.hairTrigger.observe(this, FunctionObserver { (it as? StickerEntry)?.let(SelectResultHandler(this, 1)) })
        photoViewModel.refreshTrigger.observe(this, FunctionObserver { (it as? StickerEntry)?.let(SelectResultHandler(this, 2)) })
        // The unlock page (VideoUnlockFragment, opened for a locked pose) posts unlockState on this screen's view
        // model once its video has unlocked the pose: the pose waiting for it is placed.
        ViewModelProvider(this).get(data.AvatarDataViewModel::class.java).unlockState.observe(this, FunctionObserver(SelectResultHandler(this, 5)))
        // Handler action 3 runs only when the trigger emits Unit.
        photoViewModel.stickerTrigger.observe(this, FunctionObserver { if (it == Unit) SelectResultHandler(this, 3)(it) })

        // Any index other than pose hides the coin row, and a null index also lands in else and
        // hides it.
        photoViewModel.stickerIndex.observe(this, Observer {
            binding.contentBinding.root.setVisibility(
                when (it) {
                    StickerItem.STICKER_CATEGORY_POSE -> View.VISIBLE
                    else -> View.GONE
                })
        })

        // A true value scrolls the grid back to the top.
        photoViewModel.hairTrigger.observe(this,
            Observer {
                if (it == true) {
                    binding.recyclerView.scrollToPosition(0)
                }
            })
        // A true value makes reload submit a copy of currentList to the adapter.
        photoViewModel.refreshTrigger.observe(this,
            Observer {
                if (it == true) {
                    adapter.reload()
                }
            })
        photoViewModel.stickerTrigger.observe(this, Observer {
            if (it == true) {
                trackVisibleItems()
            }
        })
        // The LoadingController extension casts the trigger value to Boolean?, so any non-Boolean
        // value throws ClassCastException.
        val loadingController = LoadingController(binding.loadingView)
        loadingController.setTag("photo_edit_selvolix")
        photoViewModel.clothesTrigger.observe(this, Observer { isLoading ->
            loadingController.onStateChange(isLoading)
        })

        BannerAdHelper(this, binding.headerBinding.root, false,
            "App_PhotoEdit_AvatarPage_Banner", handler).initAdViews()
        // The 100 ms delay lets the grid lay out first. Before layout the visible positions are
        // -1, and trackVisibleItems skips them.
        handler.postDelayed(Runnable { trackVisibleItems() }, 100)
        binding.recyclerView.addOnScrollListener(
            ScrollIdleListener(
                this
            )
        )

        // The `as` cast throws if the container holds no AvatarBannerFragment.
        bannerFragment =
            supportFragmentManager.findFragmentById(R.id.avatar_banner_with_container) as AvatarBannerFragment
        // A click on the recommend banner is handled the same way as the add-avatar action.
        recommendAvatarView = binding.contentLayout
        recommendAvatarView.setThrottledClickListener {
            onAddAvatarClick()
        }

        // Each recommendLive change refreshes the pager fragment tagged "f1"; the cast throws if
        // that fragment is absent.
        avatarViewModel.recommendLive.observe(this, Observer {
            (bannerFragment.childFragmentManager.findFragmentByTag("f1") as AvatarPagerFragment).updateBannerStatus()
        })

        app.dispatch3.AnalyticsLogger.logEvent("photo_selvolix_sticker_page_show")

        // The first visit only clears the flag. From the second visit on, the recommendation shows
        // after 400 ms if shouldShowRecommendation allows it, and only if the activity is still
        // valid when that delay ends.
        val isFirstEnterPhoto = PreferenceUtils.getBoolean("recommendation_sp", "isFirstEnterPhoto", true)
        if (isFirstEnterPhoto) {
            PreferenceUtils.putBoolean("recommendation_sp", "isFirstEnterPhoto", false)
        } else {
            if (AppHelper.shouldShowRecommendation()) {
                handler.postDelayed({
                    if (ScreenUtils.isActivityValid(this@SelectSelvolixActivity)) {
                        AvatarStateHolder.state.showRecommendation(this@SelectSelvolixActivity)
                    }
                }, 400)
            }
        }
        // Registered under "avatar" so the recommendation flow can call this screen; onDestroy
        // removes the entry again.
        RecommendManager.register("avatar", this)
        AvatarStateHolder.state.refresh()
    }

    /**
     * uuid is ignored. The answer is true for as long as this activity is alive and not finishing.
     */
    override fun hasRecord(uuid: String?): Boolean {
        return !isFinishing && ScreenUtils.isActivityValid(this@SelectSelvolixActivity)
    }

    /**
     * Puts the text on the banner, shows it and runs the scale-in animation.
     */
    override fun putRecord(uuid: String?, imageUrl: String) {
        binding.messageView.text = imageUrl
        recommendAvatarView.visibility = View.VISIBLE
        if (CoinViewModel.getInstance().canBuyWithDiamonds()) {
            TestSolutionUtils.enabled = true
            if (IssueBridge.getBooleanFromIssue(
                    "issue-84rt01a5d",
                    "banner_type2",
                    false
                )
            ) {
                // The top margin becomes 149dp only when diamonds can be used and the remote
                // "banner_type2" flag is true.
                val layoutParams = recommendAvatarView.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.topMargin = ScreenUtils.dpToPx(149)
            }
        }
        recommendAvatarView.startAnimation(AnimHelper.createCornerScaleInAnimation())
    }

    // The recommendation manager's calls: can the tip show, show it with its text, hide it.
    override fun isValidTarget(str: String?): Boolean = hasRecord(str)
    /**
     * A null text becomes "".
     */
    override fun trackAction(str: String?, str2: String?) = putRecord(str, str2 ?: "")
    override fun selectCategory(str: String?) = removeRecord(str)

    /**
     * A fixed name, whatever the key.
     */
    override fun getSourceName(): String {
        return "Privario"
    }

    override fun removeRecord(uuid: String?) {
        // The hide animation plays only when the banner was visible. onRemoved is called every
        // time.
        if (recommendAvatarView.visibility == View.VISIBLE) {
            recommendAvatarView.visibility = View.GONE
            recommendAvatarView.startAnimation(AnimHelper.createShortHideAnimation())
        }

        AvatarStateHolder.state.onRemoved(uuid)
    }

    /**
     * The add, shown and switch actions all mark "avatar" as handled and hide the tip; only add
     * and switch log an event.
     */
    override fun onAddAvatarClick() {
        app.dispatch3.AnalyticsLogger.logEvent("photo_selvolix_sticker_page_add_avatar_click")
        AvatarStateHolder.state.markHandled("avatar")
        removeRecord("avatar")
    }

    override fun onAvatarPageShown() {
        AvatarStateHolder.state.markHandled("avatar")
        removeRecord("avatar")
    }

    override fun onSwitchAvatarClick() {
        app.dispatch3.AnalyticsLogger.logEvent("photo_selvolix_sticker_page_switch_avatar_click")
        AvatarStateHolder.state.markHandled("avatar")
        removeRecord("avatar")
    }

    override fun onAvatarLoaded() {
    }

    override fun onAvatarCleared() {
    }

    override fun onAvatarRefresh() {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 100 with RESULT_OK goes on to finishWithResult, which ignores a null data
        // intent.
        if (resultCode != RESULT_OK) return
        when (requestCode) {
            100 -> {
                finishWithResult(data)
            }
        }
    }

    override fun onBackPressed() {
        val intent = Intent()
        // The selected avatar's name goes back as "UUID" even on cancel. With no selection, the
        // intent carries no extras.
        val value = getViewModel().selection.value
        value?.let {
            intent.putExtra("UUID", it.avatarName)
        }
        setResult(RESULT_CANCELED, intent)
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing null drops every pending runnable, including the 100 ms tracking run and the 400
        // ms recommendation.
        handler.removeCallbacksAndMessages(null)
        tipView?.clearAnimation()
        recommendAvatarView.clearAnimation()
        RecommendManager.listeners.remove("avatar")
    }

    fun returnSticker(entry: StickerEntry) {
        // Only a pose has its reward removed, keyed by its sticker file in the STICKER category.
        if (entry is ElementPose) {
            RewardManager.removeReward(
                entry.id,
                DecorationCategory.STICKER)
        }
        // An emoji returns IS_FACE_STICKER true and a pose returns false. Any other entry type
        // returns nothing, and the screen stays open.
        when (entry) {
            is ElementEmoji -> {
                val intent = Intent()
                // The cache path is built from the sticker file name without its suffix, the
                // avatar name, and createdAt, which is 0 when there is no avatar state.
                val imageUrl = entry.stickerItemInfo.getCacheFilePath(entry.avatarInfo)
                intent.putExtra("image_url", imageUrl)
                intent.putExtra("STICKER_ITEM", entry.stickerItemInfo)
                intent.putExtra("IS_FACE_STICKER", true)
                finishWithResult(intent)
            }
            is ElementPose -> {
                val intent = Intent()
                val imageUrl = entry.stickerItemInfo.getCacheFilePath(entry.avatarInfo)
                intent.putExtra("image_url", imageUrl)
                intent.putExtra("STICKER_ITEM", entry.stickerItemInfo)
                intent.putExtra("IS_FACE_STICKER", false)
                finishWithResult(intent)
            }
        }
    }

    fun finishWithResult(intent: Intent?) {
        // A null intent is ignored, so the screen stays open.
        if (intent == null) return
        getViewModel().selection.value?.let {
            intent.putExtra("UUID", it.avatarName)
        }
        setResult(RESULT_OK, intent)
        finish()
    }

    fun trackVisibleItems() {
        // GridLayoutManager extends LinearLayoutManager, so this cast succeeds for the grid set in
        // onCreate.
        val lm = binding.recyclerView.layoutManager as? LinearLayoutManager ?: return
        val start = lm.findFirstVisibleItemPosition()
        val end = lm.findLastVisibleItemPosition()
        val currentList = adapter.currentList
        for (i in start..end) {
            // This skips -1, which is returned before layout, and any position past the end of the
            // list.
            if (i in 0..currentList.size - 1) {
                val content = currentList[i].content
                when (content) {
                    is StickerEntry -> {
                        // The extensions are removed wherever they appear in the id, so "wave.png"
                        // is logged as "wave".
                        val name = content.id.replace(".png", "")
                            .replace(".jpg", "")
                            .replace(".yaml", "")
                        MapUtils.logEvent(
                            "photo_selvolix_sticker_page_pose_Show",
                            "item",
                            name
                        )
                        // FirstShow is logged only during the first visit, while the stored flag
                        // was still false.
                        if (!selvolixShown) {
                            MapUtils.logEvent(
                                "photo_selvolix_sticker_page_pose_FirstShow",
                                "item",
                                name
                            )
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * The adapter, the result handlers and the result extras all read this same activity-scoped
     * view model.
     */
    fun getViewModel(): FaceStickerViewModel {
        return photoViewModel
    }
}

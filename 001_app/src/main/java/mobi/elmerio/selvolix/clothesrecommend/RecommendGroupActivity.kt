/*
 * Builds a recommended look for the current avatar: a background, an optional decoration, and
 * accessories plus eye makeup. These are either picked at random or taken from the suit named by
 * the "fit_suit_id" extra. onCreate chooses them, and showItemIcons and loadAvatarPreview load
 * their images through Glide with RecommendImageListener callbacks. buildRecommendList does
 * nothing until decorationLoaded, backgroundLoaded and tagsLoaded are all true, and then hands the
 * full item list to the presenter for pricing. GroupState in viewModel.stateLive drives the page,
 * and restoreOriginState returns it to ORIGIN after a failure.
 */
package mobi.elmerio.selvolix.clothesrecommend

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.ui.recyclerfx.AnimatorUpdateDispatcher
import app.clothes2.ClothesSelectionState
import app.ui2.ComponentActivity2
import app.coin.ui.CoinPresenter
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import app.avatar4.EventObserver
import app.avatar4.RotationAnimation
import app.core.AnalyticsState
import app.core.AppHelpers
import app.databinding.MainPanelBaseBinding
import app.decoration5.Background
import app.decoration5.Decoration
import app.privario.EditorViewHolder
import app.feature.FeatureCellInfo
import app.selrodex.GlideRequestBuilder
import app.selrodex.GlideRequestManager
import app.decoration3.DecorationItem
import imageengine.CenterCropTransform
import com.bumptech.glide.Glide
import app.issue.IssueBridge
import app.clothes.ClothesItem
import mobi.elmerio.selvolix.R
import mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo
import model.AvatarModels
import app.ads.nativead.AdLoader
import app.diy.sticker.ScreenObserver
import app.popup.PopupUtils
import app.coin.price.CoinViewModel
import app.avatar8.CartStateLambda
import app.avatar8.ComponentActivityFactoryC
import app.avatar8.GroupClickListener
import app.avatar8.GroupState
import app.avatar8.GroupViewModel
import app.avatar8.OutfitPicker
import app.avatar8.RecommendImageListener
import app.ui.util.ViewUtils
import java.util.UUID

class RecommendGroupActivity : ComponentActivity2() {

    companion object {
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun restoreOriginState(activity: RecommendGroupActivity) {
            // The default tip appears at most once per activity. The first call shows it only if
            // the state is still LOADING, and later calls just reset the state.
            if (!activity.hasShownLoading) {
                if (activity.viewModel.stateLive.value == GroupState.LOADING) {
                    PopupUtils.showDefaultTip(activity)
                }
                activity.hasShownLoading = true
            }
            activity.viewModel.stateLive.value = GroupState.ORIGIN
        }

        /** A part's image failed to load (RecommendImageListener): the page goes back to ORIGIN, whose button retries it. */
        @JvmStatic
        fun onDataStateChanged(activity: RecommendGroupActivity) = restoreOriginState(activity)

        @JvmStatic
        fun buildRecommendList(activity: RecommendGroupActivity) {
            // Calling this early returns without effect, so it has to be called again once the
            // last of the three flags is set.
            if (!(activity.decorationLoaded && activity.backgroundLoaded && activity.tagsLoaded)) {
                return
            }
            val recommendList = ArrayList<ClothesItem>()

            val background = activity.recommendBackground
            val image1 = background.icon
            val cost = background.rawPriceInfo
            val url = background.id
            // The background always comes first in the list; its id, icon and raw price are
            // wrapped under the "selvolixBackground" tag.
            val decorationItem1 = DecorationItem("selvolixBackground", url, image1, cost)
            recommendList.add(decorationItem1)

            activity.decoration?.let { decoration ->
                val decorationItem2 = DecorationItem("selvolixDecoration", decoration.id, decoration.icon, decoration.rawPriceInfo)
                recommendList.add(decorationItem2)
            }

            // Final order: background, then the decoration if any, then the accessories, then the
            // eye makeups. With one of each, the presenter receives four items.
            val realList = ArrayList<ClothesItem>()
            realList.addAll(recommendList)
            realList.addAll(activity.recommendedItems)
            realList.addAll(activity.recommendedDecorations)
            activity.presenter.recommendForPrice(realList)
        }
    }

    lateinit var binding: MainPanelBaseBinding

    val viewModel: GroupViewModel by viewModels(factoryProducer = ComponentActivityFactoryC(this))
    val adLoader = AdLoader(5)
    val adPlacement = "App_AfterClothesSave_Native"
    /**
     * Guards only the one-time spinner setup in loadBackground; the avatar image load below it
     * runs on every call.
     */
    var isLoading = false
    /**
     * Empty means no suit was requested, and onCreate then picks a random outfit.
     */
    var fitSuitId = ""
    /**
     * Set by showItemIcons when there is no decoration image to wait for; buildRecommendList needs
     * all three of these flags true.
     */
    var decorationLoaded = false
    var backgroundLoaded = false
    var tagsLoaded = false
    var hasShownLoading = false

    /**
     * Assigned in onCreate only on the paths that don't finish; on the finishing paths it stays
     * uninitialized, and reading it throws.
     */
    lateinit var recommendBackground: Background
    var decoration: Decoration? = null
    val presenter = CoinPresenter(this)
    val paint = Paint()

    /**
     * Accessories chosen in onCreate; buildRecommendList appends them after the background and
     * decoration.
     */
    val recommendedItems = ArrayList<ClothesUIUnitInfo>()

    val recommendedDecorations = ArrayList<FeatureCellInfo>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_recommend_group)
        AdLoader.bindNativeAd(adLoader, this, binding.adsContainer, adPlacement)
        // The flag is shared with RecommendMultiItemsActivity, so the group lookup runs once for
        // whichever screen gets there first, and only when IssueBridge is enabled; the page-show
        // value below is logged every time.
        if (!AnalyticsState.analyticsInitialized) {
            if (IssueBridge.enabled) {
                AnalyticsState.analyticsInitialized = true
                IssueBridge.getStringFromIssue("issue-84rt004m5", "testgroup", "defaultGroup")
            }
        }
        IssueBridge.logValue(
            "issue-84rt004m5", "clothesrecommendpage_show", null
        )
        // A missing extra becomes "", which selects the random branch below.
        fitSuitId = intent.getStringExtra("fit_suit_id") ?: ""
        paint.isAntiAlias = true

        loadBackground()
        PopupUtils.showTip(
            this,
            R.drawable.match_together_popup2,
            R.string.match_together,
            R.string.match_together_desc
        )
        ViewUtils.setThrottledClickListener(binding.tvDone, GroupClickListener(this, 0))
        ViewUtils.setThrottledClickListener(binding.ivBack, GroupClickListener(this, 1))

        val recommendItems = recommendedItems
        val recommendDecorations = recommendedDecorations
        if (TextUtils.isEmpty(fitSuitId)) {
            val outfit = OutfitPicker.resolveOutfit(false)
            // Each of these finish() calls does not leave onCreate, so the observers registered at
            // the end are still attached while the activity closes.
            if (outfit == null) {
                setResult(Activity.RESULT_OK)
                finish()
            } else if (outfit.styleAt(DEFAULT_INDEX)?.value == 0) {
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                val pickedAvatar = OutfitPicker.pickRandomAvatar()
                if (pickedAvatar == null) {
                    setResult(Activity.RESULT_OK)
                    finish()
                } else {
                    val id = pickedAvatar.first

                    recommendBackground = pickedAvatar.second as Background

                    val filteredDecoration = OutfitPicker.filterDecorations(id, recommendBackground)
                    // Only the first filtered decoration is used; an empty result gives null,
                    // which showItemIcons counts as already loaded.
                    decoration = filteredDecoration.firstOrNull() as Decoration?
                    showItemIcons(recommendBackground, decoration)
                    // One eye makeup and one accessory are requested, both keyed by the picked
                    // avatar's id.
                    val eyeMakeups = OutfitPicker.getEyeMakeup(1, id) as List<FeatureCellInfo>
                    recommendDecorations.addAll(eyeMakeups)
                    val accessories = OutfitPicker.getAccessories(1, id) as List<ClothesUIUnitInfo>
                    recommendItems.addAll(accessories)
                    applyClothesToAvatar(accessories, eyeMakeups)
                }
            }
        } else {
            val option = OutfitPicker.findSuitItem(fitSuitId)
            if (option == null) {
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                val catalog = OutfitPicker.clothesCatalog
                val findCategory = catalog?.findCategory("suit")
                val unitInfo = findCategory?.findUnit(fitSuitId)
                val suitCatalog = OutfitPicker.suitCatalog
                // A suit gets a decoration only if its decorationId is positive and a catalog
                // entry with that id exists whose price OutfitPicker.isVisible accepts; otherwise
                // decoration stays null.
                val suitDecorations = if (catalog != null && findCategory != null && unitInfo != null && unitInfo.decorationId > 0 && suitCatalog != null) {
                    val suitDecorations = suitCatalog.decorations.find { it.id == unitInfo.decorationId && OutfitPicker.isVisible(CoinViewModel.getInstance().getDecorationPrice(it)) }
                    suitDecorations
                } else null

                recommendBackground = option
                decoration = suitDecorations

                showItemIcons(option, suitDecorations)

                val suitInfo = OutfitPicker.clothesCatalog?.findCategory("suit")?.findUnit(fitSuitId)
                if (suitInfo != null) {
                    val featureInfo = suitInfo.tagList
                    // The first tag of the suit drives the makeup and accessory lookup; with no
                    // tags both lists stay empty and applyClothesToAvatar is not called.
                    val firstFeature = if (featureInfo.isNotEmpty()) suitInfo.tagList[0] as String else ""

                    if (firstFeature.length > 0) {

                        val eyeMakeups = OutfitPicker.getEyeMakeup(1, firstFeature) as List<FeatureCellInfo>
                        recommendDecorations.addAll(eyeMakeups)
                        val accessories = OutfitPicker.getAccessories(1, firstFeature) as List<ClothesUIUnitInfo>
                        recommendItems.addAll(accessories)
                        applyClothesToAvatar(accessories, eyeMakeups)
                    }
                }
            }
        }

        viewModel.stateLive.observe(this, ScreenObserver(this, 5))
        val groupsLive = presenter.getRecommendViewModel().groupsLive
        val groupsObserver = EventObserver(CartStateLambda(presenter, 2))
        // The observers are owned by the presenter's activity, cast back to this class, so they
        // stop with this screen's lifecycle.
        val owner = presenter.activity as RecommendGroupActivity
        groupsLive.observe(owner, groupsObserver)
        presenter.getRecommendViewModel().tagsLive.observe(owner, EventObserver(CartStateLambda(presenter, 1)))
        // The cart sheet's purchase request carries the selection it buys.
        presenter.getSharedViewModel().items.observe(owner, EventObserver(CartStateLambda(presenter, 0)))
    }


    override fun onPause() {
        super.onPause()
        // startLoadingAnimation adds a new update listener each time, so removing them here keeps
        // them from stacking when onResume starts the animation again.
        binding.lottieView.removeAllUpdateListeners()
        binding.lottieView.pauseAnimation()
    }

    override fun onResume() {
        super.onResume()
        // A pause stops the animation, so it is restarted only while the page is still LOADING.
        val isLoading = viewModel.stateLive.value == GroupState.LOADING
        if (isLoading) {
            startLoadingAnimation()
        }
    }

    fun startLoadingAnimation() {
        // Frames 0 to 103 play once, since repeatCount 0 means no repeats.
        binding.lottieView.setMinAndMaxFrame(0, 103)
        binding.lottieView.repeatCount = 0
        binding.lottieView.addAnimatorUpdateListener(AnimatorUpdateDispatcher(this, 5))
        binding.lottieView.playAnimation()
    }

    fun loadBackground() {
        if (!isLoading) {
            isLoading = true
            binding.bottomLayout.setVisibility(View.VISIBLE)
            if (binding.arrowImage.animation == null) {
                binding.arrowImage.animation = RotationAnimation.createRotateAnimation()
            }
            binding.arrowImage.setVisibility(View.VISIBLE)
            binding.badgeImage.setVisibility(View.GONE)
        }

        // The current avatar is fetched lazily from the editor and then reused by
        // applyClothesToAvatar.
        if (OutfitPicker.currentAvatar == null) {
            OutfitPicker.currentAvatar =
                EditorViewHolder.getInstance().getCurrentAvatarInfo()
        }

        val url = AvatarModels.create(OutfitPicker.currentAvatar)
        (Glide.with(this) as GlideRequestManager)
            .loadAny(url)
            .listener(RecommendImageListener(this, 0))
            .into(binding.coinIcon)

    }

    fun loadAvatarPreview(state: ClothesSelectionState) {
        // Once tagsLoaded is true the preview is not reloaded.
        if (tagsLoaded) return
        val url = AvatarModels.create(state)
        (Glide.with(this) as GlideRequestManager)
            .loadAny(url)
            .listener(RecommendImageListener(this, 1))
            .into(binding.starIcon)
    }

    fun applyClothesToAvatar(
        accessories: List<ClothesUIUnitInfo>,
        eyeMakeups: List<FeatureCellInfo>
    ) {
        if (OutfitPicker.currentAvatar == null) {
            OutfitPicker.currentAvatar =
                EditorViewHolder.getInstance().getCurrentAvatarInfo()
        }
        OutfitPicker.currentAvatar?.run {
            // Changes are applied to this clone, which gets a fresh random name, and the clone is
            // what gets previewed.
            OutfitPicker.emptyAvatar = ClothesSelectionState.cloneAvatarInfo(this).also {
                it.avatarName = UUID.randomUUID().toString()
            }
        }

        val emptyAvatar = OutfitPicker.emptyAvatar
        emptyAvatar?.run {
            // Each accessory gets its own empty change map; the !! on defaultAvatar, clothesRules
            // and clothesCatalog throws if any of them is null while accessories exist.
            if (accessories.isNotEmpty()) {
                for (item in accessories) {
                    collectChanges(
                        HashMap(),
                        item,
                        OutfitPicker.defaultAvatar!!,
                        OutfitPicker.clothesRules!!,
                        OutfitPicker.clothesCatalog!!
                    )
                }
            }
            if (eyeMakeups.isNotEmpty()) {
                for (eyeMakeup in eyeMakeups) {
                    // Eye makeups whose unit type has no feature are skipped.
                    OutfitPicker.getFeature(eyeMakeup.unitType)?.run {
                        findAffectedUnits(this, eyeMakeup, true)
                    }
                }
            }


            loadAvatarPreview(this)
        }
    }

    fun showItemIcons(background: Background, decorations: Decoration?) {

        val icon = background.icon
        if (!backgroundLoaded) {
            val id = background.id
            // Background id 1 uses the bundled bg_1 drawable; every other id uses a URL from
            // AppHelpers.buildIconUrl.
            val url = if (id == 1) R.drawable.bg_1 else AppHelpers.buildIconUrl(id, icon)
            ((Glide.with(this) as GlideRequestManager).asBitmap()
                .load(url) as GlideRequestBuilder<Bitmap>)
                .priority(Priority.IMMEDIATE)
                .apply(RequestOptions().format(DecodeFormat.PREFER_ARGB_8888))
                .diskCacheStrategy(CenterCropTransform.DEFAULT)
                .listener(RecommendImageListener(this, 2))
                .into(binding.closeButton)
        }
        if (decorations != null) {
            val decorationIcon = decorations.icon
            if (!decorationLoaded) {
                val id = decorations.id
                // Id -1 means no decoration image: the view is cleared and marked loaded at once,
                // because no load callback will come.
                if (id == -1) {
                    binding.backButton.setImageBitmap(null)
                    decorationLoaded = true
                } else {
                    ((Glide.with(this) as GlideRequestManager).asBitmap()
                        .load(AppHelpers.buildIconUrl(id, decorationIcon)) as GlideRequestBuilder<Bitmap>)
                        .priority(Priority.IMMEDIATE)
                        .apply(RequestOptions().format(DecodeFormat.PREFER_ARGB_8888))
                        .diskCacheStrategy(CenterCropTransform.DEFAULT)
                        .listener(RecommendImageListener(this, 3))
                        .into(binding.backButton)
                }
            }
        } else {
            // With no decoration at all, the flag is set right away so buildRecommendList doesn't
            // wait for it.
            decorationLoaded = true
        }
    }
}

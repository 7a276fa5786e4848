/*
 * Builds and drives the home screen's views for one of three layouts chosen by variant: two
 * inflated layout resources searched by id (0 and 1) and a generated binding (any other value).
 * createView must run first. It fills the shared view fields, gives every tappable view an action
 * object with its own code, sets the task entry's visibility and registers a lifecycle observer
 * that later reads those fields through the meaning-named getters. The remaining HomeTipView
 * methods show and hide the source tips, function tips, tutorial overlay and guide, inflating the
 * last two from view stubs the first time they are shown. Most of them read a field through
 * orThrowUninitialized, so calling them before createView throws
 * UninitializedPropertyAccessException.
 */
package app.home.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import app.avatar4.PortraitLoader
import app.coin.price.CoinViewModel
import app.core.AppUtils
import app.databinding.FragmentHomeGameStyleBinding as AvatarCardBinding
import app.mainpage.HomeFragment
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.homenav.homefragment.uidelegate.HomeFunctionEntryTipCleaner
import mobi.elmerio.selvolix.homenav.homefragment.uidelegate.HomeGameStyleTipCleaner
import mobi.elmerio.selvolix.homenav.homefragment.uidelegate.HomeTabTipCleaner
import mobi.elmerio.selvolix.taskcenter.TaskEntryFragment
import mobi.elmerio.selvolix.view.RoundCornerImageView
import app.privario.EditorViewHolder
import app.ui.util.setThrottledClickListener

/**
 * Home screen view delegate. [variant] selects the layout: 0 function entry, 1 tab, anything else game style.
 * The view fields are shared by all variants; the game style variant stores other views in them,
 * as the two names of each field say.
 */
class HomeFragmentDelegate(
    @JvmField val homeFragment: HomeFragment,
    @JvmField val variant: Int,
) : HomeTipView {

    /**
     * In variants 0 and 1 this is the inflated root, which findRootChildView and
     * findTabRootChildView search, so it must be set before any lookup. In the game style it is
     * profileBg, the portrait background that gets click code 2.
     */
    @JvmField var rootOrPortraitBg: View? = null
    /**
     * In variants 0 and 1 this is the portrait ImageView (resource3_avatar) that refreshPortrait
     * loads into. In the game style it is the clothes source tip's root, which showSourceTip and
     * setSourceTipVisible use for key "clothes".
     */
    @JvmField var portraitOrClothesSourceTip: View? = null
    /**
     * In variants 0 and 1 this is the task_entry_recompense_bg view, with click code 2. In the
     * game style it is the task_entry_view, whose visibility updateTaskEntryVisibility sets. The
     * taskEntryView getter returns this field for every variant.
     */
    @JvmField var portraitBgOrTaskEntry: View? = null
    /**
     * In variants 0 and 1 this is the task_entry_view toggled by updateTaskEntryVisibility. In the
     * game style it stays null until showTutorial inflates the overlay stub into it, and
     * hideTutorial skips while it is null.
     */
    @JvmField var taskEntryOrOverlayTip: View? = null
    /**
     * In variants 0 and 1 this is the challenge view, with click code 3. In the game style it
     * stays null until showGuide inflates the guide stub, and hideGuide reads it.
     */
    @JvmField var challengeOrGuideTip: View? = null
    /**
     * Typed Any? because variants 0 and 1 keep the main_page_online view here while the game style
     * keeps the whole binding, which requireBinding casts back. The cast to View in variants 0 and
     * 1 is valid only because those branches stored a view.
     */
    @JvmField var faceIvOrBinding: Any? = null
    /**
     * In variants 0 and 1 this is the beauty entry, with code 5. In the game style it is
     * ivHomeProfile, which refreshPortrait casts to RoundCornerImageView.
     */
    @JvmField var beautyOrPortraitIv: View? = null
    /**
     * In variants 0 and 1 this is the main_page_fashion entry, with code 6. In the game style it
     * is the challenge view, with code 3. The challengeView getter returns this field for every
     * variant.
     */
    @JvmField var fashionOrChallengeView: View? = null
    /**
     * In variants 0 and 1 this is the decoration entry (code 7). In the game style it is
     * faceButton (code 4).
     */
    @JvmField var decorationOrFaceIv: View? = null
    /**
     * In variants 0 and 1 this is the share entry (code 8). In the game style it is beautyButton
     * (code 5).
     */
    @JvmField var shareOrBeautyIv: View? = null
    /**
     * In variants 0 and 1 this is the clothes function tip (resource2_tip, code 10). In the game
     * style it is fashionButton (code 6).
     */
    @JvmField var clothesFunctionTipOrFashionIv: View? = null
    /**
     * In variants 0 and 1 this is the avatar function tip (resource3_tip, code 9). In the game
     * style it is roomButton (code 7).
     */
    @JvmField var avatarFunctionTipOrDecorationIv: View? = null
    /**
     * In variants 0 and 1 this is the face source tip (resource_tip, code 0). In the game style it
     * is poseButton (code 8).
     */
    @JvmField var faceSourceTipOrShareIv: View? = null
    /**
     * In variants 0 and 1 this is the clothes source tip (resource2_avatar, code 1). In the game
     * style it is recommendTipClothes, the clothes function tip with code 10, which
     * hideFunctionTip and showFunctionTip use for key "clothes".
     */
    @JvmField var clothesSourceTipOrClothesFunctionTip: View? = null
    /**
     * In variants 0 and 1 this stays null until showTutorial inflates the overlay stub, which then
     * carries code 12. In the game style it is recommendTipAvatar, the avatar function tip with
     * code 9.
     */
    @JvmField var overlayTipOrAvatarFunctionTip: View? = null
    /**
     * In variants 0 and 1 this stays null until showGuide inflates the guide stub, which then
     * carries code 11. In the game style it is the face source tip's root, with code 0.
     * avatarTipView returns this field for every variant.
     */
    @JvmField var guideTipOrFaceSourceTip: View? = null

    /** The views by meaning, as the lifecycle observers read them; the game style keeps them one slot over. */
    val clothesFunctionTip: View
        get() = (if (variant == 0 || variant == 1) clothesFunctionTipOrFashionIv else clothesSourceTipOrClothesFunctionTip)!!
    /**
     * These getters use !!, so reading one before createView has filled its field throws
     * NullPointerException rather than the UninitializedPropertyAccessException the other methods
     * raise.
     */
    val faceSourceTip: View
        get() = (if (variant == 0 || variant == 1) faceSourceTipOrShareIv else guideTipOrFaceSourceTip)!!
    val clothesSourceTip: View
        get() = (if (variant == 0 || variant == 1) clothesSourceTipOrClothesFunctionTip else portraitOrClothesSourceTip)!!
    /**
     * Nullable and unchecked. In variants 0 and 1 it is null until showGuide has run; in the game
     * style createView sets it.
     */
    val avatarTipView: View? get() = guideTipOrFaceSourceTip
    /**
     * In variants 0 and 1 this is null until showTutorial has run; in the game style it is the
     * avatar function tip set by createView.
     */
    val faceTipView: View? get() = overlayTipOrAvatarFunctionTip
    val taskEntryView: View get() = portraitBgOrTaskEntry!!
    val challengeView: View get() = fashionOrChallengeView!!

    /**
     * Must run before every other method here. Each branch first assigns the root or binding,
     * because findRootChildView, findTabRootChildView and requireBinding all read that field. Then
     * it sets the remaining fields, then the click listeners, then calls
     * updateTaskEntryVisibility, which needs the task entry field. Last, it registers the
     * lifecycle observer, only once every field the observer can read through the getters is set.
     */
    override fun createView(inflater: LayoutInflater, group: ViewGroup?): View {
        return when (variant) {
            0 -> {
                // attachToRoot is false, so the view is returned for the fragment to attach rather
                // than added to group here.
                rootOrPortraitBg = inflater.inflate(R.layout.fragment_main, group, false)
                // The as ImageView cast throws ClassCastException if the layout's resource3_avatar
                // is another view type.
                portraitOrClothesSourceTip = findRootChildView(R.id.resource3_avatar) as ImageView
                portraitBgOrTaskEntry = findRootChildView(R.id.task_entry_recompense_bg)
                taskEntryOrOverlayTip = findRootChildView(R.id.task_entry_view)
                val taskEntryFragment =
                    homeFragment.childFragmentManager.findFragmentById(R.id.task_entry_view) as TaskEntryFragment
                challengeOrGuideTip = findRootChildView(R.id.main_page_challenge)
                faceIvOrBinding = findRootChildView(R.id.main_page_online)
                beautyOrPortraitIv = findRootChildView(R.id.main_page_beauty)
                fashionOrChallengeView = findRootChildView(R.id.main_page_fashion)
                decorationOrFaceIv = findRootChildView(R.id.main_page_decoration)
                shareOrBeautyIv = findRootChildView(R.id.main_page_share)
                clothesFunctionTipOrFashionIv = findRootChildView(R.id.resource2_tip)
                avatarFunctionTipOrDecorationIv = findRootChildView(R.id.resource3_tip)
                faceSourceTipOrShareIv = findRootChildView(R.id.resource_tip)
                clothesSourceTipOrClothesFunctionTip = findRootChildView(R.id.resource2_avatar)
                // Each view gets its own integer code, passed together with this delegate to the
                // action object; codes 0 to 10 are given here, while 11 and 12 go to the guide and
                // tutorial stubs when they are inflated. For example, 0 is the face source tip and
                // 1 the clothes source tip in every branch.
                portraitBgOrTaskEntry.orThrowUninitialized("portraitBg")
                    .setThrottledClickListener(HomeDelegateAction(this, 2))
                // Called only after the task entry field above is set, since
                // updateTaskEntryVisibility throws while it is null.
                updateTaskEntryVisibility()
                challengeOrGuideTip.orThrowUninitialized("challengeView")
                    .setThrottledClickListener(HomeDelegateAction(this, 3))
                (faceIvOrBinding as View?).orThrowUninitialized("faceIv")
                    .setThrottledClickListener(HomeDelegateAction(this, 4))
                beautyOrPortraitIv.orThrowUninitialized("beautyIv")
                    .setThrottledClickListener(HomeDelegateAction(this, 5))
                fashionOrChallengeView.orThrowUninitialized("fashionIv")
                    .setThrottledClickListener(HomeDelegateAction(this, 6))
                decorationOrFaceIv.orThrowUninitialized("decorationIv")
                    .setThrottledClickListener(HomeDelegateAction(this, 7))
                shareOrBeautyIv.orThrowUninitialized("shareIv")
                    .setThrottledClickListener(HomeDelegateAction(this, 8))
                avatarFunctionTipOrDecorationIv.orThrowUninitialized("avatarFunctionTip")
                    .setThrottledClickListener(HomeDelegateAction(this, 9))
                clothesFunctionTipOrFashionIv.orThrowUninitialized("clothesFunctionTip")
                    .setThrottledClickListener(HomeDelegateAction(this, 10))
                faceSourceTipOrShareIv.orThrowUninitialized("faceSourceTip")
                    .setThrottledClickListener(HomeDelegateAction(this, 0))
                clothesSourceTipOrClothesFunctionTip.orThrowUninitialized("clothesSourceTip")
                    .setThrottledClickListener(HomeDelegateAction(this, 1))
                // The observer receives this delegate and is added to the fragment's lifecycle, so
                // it is told of the lifecycle events that follow.
                homeFragment.lifecycle.addObserver(HomeFunctionEntryTipCleaner(this))
                // Cannot throw here, because this branch assigned the root from inflate at its
                // start.
                rootOrPortraitBg.orThrowUninitialized("rootView")
            }
            // Same steps as variant 0, but with layout fragment_main_b, findTabRootChildView,
            // DelegateCallbackAlt and HomeTabTipCleaner.
            1 -> {
                rootOrPortraitBg = inflater.inflate(R.layout.fragment_main_b, group, false)
                portraitOrClothesSourceTip = findTabRootChildView(R.id.resource3_avatar) as ImageView
                portraitBgOrTaskEntry = findTabRootChildView(R.id.task_entry_recompense_bg)
                taskEntryOrOverlayTip = findTabRootChildView(R.id.task_entry_view)
                val taskEntryFragment =
                    homeFragment.childFragmentManager.findFragmentById(R.id.task_entry_view) as TaskEntryFragment
                challengeOrGuideTip = findTabRootChildView(R.id.main_page_challenge)
                faceIvOrBinding = findTabRootChildView(R.id.main_page_online)
                beautyOrPortraitIv = findTabRootChildView(R.id.main_page_beauty)
                fashionOrChallengeView = findTabRootChildView(R.id.main_page_fashion)
                decorationOrFaceIv = findTabRootChildView(R.id.main_page_decoration)
                shareOrBeautyIv = findTabRootChildView(R.id.main_page_share)
                clothesFunctionTipOrFashionIv = findTabRootChildView(R.id.resource2_tip)
                avatarFunctionTipOrDecorationIv = findTabRootChildView(R.id.resource3_tip)
                faceSourceTipOrShareIv = findTabRootChildView(R.id.resource_tip)
                clothesSourceTipOrClothesFunctionTip = findTabRootChildView(R.id.resource2_avatar)
                portraitBgOrTaskEntry.orThrowUninitialized("portraitBg")
                    .setThrottledClickListener(DelegateCallbackAlt(this, 2))
                updateTaskEntryVisibility()
                challengeOrGuideTip.orThrowUninitialized("challengeView")
                    .setThrottledClickListener(DelegateCallbackAlt(this, 3))
                (faceIvOrBinding as View?).orThrowUninitialized("faceIv")
                    .setThrottledClickListener(DelegateCallbackAlt(this, 4))
                beautyOrPortraitIv.orThrowUninitialized("beautyIv")
                    .setThrottledClickListener(DelegateCallbackAlt(this, 5))
                fashionOrChallengeView.orThrowUninitialized("fashionIv")
                    .setThrottledClickListener(DelegateCallbackAlt(this, 6))
                decorationOrFaceIv.orThrowUninitialized("decorationIv")
                    .setThrottledClickListener(DelegateCallbackAlt(this, 7))
                shareOrBeautyIv.orThrowUninitialized("shareIv")
                    .setThrottledClickListener(DelegateCallbackAlt(this, 8))
                avatarFunctionTipOrDecorationIv.orThrowUninitialized("avatarFunctionTip")
                    .setThrottledClickListener(DelegateCallbackAlt(this, 9))
                clothesFunctionTipOrFashionIv.orThrowUninitialized("clothesFunctionTip")
                    .setThrottledClickListener(DelegateCallbackAlt(this, 10))
                faceSourceTipOrShareIv.orThrowUninitialized("faceSourceTip")
                    .setThrottledClickListener(DelegateCallbackAlt(this, 0))
                clothesSourceTipOrClothesFunctionTip.orThrowUninitialized("clothesSourceTip")
                    .setThrottledClickListener(DelegateCallbackAlt(this, 1))
                homeFragment.lifecycle.addObserver(HomeTabTipCleaner(this))
                rootOrPortraitBg.orThrowUninitialized("rootView")
            }
            else -> {
                // The binding itself is stored in faceIvOrBinding, so it must be set before the
                // first requireBinding call on the lines below.
                val resolvedBinding = AvatarCardBinding.inflate(inflater, group, false)
                faceIvOrBinding = resolvedBinding
                beautyOrPortraitIv = resolvedBinding.ivHomeProfile
                // Here the portrait background sits in the field that variants 0 and 1 use for the
                // root, so in this variant findRootChildView would search only inside profileBg.
                rootOrPortraitBg = requireBinding().profileBg
                // Found by id on the binding root, not through a binding property.
                portraitBgOrTaskEntry = requireBinding().root.findViewById<View>(R.id.task_entry_view)
                val taskEntryFragment =
                    homeFragment.childFragmentManager.findFragmentById(R.id.task_entry_view) as TaskEntryFragment
                fashionOrChallengeView = requireBinding().ivHomeChallenge
                decorationOrFaceIv = requireBinding().faceButton
                shareOrBeautyIv = requireBinding().beautyButton
                clothesFunctionTipOrFashionIv = requireBinding().fashionButton
                avatarFunctionTipOrDecorationIv = requireBinding().roomButton
                faceSourceTipOrShareIv = requireBinding().poseButton
                // From here the fields hold the tips one slot over from variants 0 and 1, which
                // the meaning-named getters above account for.
                clothesSourceTipOrClothesFunctionTip = requireBinding().recommendTipClothes
                overlayTipOrAvatarFunctionTip = requireBinding().recommendTipAvatar
                guideTipOrFaceSourceTip = requireBinding().faceSourceTip.root
                portraitOrClothesSourceTip = requireBinding().clothesSourceTip.root
                // Same click codes as the other branches, attached to this variant's fields; for
                // example, code 9 goes to recommendTipAvatar and code 0 to the face source tip
                // root.
                rootOrPortraitBg.orThrowUninitialized("portraitBg")
                    .setThrottledClickListener(DelegateCallback(this, 2))
                // Reads portraitBgOrTaskEntry, which this branch has already set to the
                // task_entry_view.
                updateTaskEntryVisibility()
                fashionOrChallengeView.orThrowUninitialized("challengeView")
                    .setThrottledClickListener(DelegateCallback(this, 3))
                decorationOrFaceIv.orThrowUninitialized("faceIv")
                    .setThrottledClickListener(DelegateCallback(this, 4))
                shareOrBeautyIv.orThrowUninitialized("beautyIv")
                    .setThrottledClickListener(DelegateCallback(this, 5))
                clothesFunctionTipOrFashionIv.orThrowUninitialized("fashionIv")
                    .setThrottledClickListener(DelegateCallback(this, 6))
                avatarFunctionTipOrDecorationIv.orThrowUninitialized("decorationIv")
                    .setThrottledClickListener(DelegateCallback(this, 7))
                faceSourceTipOrShareIv.orThrowUninitialized("shareIv")
                    .setThrottledClickListener(DelegateCallback(this, 8))
                overlayTipOrAvatarFunctionTip.orThrowUninitialized("avatarFunctionTip")
                    .setThrottledClickListener(DelegateCallback(this, 9))
                clothesSourceTipOrClothesFunctionTip.orThrowUninitialized("clothesFunctionTip")
                    .setThrottledClickListener(DelegateCallback(this, 10))
                guideTipOrFaceSourceTip.orThrowUninitialized("faceSourceTip")
                    .setThrottledClickListener(DelegateCallback(this, 0))
                portraitOrClothesSourceTip.orThrowUninitialized("clothesSourceTip")
                    .setThrottledClickListener(DelegateCallback(this, 1))
                // Registered last, after all fields that HomeGameStyleTipCleaner can reach through
                // the getters are set.
                homeFragment.lifecycle.addObserver(HomeGameStyleTipCleaner(this))
                // Returns the binding's root, not rootOrPortraitBg, which in this variant holds
                // only profileBg.
                requireBinding().root
            }
        }
    }

    /**
     * Shows the source tip for key "face" or "clothes" with the text tip; any other key does
     * nothing. Each branch picks its variant's field and calls that variant's companion show
     * function.
     */
    override fun showSourceTip(key: String, tip: String) {
        when (variant) {
            0 -> {
                when (key) {
                    "face" -> showSourceTip(faceSourceTipOrShareIv.orThrowUninitialized("faceSourceTip"), tip)
                    "clothes" -> showSourceTip(
                        clothesSourceTipOrClothesFunctionTip.orThrowUninitialized("clothesSourceTip"), tip
                    )
                }
            }
            1 -> {
                when (key) {
                    "face" -> showTabSourceTip(faceSourceTipOrShareIv.orThrowUninitialized("faceSourceTip"), tip)
                    "clothes" -> showTabSourceTip(
                        clothesSourceTipOrClothesFunctionTip.orThrowUninitialized("clothesSourceTip"), tip
                    )
                }
            }
            else -> {
                // In the game style, the face source tip lives in guideTipOrFaceSourceTip and the
                // clothes source tip in portraitOrClothesSourceTip.
                when (key) {
                    "face" -> showGameStyleSourceTip(
                        guideTipOrFaceSourceTip.orThrowUninitialized("faceSourceTip"), tip
                    )
                    "clothes" -> showGameStyleSourceTip(
                        portraitOrClothesSourceTip.orThrowUninitialized("clothesSourceTip"), tip
                    )
                }
            }
        }
    }

    /**
     * Hides the function tip for key "clothes" or "avatar"; other keys do nothing. Only a VISIBLE
     * tip changes, so a second call finds it GONE and does nothing.
     */
    override fun hideFunctionTip(key: String, animate: Boolean) {
        when (variant) {
            0, 1 -> {
                if (key == "clothes") {
                    // The animation is built only when animate is true; with false, the tip simply
                    // turns GONE.
                    val dismiss = if (animate) AppUtils.createDismissAnimation() else null
                    val tip = clothesFunctionTipOrFashionIv.orThrowUninitialized("clothesFunctionTip")
                    if (tip.visibility == View.VISIBLE) {
                        // clearAnimation stops a show animation that may still be running before
                        // the visibility changes.
                        tip.clearAnimation()
                        tip.visibility = View.GONE
                        if (dismiss != null) {
                            tip.startAnimation(dismiss)
                        }
                    }
                } else if (key == "avatar") {
                    // The avatar tip uses the short hide animation, not the dismiss animation used
                    // for clothes.
                    val shortHide = if (animate) AppUtils.createShortHideAnimation() else null
                    val tip = avatarFunctionTipOrDecorationIv.orThrowUninitialized("avatarFunctionTip")
                    if (tip.visibility == View.VISIBLE) {
                        tip.clearAnimation()
                        tip.visibility = View.GONE
                        if (shortHide != null) {
                            tip.startAnimation(shortHide)
                        }
                    }
                }
            }
            else -> {
                // Same steps as above, reading the game-style fields that hold the function tips.
                if (key == "clothes") {
                    val dismiss = if (animate) AppUtils.createDismissAnimation() else null
                    val tip = clothesSourceTipOrClothesFunctionTip.orThrowUninitialized("clothesFunctionTip")
                    if (tip.visibility == View.VISIBLE) {
                        tip.clearAnimation()
                        tip.visibility = View.GONE
                        if (dismiss != null) {
                            tip.startAnimation(dismiss)
                        }
                    }
                } else if (key == "avatar") {
                    val shortHide = if (animate) AppUtils.createShortHideAnimation() else null
                    val tip = overlayTipOrAvatarFunctionTip.orThrowUninitialized("avatarFunctionTip")
                    if (tip.visibility == View.VISIBLE) {
                        tip.clearAnimation()
                        tip.visibility = View.GONE
                        if (shortHide != null) {
                            tip.startAnimation(shortHide)
                        }
                    }
                }
            }
        }
    }

    /**
     * Hides the tutorial overlay only if it has been inflated and is visible, and only then
     * reports a clothes recommend click, so each change from visible to hidden is reported once. A
     * null field means showTutorial has not run yet.
     */
    override fun hideTutorial() {
        when (variant) {
            0, 1 -> {
                // Variants 0 and 1 keep the overlay in overlayTipOrAvatarFunctionTip.
                val tip = overlayTipOrAvatarFunctionTip
                if (tip != null && tip.visibility == View.VISIBLE) {
                    HomeFragment.reportClothesRecommendClick()
                    tip.clearAnimation()
                    tip.visibility = View.GONE
                }
            }
            else -> {
                // The game style keeps the overlay in taskEntryOrOverlayTip.
                val tip = taskEntryOrOverlayTip
                if (tip != null && tip.visibility == View.VISIBLE) {
                    HomeFragment.reportClothesRecommendClick()
                    tip.clearAnimation()
                    tip.visibility = View.GONE
                }
            }
        }
    }

    /**
     * On the first call, inflates the tutorial overlay from its ViewStub and stores it. It then
     * makes the overlay visible and plays the recommend show animation, with a listener given this
     * delegate, the tip and the value 1 (showGuide passes 0).
     */
    override fun showTutorial() {
        when (variant) {
            0 -> {
                // A ViewStub can be inflated only once, so the stored view is reused on later
                // calls instead of looking up the stub again.
                if (overlayTipOrAvatarFunctionTip == null) {
                    val view: View? = (findRootChildView(R.id.resource_recommend_vs) as ViewStub).inflate()
                    overlayTipOrAvatarFunctionTip = view
                    // Taps on the overlay get code 12.
                    view?.setThrottledClickListener(HomeDelegateAction(this, 12))
                }
                val tip = overlayTipOrAvatarFunctionTip
                if (tip != null) {
                    tip.visibility = View.VISIBLE
                    val showAnimation = AppUtils.createRecommendShowAnimation()
                    showAnimation.setAnimationListener(HomeFaceTipAnimationListener(this, tip, 1))
                    tip.startAnimation(showAnimation)
                }
            }
            1 -> {
                if (overlayTipOrAvatarFunctionTip == null) {
                    val view: View? = (findTabRootChildView(R.id.resource_recommend_vs) as ViewStub).inflate()
                    overlayTipOrAvatarFunctionTip = view
                    view?.setThrottledClickListener(DelegateCallbackAlt(this, 12))
                }
                val tip = overlayTipOrAvatarFunctionTip
                if (tip != null) {
                    tip.visibility = View.VISIBLE
                    val showAnimation = AppUtils.createRecommendShowAnimation()
                    showAnimation.setAnimationListener(TipAnimationListener(this, tip, 1))
                    tip.startAnimation(showAnimation)
                }
            }
            else -> {
                // The game style stores the overlay in taskEntryOrOverlayTip and finds the stub
                // through the binding root.
                if (taskEntryOrOverlayTip == null) {
                    val viewStub = requireBinding().root.findViewById<View>(R.id.resource_recommend_vs) as ViewStub
                    val view: View? = viewStub.inflate()
                    taskEntryOrOverlayTip = view
                    view?.setThrottledClickListener(DelegateCallback(this, 12))
                }
                val tip = taskEntryOrOverlayTip
                if (tip != null) {
                    tip.visibility = View.VISIBLE
                    val showAnimation = AppUtils.createRecommendShowAnimation()
                    showAnimation.setAnimationListener(TipAnimationEndListener(this, tip, 1))
                    tip.startAnimation(showAnimation)
                }
            }
        }
    }

    /**
     * Puts the text tip on the function tip for key "clothes" (TextView top_panel_text) or
     * "avatar" (TextView avatar_padding) and shows it with a scale-in animation; other keys do
     * nothing. Unlike hideFunctionTip there is no visibility check, so calling it on a tip already
     * shown restarts the animation.
     */
    override fun showFunctionTip(key: String, tip: String) {
        when (variant) {
            0, 1 -> {
                if (key == "clothes") {
                    val tipView = clothesFunctionTipOrFashionIv.orThrowUninitialized("clothesFunctionTip")
                    val animation = AppUtils.createFadeScaleInAnimation()
                    // The text is set before the view turns VISIBLE, so the animation starts with
                    // the new text in place.
                    tipView.findViewById<TextView>(R.id.top_panel_text).text = tip
                    tipView.visibility = View.VISIBLE
                    tipView.startAnimation(animation)
                } else if (key == "avatar") {
                    val tipView = avatarFunctionTipOrDecorationIv.orThrowUninitialized("avatarFunctionTip")
                    val animation = AppUtils.createCornerScaleInAnimation()
                    tipView.findViewById<TextView>(R.id.avatar_padding).text = tip
                    tipView.visibility = View.VISIBLE
                    tipView.startAnimation(animation)
                }
            }
            else -> {
                // Same steps as above, reading the game-style fields that hold the function tips.
                if (key == "clothes") {
                    val tipView = clothesSourceTipOrClothesFunctionTip.orThrowUninitialized("clothesFunctionTip")
                    val animation = AppUtils.createFadeScaleInAnimation()
                    tipView.findViewById<TextView>(R.id.top_panel_text).text = tip
                    tipView.visibility = View.VISIBLE
                    tipView.startAnimation(animation)
                } else if (key == "avatar") {
                    val tipView = overlayTipOrAvatarFunctionTip.orThrowUninitialized("avatarFunctionTip")
                    val animation = AppUtils.createCornerScaleInAnimation()
                    tipView.findViewById<TextView>(R.id.avatar_padding).text = tip
                    tipView.visibility = View.VISIBLE
                    tipView.startAnimation(animation)
                }
            }
        }
    }

    /**
     * Like showTutorial, inflates the guide stub once and reuses it. It then sets the guide's
     * image and plays the bounce animation, with a listener given the value 0.
     */
    override fun showGuide() {
        when (variant) {
            0 -> {
                if (guideTipOrFaceSourceTip == null) {
                    val view: View? = (findRootChildView(R.id.resource2_recommend_vs) as ViewStub).inflate()
                    guideTipOrFaceSourceTip = view
                    view?.setThrottledClickListener(HomeDelegateAction(this, 11))
                }
                val tip = guideTipOrFaceSourceTip
                if (tip != null) {
                    tip.visibility = View.VISIBLE
                    // isAlternateStyle is read from the editor's current avatar info: true picks
                    // gallery_tip_image2, while false or null info picks gallery_tip_image1.
                    val resId = if (EditorViewHolder.getInstance().currentAvatarInfo.isAlternateStyle) {
                        R.drawable.gallery_tip_image2
                    } else {
                        R.drawable.gallery_tip_image1
                    }
                    // The image goes into the ImageView with id panel_buttons_container inside the
                    // guide and is set again on every show.
                    tip.findViewById<ImageView>(R.id.panel_buttons_container).setImageResource(resId)
                    val bounceAnimation = AppUtils.createBounceAnimation()
                    bounceAnimation.setAnimationListener(HomeFaceTipAnimationListener(this, tip, 0))
                    tip.startAnimation(bounceAnimation)
                }
            }
            1 -> {
                if (guideTipOrFaceSourceTip == null) {
                    val view: View? = (findTabRootChildView(R.id.resource2_recommend_vs) as ViewStub).inflate()
                    guideTipOrFaceSourceTip = view
                    view?.setThrottledClickListener(DelegateCallbackAlt(this, 11))
                }
                val tip = guideTipOrFaceSourceTip
                if (tip != null) {
                    tip.visibility = View.VISIBLE
                    val resId = if (EditorViewHolder.getInstance().currentAvatarInfo.isAlternateStyle) {
                        R.drawable.gallery_tip_image2
                    } else {
                        R.drawable.gallery_tip_image1
                    }
                    tip.findViewById<ImageView>(R.id.panel_buttons_container).setImageResource(resId)
                    val bounceAnimation = AppUtils.createBounceAnimation()
                    bounceAnimation.setAnimationListener(TipAnimationListener(this, tip, 0))
                    tip.startAnimation(bounceAnimation)
                }
            }
            else -> {
                // The game style keeps the guide in challengeOrGuideTip and finds its stub through
                // the binding root.
                if (challengeOrGuideTip == null) {
                    val viewStub = requireBinding().root.findViewById<View>(R.id.resource2_recommend_vs) as ViewStub
                    val view: View? = viewStub.inflate()
                    challengeOrGuideTip = view
                    view?.setThrottledClickListener(DelegateCallback(this, 11))
                }
                val tip = challengeOrGuideTip
                if (tip != null) {
                    tip.visibility = View.VISIBLE
                    val resId = if (EditorViewHolder.getInstance().currentAvatarInfo.isAlternateStyle) {
                        R.drawable.gallery_tip_image2
                    } else {
                        R.drawable.gallery_tip_image1
                    }
                    tip.findViewById<ImageView>(R.id.panel_buttons_container).setImageResource(resId)
                    val bounceAnimation = AppUtils.createBounceAnimation()
                    bounceAnimation.setAnimationListener(TipAnimationEndListener(this, tip, 0))
                    tip.startAnimation(bounceAnimation)
                }
            }
        }
    }

    /**
     * Looked up on each call and never cached: by id in the root for variants 0 and 1, and from
     * the binding's avatarHome otherwise.
     */
    override fun getAvatarImageView(): ImageView {
        return when (variant) {
            0 -> findRootChildView(R.id.avatar_image) as ImageView
            1 -> findTabRootChildView(R.id.avatar_image) as ImageView
            else -> requireBinding().avatarHome
        }
    }

    /**
     * Loads the portrait into this variant's portrait view through PortraitLoader. The cast to a
     * nullable type passes a null field on to orThrowUninitialized, while a field of another type
     * throws ClassCastException.
     */
    override fun refreshPortrait() {
        when (variant) {
            0, 1 -> PortraitLoader.loadPortrait(
                (portraitOrClothesSourceTip as ImageView?).orThrowUninitialized("portraitIv")
            )
            else -> PortraitLoader.loadPortrait(
                (beautyOrPortraitIv as RoundCornerImageView?).orThrowUninitialized("portraitIv")
            )
        }
    }

    /**
     * Sets the task entry to GONE, which frees its layout space, while CoinViewModel reports
     * isPriceFree, and to VISIBLE otherwise. The flag is read afresh on every call; createView
     * calls this once during setup.
     */
    override fun updateTaskEntryVisibility() {
        when (variant) {
            0, 1 -> {
                val taskEntryView = taskEntryOrOverlayTip.orThrowUninitialized("taskEntryView")
                taskEntryView.visibility = if (CoinViewModel.getInstance().isPriceFree) View.GONE else View.VISIBLE
            }
            else -> {
                val taskEntryView = portraitBgOrTaskEntry.orThrowUninitialized("taskEntryView")
                taskEntryView.visibility = if (CoinViewModel.getInstance().isPriceFree) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * Returns the view with id cover, found in the root for variants 0 and 1 and in the binding's
     * root for the game style.
     */
    override fun getCoverView(): View {
        return when (variant) {
            0 -> findRootChildView(R.id.cover)
            1 -> findTabRootChildView(R.id.cover)
            else -> requireBinding().root.findViewById(R.id.cover)
        }
    }

    /**
     * Hides the source tip for key "face" or "clothes" through the variant's companion hide
     * function, with animate deciding whether the dismiss animation plays; other keys do nothing.
     */
    override fun setSourceTipVisible(key: String, animate: Boolean) {
        when (variant) {
            0 -> {
                when (key) {
                    "face" -> hideSourceTip(faceSourceTipOrShareIv.orThrowUninitialized("faceSourceTip"), animate)
                    "clothes" -> hideSourceTip(
                        clothesSourceTipOrClothesFunctionTip.orThrowUninitialized("clothesSourceTip"), animate
                    )
                }
            }
            1 -> {
                when (key) {
                    "face" -> hideTabSourceTip(faceSourceTipOrShareIv.orThrowUninitialized("faceSourceTip"), animate)
                    "clothes" -> hideTabSourceTip(
                        clothesSourceTipOrClothesFunctionTip.orThrowUninitialized("clothesSourceTip"), animate
                    )
                }
            }
            else -> {
                when (key) {
                    "face" -> hideGameStyleSourceTip(
                        guideTipOrFaceSourceTip.orThrowUninitialized("faceSourceTip"), animate
                    )
                    "clothes" -> hideGameStyleSourceTip(
                        portraitOrClothesSourceTip.orThrowUninitialized("clothesSourceTip"), animate
                    )
                }
            }
        }
    }

    /**
     * Counterpart of hideTutorial for the guide: hides it only if inflated and visible, and only
     * then reports a gallery recommend click.
     */
    override fun hideGuide() {
        when (variant) {
            0, 1 -> {
                // Variants 0 and 1 keep the guide in guideTipOrFaceSourceTip.
                val tip = guideTipOrFaceSourceTip
                if (tip != null && tip.visibility == View.VISIBLE) {
                    HomeFragment.reportGalleryRecommendClick()
                    tip.clearAnimation()
                    tip.visibility = View.GONE
                }
            }
            else -> {
                // The game style keeps the guide in challengeOrGuideTip.
                val tip = challengeOrGuideTip
                if (tip != null && tip.visibility == View.VISIBLE) {
                    HomeFragment.reportGalleryRecommendClick()
                    tip.clearAnimation()
                    tip.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Empty for every variant; all view setup is done in createView.
     */
    override fun onViewReady() {}

    private fun onPauseHook() {}

    private fun onStopHook() {}

    private fun onDestroyHook() {}

    /**
     * Searches the inflated root and throws UninitializedPropertyAccessException if createView has
     * not set it yet.
     */
    fun findRootChildView(id: Int): View {
        return rootOrPortraitBg.orThrowUninitialized("rootView").findViewById(id)
    }

    /**
     * Same lookup as findRootChildView, used by the variant 1 branches.
     */
    fun findTabRootChildView(id: Int): View {
        return rootOrPortraitBg.orThrowUninitialized("rootView").findViewById(id)
    }

    /**
     * Casts the shared field back to the binding. This is valid only in the game style after
     * createView, because variants 0 and 1 keep a View there and the cast would throw
     * ClassCastException.
     */
    private fun requireBinding(): AvatarCardBinding =
        (faceIvOrBinding as AvatarCardBinding?).orThrowUninitialized("binding")

    // Same failure as reading an unset lateinit property.
    private fun <T : Any> T?.orThrowUninitialized(propertyName: String): T =
        this ?: throw UninitializedPropertyAccessException(
            "lateinit property $propertyName has not been initialized"
        )

    companion object {

        // Acts only on a visible view. It clears the animations of both the bubble child and the
        // view itself, which stops the shake started by showSourceTip, then sets the view to GONE
        // and, when animate is true, starts the dismiss animation on it.
        @JvmStatic
        fun hideSourceTip(view: View, animate: Boolean) {
            if (view.visibility == View.VISIBLE) {
                view.findViewById<View>(R.id.resource_tip_bubble).clearAnimation()
                view.clearAnimation()
                view.visibility = View.GONE
                if (animate) {
                    view.startAnimation(AppUtils.createDismissAnimation())
                }
            }
        }

        // Same steps as hideSourceTip, used by the game-style branches.
        @JvmStatic
        fun hideGameStyleSourceTip(view: View, animate: Boolean) {
            if (view.visibility == View.VISIBLE) {
                view.findViewById<View>(R.id.resource_tip_bubble).clearAnimation()
                view.clearAnimation()
                view.visibility = View.GONE
                if (animate) {
                    view.startAnimation(AppUtils.createDismissAnimation())
                }
            }
        }

        // Same steps as hideSourceTip, used by the variant 1 branches.
        @JvmStatic
        fun hideTabSourceTip(view: View, animate: Boolean) {
            if (view.visibility == View.VISIBLE) {
                view.findViewById<View>(R.id.resource_tip_bubble).clearAnimation()
                view.clearAnimation()
                view.visibility = View.GONE
                if (animate) {
                    view.startAnimation(AppUtils.createDismissAnimation())
                }
            }
        }

        // Sets the text, makes the view VISIBLE and measures it. It then starts a fade-scale-in on
        // the view and a shake on its resource_tip_bubble child, sized by the measured width.
        @JvmStatic
        fun showSourceTip(view: View, text: String?) {
            // The TextView is found by a raw resource id number rather than an R constant.
            view.findViewById<TextView>(2131363933).text = text
            view.visibility = View.VISIBLE
            // A zero size with UNSPECIFIED lets the view report its natural size with no parent
            // limit. This makes measuredWidth valid here even before the next layout pass, and the
            // shake animation needs that width.
            val measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            view.measure(measureSpec, measureSpec)
            view.startAnimation(AppUtils.createFadeScaleInAnimation())
            view.findViewById<View>(R.id.resource_tip_bubble)
                .startAnimation(AppUtils.createShakeAnimation(view.measuredWidth))
        }

        // Same steps as showSourceTip, used by the game-style branches.
        @JvmStatic
        fun showGameStyleSourceTip(view: View, text: String?) {
            view.findViewById<TextView>(2131363933).text = text
            view.visibility = View.VISIBLE
            val measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            view.measure(measureSpec, measureSpec)
            view.startAnimation(AppUtils.createFadeScaleInAnimation())
            view.findViewById<View>(R.id.resource_tip_bubble)
                .startAnimation(AppUtils.createShakeAnimation(view.measuredWidth))
        }

        // Same steps as showSourceTip, used by the variant 1 branches.
        @JvmStatic
        fun showTabSourceTip(view: View, text: String?) {
            view.findViewById<TextView>(2131363933).text = text
            view.visibility = View.VISIBLE
            val measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            view.measure(measureSpec, measureSpec)
            view.startAnimation(AppUtils.createFadeScaleInAnimation())
            view.findViewById<View>(R.id.resource_tip_bubble)
                .startAnimation(AppUtils.createShakeAnimation(view.measuredWidth))
        }
    }
}

// The avatar style the screen picks its image by: the current avatar's gender (isBoy).
private val app.clothes2.ClothesSelectionState?.isAlternateStyle: Boolean get() = this?.isBoy == true

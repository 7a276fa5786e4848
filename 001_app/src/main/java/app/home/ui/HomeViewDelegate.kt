/*
 * Builds and drives the home screen's view layer for a HomeFragment. createView inflates the
 * layout and caches its children in lateinit fields. It also picks the challenge icon and the
 * dress-up game entry from remote issue values, and wires every click to a fragment navigation
 * method. The other HomeTipView overrides show and hide tips, the two recommendation stubs and the
 * beauty label on those cached views, so createView must run before any of them. Recommendation
 * stubs are inflated lazily on first show and kept afterwards.
 */
package app.home.ui

import app.dispatch3.AnalyticsLogger
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import app.avatar4.PortraitLoader
import app.coin.price.CoinViewModel
import app.core.AppHelpers
import app.core.AppUtils
import app.core.ShopUtils
import app.experiments.CupStyle
import app.issue.IssueBridge
import app.mainpage.HomeFragment
import app.privario.EditorViewHolder
import app.prefs.PreferenceUtils
import app.ui.click
import app.home.ui.ViewHideAnimationListener as HomeViewDelegateAnimationListener
import com.airbnb.lottie.LottieAnimationView
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.homenav.homefragment.uidelegate.HomeDefaultTipCleaner
import mobi.elmerio.selvolix.taskcenter.TaskEntryFragment

class HomeViewDelegate(val homeFragment: HomeFragment): HomeTipView {
    /**
     * Assigned in createView. findRootChild and every lookup read it, so any call made before
     * createView throws UninitializedPropertyAccessException.
     */
    lateinit var rootView: View
    lateinit var portraitIv: ImageView
    lateinit var taskEntryView: View
    lateinit var challengeView: ImageView
    lateinit var renriMexView: View

    lateinit var faceIv: ImageView
    lateinit var beautyIv: ImageView
    lateinit var beautyTextView: TextView
    lateinit var fashionIv: ImageView
    lateinit var shareIv: ImageView

    lateinit var clothesFunctionTip: View
    lateinit var avatarFunctionTip: View
    lateinit var faceSourceTip: View
    lateinit var clothesSourceTip: View
    lateinit var syviNexTip: View
    lateinit var lottieView: LottieAnimationView
    lateinit var matchWinTip: View
    lateinit var ivLottieChallenge: LottieAnimationView

    /**
     * These stay null until showGuide or showTutorial inflates its ViewStub. A ViewStub can be
     * inflated only once, so these fields hold the inflated view for every later show and hide.
     */
    var faceStubView: View? = null
    var clothesStubView: View? = null

    override fun createView(inflater: LayoutInflater, viewGroup: ViewGroup?): View {
        rootView = inflater.inflate(R.layout.home_fragment, viewGroup, false)
        portraitIv = findRootChild(R.id.imgv_portrait) as ImageView
        taskEntryView = findRootChild(R.id.taskEntryFragmentContainerView)
        val taskEntryFragment = homeFragment.childFragmentManager.findFragmentById(R.id.taskEntryFragmentContainerView) as TaskEntryFragment
        challengeView = findRootChild(R.id.imgv_challenge) as ImageView
        matchWinTip = findRootChild(R.id.match_win_tip)
        ivLottieChallenge = findRootChild(R.id.iv_lottie_challenge) as LottieAnimationView
        // This is the style stored by the last remote read. If nothing was stored, the empty
        // default falls through to the red-win cup below.
        var pkEntranceStyle: String = PreferenceUtils.getString("CoinsDialogOpt", "pkEntranceStyle", "")
        // Take the remote value when available and remember it locally
        if (IssueBridge.enabled) {
            pkEntranceStyle = IssueBridge.getStringFromIssue("issue-84rszykjs", "pk_entrance_image", pkEntranceStyle)
            PreferenceUtils.putString("CoinsDialogOpt", "pkEntranceStyle", pkEntranceStyle)
        }
        // For example, "trophy_challenge" gives CUP_BLUE_CHALLENGE and "default_challenge" gives
        // CUP_RED_CHALLENGE. An empty or unknown string gives DEFAULT_CUP_RED_WIN.
        val cupStyle = when (pkEntranceStyle) {
            "trophy" -> CupStyle.CUP_ONLY
            "trophy_challenge" -> CupStyle.CUP_BLUE_CHALLENGE
            "default_challenge" -> CupStyle.CUP_RED_CHALLENGE
            "trophy_winpro" -> CupStyle.CUP_BLUE_WIN
            else -> CupStyle.DEFAULT_CUP_RED_WIN
        }
        // This when is used as an expression, so it must cover every CupStyle constant. A new
        // constant needs a drawable chosen here before the code compiles.
        challengeView.setImageResource(when (cupStyle) {
            CupStyle.CUP_ONLY -> R.drawable.ic_main_entry_challenge_cup_only
            CupStyle.CUP_RED_CHALLENGE -> R.drawable.ic_main_entry_challenge_cup_challenge
            CupStyle.CUP_BLUE_CHALLENGE -> R.drawable.ic_main_entry_challenge_blue_cup_challenge
            CupStyle.CUP_BLUE_WIN -> R.drawable.ic_main_entry_challenge_blue_cup_win
            CupStyle.DEFAULT_CUP_RED_WIN -> R.drawable.ic_main_entry_challenge_cup_win
        })
        renriMexView = findRootChild(R.id.dress_up_game)
        ShopUtils.gameEnabled = true
        // Only a true remote flag makes the game entry visible. Otherwise its visibility stays as
        // the layout inflated it, though its click is still wired below.
        if (IssueBridge.getBooleanFromIssue(
                "issue-84rt00ds7",
                "enable_game",
                false
            )) {
            renriMexView.isVisible = true
            ShopUtils.gameEnabled = true
            // Only the exact value "circle" picks the holiday background. The "square" default, or
            // any other value, gives the regular icon.
            renriMexView.setBackgroundResource(if (IssueBridge.getStringFromIssue("issue-84rt00ds7", "game_icon", "square") == "circle") {
                R.drawable.homenav_bg_icon_dress_up_game_holiday
            } else {
                R.drawable.ic_main_entry_dress_up_game_icon
            })
        }

        faceIv = findRootChild(R.id.imgv_face) as ImageView
        beautyIv = findRootChild(R.id.imgv_beauty) as ImageView
        beautyTextView = findRootChild(R.id.tv_beauty) as TextView
        fashionIv = findRootChild(R.id.imgv_fashion) as ImageView
        shareIv = findRootChild(R.id.imgv_share) as ImageView
        clothesFunctionTip = findRootChild(R.id.clothes_function_tip)
        avatarFunctionTip = findRootChild(R.id.avatar_function_tip)
        faceSourceTip = findRootChild(R.id.tip_source_face)
        clothesSourceTip = findRootChild(R.id.tip_source_clothes)
        syviNexTip = findRootChild(R.id.tip_dress_up_game)

        lottieView = findRootChild(R.id.normal_coin) as LottieAnimationView
        portraitIv.click { homeFragment.openAvatarGallery() }
        // This must come after taskEntryView is assigned above.
        updateTaskEntryVisibility()
        challengeView.isVisible = true
        challengeView.click { homeFragment.openChallenge() }

        if (AppHelpers.isEventActive()) {
            findRootChild(R.id.event_snowspirits).also { eventEntry ->
                eventEntry.isVisible = true
                // The stored flag makes this block run once per preference store. Later createView
                // calls see true and skip both the pending-action flag and the first-show log.
                if (PreferenceUtils.getBoolean("Push", "isOpHomePageEntranceShownBefore", false).not()) {
                    PreferenceUtils.putBoolean("Push", "isOpHomePageEntranceShownBefore", true)
                    homeFragment.hasPendingAction = true
                    AnalyticsLogger.logEvent("op_homepage_entrance_first_show")
                }
                eventEntry.click { homeFragment.openBattle() }
            }
        }


        faceIv.click { homeFragment.openFaceEditor() }
        beautyIv.click { homeFragment.openBeautyEditor() }
        fashionIv.click { homeFragment.openClothesEditor() }
        findRootChild(R.id.imgv_background).click { homeFragment.openBackgroundDecoration() }
        shareIv.click { homeFragment.openMineDex() }
        renriMexView.click { homeFragment.openRenriMex() }
        avatarFunctionTip.click { homeFragment.openClothesEditor() }
        clothesFunctionTip.click { homeFragment.openClothesEditor() }
        faceSourceTip.click { homeFragment.openFaceEditor() }
        clothesSourceTip.click { homeFragment.openClothesEditor() }

        // Hands this delegate to HomeDefaultTipCleaner and ties it to the fragment's lifecycle
        // rather than to the view's.
        homeFragment.lifecycle.addObserver(HomeDefaultTipCleaner(this))
        return rootView
    }

    /**
     * Looked up on each call rather than cached, so it works only once rootView has been set.
     */
    override fun getAvatarImageView(): ImageView = findRootChild(R.id.top_icon) as ImageView

    override fun refreshPortrait() {
        PortraitLoader.load(portraitIv)
    }

    override fun getCoverView(): View = findRootChild(R.id.layout_navigation_more)

    /**
     * Returns with nothing changed when there is no current avatar. Otherwise hasChanges selects
     * the enhanced icon and label pair, or the plain pair when false, so the two always switch
     * together.
     */
    override fun onViewReady() {
        val avatarInfo = EditorViewHolder.getInstance().getCurrentAvatarInfo() ?: return
        if (avatarInfo.hasChanges) {
            beautyIv.setImageResource(R.drawable.icon_mainpage_beauty_enhanced)
            beautyTextView.setText(R.string.common_enhanced)
        } else {
            beautyIv.setImageResource(R.drawable.icon_mainpage_beauty)
            beautyTextView.setText(R.string.common_beauty)
        }
    }

    /**
     * The task entry shows only while isPriceFree() returns false.
     */
    override fun updateTaskEntryVisibility() {
        taskEntryView.isVisible = CoinViewModel.getInstance().isPriceFree().not()
    }

    /**
     * This only ever hides a tip. The key "face" or "clothes" picks the source tip, and any other
     * key does nothing.
     */
    override fun setSourceTipVisible(key: String, animate: Boolean) {
        when (key) {
            "face" -> hideTip(faceSourceTip, animate)
            "clothes" -> hideTip(clothesSourceTip, animate)
        }
    }

    override fun showSourceTip(key: String, text: String) {
        when (key) {
            "face" -> showTip(faceSourceTip, text)
            "clothes" -> showTip(clothesSourceTip, text)
        }
    }

    /**
     * Unknown keys are ignored. The text is set before the tip becomes visible, so it animates in
     * already filled. The clothes tip fades and scales in, while the avatar tip scales from a
     * corner.
     */
    override fun showFunctionTip(key: String, text: String) {
        when (key) {
            "clothes" -> {
                val showAnimation = AppUtils.createFadeScaleInAnimation()
                clothesFunctionTip.findViewById<TextView>(R.id.tv_clothes_function_tip).text = text
                clothesFunctionTip.isVisible = true
                clothesFunctionTip.startAnimation(showAnimation)
            }
            "avatar" -> {
                val showAnimation = AppUtils.createCornerScaleInAnimation()
                avatarFunctionTip.findViewById<TextView>(R.id.tv_avatar_function_tip).text = text
                avatarFunctionTip.isVisible = true
                avatarFunctionTip.startAnimation(showAnimation)
            }
        }
    }

    /**
     * Does nothing when the tip is already hidden. clearAnimation stops any show animation still
     * running. The view is then hidden, and only when scaleAnimate is true does a dismiss
     * animation start on it.
     */
    override fun hideFunctionTip(key: String, scaleAnimate: Boolean) {
        when (key) {
            "clothes" -> if (clothesFunctionTip.isVisible) {
                clothesFunctionTip.clearAnimation()
                clothesFunctionTip.isVisible = false
                if (scaleAnimate) clothesFunctionTip.startAnimation(AppUtils.createDismissAnimation())
            }
            "avatar" -> if (avatarFunctionTip.isVisible) {
                avatarFunctionTip.clearAnimation()
                avatarFunctionTip.isVisible = false
                if (scaleAnimate) avatarFunctionTip.startAnimation(AppUtils.createShortHideAnimation())
            }
        }
    }

    /**
     * Inflates the face recommendation stub on the first call only and attaches the accept click
     * there; later calls reuse faceStubView. The listener is given kind 1 here, while showTutorial
     * passes kind 0.
     */
    override fun showGuide() {
        if (faceStubView == null) {
            val inflated = (findRootChild(R.id.face_recommendation) as ViewStub).inflate()
            faceStubView = inflated
            inflated?.click { homeFragment.onGalleryRecommendAccepted() }
        }
        val stubView = faceStubView ?: return
        stubView.isVisible = true
        val scaleAnimation = AppUtils.createRecommendShowAnimation()
        scaleAnimation.setAnimationListener(HomeViewDelegateAnimationListener(this, stubView, 1))
        stubView.startAnimation(scaleAnimation)
    }

    /**
     * Reports a click only while the guide is showing. A hide before any show, or a repeated hide,
     * sends nothing.
     */
    override fun hideGuide() {
        val stubView = faceStubView
        if (stubView != null && stubView.isVisible) {
            HomeFragment.reportGalleryRecommendClick()
            stubView.clearAnimation()
            stubView.isVisible = false
        }
    }

    /**
     * Same pattern as showGuide, for the clothes recommendation stub, whose click opens the
     * clothes editor.
     */
    override fun showTutorial() {
        if (clothesStubView == null) {
            val inflated = (findRootChild(R.id.clothes_recommendation) as ViewStub).inflate()
            clothesStubView = inflated
            inflated?.click { homeFragment.openClothesEditor() }
        }
        val stubView = clothesStubView ?: return
        stubView.isVisible = true
        // This needs a current avatar, because with none the !! throws. hasChanges chooses the
        // changed exchange logo over the plain one.
        stubView.findViewById<ImageView>(R.id.exchangeLogo).setImageResource(if (EditorViewHolder.getInstance().getCurrentAvatarInfo()!!.hasChanges) R.drawable.ic_main_exchange_changed else R.drawable.ic_main_exchange)
        val anim = AppUtils.createBounceAnimation()

        anim.setAnimationListener(HomeViewDelegateAnimationListener(this, stubView, 0))
        stubView.startAnimation(anim)
    }

    /**
     * Returns early when the tutorial was never inflated, and reports a click only while it is
     * visible.
     */
    override fun hideTutorial() {
        val stubView = clothesStubView ?: return
        if (stubView.isVisible) {
            HomeFragment.reportClothesRecommendClick()
            stubView.clearAnimation()
            stubView.isVisible = false
        }
    }

    companion object {
        /**
         * Stops both the shake on bottom_area and the tip's own animation before hiding. A tip
         * that is already hidden is left untouched, so no dismiss animation replays.
         */
        fun hideTip(tipView: View, scaleAnimate: Boolean) {
            if (tipView.isVisible) {
                tipView.findViewById<View>(R.id.bottom_area).clearAnimation()
                tipView.clearAnimation()
                tipView.isVisible = false
                if (scaleAnimate) tipView.startAnimation(AppUtils.createDismissAnimation())
            }
        }

        /**
         * The tip view must contain the content and bottom_area children. Measuring with
         * UNSPECIFIED specs gives measuredWidth before layout has run, and that width sizes the
         * shake animation on bottom_area.
         */
        fun showTip(tipView: View, text: String) {
            tipView.findViewById<TextView>(R.id.content).text = text
            tipView.isVisible = true
            val measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            tipView.measure(measureSpec, measureSpec)
            val fadeScaleInAnimation = AppUtils.createFadeScaleInAnimation()
            tipView.startAnimation(fadeScaleInAnimation)
            tipView.findViewById<View>(R.id.bottom_area).startAnimation(AppUtils.createShakeAnimation(tipView.measuredWidth))
        }
    }

    /**
     * Throws if createView has not yet set rootView. Because the return type is non-null, an id
     * missing from the layout throws here instead of returning null.
     */
    fun findRootChild(id: Int): View = rootView.findViewById(id)
}

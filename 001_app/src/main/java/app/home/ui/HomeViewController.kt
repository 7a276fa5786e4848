/*
 * Every view field is lateinit and set in createView, so createView must run before any other
 * HomeTipView method. Clicks on the portrait, the challenge, the five feature cards and the four
 * tips go to HomeActionRunner with a kind code. The two hint overlays are ViewStubs inflated on
 * first show and cached. Their animations end through HomeAnimationListener, which hides them, and
 * tips are hidden only after their running animations are cleared.
 */
package app.home.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.avatar4.PortraitLoader
import app.coin.price.CoinViewModel
import app.core.AppUtils
import app.databinding.FragmentHomeAppStyleBinding
import app.mainpage.HomeFragment
import app.privario.EditorViewHolder
import app.ui.util.ViewUtils
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.homenav.homefragment.uidelegate.HomeAppStyleTipCleaner
import mobi.elmerio.selvolix.taskcenter.TaskEntryFragment
import mobi.elmerio.selvolix.view.RoundCornerImageView

/**
 * Home screen delegate: inflates the home panel via data binding, wires its buttons
 * and tips to [HomeFragment] actions, and shows or hides the tip and hint views
 * through the [HomeTipView] contract.
 */
class HomeViewController(val homeFragment: HomeFragment) : HomeTipView {
    /**
     * Reading this or any lateinit view below before createView throws
     * UninitializedPropertyAccessException; getCoverView and getAvatarImageView read it on every
     * call.
     */
    lateinit var binding: FragmentHomeAppStyleBinding

    // Set in createView.
    lateinit var portraitIv: RoundCornerImageView
    lateinit var taskEntryView: View
    lateinit var challengeView: AppCompatImageView
    lateinit var faceIv: CardView
    lateinit var beautyIv: CardView
    lateinit var fashionIv: CardView
    lateinit var decorationIv: CardView
    lateinit var shareIv: CardView
    lateinit var clothesFunctionTip: ConstraintLayout
    lateinit var avatarFunctionTip: ConstraintLayout
    lateinit var faceSourceTip: ConstraintLayout
    lateinit var clothesSourceTip: ConstraintLayout

    // Inflated on demand.
    var hintView: View? = null
    /**
     * hintView caches the normal hint from showGuide, and this field caches the clothes hint from
     * showTutorial; both stay null until their show method first runs, so the hide methods do
     * nothing before then.
     */
    var hintAltView: View? = null

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        // attachToParent is false, so container only supplies layout params and the root is
        // returned unattached.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_app_style, container, false)
        portraitIv = binding.ivHomeProfile
        taskEntryView = binding.root.findViewById(R.id.task_fragment_container)
        // The task entry container must host a TaskEntryFragment.
        homeFragment.childFragmentManager.findFragmentById(R.id.task_fragment_container) as TaskEntryFragment

        challengeView = binding.ivHomeChallenge
        faceIv = binding.faceButton
        beautyIv = binding.beautyButton
        fashionIv = binding.fashionButton
        decorationIv = binding.roomButton
        shareIv = binding.poseButton
        clothesFunctionTip = binding.recommendTipClothes
        avatarFunctionTip = binding.recommendTipAvatar
        faceSourceTip = binding.childTwo.root
        clothesSourceTip = binding.childOne.root

        // Each kind code picks one HomeFragment action in HomeActionRunner: the portrait (2) opens
        // the avatar gallery, the share card (8) opens the MineDex, and the avatar tip (9) shows
        // the gallery fragment.
        ViewUtils.setOnClickAction(portraitIv, HomeActionRunner(this, 2))
        // This must follow the taskEntryView assignment above, because it reads that lateinit
        // field.
        updateTaskEntryVisibility()
        ViewUtils.setOnClickAction(challengeView, HomeActionRunner(this, 3))
        ViewUtils.setOnClickAction(faceIv, HomeActionRunner(this, 4))
        ViewUtils.setOnClickAction(beautyIv, HomeActionRunner(this, 5))
        ViewUtils.setOnClickAction(fashionIv, HomeActionRunner(this, 6))
        ViewUtils.setOnClickAction(decorationIv, HomeActionRunner(this, 7))
        ViewUtils.setOnClickAction(shareIv, HomeActionRunner(this, 8))
        ViewUtils.setOnClickAction(avatarFunctionTip, HomeActionRunner(this, 9))
        ViewUtils.setOnClickAction(clothesFunctionTip, HomeActionRunner(this, 10))
        ViewUtils.setOnClickAction(faceSourceTip, HomeActionRunner(this, 0))
        ViewUtils.setOnClickAction(clothesSourceTip, HomeActionRunner(this, 1))

        homeFragment.lifecycle.addObserver(HomeAppStyleTipCleaner(this))
        return binding.root
    }

    override fun getCoverView(): View = binding.root.findViewById(R.id.cl_beauty_guider_content)

    override fun getAvatarImageView(): ImageView = binding.avatarHome

    /**
     * This method only hides: the face or clothes source tip is hidden through hideTipView, and
     * any other key, or a tip that is not visible, changes nothing.
     */
    override fun setSourceTipVisible(key: String, animate: Boolean) {
        if (key == "face") hideTipView(faceSourceTip, animate)
        else if (key == "clothes") hideTipView(clothesSourceTip, animate)
    }

    /**
     * Fills and animates faceSourceTip or clothesSourceTip through showTip; keys other than face
     * and clothes are ignored.
     */
    override fun showFunctionTip(key: String, text: String) {
        if (key == "face") {
            showTip(faceSourceTip, text)
        } else if (key == "clothes") {
            showTip(clothesSourceTip, text)
        }
    }

    override fun hideFunctionTip(key: String, animate: Boolean) {
        if (key == "clothes") {
            // The dismiss animation is built only when animate is true, and the tip is changed
            // only while VISIBLE, so a second call, or a call before the tip was shown, does
            // nothing.
            val set = if (animate) AppUtils.createDismissAnimation() else null
            if (clothesFunctionTip.visibility == View.VISIBLE) {
                clothesFunctionTip.clearAnimation()
                clothesFunctionTip.visibility = View.GONE
                set?.let { clothesFunctionTip.startAnimation(it) }
            }
        } else if (key == "avatar") {
            val set = if (animate) AppUtils.createShortHideAnimation() else null
            if (avatarFunctionTip.visibility == View.VISIBLE) {
                avatarFunctionTip.clearAnimation()
                avatarFunctionTip.visibility = View.GONE
                set?.let { avatarFunctionTip.startAnimation(it) }
            }
        }
    }

    override fun showSourceTip(key: String, text: String) {
        if (key == "clothes") {
            val tipView = clothesFunctionTip
            val set = AppUtils.createFadeScaleInAnimation()
            (tipView.findViewById<View>(R.id.tv_clothes_tip) as TextView).text = text
            tipView.visibility = View.VISIBLE
            tipView.startAnimation(set)
        } else if (key == "avatar") {
            val tipView = avatarFunctionTip
            val set = AppUtils.createShortShowAnimation()
            (tipView.findViewById<View>(R.id.tv_avatar_tip) as TextView).text = text
            tipView.visibility = View.VISIBLE
            tipView.startAnimation(set)
        }
    }

    override fun refreshPortrait() {
        PortraitLoader.loadPortrait(portraitIv)
    }

    override fun onViewReady() {
    }

    override fun showTutorial() {
        if (hintAltView == null) {
            // A ViewStub can be inflated only once and is removed from the hierarchy afterwards,
            // so the result is cached here and the click action (kind 11, clothes editor) is wired
            // only on first inflation.
            hintAltView = (binding.root.findViewById<View>(R.id.viewstub_sparke_shotted_hint_clothes) as ViewStub).inflate()?.also {
                ViewUtils.setOnClickAction(it, HomeActionRunner(this, 11))
            }
        }
        // Each call restarts the bounce animation, even when the hint is already showing.
        hintAltView?.let { view ->
            view.visibility = View.VISIBLE
            // A null current avatar info makes isLightStyle false, so the dark bling image is
            // picked.
            val iconRes = if (EditorViewHolder.getInstance().getCurrentAvatarInfo().isLightStyle) R.drawable.bg_tip_bling_light
                          else R.drawable.bg_tip_bling_dark
            ((view.findViewById<View>(R.id.iv_tip_bling) as ImageView).apply {
                setImageResource(iconRes)
            })
            val anim = AppUtils.createBounceAnimation()
            anim.setAnimationListener(HomeAnimationListener(this, view, 0))
            view.startAnimation(anim)
        }
    }

    override fun hideTutorial() {
        hintAltView?.let { view ->
            if (view.visibility == View.VISIBLE) {
                // The clothes recommendation click is counted only while the hint is still
                // visible, so hiding a hint that is already gone counts nothing.
                HomeFragment.countClothesRecommendClick()
                view.clearAnimation()
                view.visibility = View.GONE
            }
        }
    }

    override fun showGuide() {
        if (hintView == null) {
            hintView = (binding.root.findViewById<View>(R.id.viewstub_sparke_shotted_hint_normal) as ViewStub).inflate()?.also {
                // Kind 12 falls to HomeActionRunner's else branch, which calls
                // onGalleryRecommendAccepted.
                ViewUtils.setOnClickAction(it, HomeActionRunner(this, 12))
            }
        }
        hintView?.let { view ->
            view.visibility = View.VISIBLE
            val anim = AppUtils.createRecommendShowAnimation()
            anim.setAnimationListener(HomeAnimationListener(this, view, 1))
            view.startAnimation(anim)
        }
    }

    override fun hideGuide() {
        hintView?.let { view ->
            if (view.visibility == View.VISIBLE) {
                // This is counted only for a visible hint; once the show animation has ended,
                // HomeAnimationListener has already set the hint GONE, so this branch is skipped.
                HomeFragment.onNormalHintDismissed()
                view.clearAnimation()
                view.visibility = View.GONE
            }
        }
    }

    override fun updateTaskEntryVisibility() {
        // When the price is free, the task entry is set GONE rather than INVISIBLE, so it takes no
        // space in the layout.
        taskEntryView.visibility = if (CoinViewModel.getInstance().isPriceFree) View.GONE else View.VISIBLE
    }

    companion object {
        @JvmStatic
        fun showTip(tipView: View, text: String) {
            (tipView.findViewById<View>(R.id.tvTip) as TextView).text = text
            tipView.visibility = View.VISIBLE
            // Measuring with UNSPECIFIED lets the tip report the width it wants even before a
            // layout pass; for example, a tip that wants 240 px gives measuredWidth 240, which is
            // passed to the arrow's shake animation.
            val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            tipView.measure(spec, spec)
            tipView.startAnimation(AppUtils.createFadeScaleInAnimation())
            tipView.findViewById<View>(R.id.iv_arrow).startAnimation(AppUtils.createShakeAnimation(tipView.measuredWidth))
        }

        @JvmStatic
        fun hideTipView(tipView: View, animate: Boolean) {
            if (tipView.visibility == View.VISIBLE) {
                // The arrow's shake from showTip runs on a child view, so it is cleared
                // separately; clearing only tipView would leave that shake running.
                val arrow = tipView.findViewById<View>(R.id.iv_arrow)
                arrow.clearAnimation()
                tipView.clearAnimation()
                tipView.visibility = View.GONE
                if (animate) tipView.startAnimation(AppUtils.createDismissAnimation())
            }
        }
    }
}

// The avatar tip's entry: the corner scale-in that HomeViewHolder's avatar tip also uses.
private fun app.core.AppUtils.createShortShowAnimation() = createCornerScaleInAnimation()

// The avatar style the screen picks its image by: the current avatar's gender (isBoy).
private val app.clothes2.ClothesSelectionState?.isLightStyle: Boolean get() = this?.isBoy == true

/*
 * Builds and drives the home screen view for HomeFragment. createView inflates the layout, caches
 * its child views, wires each clickable one to a HomeNavigationAction with its own id, and
 * subscribes to the activity's avatar view model and to view resumes. HomeFragment then calls the
 * HomeTipView methods to show or hide function tips, source tips, the guide and the tutorial, each
 * selected by a string key and animated with the AppUtils factories. The lateinit view fields are
 * set only in createView, so it must run before the other methods. The guide and tutorial come
 * from ViewStubs that are inflated on first show and kept for reuse.
 */
package app.home.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.animation.AnimationSet
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.adbanner.EventHandler
import app.core.AppUtils.createBounceAnimation
import app.core.AppUtils.createCornerScaleInAnimation
import app.core.AppUtils.createDismissAnimation
import app.core.AppUtils.createFadeScaleInAnimation
import app.core.AppUtils.createRecommendShowAnimation
import app.core.AppUtils.createShakeAnimation
import app.core.AppUtils.createShortHideAnimation
import app.avatar.listener.AvatarViewModel
import app.avatar4.EventObserver
import app.avatar4.PortraitLoader
import app.coin.price.CoinViewModel
import app.mainpage.HomeFragment
import app.privario.EditorViewHolder
import app.tasks.TaskCenterManager
import app.util.setOnClickSafe
import app.home.ui.HomeNavigationAction as HomeViewClickCallback

/**
 * Each createView call rebinds the lateinit view references to the newly inflated layout.
 */
class HomeViewHolder(val homeFragment: HomeFragment) : HomeTipView {

    /**
     * Scoped to the activity rather than the fragment, so this is the same AvatarViewModel
     * instance the activity's other fragments get. requireActivity throws if the holder is built
     * before the fragment is attached.
     */
    val viewModel = let {
        val activity = homeFragment.requireActivity()
        ViewModelProvider(activity)[AvatarViewModel::class.java]
    }

    /**
     * Set only by createView. Reading any view through it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var rootView: View
    /**
     * Looked up on every call instead of being cached, so it always comes from the current
     * rootView.
     */
    override fun getAvatarImageView(): ImageView =
        findRootViewById(mobi.elmerio.selvolix.R.id.iv_close) as ImageView
    override fun getCoverView(): View =
        findRootViewById(2131362998)
    private lateinit var portraitIv: ImageView
    private lateinit var portraitClick: View
    private lateinit var vipIv: ImageView
    private lateinit var challengeView: View
    private lateinit var faceIv: View
    private lateinit var beautyIv: View
    private lateinit var fashionIv: View
    private lateinit var decorationIv: View
    private lateinit var shareIv: View
    private lateinit var privaRioIv: View
    private lateinit var voteIv: View
    private lateinit var stickerIv: View
    private lateinit var missionIv: View
    private lateinit var missionTv: View
    lateinit var clothesFunctionTip: View
    private lateinit var avatarFunctionTip: View
    lateinit var faceSourceTip: View
    lateinit var clothesSourceTip: View
    /**
     * Both stay null until showTutorial or showGuide inflates the matching ViewStub. A non-null
     * value marks that stub as already used.
     */
    var tutorialView: View? = null
    var guideView: View? = null

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View? {
        // attachToRoot is false because the view is returned to the caller, which attaches it to
        // the container itself.
        rootView =
            inflater.inflate(mobi.elmerio.selvolix.R.layout.fragment_mainpage, container, false)
        portraitIv = findRootViewById(mobi.elmerio.selvolix.R.id.iv_portrait) as ImageView
        portraitClick = findRootViewById(mobi.elmerio.selvolix.R.id.iv_portrait_click)
        vipIv = findRootViewById(mobi.elmerio.selvolix.R.id.ivVip) as ImageView
        challengeView = findRootViewById(mobi.elmerio.selvolix.R.id.fl_challenge)
        faceIv = findRootViewById(mobi.elmerio.selvolix.R.id.iv_face)
        beautyIv = findRootViewById(mobi.elmerio.selvolix.R.id.iv_beauty)
        fashionIv = findRootViewById(mobi.elmerio.selvolix.R.id.iv_fashion)
        decorationIv = findRootViewById(mobi.elmerio.selvolix.R.id.iv_decoration)
        shareIv = findRootViewById(mobi.elmerio.selvolix.R.id.iv_share)
        privaRioIv = findRootViewById(mobi.elmerio.selvolix.R.id.iv_privario)
        voteIv = findRootViewById(mobi.elmerio.selvolix.R.id.iv_vote)
        stickerIv = findRootViewById(mobi.elmerio.selvolix.R.id.iv_sticker)
        missionIv = findRootViewById(mobi.elmerio.selvolix.R.id.iv_coin)
        missionTv = findRootViewById(mobi.elmerio.selvolix.R.id.tv_coin)
        clothesFunctionTip = findRootViewById(mobi.elmerio.selvolix.R.id.llFashionNewTips)
        avatarFunctionTip = findRootViewById(mobi.elmerio.selvolix.R.id.llFaceNewTips)
        faceSourceTip = findRootViewById(mobi.elmerio.selvolix.R.id.tvTriviaText)
        clothesSourceTip = findRootViewById(mobi.elmerio.selvolix.R.id.tvRecommendText)

        // Each clickable view gets its own HomeNavigationAction id: 0 to 14 are used here, and 15
        // and 16 go to the tutorial and guide views when they are inflated.
        portraitClick.setOnClickSafe(HomeViewClickCallback(this@HomeViewHolder, 7))
        // Observed with the view lifecycle owner, so LiveData drops this observer when the view is
        // destroyed and a recreated view is not notified twice.
        viewModel.avatarEvent.observe(
            homeFragment.viewLifecycleOwner,
            EventObserver(
                EventHandler(this@HomeViewHolder, 15)
            )
        )
        challengeView.setOnClickSafe(HomeViewClickCallback(this@HomeViewHolder, 8))
        faceIv.setOnClickSafe(HomeViewClickCallback(this@HomeViewHolder, 9))
        beautyIv.setOnClickSafe(HomeViewClickCallback(this@HomeViewHolder, 10))
        fashionIv.setOnClickSafe(HomeViewClickCallback(this@HomeViewHolder, 11))
        decorationIv.setOnClickSafe(HomeViewClickCallback(this@HomeViewHolder, 12))
        shareIv.setOnClickSafe(HomeViewClickCallback(this@HomeViewHolder, 13))
        privaRioIv.setOnClickSafe(HomeViewClickCallback(this@HomeViewHolder, 14))
        voteIv.setOnClickSafe(HomeViewClickCallback(this@HomeViewHolder, 0))
        stickerIv.setOnClickSafe(HomeViewClickCallback(this@HomeViewHolder, 1))
        missionIv.setOnClickSafe(HomeViewClickCallback(this@HomeViewHolder, 2))
        // Must come after missionIv and missionTv are bound above, since it writes to both
        // lateinit fields.
        updateTaskEntryVisibility()
        avatarFunctionTip.setOnClickSafe(HomeViewClickCallback(this@HomeViewHolder, 3))
        clothesFunctionTip.setOnClickSafe(HomeViewClickCallback(this@HomeViewHolder, 4))
        faceSourceTip.setOnClickSafe(HomeViewClickCallback(this@HomeViewHolder, 5))
        clothesSourceTip.setOnClickSafe(HomeViewClickCallback(this@HomeViewHolder, 6))
        // Registered on the view lifecycle, so each view re-creation gets exactly one observer
        // and the previous one stops receiving events.
        homeFragment.viewLifecycleOwner.lifecycle.addObserver(
            object : DefaultLifecycleObserver {
                override fun onResume(owner: LifecycleOwner) {
                    // Re-evaluated on every resume, not only at creation, so the coin entry
                    // follows the current CoinViewModel price state.
                    updateTaskEntryVisibility()
                    // This home has no task entry: its resume does the entry's (TaskEntryFragment.onResume).
                    TaskCenterManager.resetCoinTaskIfNeeded()
                    // Assigning true on each resume dispatches a change to every observer of
                    // changeEvents, even when the value was already true.
                    TaskCenterManager.changeEvents.value = true
                }
            }
        )
        return rootView
    }

    override fun onViewReady() {}
    /**
     * Resolves against rootView, so it works only after createView and returns views from the
     * latest inflation.
     */
    fun findRootViewById(id: Int): View {
        return rootView.findViewById(id)
    }

    /**
     * Keys other than avatar and clothes change nothing. The avatar tip leaves with the short hide
     * animation and the clothes tip with the dismiss animation.
     */
    override fun hideFunctionTip(key: String, anim: Boolean) {
        when (key) {
            "avatar" -> {
                var animation: AnimationSet? = null
                if (anim) {
                    animation = createShortHideAnimation()
                }
                // 0 is View.VISIBLE, so a tip that is already hidden is left alone and no exit
                // animation plays for it.
                if (avatarFunctionTip.visibility == 0) {
                    // A running entry animation is cancelled before the tip is hidden. When anim
                    // is true, the exit animation then starts on the now-GONE view.
                    avatarFunctionTip.clearAnimation()
                    avatarFunctionTip.visibility = View.GONE
                    if (animation != null) {
                        avatarFunctionTip.startAnimation(animation)
                    }
                }
            }

            "clothes" -> {
                var animation: AnimationSet? = null
                if (anim) {
                    animation = createDismissAnimation()
                }
                if (clothesFunctionTip.visibility == 0) {
                    clothesFunctionTip.clearAnimation()
                    clothesFunctionTip.visibility = View.GONE
                    if (animation != null) {
                        clothesFunctionTip.startAnimation(animation)
                    }
                }
            }
        }
    }

    override fun refreshPortrait() {
        PortraitLoader.loadPortrait(portraitIv)
    }

    /**
     * Runs even when the tip is already visible, replacing its text and restarting the entry
     * animation. Unknown keys are ignored.
     */
    override fun showFunctionTip(key: String, tip: String) {
        when (key) {
            "avatar" -> {
                val animation: AnimationSet = createCornerScaleInAnimation()
                val tipTv = avatarFunctionTip.findViewById<TextView>(mobi.elmerio.selvolix.R.id.tvFaceTip)
                tipTv.text = tip
                avatarFunctionTip.visibility = View.VISIBLE
                avatarFunctionTip.startAnimation(animation)
            }

            "clothes" -> {
                val animation: AnimationSet = createFadeScaleInAnimation()
                val tipTv = clothesFunctionTip.findViewById<TextView>(mobi.elmerio.selvolix.R.id.tvFashionTip)
                tipTv.text = tip
                clothesFunctionTip.visibility = View.VISIBLE
                clothesFunctionTip.startAnimation(animation)
            }
        }
    }

    /**
     * Source tips are keyed face and clothes, while function tips use avatar and clothes.
     */
    override fun showSourceTip(key: String, tip: String) {
        when (key) {
            "face" -> {
                showTip(faceSourceTip, tip)
            }

            "clothes" -> {
                showTip(clothesSourceTip, tip)
            }
        }
    }

    /**
     * Despite its name it only hides. It passes the key's source tip to hideTip, which does
     * nothing when that tip is not visible.
     */
    override fun setSourceTipVisible(key: String, anim: Boolean) {
        when (key) {
            "face" -> {
                hideTip(faceSourceTip, anim)
            }

            "clothes" -> {
                hideTip(clothesSourceTip, anim)
            }
        }
    }

    override fun showGuide() {
        // ViewStub.inflate works only once because it replaces the stub in its parent. The
        // inflated view is therefore kept in guideView, and this branch runs only on the first
        // call.
        if (guideView == null) {
            guideView =
                (findRootViewById(mobi.elmerio.selvolix.R.id.home_guide_container_stub) as ViewStub).let {
                    it.inflate()
                }
            if (guideView != null) {
                guideView!!.setOnClickSafe(HomeViewClickCallback(this@HomeViewHolder, 16))
            }
        }
        if (guideView == null) {
            return
        }
        guideView!!.visibility = View.VISIBLE
        // Kind 1 identifies the guide to HomeViewAnimationListener; showTutorial passes 0 for the
        // tutorial.
        val anim = createRecommendShowAnimation()
        val animView = guideView as View
        anim.setAnimationListener(
            HomeViewAnimationListener(
                this@HomeViewHolder,
                animView,
                1
            )
        )
        guideView!!.startAnimation(anim)
    }

    override fun hideGuide() {
        if (guideView == null) {
            return
        }
        // The click is reported only while the guide is showing, so hiding a guide that is already
        // hidden reports nothing.
        if (guideView!!.visibility == View.VISIBLE) {
            homeFragment.reportGalleryRecommendClick()
            val animView = guideView as View
            animView.clearAnimation()
            guideView!!.visibility = View.GONE
        }
    }

    override fun showTutorial() {
        if (tutorialView == null) {
            tutorialView =
                (findRootViewById(mobi.elmerio.selvolix.R.id.home_tutorial_container_stub) as ViewStub).let {
                    it.inflate()
                }
            if (tutorialView != null) {
                tutorialView!!.setOnClickSafe(HomeViewClickCallback(this@HomeViewHolder, 15))
            }
        }
        if (tutorialView == null) {
            return
        }
        tutorialView!!.visibility = View.VISIBLE
        // The icon follows isPaid, which the extension below reads from the current avatar's isBoy
        // flag. true picks icon_paid; false or a null selection picks icon_free.
        val iconRes = if (EditorViewHolder.instance.currentAvatarInfo.isPaid
        ) mobi.elmerio.selvolix.R.drawable.icon_paid else mobi.elmerio.selvolix.R.drawable.icon_free
        (tutorialView!!.findViewById<View>(mobi.elmerio.selvolix.R.id.iv_icon) as ImageView)
            .setImageResource(iconRes)
        val anim = createBounceAnimation()
        val animView = tutorialView as View
        anim.setAnimationListener(
            HomeViewAnimationListener(
                this@HomeViewHolder,
                animView,
                0
            )
        )
        tutorialView!!.startAnimation(anim)
    }

    override fun hideTutorial() {
        if (tutorialView == null) {
            return
        }
        // As in hideGuide, the clothes recommend click is reported only when the tutorial was
        // visible.
        if (tutorialView!!.visibility == View.VISIBLE) {
            homeFragment.reportClothesRecommendClick()
            val animView = tutorialView as View
            animView.clearAnimation()
            tutorialView!!.visibility = View.GONE
        }
    }

    /**
     * The coin icon and its label move together: both are hidden when CoinViewModel reports a free
     * price, and both are shown otherwise.
     */
    override fun updateTaskEntryVisibility() {
        if (CoinViewModel.Companion.instance
                .isPriceFree()
        ) {
            missionIv.visibility = View.GONE
            missionTv.visibility = View.GONE
        } else {
            missionIv.visibility = View.VISIBLE
            missionTv.visibility = View.VISIBLE
        }
    }

    companion object {
        /**
         * Measures with UNSPECIFIED specs right after making the view visible, because it has not
         * been laid out yet and measuredWidth would otherwise be stale or 0. That width sets the
         * size of the triangle's shake animation.
         */
        private fun showTip(view: View, tip: String) {
            val tipTv = view.findViewById<TextView>(mobi.elmerio.selvolix.R.id.tipTv)
            tipTv.text = tip
            view.visibility = View.VISIBLE
            val w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            val h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            view.measure(w, h)
            val animView = view
            animView.startAnimation(createFadeScaleInAnimation())
            // The container scales in while its ivTriangle child shakes, so two animations run at
            // once.
            val bodyView = view.findViewById<View>(mobi.elmerio.selvolix.R.id.ivTriangle)
            bodyView.startAnimation(createShakeAnimation(view.measuredWidth))
        }

        /**
         * Clears the triangle's animation as well as the container's, since showTip starts one on
         * each. With anim false the tip disappears with no exit animation.
         */
        private fun hideTip(view: View, anim: Boolean) {
            if (view.visibility != View.VISIBLE) {
                return
            }
            val bodyView = view.findViewById<View>(mobi.elmerio.selvolix.R.id.ivTriangle)
            bodyView.clearAnimation()
            val animView = view
            animView.clearAnimation()
            view.visibility = View.GONE
            if (anim) {
                val animation = createDismissAnimation()
                val animView1 = view
                animView1.startAnimation(animation)
            }
        }
    }
}

// The avatar style the screen picks its image by: the current avatar's gender (isBoy).
private val app.clothes2.ClothesSelectionState?.isPaid: Boolean get() = this?.isBoy == true
/**
 * Reads from EditorViewHolder.getInstance() rather than its receiver, so the result is the same
 * whichever instance it is called on.
 */
private val app.privario.EditorViewHolder?.currentAvatarInfo get() = app.privario.EditorViewHolder.getInstance().currentAvatarInfo

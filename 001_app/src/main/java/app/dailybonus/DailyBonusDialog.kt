/*
 * Shows a daily bonus bottom dialog in which the user picks one gift suit from a three-column grid
 * and claims it. onCreate reads the coin count, day and source from the arguments, onCreateView
 * binds the views, and onActivityCreated fills the grid with nine placeholders while loading
 * starts. collectGiftClothes turns a loaded category index into the suits still to be granted, and
 * showSelectedClothes and onDeselected keep the selection that claimBonus reads. Claiming grants
 * and records the suit, then either hands over to DoubleCoinDialog at once or plays a timed card
 * and face animation.
 */
package app.dailybonus

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Dialog
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.animation.PathInterpolatorCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.ui.ViewAnimationListener
import app.avatar.render.AvatarUtils
import app.clothes2.ClothesSelectionState
import app.avatar.render.AvatarUtils as AvatarBundleUtils
import app.ui2.BaseBottomDialog
import app.clothes.data.ClothesCategoryIndex
import app.coin.price.ClothesFilter
import app.coin.price.ClothesFilter as CoinCheckCallback
import app.coin.price.CoinViewModel
import app.dailyreward.DoubleCoinDialog
import app.coin.ThemedDialog
import app.feature.FeatureCellInfo
import app.loading.LoadingController
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.activity.MainActivity
import mobi.elmerio.selvolix.view.adapterloading.AdapterLoadingView
import mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo
import app.ui.util.setClickListener
import app.core.ThemeUtils as UnlockChecker
import java.util.concurrent.atomic.AtomicBoolean

class DailyBonusDialog : BaseBottomDialog(), ClothesSelectListener {

    var closeIcon: AppCompatImageView? = null
    var titleText: AppCompatTextView? = null
    var recyclerView: RecyclerView? = null
    var loadingView: AdapterLoadingView? = null
    var itemBackground: AppCompatImageView? = null
    var avatarPreview: AppCompatImageView? = null
    var anchorView: AppCompatImageView? = null
    var footerLayout: ConstraintLayout? = null
    var coverLayout: AppCompatImageView? = null
    var homeFaceView: ConstraintLayout? = null
    var cardContainer: CardView? = null
    var currentAvatar: ClothesSelectionState? = null
    /**
     * Built in onActivityCreated from the views bound in onCreateView; reading it earlier throws.
     */
    lateinit var listener: LoadingController

    val adapter = ClothesAdapter()

    var selectedClothes: ClothesUIUnitInfo? = null
    var bonusConfig: app.clothes.data.ClothesIndex? = null
    /**
     * Set only by showSelectedClothes and read by claimBonus, so a claim must follow a selection
     * or the lateinit access throws.
     */
    lateinit var selectedClothesUIInfo: ClothesCategoryIndex
    /**
     * True between showSelectedClothes and onDeselected; the item background's click claims only
     * while it is set.
     */
    var hasSelection = false
    var source: String = ""
    var coinCount = 0
    var day = 0
    /**
     * Width in pixels of the selected preview, stored by showSelectedClothes and divided by the
     * face size in claimBonus to get the start scale.
     */
    var itemWidth = 0
    /**
     * Set at the start of a claim and not cleared in this class, so each dialog instance claims at
     * most once.
     */
    var isClaiming = false

    /**
     * Prepared in showSelectedClothes from the selected item's position; being lateinit, it must
     * be built before anything reads it.
     */
    lateinit var translateAnimation: TranslateAnimation

    // Hands the index to the adapter and returns the gift suits that are neither unlocked nor owned yet.
    fun collectGiftClothes(categoryIndex: ClothesCategoryIndex?, isTemp: Boolean): ArrayList<ClothesUIUnitInfo> {
        val giftClothes = ArrayList<ClothesUIUnitInfo>()
        // A null index throws here, before either adapter field is set.
        val index = categoryIndex!!
        if (isTemp) {
            adapter.tempSuitInfo = index
        } else {
            adapter.mainSuitInfo = index
        }
        // Categories other than "suit" are skipped, and the break at the end of the loop body
        // stops after the first suit category.
        for (category in index.categories) {
            if ("suit" != category.name) {
                continue
            }
            for (info in category.units) {
                // Units outside SUIT_UNIT_IDS are never offered, whatever their unlock or purchase
                // status.
                if (SUIT_UNIT_IDS.contains(info.unitID)) {
                    val coinViewModel = CoinViewModel.getInstance()
                    val unlocked = AtomicBoolean()
                    // The callback is handed the flag to write, and the flag is read right after
                    // the check returns; bonusConfig must be non-null, since the check passes it
                    // on with !!.
                    UnlockChecker.check(info, index, bonusConfig, CoinCheckCallback(coinViewModel, unlocked, 1))
                    // A suit is offered only when the check left the flag false and the store
                    // records neither a purchase nor a video unlock for it.
                    if (!unlocked.get() && !CoinViewModel.getInstance().isOwned(info, index, bonusConfig)) {
                        giftClothes.add(info)
                    }
                }
            }
            break
        }
        return giftClothes
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        recyclerView?.run {
            // Three columns, so the nine placeholders below fill three rows.
            layoutManager = GridLayoutManager(context, 3)
        }

        recyclerView?.addItemDecoration(SpacingItemDecoration())
        listener = LoadingController(loadingView, recyclerView, true)
        loadingView?.setListener(GiftLoadCallback(this))
        adapter.dialogHost = this
        // The loading key carries the day, e.g. day 3 gives "gift_choose_clothes3".
        listener.startLoading("gift_choose_clothes$day")
        recyclerView?.adapter = adapter

        val placeholders = arrayListOf<ClothesUIUnitInfo>()
        // 0..8 is inclusive, giving nine empty items for the grid to show while loading runs.
        for (i in 0..8) {
            placeholders.add(ClothesUIUnitInfo())
        }
        adapter.replaceItems(placeholders)

        titleText?.text = getString(R.string.daily_bonus_special_bonus_title)
        closeIcon?.let { icon ->
            icon.setClickListener { dismissAllowingStateLoss() }
        }
        itemBackground?.let { bg ->
            bg.setClickListener { if (hasSelection) claimBonus() }
        }
        // The same GiftLoadCallback type receives the avatar loaded from the intent or from
        // savedInstanceState.
        AvatarBundleUtils.loadAvatarFromIntent(activity, savedInstanceState, GiftLoadCallback(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentPopupDialog)
        // Missing arguments fall back to 0 coins, day 0 and an empty source, and the show event
        // below is logged with that day.
        coinCount = arguments?.getInt("CLAIM_COINS", 0) ?: 0
        day = arguments?.getInt("DAY", 0) ?: 0
        source = arguments?.getString("FROM", "") ?: ""
        app.dispatch3.AnalyticsLogger.logEvent(
            "App_DailyBonus_SpecialBonus_Alert_Show",
            "day", day.toString(), "bonus", "outfits")
    }

    fun claimBonus() {
        // Repeated taps while a claim is under way return here.
        if (isClaiming) return

        isClaiming = true
        // The grant happens before the branch below, so both the task center path and the animated
        // path keep it.
        CoinViewModel.getInstance().prepareClothes(
            selectedClothes, selectedClothesUIInfo, bonusConfig)
        // The unit ID is added to the stored key set and saved at once; a null selection throws
        // here.
        DailyGiftStorage.clothesKeys.add(selectedClothes!!.unitID)
        DailyGiftStorage.saveClothesKeys()

        val ClassName: String = selectedClothes!!.unitID
        app.dispatch3.AnalyticsLogger.logEvent(
            "App_DailyBonus_SpecialBonus_button_click",
            "day", day.toString(),
            "bonus", ClassName)

        // From the task center no animation runs and the coin dialog opens at once, unless the
        // activity is a MainActivity not ready for a popup, in which case the claim stops after
        // the grant with isClaiming still set.
        if ("taskcenter" == source) {
            if (activity is MainActivity && !(activity as MainActivity).isReadyForPopup()) return
            showCoinDoubleDialog()
            return
        }

        // The card slides out while the face grows; the delayed steps finish the sequence.
        val cardAnim = AnimationUtils.loadAnimation(
            context, R.anim.homescreen_anim_cardscale_slideout_1_5)
        cardAnim.setAnimationListener(ViewAnimationListener(this, 8))
        cardContainer?.startAnimation(cardAnim)

        homeFaceView?.run {
            visibility = View.VISIBLE
            startAnimation(AnimationUtils.loadAnimation(
                this@DailyBonusDialog.context, R.anim.homescreen_anim_enlarging_half))
        }
        footerLayout?.run {
            visibility = View.VISIBLE
            startAnimation(AnimationUtils.loadAnimation(
                this@DailyBonusDialog.context, R.anim.homescreen_anim_fadein))
        }

        // The cover turns one full circle over four seconds.
        val rotation = ObjectAnimator.ofFloat(coverLayout, "rotation", 0f, 360f)
        rotation.duration = 4000
        rotation.start()

        // Sizes derive from a 140 dp face: if that is 420 px, expanded is 504, shrink is 210, and
        // an itemWidth of 210 gives startScale 0.5.
        val faceSize = AvatarUtils.dpToPx(140)
        val expandedSize = (faceSize * 1.2).toInt()
        val shrinkSize = (faceSize * 0.5).toInt()
        val startScale = itemWidth.toFloat() / faceSize

        // The face first grows from its size to 1.2 times it in 120 ms.
        animateWidth(faceSize, expandedSize, startScale, 120L)
        // The rest runs on fixed delays from this moment: at 1000 ms the size goes from expanded
        // to shrink, then steps 0 to 3 fire at 1400, 1550, 1930 and 1950 ms, so changing one delay
        // can reorder the steps.
        handler.run {
            postDelayed(
                AnimationRunnable(this@DailyBonusDialog, expandedSize, shrinkSize, startScale, 0),
                1000)
            postDelayed(AnimationStepRunnable(this@DailyBonusDialog, 0), 1400)
            postDelayed(AnimationStepRunnable(this@DailyBonusDialog, 1), 1550)
            postDelayed(AnimationStepRunnable(this@DailyBonusDialog, 2), 1930)
            postDelayed(AnimationStepRunnable(this@DailyBonusDialog, 3), 1950)
        }
    }

    fun animateWidth(from: Int, to: Int, startScale: Float, duration: Long) {
        // Animates an int size linearly; each frame reaches SizeAnimatorUpdateListener, which also
        // receives startScale.
        val animator = ValueAnimator.ofInt(from, to)
        animator.duration = duration
        animator.interpolator = LinearInterpolator()
        animator.addUpdateListener(
            SizeAnimatorUpdateListener(this, startScale, 0))
        animator.start()
    }

    fun showCoinDoubleDialog() {
        activity?.let { act ->
            val fm = act.supportFragmentManager
            val bundle = Bundle()
            // Passes the coin count and the day on to DoubleCoinDialog under its own keys.
            bundle.putInt("coinKey", coinCount)
            bundle.putInt("dayKey", day)

            val dialog = DoubleCoinDialog()
            dialog.arguments = bundle

            if (!dialog.isAdded) {
                val transaction = fm.beginTransaction()
                transaction.add(dialog, "DailyCoinDoubleDialog")
                transaction.commit()
            }
        }
        // This dialog is dismissed even when there is no activity and nothing new is shown.
        dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Back and outside taps do not close the dialog, so closing is left to the close icon and
        // the claim paths.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.attributes?.windowAnimations = R.style.ScaleFadeDialogAnimation

        val view = inflater.inflate(R.layout.fragment_daily_bonus, container)
        closeIcon = view.findViewById(R.id.iv_close)
        titleText = view.findViewById(R.id.tv_title)
        recyclerView = view.findViewById(R.id.rv_clothes_list)
        loadingView = view.findViewById<AdapterLoadingView>(R.id.cmi_loading_view)
        itemBackground = view.findViewById(R.id.iv_item_background)
        avatarPreview = view.findViewById(R.id.iv_avatar_preview)
        anchorView = view.findViewById(R.id.iv_layout_anchor)
        footerLayout = view.findViewById(R.id.cl_footer)
        coverLayout = view.findViewById(R.id.iv_layout_cover)
        homeFaceView = view.findViewById(R.id.cl_homeface)
        cardContainer = view.findViewById(R.id.fl_card)
        return view
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // currentAvatar is stored under this key; Android returns the bundle to onActivityCreated,
        // which passes it to loadAvatarFromIntent.
        AvatarBundleUtils.saveAvatarToBundle(currentAvatar, outState, "KEY_CURRENT_AVATAR_BUNDLE")
    }

    override fun onDeselected() {
        // Clearing the flag stops the item background's click from claiming.
        hasSelection = false
        itemBackground?.setBackgroundResource(R.drawable.bg_daily_bonus_item)
    }

    fun showSelectedClothes(
        drawable: BitmapDrawable?,
        clothesUIUnitInfo: ClothesUIUnitInfo,
        category: ClothesCategoryIndex,
        width: Int,
        height: Int
    ) {
        // These three fields are what claimBonus reads, so they are set before any view work.
        hasSelection = true
        selectedClothes = clothesUIUnitInfo
        selectedClothesUIInfo = category

        itemBackground?.setBackgroundResource(R.drawable.circle_fe9ea3)
        avatarPreview?.let { preview ->
            val url = AvatarUtils.getWhiteEdgeUrl(clothesUIUnitInfo)
            val glide = com.bumptech.glide.Glide.with(preview)
            (glide.load(url).placeholder(drawable) as com.bumptech.glide.RequestBuilder<*>).into(preview)
        }

        // avatarPreview must be bound and placed in a ConstraintLayout; otherwise this cast
        // throws.
        val lp = avatarPreview?.layoutParams as ConstraintLayout.LayoutParams
        lp.width = width
        lp.height = height
        avatarPreview?.layoutParams = lp

        val anchor = anchorView!!
        itemWidth = width
        val recyclerLocation = IntArray(2)
        // Both positions are in window coordinates, so their difference is a pixel offset that
        // does not depend on the views' parents.
        recyclerView?.getLocationInWindow(recyclerLocation)
        val anchorLocation = IntArray(2)
        anchor.getLocationInWindow(anchorLocation)

        val extraMargin = 30
        // The target is the anchor minus the point where a 140 dp face sits centred in the list
        // widened by 30 px: anchor x 500, list x 40, width 900 and a 420 px face give 40 + (930 −
        // 420) / 2 = 295, so xOffset is 205.
        val xOffset = anchorLocation[0] -
            (recyclerLocation[0] +
                (((recyclerView?.width ?: 0) + extraMargin) - AvatarUtils.dpToPx(140)) / 2)

        // yOffset uses the same formula with the list's top and height.
        val yOffset = anchorLocation[1] -
            (recyclerLocation[1] +
                (((recyclerView?.height ?: 0) + extraMargin) - AvatarUtils.dpToPx(140)) / 2)

        // Moves from no offset to the computed offsets, in absolute pixels.
        translateAnimation = TranslateAnimation(
            Animation.ABSOLUTE, 0f,
            Animation.ABSOLUTE, xOffset.toFloat(),
            Animation.ABSOLUTE, 0f,
            Animation.ABSOLUTE, yOffset.toFloat())
        translateAnimation.run {
            duration = 560
            // fillAfter keeps the view at the end point after the 560 ms run; the animation is
            // only built and stored here, not started.
            interpolator = PathInterpolatorCompat.create(0.48f, 0f, 0.68f, 0.06f)
            fillAfter = true
        }
    }

    override fun onItemSelectedAnimated(
        drawable: BitmapDrawable?, featureUICellInfo: FeatureCellInfo, width: Int, height: Int
    ) {
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Uses the theme set by setStyle in onCreate.
        return ThemedDialog(requireActivity(), theme, 1)
    }

    companion object {
        /**
         * collectGiftClothes offers only units whose IDs appear in this set.
         */
        val SUIT_UNIT_IDS = setOf(
            "sum001", "str003", "for001", "spr002", "paj001", "vac003",
            "sum006", "cas002", "for006", "spr006", "work003", "spr003",
            "spt006", "vac006", "chic002", "vac004", "bsc011", "cas001",
            "wrk501", "paj501", "paj502", "spt502",
            "for501", "for503", "vac503", "vac502", "sum505")
    }
}

// The unit checks and the grant under the names used above: the check binds the unit with its
// category and config (ThemeUtils.bindClothesUnit), and the claim unlocks the unit as a reward
// (CoinViewModel.prepareClothes). "Owned" is what a grant records: a purchase, or the unlock that a
// claimed gift, a bought outfit (applyClothes) and a video unlock all store (PurchaseStore.unlockVideo).
private fun UnlockChecker.Companion.check(
    info: ClothesUIUnitInfo, index: ClothesCategoryIndex, config: app.clothes.data.ClothesIndex?, callback: app.clothes2.ClothesCallback,
) = bindClothesUnit(info, index, config!!, callback)
@Suppress("UNUSED_PARAMETER")
private fun CoinViewModel.isOwned(info: ClothesUIUnitInfo, index: ClothesCategoryIndex, config: app.clothes.data.ClothesIndex?) =
    app.coin.price.PurchaseStore.isPurchased(info.groupType, info.unitID) ||
        app.coin.price.PurchaseStore.isVideoUnlocked(info.groupType, info.unitID)
// The loading view is bound in onCreateView, before onActivityCreated builds the controller.
@Suppress("FunctionName")
private fun LoadingController(loadingView: AdapterLoadingView?, content: View?, hideContent: Boolean) =
    app.loading.LoadingController(loadingView!!, content, hideContent)

/*
 * Shows a bottom dialog with a grid of gift feature cells to pick from, then either plays a claim
 * animation or hands off to the coin-double dialog. Views are bound in onCreateView, arguments are
 * read in onCreate, and the grid, loader and clicks are wired in onActivityCreated. The adapter
 * reports picks through the selection callbacks. These record selectedFeature and hasSelection,
 * size iv_gift, and prebuild the move toward the face view. claimBonus consumes that state to
 * persist the feature, log the claim, and schedule timed animation tasks on handler. Avatar state
 * lives in avatarInfo and saveAvatarInfo, is exposed under other names for callbacks, and is saved
 * into the instance bundle.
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
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.animation.PathInterpolatorCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.avatar.render.AvatarUtils
import app.ui2.BaseBottomDialog
import app.clothes.data.ClothesCategoryIndex
import app.clothes2.ClothesSelectionState
import app.coin.ThemedDialog
import app.coin.price.CoinViewModel
import app.dailyreward.DoubleCoinDialog
import app.clothes.ClothesListResult
import app.feature.FeatureGroup as ClothesUIGroupInfo
import app.feature.FeatureCellInfo
import app.home.ui.ViewAnimationListener
import app.loading.LoadingController
import app.ui.util.ViewUtils
import app.util.dpToPx
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.activity.MainActivity
import mobi.elmerio.selvolix.view.adapterloading.AdapterLoadingView
import mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo

class SpecialBonusDialog : BaseBottomDialog(), ClothesSelectListener {
    /**
     * Coin amount and day come from the arguments and are forwarded to DoubleCoinDialog as coinKey
     * and dayKey.
     */
    var claimCoins: Int = 0
    var dayNumber: Int = 0
    /**
     * Set on the first claimBonus call, so any later call returns at once.
     */
    var isClaiming = false
    /**
     * FROM argument; when it equals taskcenter, claimBonus skips the animation and opens the
     * coin-double dialog instead.
     */
    var fromSource: String = ""

    /**
     * Width of the selected cell in pixels, kept for claimBonus to compute the gift image's
     * starting scale.
     */
    var itemWidth = 0

    var selectedFeature: FeatureCellInfo? = null

    /**
     * Grid adapter for the gift cells; this dialog is set as its itemCheckedListener, so selection
     * callbacks arrive here.
     */
    val giftAdapter: AvatarItemAdapter = AvatarItemAdapter()

    /**
     * Set by onItemSelectedAnimated and cleared by onDeselected; claimBonus relies on it to know
     * selectedFeature is non-null.
     */
    var hasSelection = false

    lateinit var adapter_loading_view: AdapterLoadingView

    lateinit var content_layout: CardView
    lateinit var cover_layout: ConstraintLayout
    lateinit var iv_gift: AppCompatImageView
    lateinit var layout_anim: ConstraintLayout

    /**
     * Created in onActivityCreated over the loading view and the gift list, then started with a
     * key that includes the day number.
     */
    lateinit var listener: LoadingController

    /**
     * Rebuilt on every selection, so it targets the latest cell size and positions; being
     * lateinit, reading it before any selection throws.
     */
    lateinit var translateAnimation: TranslateAnimation

    fun getIvGift(): AppCompatImageView {
        return this.iv_gift
    }

    fun getGiftList(): androidx.recyclerview.widget.RecyclerView {
        return this.gift_list
    }

    fun getLayoutAnim(): androidx.constraintlayout.widget.ConstraintLayout {
        return this.layout_anim
    }

    fun onClothesSelected(
        drawable: BitmapDrawable?,
        clothesUIUnitInfo: ClothesUIUnitInfo,
        category: ClothesCategoryIndex?,
        itemWidth: Int,
        itemHeight: Int
    ) {
    }

    /**
     * On deselection the choose button gets its unselected background, and a click on it no longer
     * claims.
     */
    override fun onDeselected() {
        hasSelection = false
        tv_choose.setBackgroundResource(R.drawable.v6_bg_choose_gift_un)

    }

    override fun onItemSelectedAnimated(
        featureDrawable: BitmapDrawable?,
        featureUICellInfo: FeatureCellInfo,
        itemWidth: Int,
        itemHeight: Int
    ) {
        hasSelection = true
        selectedFeature = featureUICellInfo
        tv_choose.setBackgroundResource(R.drawable.v6_bg_choose_gift)

        featureDrawable?.let {
            getIvGift().setImageDrawable(it)
        }

        // Resizes iv_gift to the picked cell, so the moving copy starts at the cell's size.
        val gLp: ConstraintLayout.LayoutParams = getIvGift().layoutParams as ConstraintLayout.LayoutParams
        gLp.width = itemWidth
        gLp.height = itemHeight
        getIvGift().layoutParams = gLp
        this.itemWidth = itemWidth

        // Both positions are window coordinates, so their difference is the offset from the gift
        // list to the face view.
        val girtListLayoutCoord = IntArray(2)
        getGiftList().getLocationInWindow(girtListLayoutCoord)
        val ivFaceLayoutCoord = IntArray(2)
        iv_home_face.getLocationInWindow(ivFaceLayoutCoord)
        // Example: list at x=100 with width 600, dpToPx(140)=420, face at x=500 gives 500 - (100 +
        // (30 + 600 - 420) / 2) = 500 - 205 = 295.
        val faceX = ivFaceLayoutCoord[0] - (girtListLayoutCoord[0] + (30 + getGiftList().width - dpToPx(140)) / 2)
        // Vertical offset is computed the same way, with a further 15 dp upward shift of the
        // target.
        val faceY = ivFaceLayoutCoord[1] - dpToPx(15) - (girtListLayoutCoord[1] +  (30 + getGiftList().height - dpToPx(140)) / 2)
        translateAnimation = TranslateAnimation(
            TranslateAnimation.ABSOLUTE, 0f, TranslateAnimation.ABSOLUTE, faceX.toFloat(),
            TranslateAnimation.ABSOLUTE, 0f, TranslateAnimation.ABSOLUTE, faceY.toFloat(),
        )
        translateAnimation.duration = 560L
        // Low control points make the motion start slowly and speed up toward the end; fillAfter
        // keeps the view at the end position.
        translateAnimation.interpolator = PathInterpolatorCompat.create(0.48f, 0f, 0.68f, 0.06f)
        translateAnimation.fillAfter = true
    }

    /**
     * 打开金币加倍弹窗, 并关闭当前弹窗
     */
    fun openCoinDoubleDialog() {
        // Without an attached activity there is no fragment manager, so only the dismissal runs.
        if (activity != null) {
            val fragmentManager: FragmentManager = requireActivity().supportFragmentManager
            val dialogTag = "DailyCoinDoubleDialog"
            val intent: Bundle = Bundle().apply {
                this.putInt("coinKey", claimCoins)
                this.putInt("dayKey", dayNumber)
            }
            val fragment = DoubleCoinDialog().apply {
                this.arguments = intent
            }
            if (!fragment.isAdded) {
                fragmentManager.beginTransaction().apply {
                    // Container id 0 adds the fragment with no view container; the tag names it
                    // DailyCoinDoubleDialog.
                    this.add(0, fragment, dialogTag)
                    this.commit()
                }
            }
        }
        dismissAllowingStateLoss()
    }

    /**
     * Callers check hasSelection first, which ensures selectedFeature is set for the !! below.
     */
    fun claimBonus() {
        if (isClaiming) return
        isClaiming = true
        val feature = selectedFeature!!

        // The feature id is stored as a string key and persisted before the item is saved and the
        // event is logged.
        DailyGiftStorage.featureKeys.add(feature.id.toString())
        DailyGiftStorage.saveFeatureKeys()

        val viewModel = CoinViewModel.getInstance()
        CoinViewModel.saveItem(feature)
        app.dispatch3.AnalyticsLogger.logEvent(
            "App_DailyBonus_SpecialBonus_button_click", "day", dayNumber.toString(),
            "bonus", feature.id.toString()
        )

        // From the task center there is no animation: if MainActivity blocks dialogs nothing more
        // happens; otherwise the coin-double dialog opens and this one closes.
        if ("taskcenter" == fromSource) {
            if (activity is MainActivity && (activity as MainActivity).isDialogBlocked) {
                return
            }
            openCoinDoubleDialog()
            return
        }

        // 动画阶段 start
        val dialogAlphaOut = AnimationUtils.loadAnimation(context, R.anim.dialog_alpha_out)
        dialogAlphaOut.setAnimationListener(ViewAnimationListener(this, 9))
        content_layout.startAnimation(dialogAlphaOut)

        cover_layout.apply {
            visibility = View.VISIBLE
            startAnimation(AnimationUtils.loadAnimation(this@SpecialBonusDialog.context, R.anim.sticker_come_in))
        }

        getLayoutAnim().apply {
            visibility = View.VISIBLE
            startAnimation(AnimationUtils.loadAnimation(this@SpecialBonusDialog.context, R.anim.final_dialog_in))
        }

        // Spins the light behind the gift one full turn over 4 seconds.
        val gift = ObjectAnimator.ofFloat(iv_gift_lighting, "rotation", 0f, 360f).apply {
            duration = 4000
            start()
        }

        // Base width is 140 dp, peak is 1.2 times that, height is half the base; widthScale is
        // cell width over base, e.g. 210 px over 420 px gives 0.5.
        val staticIvGiftWidth = dpToPx(140)
        val hiIvGiftWidth = (staticIvGiftWidth * 1.2).toInt()
        val height = (staticIvGiftWidth * 0.5).toInt()
        val widthScale = itemWidth / staticIvGiftWidth.toFloat()
        // Animates from base to peak width over 120 ms, with widthScale passed to the update
        // listener.
        playCoinCountAnimation(staticIvGiftWidth, hiIvGiftWidth, widthScale, 120L)

        // Stages fire at 1000, 1400, 1550, 1930 and 1950 ms, each measured from this call rather
        // than chained.
        handler.postDelayed(AnimationRunnable(this, hiIvGiftWidth, height, widthScale, 1), 1000L)
        handler.postDelayed(HomeAnimationTask(this, 0), 1400L)
        handler.postDelayed(HomeAnimationTask(this, 1), 1550L)
        handler.postDelayed(HomeAnimationTask(this, 2), 1930L)
        handler.postDelayed(HomeAnimationTask(this, 3), 1950L)
    }

    fun playCoinCountAnimation(fromValue: Int, toValue: Int, fromScale: Float, duration: Long) {
        val animatorUpdateListener = SizeAnimatorUpdateListener(this, fromScale, 1)
        ValueAnimator.ofInt(fromValue, toValue).apply {
            this.duration = duration
            this.interpolator = LinearInterpolator()
            addUpdateListener(animatorUpdateListener)
            start()
        }
    }

    lateinit var tv_choose: AppCompatTextView
    lateinit var iv_close: AppCompatImageView

    lateinit var gift_list: RecyclerView

    lateinit var iv_home_face: AppCompatImageView

    lateinit var iv_gift_lighting: AppCompatImageView

    /**
     * CLAIM_COINS, DAY and FROM default to 0 or empty when the arguments or keys are missing, then
     * the shown event is logged.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetFullDialogTheme)
        claimCoins = arguments?.getInt("CLAIM_COINS", 0) ?: 0
        dayNumber = arguments?.getInt("DAY", 0) ?: 0
        fromSource = arguments?.getString("FROM", "") ?: ""
        app.dispatch3.AnalyticsLogger.logEvent(
            "App_DailyBonus_SpecialBonus_Alert_Show", "day", dayNumber.toString(),
            "bonus", "hair style"
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        getGiftList().setLayoutManager(GridLayoutManager(getGiftList().context, 3))
        getGiftList().addItemDecoration(SpacingItemDecoration())
        adapter_loading_view.setListener(AvatarCallback(this))

        listener = LoadingController(adapter_loading_view, getGiftList(), true)

        giftAdapter.itemCheckedListener = this
        listener.start("gift_choose_feature$dayNumber")
        getGiftList().setAdapter(giftAdapter)

        val featureCount = 9
        val items: ArrayList<FeatureCellInfo> = ArrayList<FeatureCellInfo>()
        for (i in 0 until featureCount) {
            items.add(FeatureCellInfo())
        }
        giftAdapter.setItems(items)
        tv_sub_title.setText(getString(R.string.gift_choose_feature_desc))

        // The close icon uses kind 0 and the choose button uses kind 1, so closing without a pick
        // opens the coin-double dialog, while choosing needs a pick.
        ViewUtils.bindClick(iv_close, DailyBonusClickAction(this, 0))
        ViewUtils.bindClick(tv_choose, DailyBonusClickAction(this, 1))

        // Loads the avatar from the activity intent or the saved state and reports to a new
        // AvatarCallback.
        AvatarUtils.loadAvatarFromIntent(activity, savedInstanceState, AvatarCallback(this))
    }

    lateinit var tv_sub_title: AppCompatTextView

    var avatarInfo: ClothesSelectionState? = null
    var saveAvatarInfo: ClothesSelectionState? = null

    // The other names the dialog's callbacks use for these.
    val clothesAdapter: AvatarItemAdapter get() = giftAdapter
    var reqClothesState: ClothesSelectionState?
        get() = avatarInfo
        set(value) {
            avatarInfo = value
        }
    var curSaveClothesState: ClothesSelectionState?
        get() = saveAvatarInfo
        set(value) {
            saveAvatarInfo = value
        }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return ThemedDialog(requireActivity(), getTheme(), 2)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Back and outside touches cannot dismiss the dialog, so leaving goes through the close
        // icon.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)

        dialog?.window?.attributes?.windowAnimations = R.style.Dialog_Animation_Selvolix

        // Every lateinit view is bound here, so none may be touched before onCreateView.
        val rootView = inflater.inflate(R.layout.dialog_special, container)
        gift_list = rootView.findViewById(R.id.gift_list)
        adapter_loading_view = rootView.findViewById(R.id.adapter_loading)

        tv_sub_title = rootView.findViewById(R.id.sub_title)

        iv_close = rootView.findViewById(R.id.close_icon)
        tv_choose = rootView.findViewById(R.id.choose_text)
        iv_gift = rootView.findViewById(R.id.iv_gift)
        layout_anim = rootView.findViewById(R.id.layout_anim)

        iv_gift_lighting = rootView.findViewById(R.id.iv_gift_light)

        content_layout = rootView.findViewById(R.id.card_content)
        cover_layout = rootView.findViewById(R.id.cl_content)

        iv_home_face = rootView.findViewById(R.id.iv_face)

        return rootView
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only avatarInfo is saved, under KEY_CURRENT_AVATAR_BUNDLE.
        AvatarUtils.saveAvatarToBundle(avatarInfo, outState, "KEY_CURRENT_AVATAR_BUNDLE")
    }

    /**
     * Returns the cells of the first group keyed facialhair whose price has coins or diamonds, and
     * hands that group to the adapter; with no such group the list is empty.
     */
    fun filterFacialHairCells(clothesList: ClothesListResult?): ArrayList<FeatureCellInfo> {
        val filteredList: ArrayList<FeatureCellInfo> = ArrayList<FeatureCellInfo>()
        for (group: ClothesUIGroupInfo in clothesList!!.groups) {
            if ("facialhair" == group.key) {
                giftAdapter.setFeatureUiInfo(group)
                for (featureCell: FeatureCellInfo in group.cells) {
                    if (CoinViewModel.getInstance().getFeaturePrice(featureCell).affordable) {
                        filteredList.add(featureCell)
                    }
                }
                return filteredList
            }
        }
        return filteredList
    }
}

/** A cell that costs something (not free, owned or covered by VIP), so it is worth giving. */
private val app.coin.price.PriceInfo.affordable: Boolean get() = coins > 0 || diamonds > 0

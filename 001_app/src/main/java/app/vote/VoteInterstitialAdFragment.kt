/*
 * Dialog fragment that shows the two items of a vote pair side by side and then plays an animated
 * vote result with percentage bars, check marks and an optional coin tip. onViewReady binds the
 * views, and onViewCreated loads both images, sets the bonus text and posts a follow-up runnable.
 * updateVoteResult turns one side's percent into both shares, starts the bar and fade animators,
 * and staggers the check-mark and coin animations on the handler. onPostDismiss stops those
 * animators, takes the pair out of the shared registry and requests the App_Vote_Interstitial ad.
 */
package app.vote

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.OvershootInterpolator
import android.view.animation.PathInterpolator
import android.view.animation.ScaleAnimation
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ads.AdManager
import app.avatar.render.AvatarUtils
import app.avatar4.ScreenUtils
import app.ui2.BaseDialogFragment
import app.coin.price.CoinViewModel
import app.config.ConfigState
import app.selrodex.GlideRequestManager
import app.home.ui.ViewAnimationListener
import app.issue.IssueBridge as RemoteConfig
import app.vote.VoteClickAction
import app.resource.ResourceManager
import app.background.select.DispatchingCallback
import app.utils.TextFilterUtils
import app.ui.util.ViewUtils
import com.bumptech.glide.Glide
import mobi.elmerio.selvolix.R
import mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo

class VoteInterstitialAdFragment : BaseDialogFragment() {
    /**
     * One length in milliseconds, used by both bar animators, the fade animator and both
     * check-mark scale animations.
     */
    val animDuration = 300L
    override fun getLayoutResId(): Int =
        R.layout.fragment_vote_interstitial_ad
    override fun getThemeResId(): Int =
        R.style.VoteInterstitialAdTheme

    override fun getFragmentTag(): String =
        "vote_interstitial_ad_bonus"
    lateinit var ivVoteLeft: AppCompatImageView
    lateinit var ivVoteRight: AppCompatImageView
    lateinit var ivPercentLeft: AppCompatImageView
    lateinit var ivPercentRight: AppCompatImageView
    lateinit var ivVoteCheckBgLeft: AppCompatImageView
    lateinit var ivVoteCheckBgRight: AppCompatImageView
    lateinit var ivVoteCheckLeft: AppCompatImageView
    lateinit var ivVoteCheckRight: AppCompatImageView
    lateinit var ivPercentBgLeft: AppCompatImageView
    lateinit var ivPercentBgRight: AppCompatImageView
    lateinit var tvPercentLeft: AppCompatTextView
    lateinit var tvPercentRight: AppCompatTextView
    /**
     * The animators are kept in fields so onPostDismiss can cancel them; each stays null until
     * updateVoteResult runs.
     */
    var leftAnimator: ValueAnimator? = null
    var rightAnimator: ValueAnimator? = null
    var fadeAnimator: ValueAnimator? = null
    lateinit var ivClose: AppCompatImageView
    lateinit var layoutLeft: ConstraintLayout
    lateinit var layoutRight: ConstraintLayout
    lateinit var tvBonusDesc: AppCompatTextView
    lateinit var tvCoins: AppCompatTextView
    lateinit var layoutCoinsTip: CardView
    lateinit var layoutCoinsLeft: ConstraintLayout
    lateinit var layoutCoinsRight: ConstraintLayout
    /**
     * Full bar length in pixels, fixed when the fragment is built: a 1080 px wide screen gives
     * 1080 × 0.475 × 3 / 2 × 112 / 252 = 342.
     */
    val barLength =
        ScreenUtils.getScreenWidth() * 0.475 * 3 / 2 * 112 / 252
    /**
     * Built on first read; onViewCreated and onPostDismiss read the same cached pair, so the
     * registry removal matches the pair that was shown.
     */
    val voteItemPair: Lazy<Pair<ClothesUIUnitInfo, ClothesUIUnitInfo>> = lazy(VotePairInitializer)

    /**
     * Used only for the coin-tip animation; the fade animator creates its own interpolator with
     * the same control points.
     */
    val interpolator = PathInterpolator(0.25f, 0.1f, 0.25f, 0.1f)

    override fun onPostDismiss() {
        super.onPostDismiss()
        // Cancelling before the update listeners are removed stops any further frame from reaching
        // views of the dismissed dialog.
        leftAnimator?.let { animator ->
            animator.cancel()
            animator.removeAllUpdateListeners()
        }
        rightAnimator?.let { animator ->
            animator.cancel()
            animator.removeAllUpdateListeners()
        }
        fadeAnimator?.let { animator ->
            animator.cancel()
            animator.removeAllUpdateListeners()
        }

        layoutCoinsTip.clearAnimation()

        // Taken here, while the fragment is still attached, because requireContext throws once it
        // is detached.
        val context = requireContext()
        val pair = voteItemPair.value
        val pairs = VotePairRegistry.pairs
        if (pairs.contains(pair)) {
            pairs.remove(pair)
        }
        // Only after the last registered pair is gone does the configured resource key get
        // released.
        if (pairs.size == 0) {
            ResourceManager.getInstance().release(
                ResourceManager.getInstance().getConfig().key,
                DispatchingCallback(context, 3)
            )
        }

        val activity = requireActivity()
        // Runs after every dismissal, whether or not the vote result was ever shown.
        AdManager.loadAd(activity, "App_Vote_Interstitial")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (Glide.with(this) as GlideRequestManager)
            .load(
                AvatarUtils.getLargePreUrl(
                    voteItemPair.value.first
                )
            )
            .into(ivVoteLeft)
        (Glide.with(this) as GlideRequestManager)
            .load(
                AvatarUtils.getLargePreUrl(
                    voteItemPair.value.second
                )
            )
            .into(ivVoteRight)

        // A/B test: the "vote_no_prize" variant shows no coin reward
        val abTestEnabled = RemoteConfig.enabled
        // True only when remote config is enabled, enable_homepage_test is true and pricetest
        // equals vote_no_prize; on that path ConfigState.accessed is set to true.
        val noPrize: Boolean
        if (abTestEnabled) {
            val homepageTest: Boolean
            if (!abTestEnabled) {
                homepageTest = false
            } else {
                ConfigState.accessed = true
                homepageTest = RemoteConfig.getBoolean("issue-84rszyrhu", "enable_homepage_test", false)
            }
            noPrize = homepageTest &&
                RemoteConfig.getString("issue-84rszyrhu", "pricetest", "default1") == "vote_no_prize"
        } else {
            noPrize = false
        }

        // The bonus is 20 × the reward multiplier, truncated: a multiplier of 1.25 shows 25.
        if (noPrize) {
            tvBonusDesc.text = ""
        } else {
            tvBonusDesc.text =
                getString(
                    R.string.vote_interstitial_ad_desp_bonus, (TextFilterUtils.getRewardMultiplier() * 20).toInt()
                )
        }

        // Closing goes through a single-click listener, so rapid repeated taps are not all
        // delivered.
        ViewUtils.setSingleClickListener(ivClose, VoteClickAction(this, 0))

        // Fires half a second after the view is created; the handler comes from the base dialog
        // fragment.
        handler.postDelayed(VoteInterstitialRunnable(this, 0), 500)
    }

    /**
     * Every lateinit view is bound here; reading any of them before onViewReady runs throws.
     */
    override fun onViewReady(view: View) {
        ivVoteLeft = view.findViewById(R.id.iv_vote_left)
        ivVoteRight = view.findViewById(R.id.iv_vote_right)
        ivPercentLeft = view.findViewById(R.id.iv_percent_left)
        ivPercentRight = view.findViewById(R.id.iv_percent_right)
        ivVoteCheckBgLeft = view.findViewById(R.id.iv_vote_check_bg_left)
        ivVoteCheckBgRight = view.findViewById(R.id.iv_vote_check_bg_right)
        ivVoteCheckLeft = view.findViewById(R.id.iv_vote_check_left)
        ivVoteCheckRight = view.findViewById(R.id.iv_vote_check_right)
        ivPercentBgLeft = view.findViewById(R.id.iv_percent_bg_left)
        ivPercentBgRight = view.findViewById(R.id.iv_percent_bg_right)
        tvPercentLeft = view.findViewById(R.id.tv_percent_left)
        tvPercentRight = view.findViewById(R.id.tv_percent_right)
        tvCoins = view.findViewById(R.id.tv_coins)
        tvBonusDesc = view.findViewById(R.id.tv_bonus_desc)
        layoutLeft = view.findViewById(R.id.layout_vote_left)
        layoutRight = view.findViewById(R.id.layout_vote_right)
        ivClose = view.findViewById(R.id.iv_close)
        layoutCoinsLeft = view.findViewById(R.id.layout_coinsleft)
        layoutCoinsRight = view.findViewById(R.id.layout_coinsright)
        layoutCoinsTip = view.findViewById(R.id.layout_coins_tip)
    }

    /**
     * percent is the share of the side named by mode1, true meaning left; the other side gets 100
     * minus it. With percent 70 and mode1 true, left is 70 and right 30, so the left side gets the
     * win drawables. Only the chosen side's check views change. At 50/50 neither branch sets a
     * drawable.
     */
    fun updateVoteResult(
        percent: Int,
        mode1: Boolean
    ) {
        val leftPercent: Int
        val rightPercent: Int
        if (mode1) {
            leftPercent = percent
            rightPercent = 100 - percent
        } else {
            rightPercent = percent
            leftPercent = 100 - percent
        }
        if (mode1) {
            if (leftPercent > rightPercent) {
                ivPercentLeft.setBackgroundResource(R.drawable.vote_left_percent_win)
                ivVoteCheckBgLeft.setBackgroundResource(R.drawable.vote_radiate)
                ivVoteCheckLeft.setBackgroundResource(R.drawable.vote_right)
            } else if (rightPercent > leftPercent) {
                ivVoteCheckBgLeft.setBackgroundResource(R.drawable.like_entering_vote_tick)
                ivVoteCheckLeft.setBackgroundResource(R.drawable.vote_wrong)
            }
        } else if (rightPercent > leftPercent) {
            ivPercentRight.setBackgroundResource(R.drawable.vote_left_percent_win)
            ivVoteCheckBgRight.setBackgroundResource(R.drawable.vote_radiate)
            ivVoteCheckRight.setBackgroundResource(R.drawable.vote_right)
        } else if (leftPercent > rightPercent) {
            ivVoteCheckBgRight.setBackgroundResource(R.drawable.like_entering_vote_tick)
            ivVoteCheckRight.setBackgroundResource(R.drawable.vote_wrong)
        }
        // Both labels are always set, whichever side won.
        tvPercentLeft.text = resources.getString(R.string.vote_panel_indicator, leftPercent)
        tvPercentRight.text = resources.getString(R.string.vote_panel_indicator, rightPercent)
        // Bar widths grow from 1px to a fixed base plus the share of the full bar length
        val scaleAnimation =
            intArrayOf(
                1,
                ScreenUtils.dp2px(23) + (leftPercent * barLength / 100.0).toInt()
            )
        val scaleAnimation2 =
            intArrayOf(
                1,
                ScreenUtils.dp2px(23) + (barLength * rightPercent / 100.0).toInt()
            )
        // Each bar grows from 1 px to dp2px(23) plus its share: with barLength 342 and leftPercent
        // 70, the target is dp2px(23) + 239.
        leftAnimator = ValueAnimator.ofInt(*scaleAnimation).setDuration(animDuration)
        leftAnimator?.addUpdateListener(VoteAnimatorListener(this, 0))
        // The overshoot lets each bar run briefly past its target before settling.
        leftAnimator?.setInterpolator(OvershootInterpolator(2.1147f))
        leftAnimator?.start()
        rightAnimator =
            ValueAnimator.ofInt(*scaleAnimation2).setDuration(animDuration)
        rightAnimator?.addUpdateListener(VoteAnimatorListener(this, 1))
        rightAnimator?.setInterpolator(OvershootInterpolator(2.1147f))
        rightAnimator?.start()
        // The fade animator runs from 0 to 1 over the same 300 ms as the bars, feeding
        // VoteAnimatorListener index 2.
        fadeAnimator = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(animDuration)
        fadeAnimator?.setInterpolator(PathInterpolator(0.25f, 0.1f, 0.25f, 0.1f))
        fadeAnimator?.addUpdateListener(VoteAnimatorListener(this, 2))
        fadeAnimator?.start()
        // Pivot type 1 is Animation.RELATIVE_TO_SELF, so the view grows from zero about its own
        // centre; fillAfter keeps it at full size afterwards.
        val scaleAnimation33 = ScaleAnimation(
            0.0f, 1.0f, 0.0f, 1.0f, 1,
            0.5f, 1, 0.5f
        )
        scaleAnimation33.duration = animDuration
        scaleAnimation33.fillAfter = true
        val scaleAnimation4 = ScaleAnimation(
            0.0f,
            1.0f,
            0.0f,
            1.0f,
            1,
            0.5f,
            1,
            0.5f
        )
        scaleAnimation4.duration = animDuration
        scaleAnimation4.fillAfter = true
        // The second animation overshoots harder than the bars do.
        scaleAnimation4.interpolator = OvershootInterpolator(2.6147f)
        // Left results use tasks 0 and 1 and right results use 2 and 3; the second task starts 100
        // ms after the first.
        if (mode1) {
            handler.postDelayed(
                VoteCheckAnimationTask(this, scaleAnimation33, 0),
                100
            )
            handler.postDelayed(
                VoteCheckAnimationTask(this, scaleAnimation4, 1),
                200
            )
        } else {
            handler.postDelayed(
                VoteCheckAnimationTask(this, scaleAnimation33, 2),
                100
            )
            handler.postDelayed(
                VoteCheckAnimationTask(this, scaleAnimation4, 3),
                200
            )
        }
        // The coin tip appears only when the price is not free and the no-prize variant is not
        // active; the variant check repeats the one in onViewCreated.
        if (!CoinViewModel.getInstance().isPriceFree()) {
            // A/B test: the "vote_no_prize" variant shows no coin reward
            val abTestEnabled = RemoteConfig.enabled
            val noPrize: Boolean
            if (abTestEnabled) {
                val homepageTest: Boolean
                if (!abTestEnabled) {
                    homepageTest = false
                } else {
                    ConfigState.accessed = true
                    homepageTest = RemoteConfig.getBoolean("issue-84rszyrhu", "enable_homepage_test", false)
                }
                noPrize = homepageTest &&
                    RemoteConfig.getString("issue-84rszyrhu", "pricetest", "default1") == "vote_no_prize"
            } else {
                noPrize = false
            }
            if (!noPrize) {
                // Same 20 × multiplier amount as the bonus text in onViewCreated.
                tvCoins.text = getString(
                    R.string.vote_panel_coins_plus, (TextFilterUtils.getRewardMultiplier() * 20).toInt()
                )
                layoutCoinsTip.visibility = View.VISIBLE
                val scaleAnimation5 = AnimationUtils.loadAnimation(
                    requireContext(),
                    R.anim.anim_vote_left_coins
                )
                scaleAnimation5.interpolator = interpolator
                // Index 12 selects the listener's behaviour for the coin-tip animation.
                scaleAnimation5.setAnimationListener(
                    ViewAnimationListener(
                        this,
                        12
                    )
                )
                layoutCoinsTip.startAnimation(scaleAnimation5)
                // Posted only when the coin tip is shown, 300 ms after it starts.
                handler.postDelayed(
                    VoteInterstitialRunnable(this, 2),
                    300
                )
            }
        }
        // Posted on every result, with or without the coin tip, 1650 ms after the result starts.
        handler.postDelayed(
            VoteInterstitialRunnable(this, 1),
            1650
        )
    }

    // The names the vote actions and animators use: the two vote areas, the result bars, the
    // covers over the photos, and closing.
    val viewVoteLeft: ConstraintLayout get() = layoutLeft
    val viewVoteRight: ConstraintLayout get() = layoutRight
    val layoutPercentLeft: AppCompatImageView get() = ivPercentLeft
    val layoutPercentRight: AppCompatImageView get() = ivPercentRight
    val ivPhotoCoverLeft: AppCompatImageView get() = ivPercentBgLeft
    val ivPhotoCoverRight: AppCompatImageView get() = ivPercentBgRight
    /**
     * Dismisses through the base fragment without saving state.
     */
    fun close() = dismissWithoutState()

    companion object {
        // The static form lets Java callers pass the fragment explicitly.
        @JvmStatic
        fun updateVoteResult(fragment: VoteInterstitialAdFragment, percent: Int, mode1: Boolean) =
            fragment.updateVoteResult(percent, mode1)
    }
}

// The vote pair comes from the cached clothes pairs (ClothesListLambda type 1); the registry holds
// the pairs on screen.
private val VotePairInitializer: () -> Pair<ClothesUIUnitInfo, ClothesUIUnitInfo> =
    { ClothesListLambda.clothesFactory() as Pair<ClothesUIUnitInfo, ClothesUIUnitInfo> }

/**
 * The getter has no backing field, so each read of pairs returns CacheRegistry.entries again.
 */
private object VotePairRegistry {
    val pairs get() = app.cache2.CacheRegistry.entries
}

/*
 * Shows the not-enough-coins dialog, which offers a rewarded video for coins, a get-more-coins
 * area and a close button. onViewReady binds the views. onViewCreated then fills in the coin
 * amount, wires the clicks, preloads a rewarded ad when the ad manager is ready and logs the show.
 * The watch-video click reads the stored level for the current game mode and hands it to a
 * RewardHintHolder that is built on first use.
 */
package app.renrimex

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ads.AdManager
import app.ads3.SubsObserverAction
import app.avatar4.ScreenUtils
import app.ui2.BaseDialogFragment
import app.core.AppUtils
import app.core.ShopUtils
import app.issue.IssueBridge
import app.prefs.PreferenceUtils
import app.utils.TextFilterUtils
import app.view.setOnClick
import game.hint.RewardHintHolder
import mobi.elmerio.selvolix.R

class CoinInsufficientDialog : BaseDialogFragment() {

    override fun getFragmentTag() = "GameCoinInsufficientDialog"
    override fun getLayoutResId() = R.layout.dialog_coin_insufficient
    override fun getThemeResId() = R.style.UnifiedDialog



    override fun onViewReady(rootView: View) {
        view_watch_video = rootView.findViewById(R.id.cl_watch_video_for_d)
        coinAmountText = rootView.findViewById(R.id.watch_video_for_d_coin_text)
        closeButton = rootView.findViewById(R.id.iv_back)
        coinLayout = rootView.findViewById(R.id.cl_get_more_coin)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Read from the fragment arguments under coin_key. With no arguments at all it stays 0.
        coinCount = arguments?.getInt("coin_key") ?: 0

        // The shown amount is 200 scaled by the reward multiplier and truncated to an Int; for
        // example, a multiplier of 1.5 gives 300.
        coinAmountText?.text = resources.getString(
            R.string.new_quiz_play_video_amount,
            (TextFilterUtils.getRewardMultiplier() * 200).toInt()
        )

        closeButton?.setOnClick {
            dismissAllowingStateLoss()
        }
        coinLayout?.setOnClick {
            ScreenUtils.trackDialog(this, 0, "InsufficientCoin")
        }



        // view_watch_video is lateinit, so onViewReady must have assigned it before this line, or
        // the read throws.
        view_watch_video.setOnClick {
            showRewardAd()
        }
        // Preloads only when the manager is initialized and no load is in progress, so a second
        // load is not started on top of a running one.
        if (AdManager.isInitialized && !AdManager.isLoading) {
            AdManager.preloadRewarded()
        }

        // When gameEnabled is still false, it is set and the enable_game flag is read once, before
        // the show event is logged.
        if (!ShopUtils.gameEnabled) {
            ShopUtils.gameEnabled = true
            IssueBridge.getBooleanFromIssue(
                "issue-84rt00ds7",
                "enable_game",
                false
            )
        }
        IssueBridge.logValue("issue-84rt00ds7", "cart_coininsufficientdialog_show", null)

    }

    var coinCount = 0

    private var coinAmountText: AppCompatTextView? = null
    private var closeButton: AppCompatImageView? = null
    private lateinit var view_watch_video: ConstraintLayout
    private var coinLayout: ConstraintLayout? = null



    /**
     * In map mode (enable_gamemap true), issueArea is 0 and the key is game_map_level; otherwise
     * issueArea is -1 and the key is game_level. The flag is read again for getInt's first
     * argument, which is 1 in map mode and 0 otherwise. The resulting level goes to the holder
     * with the placement name and a SubsObserverAction.
     */
    private fun showRewardAd() {
        ShopUtils.gameEnabled = true
        val issueArea =
            if (IssueBridge.getBooleanFromIssue("issue-84rt00ds7", "enable_gamemap", false)) {
                0
            } else {
                -1
            }
        val key: String = if (issueArea == 0) {
            "game_map_level"
        } else {
            "game_level"
        }

        ShopUtils.gameEnabled = true
        val currentLevel = PreferenceUtils.getInt(
            if (IssueBridge.getBooleanFromIssue("issue-84rt00ds7", "enable_gamemap", false)) 1 else 0,
            "dress_up_game_sp",
            key
        )
        watchVideoHelper.value.showRewardedAd(
            this,
            "App_RenriMex_CoinInsufficient_RewardedVideo",
            currentLevel,
            SubsObserverAction(this, 1)
        )
    }



    /**
     * Built on first access, which is the first watch-video click, so view_watch_video is already
     * bound by then.
     */
    private val watchVideoHelper = AppUtils.createSynchronizedLazy {
        RewardHintHolder(this, view_watch_video)
    }




}

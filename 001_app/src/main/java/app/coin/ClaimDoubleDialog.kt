/*
 * Shows the doubled-coin confirmation dialog. onCreate reads the placement name, base coin amount
 * and day from the arguments, and onCreateView binds the views. onActivityCreated then fills the
 * title, shows or hides a native ad, logs a show event for the placement and calls spendCoins
 * once. The callbacks must run in that order, because onActivityCreated reads the lateinit views
 * and chanceName that the other two set. The adShown flag links ad display to onDismiss, which
 * destroys the placement's ad unit only when an ad was put on screen.
 */
package app.coin

import mobi.elmerio.selvolix.R

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ads4.AdConfigProvider
import app.ads.AdManager
import app.ads2.AdsSdk
import app.avatar4.ScreenUtils
import app.coin.price.CoinViewModel
import app.core.AppUtils
import app.issue.IssueBridge
import app.utils.TextFilterUtils
import app.ui.util.ViewUtils

class ClaimDoubleDialog : AppCompatDialogFragment() {
    lateinit var ads_container: FrameLayout
    lateinit var horizontal_center_guideline: androidx.constraintlayout.widget.Guideline
    lateinit var iv_close: AppCompatImageView
    lateinit var claim_coin_title: AppCompatTextView
    /**
     * Set only when a native ad is placed. onDismiss reads it to decide whether an ad unit must be
     * destroyed.
     */
    var adShown = false
    lateinit var chanceName: String
    var coinAmount: Int = 0
    var doubledCoins: Int = 0
    var dayNumber: Int = 0
    var nativeAdFrame: FrameLayout? = null

    override fun onActivityCreated(savedInstanceState: android.os.Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ViewUtils.setClickAction(iv_close) { dismissAllowingStateLoss() }
        claim_coin_title.text = resources.getString(R.string.coins_reward_double_title, doubledCoins)
        // The ad block needs both gates to pass. Otherwise the container is simply hidden and
        // nothing is reported.
        if (ScreenUtils.canShowAds() && CoinViewModel.getInstance().canBuyWithDiamonds()) {
            val config = AdConfigProvider.nativeAdPlacement
            val adReady = AdManager.isAdReady(config.placement)
            // Readiness is reported before the branch, so the placement is logged whether or not
            // the ad can be shown.
            AppUtils.reportDrataZa(chanceName, adReady)
            if (chanceName == "App_TaskCenter_ClaimDouble_Native") {
                // The issue flag is only requested once per process.
                if (!TextFilterUtils.functionLogged) {
                    TextFilterUtils.functionLogged = true
                    IssueBridge.getBooleanFromIssue("issue-84rt00244", "enable_function", false)
                }
                IssueBridge.logValue("issue-84rt00244", "ad_chance_taskcenter_native", null)
            }
            if (adReady) {
                adShown = true
                ads_container.visibility = View.VISIBLE
                (horizontal_center_guideline.layoutParams as ConstraintLayout.LayoutParams).guidePercent = 0.32f
                AdManager.showAdInto(this, chanceName, nativeAdFrame!!, 0)
            } else {
                ads_container.visibility = View.GONE
                // When the ad is not ready, the container is hidden and a native refresh is
                // requested instead.
                AdManager.refreshNative()
            }
        } else {
            ads_container.visibility = View.GONE
        }

        // Placement names without a case here, such as App_CoinCenter_TaskDouble_Native, log no
        // show event.
        when (chanceName) {
            "App_DailyRewardDouble_Native" -> {
                app.dispatch3.AnalyticsLogger.logEvent("App_DailyBonus_DoubleCoins_Success_Alert_Show", "day", dayNumber.toString())
            }
            "App_ShoppingCart_Insufficient_Native" -> {
                app.dispatch3.AnalyticsLogger.logEvent("App_ClothEdit_SaveSuccess_DoubleBonusAlert_Show")
            }
            "App_TaskCenter_ClaimDouble_Native" -> {
                app.dispatch3.AnalyticsLogger.logEvent("App_TaskCenter_DoubleRewardAlert_Show")
            }
        }

        // With coinAmount 50, the daily-reward, shopping-cart and any unlisted placement pass 100
        // (doubledCoins), and the coin-center and task-center placements pass 50.
        val coinsToDeduct = when (chanceName) {
            "App_DailyRewardDouble_Native" -> doubledCoins
            "App_CoinCenter_TaskDouble_Native" -> coinAmount
            "App_TaskCenter_ClaimDouble_Native" -> coinAmount
            else -> doubledCoins
        }
        // Coins are deducted only on the first creation, not when the fragment is recreated.
        if (savedInstanceState == null) {
            CoinViewModel.getInstance().spendCoins(coinsToDeduct)
        }
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ClaimDialogStyle)
        val args = arguments ?: return
        chanceName = args.getString("drataZaName", "")
        coinAmount = args.getInt("coinKey")
        // Derived once here. For example, 25 coins gives 50, which the title shows and most
        // placements pass to spendCoins.
        doubledCoins = coinAmount * 2
        dayNumber = args.getInt("dayKey")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: android.os.Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_double_claim_ad, container)
        iv_close = view.findViewById(R.id.close_icon)
        claim_coin_title = view.findViewById(R.id.claim_coin_title)
        ads_container = view.findViewById(R.id.native_ad)
        horizontal_center_guideline = view.findViewById(R.id.horizontal_center_guideline)
        // Uses the same id as ads_container, so both fields point at one FrameLayout: the
        // visibility changes and the ad insertion act on the same view.
        nativeAdFrame = view.findViewById(R.id.native_ad)
        return view
    }

    override fun onDismiss(dialog: android.content.DialogInterface) {
        if (adShown) {
            val placement = AdConfigProvider.nativeAdPlacement.placement
            // If the SDK config is null, no ad unit is resolved and nothing is destroyed, but
            // super.onDismiss still runs.
            val ad = AdsSdk.config?.let { it.resolveFallbackAdUnit(placement) }
            if (ad != null) {
                AdManager.destroyAd(ad)
            }
        }
        super.onDismiss(dialog)
    }
}

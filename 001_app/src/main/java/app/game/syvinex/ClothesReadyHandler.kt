/*
 * Handles the clothes page's ready action: it logs the click, detaches the grid adapter's
 * selection listener and stores readiness flags in preferences. It then either moves to the next
 * level or shows an interstitial ad. The ad path passes four checks in turn: canBuyWithDiamonds is
 * true, the remote enable_interstitial setting is true, at least interstitial_interval seconds (60
 * by default) have passed since AdManager.lastRequestTime, and an ad for the configured placement
 * is ready. Any failed check ends in goToNextLevel.
 */
package app.game.syvinex

import app.ads4.AdConfigProvider
import app.ads.AdManager
import app.ads2.AdManager as AdReadiness
import app.avatar.util.AbTestFlags
import app.clothes.ui4.ClothesAdapter
import app.coin.price.CoinViewModel
import app.core.AnalyticsState
import app.core.AppUtils
import app.core.ShopUtils
import app.issue.IssueBridge
import app.prefs.PreferenceUtils
import app.dispatch3.AnalyticsLogger
import mobi.elmerio.selvolix.game.RenriMexActivity

class ClothesReadyHandler(
    private val activity: RenriMexActivity

) : () -> Unit {

    override fun invoke() {
        if (!ShopUtils.isGameEnabled) {
            ShopUtils.isGameEnabled = true
            IssueBridge.getBooleanFromIssue("issue-84rt00ds7", "enable_game", false)
        }
        IssueBridge.logValue("issue-84rt00ds7", "clothespage_ready_clicked", null)
        AnalyticsLogger.logEvent("game_clothespage_ready_clicked", "level",
            activity.viewModel.getGameMapMode().toString()
        )

        val recyclerView = activity.binding.gridView
        // The safe cast yields null when the grid has no adapter or a different one, and the next
        // line then does nothing.
        val adapter = recyclerView.adapter as? ClothesAdapter

        adapter?.selectionListener = null
        PreferenceUtils.putBoolean("dress_up_game_sp", "is_game_ready_clicked", true)
        PreferenceUtils.putBoolean("dress_up_game_sp", "is_next_challenge_clicked", false)
        if (!AbTestFlags.homepageTestChecked) {
            if (IssueBridge.enabled) {
                AbTestFlags.homepageTestChecked = true
                IssueBridge.getBooleanFromIssue(
                    "issue-84rszyrhu",
                    "enable_homepage_test",
                    false
                )
            }
        }
        IssueBridge.logValue("issue-84rszyrhu", "game_completesuccess", null)
        // tabState is turned off here and turned back on only when the interstitial is loaded, so
        // every goToNextLevel path leaves it false.
        activity.viewModel.tabState.value = false

        val canBuy = CoinViewModel.getInstance().canBuyWithDiamonds()

        if (!canBuy) {
            activity.goToNextLevel()
            return
        }

        ShopUtils.isGameEnabled = true
        val interstitialEnabled = IssueBridge.getBooleanFromIssue(
            "issue-84rt00ds7",
            "enable_interstitial",
            false
        )

        if (!interstitialEnabled || !CoinViewModel.getInstance().canBuyWithDiamonds()) {
            activity.goToNextLevel()
            return
        }

        val now = System.currentTimeMillis()
        // Milliseconds since the last ad request. It is compared below against the remote
        // interval, which is given in seconds.
        val interval = now - AdManager.lastRequestTime

        ShopUtils.isGameEnabled = true
        val intervalSeconds = AnalyticsState.getNumberFromIssue(
            "issue-84rt00ds7",
            "interstitial_interval",
            60
        )

        // Example: with the default of 60 the limit is 60000 ms, so a request made 45000 ms ago
        // skips the ad. toInt truncates, so a setting of 30.9 seconds counts as 30000 ms.
        if (interval < intervalSeconds.toInt() * 1000) {
            activity.goToNextLevel()
            return
        }

        val adInfo = AdConfigProvider.getConfig()

        val adReady = AdReadiness.isAdReady(adInfo.placement)

        AppUtils.reportDrataZa(
            "App_RenriMex_ReadyClicked_Interstitial",
            adReady
        )

        // When no ad is ready the level still advances at once, and the interstitial is refreshed
        // afterwards.
        if (!adReady) {
            activity.goToNextLevel()
            AdManager.refreshInterstitial()
        } else {
            AdManager.loadAd(
                activity,
                "App_RenriMex_ReadyClicked_Interstitial"
            )
            activity.viewModel.tabState.value = true
        }
    }
}

// A remote number setting, read as the issue's double value.
private fun AnalyticsState.Companion.getNumberFromIssue(issueId: String, key: String, defaultValue: Int) =
    getDoubleFromIssue(issueId, key, defaultValue.toDouble())

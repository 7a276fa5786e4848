/*
 * Relays rewarded-ad callbacks from a PlacementListener into the screen that owns the ad, picked
 * by the integer kind given at construction. Kinds 0 to 6 map to CoinCenterDialog,
 * CoinRewardDialog, DailyRewardDialog, InsufficientCoinDialog, DoubleRewardDialog,
 * DoubleCoinDialog and VideoUnlockFragment, and any other value maps to CoinCenterOptFragment.
 * Each branch that acts casts owner to that type. onAdRewarded marks the owner's state as clicked
 * and onAdDismissed marks it as played, so for kind 0 and the fallback the reward callback must
 * come before the dismissal for coins to be credited. The owning screen reads these flags
 * afterwards, as CoinCenterDialog does in onResume.
 */
package app.coin

import ads.model.AdError
import ads.model.AdMeta
import ads.model.PlacementListener
import app.coin2.InsufficientCoinDialog
import app.dailyreward.DoubleCoinDialog
import app.experiments.ExperimentToggleTask
import app.home.VideoUnlockFragment
import app.issue.IssueBridge
import app.taskcenter.DoubleRewardDialog
import app.ads3.CoinCenterOptFragment
import adutil.AdUtils
import app.ui2.BaseBottomDialog

/**
 * In every callback that casts it, owner must be the type that kind selects, or the as cast throws
 * ClassCastException. For kinds 2 to 6 that cast happens only in onAdRewarded and onAdDismissed.
 */
class AdEventHandler(val owner: BaseBottomDialog, val kind: Int) : PlacementListener() {

    /**
     * Every branch is empty, so a load changes no owner state for any kind.
     */
    override fun onAdLoaded(adMeta: AdMeta) {
        when (kind) {
            0 -> {} // CoinCenterDialog
            1 -> {} // CoinRewardDialog
            2 -> {}
            3 -> {}
            4 -> {}
            5 -> {}
            6 -> {}
            else -> {}
        }
    }

    /**
     * Only kinds 0, 1 and the fallback react to the ad being shown, and only when the owner was
     * opened from "Decoration". Each then queues the same experiment task, with argument 3,
     * through IssueBridge.runOrQueue. CoinCenterOptFragment keeps its origin in fromSource rather
     * than origin.
     */
    override fun onAdShown(adMeta: AdMeta) {
        when (kind) {
            0 -> {
                val dialog = owner as CoinCenterDialog
                if (dialog.origin == "Decoration") {
                    val ab = "backgoundpage_rewardvideo_show"
                    IssueBridge.runOrQueue(ExperimentToggleTask(ab, 3))
                }
            }
            1 -> {
                val dialog = owner as CoinRewardDialog
                if (dialog.origin == "Decoration") {
                    val ab = "backgoundpage_rewardvideo_show"
                    IssueBridge.runOrQueue(ExperimentToggleTask(ab, 3))
                }
            }
            2 -> {}
            3 -> {}
            4 -> {}
            5 -> {}
            6 -> {}
            else -> {
                val fragment = owner as CoinCenterOptFragment
                if (fragment.fromSource == "Decoration") {
                    val ab = "backgoundpage_rewardvideo_show"
                    IssueBridge.runOrQueue(ExperimentToggleTask(ab, 3))
                }
            }
        }
    }

    /**
     * A failure leaves every owner's isClicked and isPlayed as they were, so no coins are
     * credited.
     */
    override fun onAdFailed(adMeta: AdMeta, adError: AdError) {
        when (kind) {
            0 -> {}
            1 -> {}
            2 -> {}
            3 -> {}
            4 -> {}
            5 -> {}
            6 -> {}
            else -> {}
        }
    }

    /**
     * Closing is ignored for all kinds; the played flag is set in onAdDismissed instead.
     */
    override fun onAdClosed(adMeta: AdMeta) {
        when (kind) {
            0 -> {}
            1 -> {}
            2 -> {}
            3 -> {}
            4 -> {}
            5 -> {}
            6 -> {}
            else -> {}
        }
    }

    /**
     * Sets isClicked to record that the reward was earned. onAdDismissed checks this flag before
     * crediting coins, and CoinCenterDialog.onResume checks it before opening the reward dialog.
     * CoinRewardDialog and DoubleRewardDialog keep the flag on viewModel, the fragment keeps it on
     * taskState, and the rest keep it on adViewModel.
     */
    override fun onAdRewarded(adMeta: AdMeta) {
        when (kind) {
            0 -> {
                val dialog = owner as CoinCenterDialog
                dialog.adViewModel.isClicked = true
            }
            1 -> {
                val dialog = owner as CoinRewardDialog
                dialog.viewModel.isClicked = true
            }
            2 -> {
                val dialog = owner as DailyRewardDialog
                dialog.adViewModel.isClicked = true
            }
            3 -> {
                val dialog = owner as InsufficientCoinDialog
                dialog.adViewModel.isClicked = true
            }
            4 -> {
                val dialog = owner as DoubleRewardDialog
                dialog.viewModel.isClicked = true
            }
            5 -> {
                val dialog = owner as DoubleCoinDialog
                dialog.adViewModel.isClicked = true
            }
            6 -> {
                val dialog = owner as VideoUnlockFragment
                dialog.adViewModel.isClicked = true
            }
            else -> {
                val fragment = owner as CoinCenterOptFragment
                fragment.taskState.isClicked = true
            }
        }
    }

    /**
     * Sets isPlayed for every kind. Only kind 0 and the fallback credit coins here, and only if
     * onAdRewarded already set isClicked.
     */
    override fun onAdDismissed(adMeta: AdMeta) {
        when (kind) {
            0 -> {
                val dialog = owner as CoinCenterDialog
                dialog.adViewModel.isPlayed = true
                if (dialog.adViewModel.isClicked) {
                    val coin2 = AdUtils.getRandomDimension()
                    // Adds to the pending amount rather than replacing it. Starting from 0, with
                    // getRandomDimension() returning 20, coinCount becomes 20, and onResume then
                    // passes 20 as coinKey.
                    dialog.coinCount += coin2
                }
            }
            1 -> {
                val dialog = owner as CoinRewardDialog
                dialog.viewModel.isPlayed = true
            }
            2 -> {
                val dialog = owner as DailyRewardDialog
                dialog.adViewModel.isPlayed = true
            }
            3 -> {
                val dialog = owner as InsufficientCoinDialog
                dialog.adViewModel.isPlayed = true
            }
            4 -> {
                val dialog = owner as DoubleRewardDialog
                dialog.viewModel.isPlayed = true
            }
            5 -> {
                val dialog = owner as DoubleCoinDialog
                dialog.adViewModel.isPlayed = true
            }
            6 -> {
                val dialog = owner as VideoUnlockFragment
                dialog.adViewModel.isPlayed = true
            }
            else -> {
                val fragment = owner as CoinCenterOptFragment
                fragment.taskState.isPlayed = true
                if (fragment.taskState.isClicked) {
                    // Unlike kind 0, the fragment's coinValue is overwritten with the amount, not
                    // accumulated.
                    fragment.coinValue = AdUtils.getRandomDimension()
                }
            }
        }
    }

    /**
     * This handler and the private ones after it have empty bodies. Because they are private, none
     * of them overrides a PlacementListener callback.
     */
    private fun onAdStarted(message: AdMeta) {
    }

    private fun onAdLoadRetry(message: AdMeta) {
    }

    private fun onAdLoadTimeout(message: AdMeta) {
    }

    private fun onAdPreload(message: AdMeta) {
    }

    private fun onAdCache(message: AdMeta) {
    }

    private fun onAdPrefetch(message: AdMeta) {
    }

    private fun onAdRefresh(message: AdMeta) {
    }

    private fun onAdDismissCheck(message: AdMeta) {
    }

    private fun onAdRewardPending(message: AdMeta) {
    }

    private fun onAdRewardGranted(message: AdMeta) {
    }


    private fun onAdPaused(message: AdMeta) {
    }

    private fun onAdResumed(message: AdMeta) {
    }

    private fun onAdSkipped(message: AdMeta) {
    }

    private fun onAdMuted(message: AdMeta) {
    }

    private fun onAdUnmuted(message: AdMeta) {
    }

    private fun onAdBuffering(message: AdMeta) {
    }

    private fun onAdProgress(message: AdMeta) {
    }

    private fun onAdBannerShown(message: AdMeta, error: AdError) {
    }

    private fun onAdBannerHidden(message: AdMeta, error: AdError) {
    }

    private fun onAdBannerClicked(message: AdMeta, error: AdError) {
    }

    private fun onAdBannerFailed(message: AdMeta, error: AdError) {
    }

    private fun onAdInterstitialShown(message: AdMeta, error: AdError) {
    }

    private fun onAdInterstitialHidden(message: AdMeta, error: AdError) {
    }

    private fun onAdInterstitialClicked(message: AdMeta, error: AdError) {
    }

    private fun onAdInterstitialFailed(message: AdMeta, error: AdError) {
    }

    private fun onAdVideoStarted(message: AdMeta) {
    }

    private fun onAdVideoEnded(message: AdMeta) {
    }

    private fun onAdVideoPaused(message: AdMeta) {
    }

    private fun onAdVideoSkipped(message: AdMeta) {
    }

}

/*
 * Runs one of six click actions for the screen whose state is held in FaceScreenState, picked by
 * the kind fixed at construction, so each instance serves as a no-argument callback. Every branch
 * except kind 1 casts owner.coinView to BackgroundViewModel and calls into it; kind 1 opens the
 * coin center from owner.host instead. Kinds 4 and the fallback both check the view model's
 * loading state before touching selectionRefresher, so a refresh or cancel is skipped while a load
 * is running.
 */
package app.decoration4

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ads.AdManager
import app.ads3.CoinCenterOptFragment
import app.util6.Analytics2
import app.avatar4.ScreenUtils
import app.coin.CoinCenterDialog
import app.coin.ui.CoinPresenter
import app.decoration3.BackgroundViewModel
import app.experiments.ExperimentToggleTask
import app.issue.IssueBridge
import adutil.AdUtils
import androidx.core.os.bundleOf

class CoinCenterActions(
  val owner: FaceScreenState,
  val kind: Int,
) : Function0<Unit> {
  override fun invoke() {
    // Any kind above 4, or a negative kind, falls through to the cancel branch, and every branch
    // yields Unit.
    return when (kind) {
      0 -> {
        (owner.coinView as BackgroundViewModel).addedItemsLoader.post(
          Unit,
        )
        Unit
      }

      1 -> {
        // owner.host must be an AppCompatActivity; any other host throws ClassCastException before
        // anything is logged.
        val activity = owner.host as AppCompatActivity
        val fragmentManager = activity.supportFragmentManager
        IssueBridge.runOrQueue(ExperimentToggleTask("coincenter_click", 2))
        // Requests the style parameter only once
        if (!AdUtils.isLoading && IssueBridge.enabled) {
          AdUtils.isLoading = true
          IssueBridge.getStringFromIssue("issue-84rszzhoz", "style", "Default")
        }
        IssueBridge.logValue("issue-84rszzhoz", "backgroundpage_coincenter_click", null)
        val isAnalyticsEnabled = Analytics2.isEnabled()
        // When Analytics2 reports enabled, the activity only enters full screen and neither coin
        // center UI is shown.
        if (isAnalyticsEnabled) {
          ScreenUtils.enterFullScreen(activity)
        } else {
          val uiToUse =
            if (!IssueBridge.enabled) {
              "default"
            } else {
              // The flag is set before the lookup's result is known, so it is true even when the
              // value comes back as the "default" fallback.
              AdManager.issueQueried = true
              IssueBridge.getStringFromIssue("issue-84rszzbmy", "coincenter_ui", "default")
            }
          // Only the exact string "default", which is also the value used when IssueBridge is off,
          // opens CoinCenterDialog; any other returned value opens CoinCenterOptFragment, and both
          // get from=Decoration.
          if (uiToUse == "default") {
            val coinPreviewFragment = CoinCenterDialog()
            val bundle = Bundle()
            bundle.putString("from", "Decoration")
            coinPreviewFragment.setArguments(bundle)
            coinPreviewFragment.show(fragmentManager, "CoinPreviewFragment")
          } else {
            val bundle = bundleOf("from" to "Decoration")
            val coinPreviewFragment = CoinCenterOptFragment()
            coinPreviewFragment.setArguments(bundle)
            coinPreviewFragment.show(fragmentManager)
          }
        }
        Unit
      }

      2 -> {
        (owner.coinView as BackgroundViewModel).restoreFailedLoads()
        Unit
      }

      3 -> {
        (owner.coinView as BackgroundViewModel).also { vm ->
          app.dispatch3.AnalyticsLogger.logEvent("App_Background_Save_Clicked")
          vm.onSaveClick()
        }
        Unit
      }

      4 -> {
        val coinPresenter = owner
        // If the view model is loading, the tap does nothing and is not retried later by this
        // code.
        if (!(coinPresenter.coinView as BackgroundViewModel)
            .isLoading()
        ) {
          (coinPresenter.coinView as BackgroundViewModel)
            .selectionRefresher
            .refresh()
        }
        Unit
      }

      else -> {
        val presenter = owner
        if (!(presenter.coinView as BackgroundViewModel)
            .isLoading()
        ) {
          (presenter.coinView as BackgroundViewModel)
            .selectionRefresher
            .cancel()
        }
        Unit
      }
    }
  }
}

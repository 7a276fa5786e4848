/*
 * Runs one of ten click actions for a sticker page, picked by the kind fixed at construction, so
 * each instance acts as a no-argument callback. All branches but kind 1 cast owner.extra to
 * BackgroundViewModel; kind 1 opens the coin center from owner.owner through the same steps as
 * CoinCenterActions kind 1. Kinds 4 to 7 pass a decoration location key to onAddClick.
 */
package app.decoration4

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ads.AdManager
import app.ads3.CoinCenterOptFragment
import app.util6.Analytics2
import app.avatar4.ScreenUtils
import app.coin.CoinCenterDialog
import app.decoration3.BackgroundViewModel
import app.experiments.ExperimentToggleTask
import app.issue.IssueBridge
import app.sticker.ui.StickerPageController
import adutil.AdUtils
import androidx.core.os.bundleOf

class DecorationActions(
  val owner: StickerPageController,
  val kind: Int,
) : Function0<Unit> {
  override fun invoke() {
    // Kinds 9 and up, and negative kinds, land in the cancel branch; every branch yields Unit.
    return when (kind) {
      0 -> {
        (owner.extra as BackgroundViewModel).addedItemsLoader.post(
          Unit,
        )
        Unit
      }

      1 -> {
        // owner.owner must be an AppCompatActivity, or the cast throws before any logging happens.
        val activity = owner.owner as AppCompatActivity
        val fragmentManager = activity.supportFragmentManager
        IssueBridge.runOrQueue(ExperimentToggleTask("coincenter_click", 2))
        // Requests the style parameter only once
        if (!AdUtils.isLoading && IssueBridge.enabled) {
          AdUtils.isLoading = true
          IssueBridge.getStringFromIssue("issue-84rszzhoz", "style", "Default")
        }
        IssueBridge.logValue("issue-84rszzhoz", "backgroundpage_coincenter_click", null)
        val isAnalyticsEnabled = Analytics2.isEnabled()
        // An enabled Analytics2 means full screen only, with no coin center dialog or fragment
        // shown.
        if (isAnalyticsEnabled) {
          ScreenUtils.enterFullScreen(activity)
        } else {
          // With IssueBridge disabled the remote lookup is skipped, AdManager.issueQueried is left
          // untouched and the default dialog opens.
          val uiToUse =
            if (!IssueBridge.enabled) {
              "default"
            } else {
              AdManager.issueQueried = true
              IssueBridge.getStringFromIssue("issue-84rszzbmy", "coincenter_ui", "default")
            }
          // Any returned value other than exactly "default" picks CoinCenterOptFragment, which is
          // shown without a tag.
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
        (owner.extra as BackgroundViewModel).restoreFailedLoads()
        Unit
      }

      3 -> {
        (owner.extra as BackgroundViewModel).also { vm ->
          app.dispatch3.AnalyticsLogger.logEvent("App_Background_Save_Clicked")
          vm.onSaveClick()
        }
        Unit
      }

      4 -> {
        (owner.extra as BackgroundViewModel).onAddClick("decoration_wall")
        Unit
      }

      5 -> {
        (owner.extra as BackgroundViewModel).onAddClick("decoration_floor")
        Unit
      }

      6 -> {
        (owner.extra as BackgroundViewModel).onAddClick("decoration_top_right")
        Unit
      }

      7 -> {
        (owner.extra as BackgroundViewModel).onAddClick("decoration_bottom_left")
        Unit
      }

      8 -> {
        val controller = owner
        // The refresh is skipped while the view model is loading, so a tap during a load is
        // dropped.
        if (!(controller.extra as BackgroundViewModel)
            .isLoading()
        ) {
          (controller.extra as BackgroundViewModel)
            .selectionRefresher
            .refresh()
        }
        Unit
      }

      else -> {
        val controller = owner
        if (!(controller.extra as BackgroundViewModel)
            .isLoading()
        ) {
          (controller.extra as BackgroundViewModel)
            .selectionRefresher
            .cancel()
        }
        Unit
      }
    }
  }
}

/*
 * Shows the hint dialog, preloading a rewarded ad when the ad manager is initialized and idle. The
 * tip button shows that ad through a RewardHintHolder. A true reward result runs runHintAd, which
 * dismisses the dialog, marks the level's hint ad as shown and shows the hint.
 */
package app.renrimex

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ads.AdManager
import app.ui2.BaseDialogFragment
import app.view.setOnClick
import game.hint.RewardHintHolder
import mobi.elmerio.selvolix.R

class GameHintDialog : BaseDialogFragment() {

    override fun getFragmentTag() = "GameHintDialog"
    override fun getLayoutResId() = R.layout.dialog_game_hint
    override fun getThemeResId(): Int = R.style.UnifiedDialogHint

    override fun onViewReady(rootView: View) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<AppCompatImageView>(R.id.iv_back)?.setOnClick {
            dismiss()
        }
        val tipGetButton = view.findViewById<ConstraintLayout>(R.id.tip_get_button)
        if (AdManager.isInitialized && !AdManager.isLoading) {
            AdManager.preloadRewarded()
        }
        // A new holder is created each time the view is created, bound to the tip button. The
        // showRewardedAd extension casts the host to RenriMexActivity, so the dialog must be shown
        // from that activity or the click throws.
        val watchVideoHelper = RewardHintHolder(this, tipGetButton)
        tipGetButton.setOnClick {
            watchVideoHelper.showRewardedAd(this, "App_RenriMex_Hint_RewardedVideo")
        }
    }

}

// The hint ad of the current level: its reward, once earned, marks the ad shown and shows the hint (runHintAd).
private fun RewardHintHolder.showRewardedAd(dialog: GameHintDialog, placement: String) =
    showRewardedAd(dialog, placement, (dialog.requireActivity() as mobi.elmerio.selvolix.game.RenriMexActivity).viewModel.getGameMapMode()) { if (it == true) runHintAd(dialog) }

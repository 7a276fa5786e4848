package guide

import android.view.View
import app.coin.ui.CoinPresenter
import app.databinding.BaseEditorBinding
import app.databinding.GuidanceBaseBinding
import app.mainpage.GuidanceFragment

/**
 * A tap on step [step] of CoinPresenter's guide (type 5): kind 1 is the step's next button, which
 * logs its click first; kind 0 a tap anywhere. Both move on to the next step, and after step 4
 * end the guide.
 */
class GuideStepClickListener(private val step: Int, private val presenter: CoinPresenter, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 1) logNextClick(step)
        if (step < 4) {
            presenter.bindGuidanceStep(step + 1)
        } else {
            (presenter.host as GuidanceFragment).onGuidanceDone()
        }
    }
}

/** The same for CoinPresenter's compact guide (type 6). */
class CompactGuideStepClickListener(private val step: Int, private val presenter: CoinPresenter, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 1) logNextClick(step)
        if (step < 4) {
            presenter.bindGuidanceStepCompact(step + 1)
        } else {
            (presenter.host as GuidanceFragment).onGuidanceDone()
        }
    }
}

/**
 * The initial-coin dialog of CoinPresenter's guide (type 5): kind 0 closes it, kind 1 claims the
 * coins. Either way the dialog is hidden, its animation stopped, and the guide starts at step 0.
 */
class GuideDialogClickListener(private val presenter: CoinPresenter, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val dialog = (presenter.binding as BaseEditorBinding).toolPanel
        dialog.root.visibility = View.GONE
        dialog.animationView.cancelAnimation()
        val start = Runnable { presenter.bindGuidanceStep(0) }
        if (kind == 0) GuidanceFragment.onRewardCloseClicked(start) else GuidanceFragment.onRewardClaimClicked(start)
    }
}

/** The same for CoinPresenter's compact guide (type 6). */
class CompactGuideDialogClickListener(private val presenter: CoinPresenter, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val dialog = (presenter.binding as GuidanceBaseBinding).voteInclude
        dialog.root.visibility = View.GONE
        dialog.animationView.cancelAnimation()
        val start = Runnable { presenter.bindGuidanceStepCompact(0) }
        if (kind == 0) GuidanceFragment.onRewardCloseClicked(start) else GuidanceFragment.onRewardClaimClicked(start)
    }
}

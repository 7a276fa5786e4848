/*
 * Shows a vote guide dialog with two sample vote sides and, when a prize applies, a coin reward
 * tip. onViewReady looks the views up into lateinit fields, and those fields must be set before
 * onViewCreated reads them. Taps on a side go through VoteLambda. showVoteResult then marks the
 * chosen side, changes the title, animates the coin tip and posts delayed steps on the fragment's
 * handler. The same no-prize check decides both whether the description is hidden and whether the
 * coin tip appears.
 */
package app.vote

import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.PathInterpolator
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import app.avatar.util.AbTestFlags
import app.coin.price.CoinViewModel
import app.home.ui.ViewAnimationListener
import app.issue.IssueBridge
import app.utils.TextFilterUtils
import app.ui2.BaseDialogFragment
import mobi.elmerio.selvolix.pk.vote.VoteItemView
import app.ui.util.ViewUtils

class VoteGuideFragment : BaseDialogFragment() {
    /**
     * Fixed at true, so allowsBackDismiss always lets the back action dismiss the guide.
     */
    val enableBack = true
    val interpolator: PathInterpolator
    lateinit var leftVote: VoteItemView
    lateinit var rightVote: VoteItemView
    lateinit var guideTitle: AppCompatTextView
    lateinit var guideDesc: AppCompatTextView
    lateinit var coinsText: AppCompatTextView
    lateinit var coinsTipLayout: CardView
    // The vote sides under the names the vote action uses.
    val iv_vote_left: VoteItemView get() = leftVote
    val iv_vote_right: VoteItemView get() = rightVote

    /** The guide's last step, after the result has shown: it closes. */
    fun onDelayedRun() = dismissWithoutState()

    init {
        // Cubic Bezier from (0,0) to (1,1) with both control points at (0.25,0.1); it is applied
        // to the coin tip animation.
        interpolator = PathInterpolator(0.25f, 0.1f, 0.25f, 0.1f)
    }

    override fun allowsBackDismiss(): Boolean =
        enableBack

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // No reward is shown when coins are free or the price test runs the vote without a prize
        if (CoinViewModel.getInstance().isPriceFree() || (IssueBridge.enabled && run {
                AbTestFlags.configAccessed = true
                IssueBridge.getBooleanFromIssue("issue-84rszyrhu", "enable_homepage_test", false)
            } && IssueBridge.getStringFromIssue("issue-84rszyrhu", "pricetest", "default1") == "vote_no_prize")
        ) {
            guideDesc.setVisibility(View.GONE)
        }
        leftVote.loadImage(2131233207, 80, true)
        rightVote.loadImage(2131233208, 20, false)
        // The shown coin amount is the reward multiplier times ten, truncated, so a multiplier of
        // 1.5 shows 15.
        coinsText.setText(getString(2131886784, (TextFilterUtils.getRewardMultiplier() * 10).toInt()))
        ViewUtils.bindAction(leftVote, VoteLambda(this,0))
        ViewUtils.bindAction(rightVote, VoteLambda(this,1))
    }

    override fun onViewReady(view: View) {
        leftVote = view.findViewById<VoteItemView>(2131362958)
        rightVote = view.findViewById<VoteItemView>(2131362960)
        guideTitle = view.findViewById<AppCompatTextView>(2131363804)
        guideDesc = view.findViewById<AppCompatTextView>(2131363803)
        coinsText = view.findViewById<AppCompatTextView>(2131363718)
        coinsTipLayout = view.findViewById<CardView>(2131363000)
    }

    override fun getFragmentTag(): String {
        return "vote_guide"
    }

    override fun getLayoutResId(): Int {
        return 2131558834
    }

    override fun getThemeResId(): Int {
        return 2131951934
    }

    companion object {
        fun showVoteResult(fragment: VoteGuideFragment, isRight: Boolean) {
            // The two sides always receive opposite results, so exactly one side is marked as
            // chosen.
            fragment.leftVote.setVoteResult(isRight)
            fragment.rightVote.setVoteResult(!isRight)
            fragment.guideTitle.setText(fragment.getString(2131887303))
            if (!CoinViewModel.getInstance().isPriceFree() && !(IssueBridge.enabled && run {
                    AbTestFlags.configAccessed = true
                    IssueBridge.getBooleanFromIssue("issue-84rszyrhu", "enable_homepage_test", false)
                } && IssueBridge.getStringFromIssue(
                    "issue-84rszyrhu",
                    "pricetest",
                    "default1"
                ) == "vote_no_prize")
            ) {
                fragment.coinsTipLayout.visibility = View.VISIBLE
                val bonusAnimation = AnimationUtils.loadAnimation(
                    fragment.requireContext(),
                    2130772007
                )
                bonusAnimation.interpolator = fragment.interpolator
                bonusAnimation.setAnimationListener(ViewAnimationListener(fragment, 11))
                fragment.coinsTipLayout.startAnimation(bonusAnimation)
                // With a prize, a step is posted at 300 ms, ahead of the 1650 ms step that is
                // posted in every case.
                fragment.handler.postDelayed(VoteGuideStepRunnable(fragment,1), 300L)
            }
            fragment.handler.postDelayed(VoteGuideStepRunnable(fragment,0), 1650L)
        }
    }
}

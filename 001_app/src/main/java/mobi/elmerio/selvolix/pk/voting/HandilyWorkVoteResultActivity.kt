/*
 * Shows a vote result, win or loss according to the intent's is_win extra, and runs the rest of
 * the screen through VoteResultAnimator steps posted with delays on the activity handler. On a
 * win, the coin reward (randomOffset) is handled once per work id. The "voting_result" preference
 * for the work_id is read before it is set to true, so a repeat visit for the same work skips
 * spendCoins and the selector-4 step. A loss hides the animation and subtitle and posts only
 * selector 0.
 */
package mobi.elmerio.selvolix.pk.voting

import android.view.View
import android.os.Bundle
import android.view.animation.AlphaAnimation
import androidx.databinding.DataBindingUtil
import app.databinding.LottieLayoutBinding
import app.dispatch.ActionLambda
import app.issue.IssueBridge
import app.prefs.PreferenceUtils
import app.task.AnimationListener
import app.ui.pk.VoteResultAnimator
import app.ui.pk.VotingConfig
import app.ui.util.ViewUtils
import app.ui2.ImmersiveActivity
import app.utils.TextFilterUtils
import app.coin.price.CoinViewModel
import app.avatar.mapping.StringUtils
import mobi.elmerio.selvolix.R
import reward.RewardClaimStore

class HandilyWorkVoteResultActivity : ImmersiveActivity() {
    private lateinit var binding: LottieLayoutBinding
    /**
     * 300 scaled by the reward multiplier and truncated to Int; a multiplier of 1.5 gives 450. The
     * subtitle shows this amount, and spendCoins is given it.
     */
    val randomOffset = (300 * TextFilterUtils.getRewardMultiplier()).toInt()

    companion object {
        const val DEFAULT_RESULT_FLAG = 0

        @JvmStatic
        fun createFadeInAnimation(): AlphaAnimation {
            return AlphaAnimation(0f, 1f).apply {
                duration = 300
                fillAfter = true
            }
        }
    }

    fun getBinding(): LottieLayoutBinding {
        return binding
    }

    override fun onCreate(bundle: Bundle?) {
        val isWin: Boolean
        super.onCreate(bundle)
        binding = DataBindingUtil.setContentView<LottieLayoutBinding>(this, R.layout.activity_voting_result)
        // The realtimeEnabled flag is set before the lookup, so the issue value is fetched at most
        // once while that flag stays true.
        if (!VotingConfig.realtimeEnabled && IssueBridge.enabled) {
            VotingConfig.realtimeEnabled = true
            IssueBridge.getBooleanFromIssue("issue-84rszyd7q", "enable_pk2.0_realtime", false)
        }
        IssueBridge.logValue("issue-84rszyd7q", "result_show", null)
        val intent = intent
        if (intent != null) {
            // Both a missing extra and a missing intent count as a loss.
            isWin = intent.getBooleanExtra("is_win", false)
        } else {
            isWin = false
        }
        val handler = this.handler
        if (isWin) {
            binding.imageTwo.setImageResource(R.drawable.ic_gesture_1_9_v230)
            val q = CoinViewModel.getInstance().isPriceFree()
            if (!q) {
                getBinding().subtitleText.text = getString(R.string.handily_vote_result_reward_text, randomOffset)
                val intent = intent
                val string = intent?.getStringExtra("work_id") ?: ""
                // This check runs before the flag is written further down, so spendCoins is
                // reached only the first time a result is shown for a given work id.
                if (!PreferenceUtils.getBoolean("voting_result", string, false)) {
                    val instance = CoinViewModel.getInstance()
                    instance.spendCoins(randomOffset)
                }
            } else {
                getBinding().subtitleText.setVisibility(View.GONE)
            }
            getBinding().imageOne.setVisibility(View.INVISIBLE)
            getBinding().animationView.setVisibility(View.VISIBLE)
            getBinding().animationView.addAnimatorListener(AnimationListener(this, 3))
            var intent2 = intent
            val string2 = intent2?.getStringExtra("work_id") ?: ""
            if (!PreferenceUtils.getBoolean("voting_result", string2, false)) {
                handler.postDelayed(VoteResultAnimator(this, 4), 250)
            }
            intent2 = intent
            val string3 = intent2?.getStringExtra("work_id") ?: ""
            // Written only after both reads above; writing it earlier would make every visit look
            // like a repeat.
            PreferenceUtils.putBoolean("voting_result", string3, true)
            val intent3 = intent
            val stringExtra = intent3?.getStringExtra("reward_uid")
            // A reward_uid is claimed at most once. It is skipped when it is absent, when it
            // starts with match_cache, or when the store already lists it.
            if (stringExtra != null && !StringUtils.startsWith(stringExtra, "match_cache", false) && !RewardClaimStore.getClaimedCoinItemIds().contains(stringExtra)) {
                RewardClaimStore.claimCoinItem(stringExtra)
            }
            if ((intent2?.getBooleanExtra("is_win", false)) == true) {
                getBinding().imageThree.setVisibility(View.INVISIBLE)
            } else {
                val skillScoreRow = VoteResultAnimator(this, 3)
                handler.postDelayed(skillScoreRow, 2300)
            }
            // Selector 1 runs only when the price is not free, matching the subtitle branch above;
            // selector 2 is posted on every win. Both fire at 2300 ms.
            if ((intent2?.getBooleanExtra("is_win", false)) == true && !CoinViewModel.getInstance().isPriceFree()) {
                val hero1Row = VoteResultAnimator(this, 1)
                handler.postDelayed(hero1Row, 2300)
            }
            val skillEmptyRow = VoteResultAnimator(this, 2)
            handler.postDelayed(skillEmptyRow, 2300)
        } else {
            binding.imageTwo.setImageResource(R.drawable.ic_gesture_2_9_v230)
            getBinding().animationView.setVisibility(View.INVISIBLE)
            getBinding().subtitleText.setVisibility(View.GONE)
            val row = VoteResultAnimator(this, 0)
            handler.postDelayed(row, 300)
        }
        // The click is throttled, and the button runs ActionLambda selector 28.
        ViewUtils.setThrottledClickListener(getBinding().tvBtn) { ActionLambda(this, 28)() }
    }
}

// The result screen's button: the binding's one text view not used above.
private val LottieLayoutBinding.tvBtn get() = titleText

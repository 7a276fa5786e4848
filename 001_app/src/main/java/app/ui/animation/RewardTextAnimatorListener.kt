/*
 * On animation start, shows the text view, and in mode 0 also fills it with a coin reward. The
 * reward is the config's "CoinRewardQuantity" under "RenriMex" times
 * TextFilterUtils.getRewardMultiplier().
 */
package app.ui.animation

import android.animation.Animator
import android.view.View
import android.widget.TextView

import mobi.elmerio.selvolix.R
import app.config.ConfigLoader
import app.utils.TextFilterUtils

class RewardTextAnimatorListener(
    val textView: TextView,
    val mode: Int
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        when (mode) {
            0 -> {
                textView.visibility = View.VISIBLE
                val resources = textView.context.resources
                val config = ConfigLoader.config.getMap("RenriMex")
                val quantity = config.getInt("CoinRewardQuantity").toFloat()
                // Truncates toward zero, so a quantity of 100 and a multiplier of 1.5 give 150,
                // while 1.99 would give 199.
                val multiplied = (quantity * TextFilterUtils.getRewardMultiplier()).toInt()
                textView.text = resources.getString(R.string.reward_coins_text, multiplied)
            }
            else -> textView.visibility = View.VISIBLE
        }
    }

    override fun onAnimationEnd(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}

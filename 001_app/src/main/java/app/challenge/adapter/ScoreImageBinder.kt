/*
 * Picks a lottery icon by score band and shows the score scaled by the reward multiplier. Any
 * Glide load on the image is cleared first.
 */
package app.challenge.adapter

import android.widget.ImageView
import android.widget.TextView
import app.utils.TextFilterUtils
import com.bumptech.glide.Glide
import mobi.elmerio.selvolix.R

internal class ScoreImageBinder(
    private val adapter: ChallengeRewardAdapter,
    private val scoreValue: Int,
) : (ImageView, TextView) -> Unit {

    override fun invoke(imageView: ImageView, textView: TextView) {
        Glide.with(imageView).clear(imageView)
        val resId =
            when {
                // Bands are checked from the top: 4500 gets lottery_6, 2500 gets lottery_4, 300
                // also gets lottery_4, and 1500 or 500 fall to lottery_7.
                scoreValue >= 5000 -> R.drawable.icon_challenge_lottery_10
                scoreValue >= 4000 -> R.drawable.icon_challenge_lottery_6
                scoreValue >= 3000 -> R.drawable.icon_challenge_lottery_5
                scoreValue >= 2000 || (scoreValue < 1000 && scoreValue == 300) -> R.drawable.icon_challenge_lottery_4
                else -> R.drawable.icon_challenge_lottery_7
            }
        imageView.setImageResource(resId)
        // The product is truncated, so 333 with a multiplier of 1.5 shows 499.
        textView.text = (scoreValue * TextFilterUtils.getRewardMultiplier()).toInt().toString()
    }
}

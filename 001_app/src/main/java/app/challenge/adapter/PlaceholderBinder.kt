/*
 * Shows the lottery placeholder icon, plus a random-coins text formatted with the given score, in
 * an image and text pair.
 */
package app.challenge.adapter

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import mobi.elmerio.selvolix.R

internal class PlaceholderBinder(
    private val placeholderScore: Int,
) : (ImageView, TextView) -> Unit {

    override fun invoke(imageView: ImageView, textView: TextView) {
        // Clearing Glide first stops a pending load from replacing the placeholder.
        Glide.with(imageView).clear(imageView)
        imageView.setImageResource(R.drawable.icon_challenge_lottery_9)
        textView.text = textView.context.getString(R.string.lottery_random_coins, placeholderScore)
    }
}

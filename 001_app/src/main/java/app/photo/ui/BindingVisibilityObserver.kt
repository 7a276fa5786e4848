/*
 * Shows or hides one card of the two-card text binding whenever the observed Boolean changes.
 */
package app.photo.ui

import android.view.View
import androidx.lifecycle.Observer
import app.databinding.PairTextBinding

// mode selects which card follows the observed flag
class BindingVisibilityObserver(val binding: PairTextBinding, val mode: Int) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        // True makes the chosen card VISIBLE and false makes it GONE. Modes 0 and 2 drive the
        // right card. Mode 1 and any other value, such as 4, drive the left card.
        when (mode) {
            0 -> binding.rightCard.visibility = if (value) View.VISIBLE else View.GONE
            1 -> binding.leftCard.visibility = if (value) View.VISIBLE else View.GONE
            2 -> binding.rightCard.visibility = if (value) View.VISIBLE else View.GONE
            else -> binding.leftCard.visibility = if (value) View.VISIBLE else View.GONE
        }
    }
}

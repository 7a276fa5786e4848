/*
 * Toggles a card's progress bar from a Boolean callback value: VISIBLE for true and GONE for
 * false. Both kinds behave identically.
 */
package app.photo.ui

import android.view.View
import app.databinding.CardProgressBinding
import kotlin.jvm.internal.Lambda

class VisibilityLambda(val binding: CardProgressBinding, val kind: Int) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(value: Any?): Unit {
        when (kind) {
            0 -> {
                // A null or non-Boolean value throws at this cast.
                val it = value as Boolean
                binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
            }
            else -> {
                val it = value as Boolean
                binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
            }
        }
        return
    }
}

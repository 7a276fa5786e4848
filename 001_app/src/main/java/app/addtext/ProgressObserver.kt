/*
 * Observes a loading flag for one style item and reacts only when that item's index is the
 * holder's selectedPosition, showing or stopping the progress view and toggling the overlay to
 * match.
 */
package app.addtext

import android.view.View

class ProgressObserver(private val index: Int, private val holder: StyleViewHolder) : Function1<Boolean?, Unit> {
    override fun invoke(isLoading: Boolean?): Unit {
        if (index == holder.selectedPosition) {
            if (isLoading!!) {
                holder.binding.progressView.show()
            } else {
                holder.binding.progressView.stopLoading()
            }
            holder.binding.overlayView.visibility = if (isLoading) View.VISIBLE else View.GONE
        }
    }
}

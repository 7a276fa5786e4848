/*
 * Reacts to observed changes for one row. Kind 0 treats any change as a cue to try the animation.
 * Other kinds take a Boolean enabled flag and act on it according to how much of the row the
 * layout manager shows.
 */
package mobi.elmerio.selvolix.photoeditor.privario.list

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

class PrivaRioListObserver(
    private val holder: PrivaRioViewHolder,
    private val kind: Int
) : Observer<Any> {
    override fun onChanged(t: Any) {
        when (kind) {
            0 -> {
                holder.tryStartAnimation()
            }
            else -> {
                // The value must be a Boolean here; anything else throws ClassCastException.
                val it = t as Boolean
                holder.enabled = it
                // 1 = fully visible, 2 = partially visible, 3 = off screen
                val listAdapter = holder.viewModel
                val visibility = if (listAdapter != null) {
                    val layoutManager: LinearLayoutManager? = listAdapter.layoutManager
                    // The row counts as off screen when there is no layout manager or when the row
                    // lies outside the visible range. An empty list reports -1 for both ends, so
                    // no row passes the upper bound.
                    if (layoutManager != null &&
                        holder.layoutPosition >= layoutManager.findFirstVisibleItemPosition() &&
                        holder.layoutPosition <= layoutManager.findLastVisibleItemPosition()
                    ) {
                        if (holder.layoutPosition >= layoutManager.findFirstCompletelyVisibleItemPosition() &&
                            holder.layoutPosition <= layoutManager.findLastCompletelyVisibleItemPosition()
                        ) {
                            1
                        } else {
                            2
                        }
                    } else {
                        3
                    }
                } else {
                    3
                }
                if (it) {
                    when (visibility) {
                        1 -> holder.tryStartAnimation()
                        // A partly visible row that is animating gets repeatCount 3. When
                        // maxRepeatCount is 3 or less, this makes the next kind-3 step return and
                        // reset.
                        2 -> if (holder.animating) holder.repeatCount = 3
                        3 -> holder.resetViews()
                    }
                } else if (visibility == 3) {
                    holder.resetViews()
                }
            }
        }
    }
}

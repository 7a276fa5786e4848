package callback

import photo.ui.OverlayViewHolder

/** A background item's load has ended (ActionLambda kind 0, callback kind 5): its row drops the loading overlay. */
class ViewCallback(@JvmField val kind: Int, @JvmField val owner: Any?, @JvmField val holder: OverlayViewHolder) : () -> Unit {
    override fun invoke() {
        holder.hideOverlay()
    }
}

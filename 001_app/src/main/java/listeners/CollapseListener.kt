package listeners

import app.avatar8.AdEventHelper
import challenge.photo.ItemClickListener

/**
 * A section holder's listener, picked by kind; kind 11 collapses the section's hint animation once
 * its list shows a clickable item, and keeps the holder collapsed on later binds.
 */
class CollapseListener(val holder: Any, val kind: Int) : ItemClickListener {
    override fun onItemClicked() {
        when (kind) {
            else -> {
                val section = holder as AdEventHelper
                section.collapsed = true
                section.binding.animationView.visibility = android.view.View.GONE
            }
        }
    }
}

package app.view.layout

import android.view.View
import app.view.overlay.OverlayDrawable

/** A view carrying a badge overlay that LayoutChangeListener kind 0 re-fits after each layout. */
class AdEventHelper(val targetView: View) {
    var overlay: OverlayDrawable? = null
}

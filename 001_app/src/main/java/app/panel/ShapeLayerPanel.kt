package app.panel

import app.decoration3.BackgroundViewModel

/**
 * Written from its caller (ActionDispatcher kind 6): a panel of shape layers with the view model
 * whose visible, touchable and DIY-emotion states it sets, and its shapes in order (the keys).
 */
class ShapeLayerPanel(val viewModel: BackgroundViewModel) {
    val shapes: LinkedHashMap<Any, Any?> = LinkedHashMap()
}

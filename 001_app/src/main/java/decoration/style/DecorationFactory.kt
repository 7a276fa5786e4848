package decoration.style

import app.feature.ui.SpacingItemDecoration

/** The decoration screen's grid helpers (EditorBinder.pageCallback): the spacing of the style grid. */
class DecorationFactory {
    @JvmField
    val itemDecoration: Lazy<SpacingItemDecoration> = lazy { SpacingItemDecoration() }
}

package app.canvas

/** The largest bitmap size a part is expected to render at (a common GPU texture limit). */
object CanvasLimits {
    const val maxWidth: Int = 4096
    const val maxHeight: Int = 4096
}

package app.ui.recyclerfx


/**
 * Callback that does nothing; both variants behave the same.
 */
internal class EmptyCallback(private val variant: Int) : Function0<Unit> {
    override fun invoke() {
        // Both branches return at once, so the variant only tells the two shared instances apart.
        when (variant) {
            0 -> return
            else -> return
        }
    }

    companion object {
        val DEFAULT_CALLBACK: EmptyCallback = EmptyCallback(0)
        val ALT_CALLBACK: EmptyCallback = EmptyCallback(1)
    }
}

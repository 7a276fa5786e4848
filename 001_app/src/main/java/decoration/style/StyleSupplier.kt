package decoration.style

import app.feature.ui.SpacingItemDecoration
import app.util7.ChallengeSelectionListener

object StyleSupplier {
    /**
     * Toast shown when an unselectable style is tapped.
     */
    val FIRST: () -> Unit = {
        ChallengeSelectionListener.showResourceToast(2131886627)
    }

    /**
     * Each call builds a new decoration instance.
     */
    val SECOND: () -> Any = {
        SpacingItemDecoration()
    }

    val THIRD: () -> Any = {
        SpacingItemDecoration()
    }
}

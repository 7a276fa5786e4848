package decoration.style

import app.feature.ui.SpacingItemDecoration
import app.toast.ToastUtils

object StyleSupplier {
    /**
     * Toast shown when an unselectable style is tapped.
     */
    val FIRST: () -> Unit = {
        ToastUtils.show(2131886627)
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

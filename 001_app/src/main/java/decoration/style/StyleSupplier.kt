package decoration.style

import app.feature.ui.SpacingItemDecoration
import app.util7.ChallengeSelectionListener
import app.decoration3.BackgroundViewModel
import app.ui.recyclerfx.ClothesStyleListener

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

    /**
     * The decoration style list's listener for one screen's model: a click selects the style, a
     * shown cell (its picture loaded) is reported as loaded.
     */
    operator fun invoke(viewModel: BackgroundViewModel): ClothesStyleListener = object : ClothesStyleListener {
        override fun onItemClick(item: Any?) {
            viewModel.onContentClick(item as DecorationStyleUIData)
        }

        override fun onItemShown(item: Any?) {
            viewModel.onLoadSuccess((item as DecorationStyleUIData).decorationStyleContent)
        }
    }
}

package app.actions

import app.decoration3.BackgroundViewModel
import app.state.StateChecker

/**
 * A view model's action on a change of its [StateChecker]; kind 5 is BackgroundViewModel's:
 * publishes whether undo and redo are possible.
 */
class ViewModelAction(val owner: Any, val kind: Int) : (StateChecker) -> Unit {
    override fun invoke(checker: StateChecker) {
        when (kind) {
            else -> {
                val vm = owner as BackgroundViewModel
                vm.undoState.value = checker.canUndo
                vm.redoState.value = checker.canRedo
            }
        }
    }
}

package app.reward

import kotlinx.coroutines.CoroutineScope

/** The task page's start of a level: the dialog's enterLevel, run on the dialog view's scope. */
fun LevelEntryCoroutine(dialog: GameDistributeDialog, levelId: Int): suspend CoroutineScope.() -> Unit =
    { with(dialog) { enterLevel(levelId) } }

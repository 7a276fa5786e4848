package app.renrimex

/**
 * Marks the dress-up game's entrance screen as the host of GamePreloadFailedDialog, which restarts
 * the preload on it.
 */
interface RenriMexCallback

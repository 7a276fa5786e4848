package app.reward

/**
 * Marks the dress-up game's map screen as the host of the game's dialogs.
 */
interface GameMapCallback

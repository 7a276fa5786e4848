package app.reward

/** The screen that hosts the game dialogs: the game itself. */
typealias GameActivityHost = mobi.elmerio.selvolix.game.RenriMexActivity

package app.reward

/** The role the star-level result dialog's activity (the game map) takes for its result. */
typealias TipCallback = mapdialog.MapResultListener

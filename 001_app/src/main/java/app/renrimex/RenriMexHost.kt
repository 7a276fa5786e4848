package app.renrimex

/** The role the score result dialog's activity (the dress-up game) takes for its result. */
typealias RenriMexHost = gamedialog.GameResultListener

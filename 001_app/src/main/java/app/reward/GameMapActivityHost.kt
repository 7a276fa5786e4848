package app.reward

// The game map screen, under the name the level dialogs check the host activity by.
typealias GameMapActivityHost = mobi.elmerio.selvolix.game.map.RenriMexMapActivity

package app.backgroundlist

/** The sample background list adapter (app.ui.adapter.ImageListAdapter) under the name CallbackAdapter uses. */
typealias BackgroundAdapter = app.ui.adapter.ImageListAdapter

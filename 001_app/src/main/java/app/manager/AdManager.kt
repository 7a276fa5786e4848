package app.manager

/** The screens' ad and config entry (app.ads.AdManager) under the package ResourceLoader imports it from. */
typealias AdManager = app.ads.AdManager

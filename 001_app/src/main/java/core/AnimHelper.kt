package core

/** The app's tip show and hide animations (app.core.AppUtils) under the name the screens import. */
typealias AnimHelper = app.core.AppUtils

package base

/** The app's base activity (app.ui2.ComponentActivity2) under the package its callers import it from. */
typealias BaseActivity = app.ui2.ComponentActivity2

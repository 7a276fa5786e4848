package app.runtime

/** The ConnectivityManager supplier that app.dispatch2.ComponentHost's monitor form is built with. */
typealias SystemServiceSupplier = source.ConnectivitySource

package app.connectivity

/** Glide's connectivity listener, as app.dispatch2.ComponentHost's monitor form takes it. */
typealias ConnectivityListener = com.bumptech.glide.manager.ConnectivityMonitor.ConnectivityListener

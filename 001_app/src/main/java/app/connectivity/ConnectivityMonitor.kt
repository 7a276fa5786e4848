package app.connectivity

/** The register/unregister monitor that app.dispatch2.ComponentHost (API 24+) and BannerAdHelper (older) implement. */
typealias ConnectivityMonitor = monitor.ConnectivityMonitor

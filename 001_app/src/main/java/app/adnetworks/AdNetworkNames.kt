package app.adnetworks

/** The chance-name registry, by the package name the photo tools feed uses. */
typealias AdNetworkNames = app.drataza.AdNetworkNames

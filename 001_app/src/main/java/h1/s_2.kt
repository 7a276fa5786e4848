package h1

/** Firebase's component container under its shrunk name. */
typealias s_2 = com.google.firebase.components.ComponentContainer

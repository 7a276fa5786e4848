package app.functions

/** Kotlin's one-argument function under the name the keyboard watcher's callback has. */
typealias OneArgFunction = (Any?) -> Any?

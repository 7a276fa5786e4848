package app.threading

/** The main-thread poster (threads.UiThread) under the package ComponentHost imports it from. */
typealias UiThread = threads.UiThread

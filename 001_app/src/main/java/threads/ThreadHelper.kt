package threads

/** The main-thread poster (UiThread) under the name the sticker list callback posts its list work with. */
typealias ThreadHelper = UiThread

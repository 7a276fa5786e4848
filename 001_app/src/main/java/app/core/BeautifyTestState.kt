package app.core

/**
 * Whether the after-beautify page's test group has been fetched in this process (ScreenObserver).
 */
object BeautifyTestState {
    @JvmField
    var fetched = false
}

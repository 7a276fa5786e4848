package app.abtest

/**
 * State of the remote price test (issue-84rt02top): set once an English-locale screen has read
 * the tested trial price.
 */
object PriceTestFlags {
    @JvmField
    var isEnabled = false
}

package app.config

/**
 * Set once the vote screen has read its remote test flag.
 */
object ConfigState {
    @JvmField
    var accessed: Boolean = false
}

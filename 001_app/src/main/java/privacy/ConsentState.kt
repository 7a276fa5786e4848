package privacy

/**
 * The user's privacy consent: granted stays null until the consent flow has answered, and level
 * is the consent level it reported (3 means no privacy dialog is needed).
 */
object ConsentState {
    @JvmField
    var granted: Boolean? = null

    @JvmField
    var level: Int = 0
}

package app.action

/**
 * The init options the test-solution provider hands to its loader task; enabled is the upgrade
 * switch read from the init call.
 */
class ActionInfo {
    @JvmField
    var enabled: Boolean = false
}

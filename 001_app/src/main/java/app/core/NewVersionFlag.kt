package app.core

/**
 * The remote "enable_new_version" flag (issue-84rszzpz1), read from IssueBridge at most once per
 * process: loaded tells whether it has been read.
 */
object NewVersionFlag {
    @JvmField
    var enabled = false

    @JvmField
    var loaded = false
}

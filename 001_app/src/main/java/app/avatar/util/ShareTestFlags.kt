package app.avatar.util

/**
 * Whether the photo-save test group (issue-84rt02f3m) has been requested in this process
 * (SaveFlowLambda).
 */
object ShareTestFlags {
    @JvmField
    var initialized = false
}

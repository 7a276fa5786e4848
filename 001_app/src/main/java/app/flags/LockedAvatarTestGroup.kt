package app.flags

/** Whether the locked-avatar test group (issue-84rt02f3m "testgroup") has been read this process. */
object LockedAvatarTestGroup {
    @JvmField
    var reported = false
}

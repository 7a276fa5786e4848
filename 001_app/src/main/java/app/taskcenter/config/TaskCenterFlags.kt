package app.taskcenter.config

/** Set once the task center has read its remote layout flag (issue-84rt00244) in this process. */
object TaskCenterFlags {
    @JvmField var remoteConfigFetched = false
}

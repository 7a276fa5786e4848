package flags

/** Once-per-process flags of the task center's remote switches. */
object TaskFlags {
    /** Set once the task center's rewarded-video switch has been read from the issue config. */
    @JvmField
    var issueChecked = false
}

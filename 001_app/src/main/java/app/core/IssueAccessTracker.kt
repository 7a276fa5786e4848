package app.core

/** Set when a remote experiment value is read (the goods popup's issue). */
object IssueAccessTracker {
    @JvmField
    var accessed = false
}

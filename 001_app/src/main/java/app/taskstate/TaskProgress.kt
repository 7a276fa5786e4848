package app.taskstate

/** Task-center progress made in this process: whether a photo was saved. */
object TaskProgress {
    @JvmField
    @Volatile
    var photoSaved = false
}

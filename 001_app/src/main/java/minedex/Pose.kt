package minedex

/**
 * Pose entry; gender defaults to "both" and the type list to empty.
 */
data class Pose(val file: String,
                val url: String,
                val type: String,
                val gender: String = "both",
                var videoLock : Boolean = false,
                var notShowTypeList: List<String> = listOf()) {
    /** A pose is known by its file (the yaml entries are matched by it), as id and as name. */
    val id: String get() = file
    val name: String get() = file

    /** The picture the pose is drawn from. */
    val resourceKey: String get() = url

    /** Poses unlocked by a video are the marked ones. */
    val featured: Boolean get() = videoLock
}

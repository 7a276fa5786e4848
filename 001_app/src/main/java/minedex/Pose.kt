package minedex

/**
 * Pose entry; gender defaults to "both" and the type list to empty.
 */
data class Pose(val file: String,
                val url: String,
                val type: String,
                val gender: String = "both",
                var videoLock : Boolean = false,
                var notShowTypeList: List<String> = listOf())

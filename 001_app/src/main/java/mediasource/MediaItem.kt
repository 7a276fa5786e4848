package mediasource

import android.content.Context

/** One input of an export: a file read from [path], its index and its time range (ms). */
class MediaItem {
    var index: Int = 0
    var duration: Long = 0L
    var endTime: Long = Long.MIN_VALUE
    var context: Context? = null
    var path: String? = null
}

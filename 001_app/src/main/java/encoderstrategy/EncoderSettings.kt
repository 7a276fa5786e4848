package encoderstrategy

import tracks.TrackList

/** How an export's video is encoded: tracks, frame rate, bit rate (MIN_VALUE: chosen by size), key-frame interval (s), MIME type. */
class EncoderSettings {
    var trackList: TrackList? = null
    var frameRate: Int = 30
    var bitRate: Long = Long.MIN_VALUE
    var keyFrameInterval: Float = 3.0f
    var mimeType: String = "video/avc"
}

/** Picks the output format of an export from its [settings]. */
class EncoderFactory(val settings: EncoderSettings) {
    companion object {
        @JvmField
        val log: String = "DefaultVideoStrategy"
    }
}

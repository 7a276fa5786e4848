package tracks

/** The tracks an export writes. */
class TrackList {
    val tracks = ArrayList<Any>()
}

/** The video track of an export, with the encoder's defaults. */
class VideoTrackOptions

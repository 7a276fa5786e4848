package video

import android.media.MediaMetadataRetriever

/** Points a MediaMetadataRetriever at a video source (Glide's VideoDecoder.MediaInitializer). */
interface RetrieverInitializer {
    fun setDataSource(retriever: MediaMetadataRetriever, o: Any?)
}

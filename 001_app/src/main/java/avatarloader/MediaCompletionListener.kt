package avatarloader

import android.media.MediaPlayer
import mobi.elmerio.selvolix.avatar.view.MediaTextureView

class MediaCompletionListener(val textureView: MediaTextureView) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer) {
        // Counted on every completion, including ones restarted below.
        textureView.loopCount++
        // Restarts playback by hand when looping is on
        if (textureView.looping) mp.start()
    }
}

/*
 * Reports a prepared player by calling the texture view's prepared callback, if set, with true.
 */
package avatarloader

import android.media.MediaPlayer
import mobi.elmerio.selvolix.avatar.view.MediaTextureView

class MediaPrepareListener(val textureView: MediaTextureView) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mediaPlayer: MediaPlayer) {
        textureView.preparedCallback?.invoke(true)
    }
}

/*
 * Plays the video at source on this view's surface texture. When the texture becomes available, it
 * wraps it in a Surface, creates a MediaPlayer, prepares it synchronously and starts it. Failures
 * reset the player and report false through preparedCallback. Detaching releases the player, and
 * texture destruction releases the Surface wrapper and the texture.
 */
package mobi.elmerio.selvolix.avatar.view

import android.content.Context
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.net.Uri
import android.util.AttributeSet
import android.view.Surface
import android.view.TextureView
import avatarloader.MediaCompletionListener
import avatarloader.MediaPrepareListener
import java.io.IOException

class MediaTextureView : TextureView, TextureView.SurfaceTextureListener {
	companion object {
		@JvmField
		val DEFAULT_VALUE: Int = 0
	}

	var mediaPlayer: MediaPlayer? = null
	var source: Uri? = null
	var looping: Boolean = false
	var fitMode: Int = MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT
	var preparedCallback: ((Boolean) -> Unit)? = null
	var loopCount: Int = 0
	private var playerSurface: Surface? = null
	/**
	 * Adds loopCount full durations to the current position: duration 4000 ms, loopCount 2 and
	 * position 1500 give 9500; no player gives 0. loopCount is never changed in this class.
	 */
	val totalPlayTime: Int
		get() {
			val player: MediaPlayer = this.mediaPlayer ?: return 0
			val totalDuration = player.getDuration() * loopCount
			return (player.getCurrentPosition() + totalDuration)
		}

	constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

	constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
		context, attrs, defStyleAttr
	) {
		setSurfaceTextureListener(this)
	}

	public override fun onDetachedFromWindow() {
		// The player is freed on detachment, not on texture destruction, so it outlives its
		// surface.
		mediaPlayer?.release()
		mediaPlayer = null
		super.onDetachedFromWindow()
	}

	override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
		// source must be set before the texture arrives; otherwise no player is created for this
		// texture.
		val uri: Uri = source ?: return
		val surface2: Surface = Surface(surface)
		// Any earlier wrapper is released before the new one replaces it.
		playerSurface?.release()
		playerSurface = surface2
		try {
			val player = MediaPlayer()
			mediaPlayer = player
			player.setOnPreparedListener(MediaPrepareListener(this))
			player.setOnCompletionListener(MediaCompletionListener(this))
			player.setDataSource(getContext(), uri)
			player.setSurface(surface2)
			player.setVideoScalingMode(fitMode)
			// prepare() blocks the calling thread until the player is ready, and start() follows
			// directly.
			player.prepare()
			player.start()
		} catch (e: IllegalArgumentException) {
			mediaPlayer?.reset()
			preparedCallback?.invoke(false)
		} catch (e: SecurityException) {
			mediaPlayer?.reset()
			preparedCallback?.invoke(false)
		} catch (e: IOException) {
			mediaPlayer?.reset()
			preparedCallback?.invoke(false)
		} catch (e: IllegalStateException) {
			// Each failure resets the player and reports false to preparedCallback.
			mediaPlayer?.reset()
			preparedCallback?.invoke(false)
		}
	}

	override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
	}

	override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
		playerSurface?.release()
		playerSurface = null
		surface.release()
		// true tells TextureView that the texture is released here.
		return true
	}

	override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
	}
}

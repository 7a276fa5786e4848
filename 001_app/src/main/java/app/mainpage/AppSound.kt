package app.mainpage

import android.content.Context
import android.media.AudioManager
import app.di.BaseApplication
import app.prefs.PreferenceUtils

/**
 * The app's sounds: the click effect on taps and the background music switch ("start" or
 * "pause"), each obeying its switch in the "sound_setting" preferences (SoundToggleListener).
 */
object AppSound {

    @JvmField
    var musicPlaying = false

    @JvmStatic
    fun playClick() {
        if (!PreferenceUtils.getBoolean("sound_setting", "sound_enable", true)) return
        val audioManager = BaseApplication.instance.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager.playSoundEffect(AudioManager.FX_KEY_CLICK)
    }

    @JvmStatic
    fun music(state: String) {
        musicPlaying = state == "start" && PreferenceUtils.getBoolean("sound_setting", "music_enable", true)
    }
}

package app.mainpage

import android.content.Context
import android.media.AudioManager
import app.di.BaseApplication
import app.prefs.PreferenceUtils

/**
 * The app's sounds: the click effect on taps, the short effects of SoundEffects and the background
 * music switch ("start" or "pause"), each obeying its switch in the "sound_setting" preferences
 * (SoundToggleListener). The effects are the platform's own sound effects.
 */
object AppSound {

    @JvmField
    var musicPlaying = false

    @JvmStatic
    fun playClick() {
        play(SoundEffects.SOUND_CLICK)
    }

    @JvmStatic
    fun play(sound: SoundEffects) {
        if (!PreferenceUtils.getBoolean("sound_setting", "sound_enable", true)) return
        val audioManager = BaseApplication.instance.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager.playSoundEffect(sound.effect)
    }

    @JvmStatic
    fun music(state: String) {
        musicPlaying = state == "start" && PreferenceUtils.getBoolean("sound_setting", "music_enable", true)
    }
}

/** The short sound effects the screens play, each with the platform effect that stands for it. */
enum class SoundEffects(val effect: Int) {
    SOUND_CLICK(AudioManager.FX_KEY_CLICK),
    SOUND_OPT(AudioManager.FX_KEYPRESS_STANDARD),
    SOUND_GET_COINS(AudioManager.FX_KEYPRESS_RETURN),
    SOUND_DAILY_SIGN(AudioManager.FX_KEYPRESS_SPACEBAR),
    SOUND_BUY(AudioManager.FX_KEYPRESS_DELETE)
}

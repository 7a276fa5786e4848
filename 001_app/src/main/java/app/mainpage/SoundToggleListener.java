/*
 * Click listener for a settings switch that flips a stored sound preference, shows the new value
 * on the switch and plays a click. The mode picks music or sound effects, and in music mode the
 * music is also started or paused to match.
 */
package app.mainpage;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import app.prefs.PreferenceUtils;

public final class SoundToggleListener implements View.OnClickListener {
    public final SwitchCompat switchView;
    public final int mode;

    public SoundToggleListener(SwitchCompat switchCompat, int mode) {
        this.mode = mode;
        this.switchView = switchCompat;
    }

    // Mode 0 toggles the background music, any other mode toggles the sound effects.
    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                SwitchCompat switchCompat = this.switchView;
                // The stored value defaults to true, so with no saved setting the first click
                // turns it off.
                boolean enabled = !PreferenceUtils.getBoolean("sound_setting", "music_enable", true);
                PreferenceUtils.putBoolean("sound_setting", "music_enable", enabled);
                // The switch is set from the stored value, not left to its own toggle, so the
                // switch and the preference agree.
                switchCompat.setChecked(enabled);
                AppSound.playClick();
                if (enabled) {
                    AppSound.music("start");
                } else {
                    AppSound.music("pause");
                }
            }
            break;
            default: {
                SwitchCompat switchCompat = this.switchView;
                boolean enabled = !PreferenceUtils.getBoolean("sound_setting", "sound_enable", true);
                PreferenceUtils.putBoolean("sound_setting", "sound_enable", enabled);
                switchCompat.setChecked(enabled);
                // Only the effects preference flips here; the music is left as it is.
                AppSound.playClick();
            }
            break;
        }
    }
}

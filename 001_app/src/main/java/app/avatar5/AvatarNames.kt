/*
 * Gives each avatar uuid a display name stored in the "AvatarName" preferences. The first lookup
 * of an unnamed uuid creates "Avatar<n>" from a stored counter and saves it. AvatarViewModel
 * rebuilds its rows whenever nameLive changes.
 */
package app.avatar5

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.prefs.PreferenceUtils

object AvatarNames {

    val nameStore = MutableLiveData<String?>()
    val nameLive get() = nameStore as LiveData<String?>

    fun getAvatarName(uuid: String): String {
        var stored: String? = PreferenceUtils.getString("AvatarName", uuid, null)
        if (stored == null) {
            // The counter reads 0 when absent, so the first generated name is "Avatar1", then
            // "Avatar2". The counter is saved before use, and removeName does not lower it, so a
            // number is never handed out twice.
            val next = PreferenceUtils.getInt(0, "AvatarName", "AvatarNamedIndex") + 1
            PreferenceUtils.putInt(next, "AvatarName", "AvatarNamedIndex")
            val generated = "Avatar$next"
            setAvatarName(uuid, generated)
            stored = generated
        }
        return stored
    }

    fun setAvatarName(uuid: String, name: String?) {
        PreferenceUtils.putString("AvatarName", uuid, name)
    }

    /** Forgets the name of a deleted avatar. */
    @JvmStatic
    fun removeName(uuid: String) {
        PreferenceUtils.remove("AvatarName", uuid)
    }
}

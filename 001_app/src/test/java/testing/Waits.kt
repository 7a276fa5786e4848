package testing

import android.content.Intent
import app.clothes2.ClothesSelectionState
import app.prefs.PreferenceUtils
import app.privario.EditorViewHolder
import mobi.elmerio.selvolix.activity.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** Idles the main looper while the app's threads work, until [done] holds; fails after a minute. */
fun waitFor(what: String, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 60_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        ShadowLooper.idleMainLooper()
        Thread.sleep(50)
    }
}

/** The home screen as the splash opens it for a saved avatar, once it has logged in to the server. */
fun openHomeLoggedIn(): MainActivity {
    val avatar = ClothesSelectionState()
    EditorViewHolder.saveAvatarInfo(avatar)
    EditorViewHolder.getInstance().updateAvatarInfo(avatar)
    val app = RuntimeEnvironment.getApplication()
    val main = Robolectric.buildActivity(MainActivity::class.java,
        Intent(app, MainActivity::class.java).putExtra("from", "App_Open")).setup().get()
    waitFor("login") { PreferenceUtils.getString("avatar_user_sp", "user_access_token", "").isNotEmpty() }
    return main
}

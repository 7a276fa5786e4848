package mobi.elmerio.selvolix.avatar

import android.app.Activity
import android.content.Intent
import app.avatar.render.AvatarUtils
import app.coin.price.PurchaseStore
import app.privario.EditorViewHolder
import app.sticker.ui.AvatarRepository
import java.util.concurrent.TimeUnit
import mobi.elmerio.selvolix.activity.MainActivity
import mobi.elmerio.selvolix.splash.SelectGenderActivity
import mobi.elmerio.selvolix.splash.SelectOptionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.server.AppServerStandIn

/** The face and clothes editor, reached as a new user reaches it: gender, method, then the editor. */
@RunWith(RobolectricTestRunner::class)
class CreateAvatarTest {

    companion object {
        @JvmStatic @BeforeClass fun pointAtServer() { AppServerStandIn().start().pointAppHere() }
    }

    /** Lets the loader threads and the main looper run until [done] holds (at most 10 s). */
    private fun runUntil(done: () -> Boolean) {
        for (i in 0 until 200) { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); if (done()) return; Thread.sleep(30) }
    }

    private fun <T : Activity> next(from: Activity, type: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun openEditor(): CreateAvatarActivity {
        val gender = Robolectric.buildActivity(SelectGenderActivity::class.java,
            Intent().putExtra("is_create_first_avatar", true)).setup().get()
        gender.onBoyClick(null)
        val option = next(gender, SelectOptionActivity::class.java)
        option.onManualClick(null)
        val editor = next(option, CreateAvatarActivity::class.java)
        runUntil { editor.clothesConfig != null && editor.progressContainer!!.visibility != android.view.View.VISIBLE }
        return editor
    }

    @Test
    fun savingANewAvatarStoresItAndOpensHome() {
        // The user has closed the session-start subscription page twice, so it doesn't open over the editor.
        app.prefs.PreferenceUtils.putInt(2, "subscription_sp", "closeSubscriptionFromSessionStartCount")
        val editor = openEditor()
        assertTrue(editor.currentAvatarInfo!!.isBoy)
        val coins = PurchaseStore.getStarCount()
        editor.nextText!!.performClick()
        runUntil { shadowOf(editor).peekNextStartedActivity() != null }
        val home = shadowOf(editor).nextStartedActivity
        assertEquals(MainActivity::class.java.name, home.component!!.className)
        assertEquals("NewAvatar_Save", home.getStringExtra("from"))
        assertEquals(1, AvatarRepository.getInstance().getAvatarCount())
        assertTrue("saved picture", java.io.File(AvatarUtils.getPatoItemPath(EditorViewHolder.getInstance().getSelectedAvatarInfo())).exists())
        assertTrue("coins " + coins + " -> " + PurchaseStore.getStarCount(), PurchaseStore.getStarCount() > coins)
    }
}

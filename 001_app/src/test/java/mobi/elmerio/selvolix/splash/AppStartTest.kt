package mobi.elmerio.selvolix.splash

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.clothes2.ClothesSelectionState as AvatarInfo
import app.privario.EditorViewHolder
import mobi.elmerio.selvolix.activity.MainActivity
import mobi.elmerio.selvolix.application.ATApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import standin.server.AppServerStandIn

/** The start: the manifest's Application, then SplashActivity, then the next screen (README: start). */
// The avatar database, the MMKV store cache and ConfigLoader are process statics that outlive one test
// (Robolectric keeps one class loader for both cases): the new user runs first.
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class AppStartTest {

    companion object {
        /** The app's server stand-in on this machine, before the Application reads its URLs. */
        @JvmStatic @BeforeClass fun pointAtServer() { AppServerStandIn().start().pointAppHere() }
    }

    private fun texts(v: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
        return out
    }

    private fun runSplash(): android.content.Intent {
        assertTrue(RuntimeEnvironment.getApplication() is ATApplication)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        println("SplashActivity shows: " + texts(splash.window.decorView))
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS)
        assertTrue(splash.isFinishing)
        return shadowOf(splash).nextStartedActivity
    }

    private fun show(next: android.content.Intent): Activity {
        val screen = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
        println(screen.javaClass.simpleName + " shows: " + texts(screen.window.decorView))
        return screen
    }

    @Test
    fun a_newUserGoesFromSplashToGenderSelection() {
        val next = runSplash()
        assertEquals(SelectGenderActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("is_create_first_avatar", false))
        show(next)
    }

    @Test
    fun b_savedAvatarGoesFromSplashToHome() {
        // Saving stores the row; updateAvatarInfo makes it the selected avatar that the splash looks for.
        val avatar = AvatarInfo()
        EditorViewHolder.saveAvatarInfo(avatar)
        EditorViewHolder.getInstance().updateAvatarInfo(avatar)
        val next = runSplash()
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertEquals("App_Open", next.getStringExtra("from"))
        show(next)
    }
}

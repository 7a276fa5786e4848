/*
 * Robolectric tests that walk the new-avatar flow screen by screen. Each screen's started intent
 * is taken from its shadow and used to build the next activity, so extras pass along as they would
 * in the app. Background loads are awaited by polling with runUntil. One test saves a first avatar
 * and checks the home intent, the stored count, the saved picture and the coins. The other starts
 * from the home gallery and hands results back up the chain.
 */
package mobi.elmerio.selvolix.avatar

import android.app.Activity
import android.content.Intent
import android.view.View
import app.avatar.gallery.AvatarGalleryActivity
import app.avatar.render.AvatarUtils
import app.coin.price.PurchaseStore
import app.privario.EditorViewHolder
import app.sticker.ui.AvatarRepository
import java.util.concurrent.TimeUnit
import mobi.elmerio.selvolix.R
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
import org.robolectric.annotation.Config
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
        // Each round runs main-looper work due within 20 ms, checks done, then sleeps 30 ms so
        // background threads move on. If done never holds, the loop just ends and the caller's
        // asserts fail.
        for (i in 0 until 1200) { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); if (done()) return; Thread.sleep(30) }
    }

    /**
     * Consumes the next intent that from started and asserts it targets type. It then builds and
     * sets up that activity with the same intent, so its extras carry over.
     */
    private fun <T : Activity> next(from: Activity, type: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * The is_create_first_avatar extra starts the first-avatar path. The editor is returned once
     * its clothes config is loaded and its progress view is hidden, or when runUntil gives up.
     */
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
        // Read before saving, so the last assert can show that the save added coins.
        val coins = PurchaseStore.getStarCount()
        editor.nextText!!.performClick()
        // Peeks rather than takes, so the next line can still consume the intent.
        runUntil { shadowOf(editor).peekNextStartedActivity() != null }
        val home = shadowOf(editor).nextStartedActivity
        assertEquals(MainActivity::class.java.name, home.component!!.className)
        assertEquals("NewAvatar_Save", home.getStringExtra("from"))
        assertEquals(1, AvatarRepository.getInstance().getAvatarCount())
        assertTrue("saved picture", java.io.File(AvatarUtils.getPatoItemPath(EditorViewHolder.getInstance().getSelectedAvatarInfo())).exists())
        assertTrue("coins " + coins + " -> " + PurchaseStore.getStarCount(), PurchaseStore.getStarCount() > coins)
    }

    /** The home portrait's gallery: its New avatar goes through gender and method to the editor, which saves a second avatar beside the first. */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun theGallerysNewAvatarAddsASecondAvatar() {
        // A default selection is saved and made current, so home opens on an existing avatar whose
        // name is later checked to survive the second save.
        val first = app.clothes2.ClothesSelectionState()
        EditorViewHolder.saveAvatarInfo(first)
        EditorViewHolder.getInstance().updateAvatarInfo(first)
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("from", "App_Open")).setup().get()
        main.findViewById<View>(R.id.imgv_portrait).performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // The gallery is a child fragment tagged gallery inside the fragment tagged Home; the cast
        // fails if it is anything else.
        val sheet = main.supportFragmentManager.findFragmentByTag("Home")!!.childFragmentManager.findFragmentByTag("gallery") as AvatarGalleryActivity
        val count = AvatarRepository.getInstance().getAvatarCount()
        // The list is measured and laid out by hand at 1080 by 4000 so its view holders exist; the
        // first cell is the one tapped.
        sheet.getRecyclerGallery().let { it.measure(0, 0); it.layout(0, 0, 1080, 4000); it.findViewHolderForAdapterPosition(0)!!.itemView.performClick() }
        // The home may have asked for a permission first: the gender page is the screen the cell starts.
        val toGender = generateSequence { shadowOf(main).nextStartedActivity }.first { it.component?.className == SelectGenderActivity::class.java.name }
        assertTrue(toGender.getBooleanExtra("is_require_result", false))
        val gender = Robolectric.buildActivity(SelectGenderActivity::class.java, toGender).setup().get()
        gender.onGirlClick(null)
        val toOption = shadowOf(gender).nextStartedActivity
        val option = Robolectric.buildActivity(SelectOptionActivity::class.java, toOption).setup().get()
        option.onManualClick(null)
        val toEditor = shadowOf(option).nextStartedActivity
        val editor = Robolectric.buildActivity(CreateAvatarActivity::class.java, toEditor).setup().get()
        fun faces() = editor.viewPager!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)
        runUntil { editor.clothesConfig != null && (faces()?.childCount ?: 0) > 1 }
        faces().let { it.getChildAt(it.childCount - 1).performClick() }
        // The pick counts as applied once undo is enabled and the avatar view is no longer busy.
        runUntil { editor.undoButton!!.isEnabled && !editor.avatarView!!.isBusy }
        editor.nextText!!.performClick()
        runUntil { editor.isFinishing }
        assertEquals(count + 1, AvatarRepository.getInstance().getAvatarCount())
        assertTrue(AvatarRepository.getAvatar(first.avatarName) != null)
        // The saved result goes back through method and gender to the sheet, which closes.
        shadowOf(option).receiveResult(toEditor, shadowOf(editor).resultCode, null)
        shadowOf(gender).receiveResult(toOption, shadowOf(option).resultCode, null)
        shadowOf(main).receiveResult(toGender, shadowOf(gender).resultCode, null)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertTrue(!sheet.isAdded)
    }
}

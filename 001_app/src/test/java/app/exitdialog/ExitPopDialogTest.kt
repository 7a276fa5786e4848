/*
 * Robolectric tests of ExitPopDialog in two editors, run with the ShadowGpuGles20 shadow on a
 * 640dp-tall screen. backAfterAnEdit builds ZalbeTecActivity with the server reading resources
 * from a temporary folder, picks a background twice, presses back and returns the activity with
 * its dialog. The discard test counts saved stickers before and after through the database. The
 * photo editor test writes its own images into filesDir and adds one sticker through a faked
 * picker result. It then checks the dialog's texts, their layout and that keep editing leaves the
 * sticker in place.
 */
package app.exitdialog

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.widget.TextView
import app.avatar4.ScreenUtils
import mobi.elmerio.selvolix.photoeditor.photoedit.PhotoEditActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.coin.ui.ZalbeTecDbProvider
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.photoeditor.core.opengl.ShadowGpuGles20
import mobi.elmerio.selvolix.zalbetec.ZalbeTecActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import standin.server.AppServerStandIn
import java.io.File
import java.nio.file.Files
import java.util.concurrent.TimeUnit

/** Back after an edit asks first (ExitPopDialog): in the DIY sticker editor its discard button leaves without saving; in the photo editor it asks in words, and keep editing stays on the edit. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowGpuGles20::class], qualifiers = "h640dp")
class ExitPopDialogTest {
    companion object {
        /**
         * Set once before all tests; backAfterAnEdit later changes its resourceRoot.
         */
        lateinit var server: AppServerStandIn
        @JvmStatic @BeforeClass fun pointAtServer() { server = AppServerStandIn().start().pointAppHere() }
    }

    /**
     * Polls at most 1200 times, each round idling 100 ms of looper time and then sleeping 50 ms,
     * and returns once until() is true. On timeout it returns quietly, so the caller's next
     * assertion is what fails.
     */
    private fun idle(until: () -> Boolean) { for (i in 0 until 1200) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); if (until()) return; Thread.sleep(50) } }

    /** Opens the editor, picks the background twice (an edit that can be undone) and presses back. */
    private fun backAfterAnEdit(): Pair<ZalbeTecActivity, ExitPopDialog> {
        // A 20x20 PNG is written at res/pato/common/default_common_0.png in a fresh temporary
        // folder, the path of the default background, and that folder becomes the server's
        // resource root.
        val cdn = Files.createTempDirectory("cdn").toFile()
        File(cdn, "res/pato/common").mkdirs()
        File(cdn, "res/pato/common/default_common_0.png").outputStream().use { Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        server.resourceRoot = cdn
        val a = Robolectric.buildActivity(ZalbeTecActivity::class.java).setup().visible().get()
        // The element pager is moved to index 2; the wait below finds the page whose KEY_PAGE_TYPE
        // is the background type once its view exists.
        a.binding.diyElementContainer.pager.currentItem = 2
        idle { a.supportFragmentManager.fragments.any { it.arguments?.getString("KEY_PAGE_TYPE") == "diy_element_background" && it.view != null } }
        val page = a.supportFragmentManager.fragments.first { it.arguments?.getString("KEY_PAGE_TYPE") == "diy_element_background" }
        val list = page.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        idle { (list.adapter?.itemCount ?: 0) > 0 }
        // Manual measure and layout at 1080x600 create the view holders that the taps need.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY)); list.layout(0, 0, 1080, 600)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // About two seconds of looper time plus real sleeps between the two taps let the first
        // pick settle before the second.
        for (i in 0 until 20) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(50) }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Back is pressed only once the done button is enabled, that is once the editor counts an
        // edit.
        idle { a.binding.zalbeTecTitleBar.doneButton.isEnabled }
        a.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val dialog = a.supportFragmentManager.findFragmentByTag("ExitPopDialog") as ExitPopDialog?
        assertNotNull("back showed no exit dialog: " + a.supportFragmentManager.fragments, dialog)
        // Back only opened the question; the activity is not finishing yet.
        assertFalse(a.isFinishing)
        return a to dialog!!
    }

    private fun savedStickers(): List<*> {
        var rows: List<*>? = null
        // observeForever needs no lifecycle owner; the wait returns once the first list of rows
        // has arrived.
        ZalbeTecDbProvider().database.zalbeTecDao().getAll().observeForever { rows = it }
        idle { rows != null }
        return rows!!
    }

    @Test
    fun discardLeavesWithoutSaving() {
        val (a, dialog) = backAfterAnEdit()
        val before = savedStickers().size
        // subtitle_text_4 is the discard button.
        dialog.requireView().findViewById<View>(R.id.subtitle_text_4).performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertFalse(dialog.isAdded)
        assertTrue(a.isFinishing)
        // An unchanged row count shows that discarding saved nothing.
        assertEquals(before, savedStickers().size)
    }

    @Test
    fun thePhotoEditorsBackAsksInWordsAndKeepEditingStays() {
        val app = RuntimeEnvironment.getApplication()
        // png fills a 40x40 bitmap with one color, writes it under filesDir with the given name
        // and returns the file's path.
        val png = { name: String, color: Int -> File(app.filesDir, name).apply { outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.PNG, 100, it) } }.path }
        val a = Robolectric.buildActivity(PhotoEditActivity::class.java, ScreenUtils.createEditIntent(app, png("bg.png", Color.RED), null)).setup().visible().get()
        idle { a.photoEditCore.zoomImageView.source != null }
        a.getBinding().getBottomBar().getBlankButton().performClick()
        // The blank button starts an activity for result; answering it with RESULT_OK and
        // image_url stands for the picker returning the blue image.
        val pick = shadowOf(a).nextStartedActivityForResult
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putExtra("image_url", png("sticker.png", Color.BLUE)))
        // One shape editor means the sticker was added, which is the edit that makes back ask
        // first.
        idle { a.photoEditCore.shapeEditors.size == 1 }
        (a.getBinding().getTitleBar().backButton as View).performClick()
        idle { (a.supportFragmentManager.findFragmentByTag("ExitPopDialog") as ExitPopDialog?)?.view != null }
        val dialog = a.supportFragmentManager.findFragmentByTag("ExitPopDialog") as ExitPopDialog
        val root = dialog.requireView()
        // Measuring at 1080x1920 gives the texts real bounds, so widths and positions below can be
        // compared.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val question = root.findViewById<TextView>(R.id.label_text)
        val keep = root.findViewById<TextView>(R.id.title_text_5)
        val discard = root.findViewById<TextView>(R.id.subtitle_text_4)
        assertTrue(listOf(question, keep, discard).all { it.text.isNotBlank() && it.width > 0 })
        // The two buttons side by side under the question.
        assertTrue(keep.top >= question.bottom && discard.left >= keep.right)
        // Keep editing must close only the dialog: the activity stays open and the one sticker
        // remains.
        keep.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertFalse(dialog.isAdded)
        assertFalse(a.isFinishing)
        assertEquals(1, a.photoEditCore.shapeEditors.size)
    }
}

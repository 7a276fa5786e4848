/*
 * Each test opens PhotoEditActivity through ScreenUtils.createEditIntent on a 40 by 40 red PNG and
 * waits with idle until the zoom view has a source. It then plays one editing path. Child screens
 * are never really run: the test empties the started-activity queue, taps a bar button, and takes
 * the intent it started for a result. It then hands a result back with receiveResult, as the
 * picker or editor would. The checks read photoEditCore state: the shapeEditors map, glideTarget,
 * filterName and a shape's extras.
 */
package mobi.elmerio.selvolix.photoeditor.photoedit

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.view.MotionEvent
import app.avatar4.ScreenUtils
import mobi.elmerio.selvolix.photoeditor.addsticker.SelectStickerActivity
import mobi.elmerio.selvolix.photoeditor.addbackground.photosystem.SelectBackgroundActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import mobi.elmerio.selvolix.photoeditor.core.opengl.ShadowGpuGles20
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.server.AppServerStandIn
import java.io.File
import java.util.concurrent.TimeUnit

/** The photo editor (its GL view runs on the EGL and GPU stand-ins): the photo it is opened on is loaded and a picked sticker is added onto it, and done saves the picture for the next page; its background button opens the background picker, whose pick is loaded; each text from the text button is a shape of its own, the title bar shows on return, and undo takes back only the last step; in the filter test group its filter button opens the filter screen, whose pick is applied; a finger drag with the eraser marks the sticker's mask. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowGpuGles20::class])
class PhotoEditTest {
    companion object {
        @JvmStatic @BeforeClass fun pointAtServer() { AppServerStandIn().start().pointAppHere() }
    }

    /**
     * Polls a condition up to 600 rounds, each idling the main looper for 100 ms and sleeping 50
     * ms of real time so background work can post back. It returns quietly on timeout, so the
     * assertion after it reports the failure.
     */
    private fun idle(until: () -> Boolean) { for (i in 0 until 600) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); if (until()) return; Thread.sleep(50) } }

    /**
     * Writes a 40 by 40 PNG filled with one colour into filesDir and returns the file. Reusing a
     * name overwrites the earlier file.
     */
    private fun png(name: String, color: Int) = File(RuntimeEnvironment.getApplication().filesDir, name).apply {
        outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun theOpenedPhotoTakesAPickedStickerAndIsSaved() {
        val app = RuntimeEnvironment.getApplication()
        val a = Robolectric.buildActivity(PhotoEditActivity::class.java, ScreenUtils.createEditIntent(app, png("bg.png", Color.RED).path, null)).setup().visible().get()
        val view = a.photoEditCore.zoomImageView
        idle { view.source != null }
        assertNotNull(view.source)
        // Empties the queue of started activities. nextStartedActivity pops one entry per call, so
        // the loop stops at the first null.
        while (shadowOf(a).nextStartedActivity != null) { }
        a.getBinding().getBottomBar().getBlankButton().performClick()
        val pick = shadowOf(a).nextStartedActivityForResult
        assertEquals(SelectStickerActivity::class.java.name, pick.intent.component!!.className)
        // Plays the sticker picker's answer: an OK result whose image_url is the path of a local
        // blue PNG.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putExtra("image_url", png("sticker.png", Color.BLUE).path))
        idle { a.photoEditCore.shapeEditors.size == 1 }
        assertEquals(1, a.photoEditCore.shapeEditors.size)
        a.getBinding().getTitleBar().doneButton.performClick()
        var saved: String? = null
        // The next page may receive the picture under either key, and whichever is set is taken.
        // The saved file must then be non-empty.
        idle { saved = shadowOf(a).nextStartedActivity?.run { getStringExtra("KEY_CONTENT_PATH") ?: getStringExtra("KEY_NO_WATERMARK_CONTENT_PATH") }; saved != null }
        assertTrue(File(saved!!).length() > 0)
    }

    @Test
    fun theBackgroundButtonOpensThePickerWhosePickIsLoaded() {
        val app = RuntimeEnvironment.getApplication()
        val a = Robolectric.buildActivity(PhotoEditActivity::class.java, ScreenUtils.createEditIntent(app, png("bg.png", Color.RED).path, null)).setup().visible().get()
        idle { a.photoEditCore.zoomImageView.source != null }
        while (shadowOf(a).nextStartedActivity != null) { }
        a.getBinding().getBottomBar().getBackgroundButton().performClick()
        val pick = shadowOf(a).nextStartedActivityForResult
        assertEquals(SelectBackgroundActivity::class.java.name, pick.intent.component!!.className)
        val picked = png("picked.png", Color.GREEN).path
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putExtra("image_url", picked))
        // Reads the first item of the Pair held by the image load target; once the result is
        // handled, it is expected to be the picked path.
        val loading = { ((a.photoEditCore.glideTarget.value as app.photoedit.ImageLoadTarget).data as Pair<*, *>).first }
        idle { loading() == picked }
        assertEquals(picked, loading())
    }

    /** The text button's editor hands back its text and the bitmap it drew (AddTextActivity.bitmap). */
    private fun addText(a: PhotoEditActivity, text: String) {
        while (shadowOf(a).nextStartedActivity != null) { }
        // The button takes one tap a second.
        Thread.sleep(1000)
        a.getBinding().getBottomBar().getSelvolixButton().performClick()
        val edit = shadowOf(a).nextStartedActivityForResult
        assertEquals(mobi.elmerio.selvolix.photoeditor.addtext.AddTextActivity::class.java.name, edit.intent.component!!.className)
        // The static bitmap is set before the result is delivered, so the handler finds a 60 by 20
        // bitmap beside the TEXT and SCALE extras.
        mobi.elmerio.selvolix.photoeditor.addtext.AddTextActivity.bitmap = Bitmap.createBitmap(60, 20, Bitmap.Config.ARGB_8888)
        shadowOf(a).receiveResult(edit.intent, Activity.RESULT_OK, Intent().putExtra("TEXT", text).putExtra("SCALE", 1))
        // Waits until some shape carries this text; a second call with a text already present
        // would return at once.
        idle { text in texts(a) }
    }

    /**
     * Maps each shape editor key to the TEXT in its bundle_data Bundle. The order follows the
     * map's key order, which the test expects to match the order the texts were added.
     */
    private fun texts(a: PhotoEditActivity) = a.photoEditCore.shapeEditors.keys.map { ((it as app.shape.EditableShape).extras.data["bundle_data"] as android.os.Bundle).getString("TEXT") }

    @Test
    fun twoTextsAreTwoShapesAndUndoTakesBackOnlyTheLast() {
        val app = RuntimeEnvironment.getApplication()
        val a = Robolectric.buildActivity(PhotoEditActivity::class.java, ScreenUtils.createEditIntent(app, png("bg.png", Color.RED).path, null)).setup().visible().get()
        idle { a.photoEditCore.zoomImageView.source != null }
        addText(a, "Hello")
        addText(a, "World")
        assertEquals(listOf("Hello", "World"), texts(a))
        // Back from the text editor the title bar (undo, redo, done) shows again.
        assertTrue((a.getBinding().getTitleBar().binding().container as android.view.View).isShown)
        // The test expects emojiButton to remove only World and undoButton to bring it back, so
        // together the two checks cover one step back and one step forward.
        a.getBinding().getTitleBar().emojiButton.performClick()
        idle { texts(a).size < 2 }
        assertEquals(listOf("Hello"), texts(a))
        a.getBinding().getTitleBar().undoButton.performClick()
        idle { texts(a).size == 2 }
        assertEquals(listOf("Hello", "World"), texts(a))
    }

    @Test
    fun theFilterGroupsFilterButtonAppliesThePickedFilter() {
        // Sets the preference flag before the activity is built, so that the bottom bar built in
        // setup offers the button read through getDiyButton.
        app.prefs.PreferenceUtils.putBoolean("FilterOpt", "isInFilterOptTest", true)
        val app = RuntimeEnvironment.getApplication()
        val a = Robolectric.buildActivity(PhotoEditActivity::class.java, ScreenUtils.createEditIntent(app, png("bg.png", Color.RED).path, null)).setup().visible().get()
        idle { a.photoEditCore.zoomImageView.source != null }
        while (shadowOf(a).nextStartedActivity != null) { }
        a.getBinding().getBottomBar().getDiyButton()!!.performClick()
        var pick: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        // Polled rather than read once, so the filter screen may be started some time after the
        // tap.
        idle { pick = shadowOf(a).nextStartedActivityForResult; pick != null }
        assertEquals(mobi.elmerio.selvolix.photoeditor.addfilter.AddFilterActivity::class.java.name, pick!!.intent.component!!.className)
        shadowOf(a).receiveResult(pick!!.intent, Activity.RESULT_OK, Intent().putExtra("KEY_FILTER_GROUP", "Basic").putExtra("KEY_FILTER_NAME", "warm"))
        // Checked straight after receiveResult with no idle, so filterName must already be set
        // while the result is handled.
        assertEquals("warm", a.photoEditCore.filterName)
    }

    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aFingerDragWithTheEraserMarksTheStickersMask() {
        val app = RuntimeEnvironment.getApplication()
        val a = Robolectric.buildActivity(PhotoEditActivity::class.java, ScreenUtils.createEditIntent(app, png("bg.png", Color.RED).path, null)).setup().visible().get()
        idle { a.photoEditCore.zoomImageView.source != null }
        while (shadowOf(a).nextStartedActivity != null) { }
        a.getBinding().getBottomBar().getBlankButton().performClick()
        val pick = shadowOf(a).nextStartedActivityForResult
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putExtra("image_url", png("sticker.png", Color.BLUE).path))
        idle { a.photoEditCore.shapeEditors.size == 1 }
        (a.getBinding().getTitleBar().graffitiButton as android.view.View).performClick()
        val board = a.photoEditCore.whiteBoard
        // All three events share one timestamp as both down time and event time.
        val t = android.os.SystemClock.uptimeMillis()
        // A straight drag from (5, 5) to (35, 35): the brush is 30 px wide.
        for ((action, at) in listOf(MotionEvent.ACTION_DOWN to 5f, MotionEvent.ACTION_MOVE to 20f, MotionEvent.ACTION_UP to 35f)) {
            // Each event has equal x and y, so the stroke runs along the diagonal. The events go
            // to whiteBoard, not the zoom view.
            board.dispatchTouchEvent(MotionEvent.obtain(t, t, action, at, at, 0))
        }
        // first() takes the only shape present, the sticker added above.
        val shape = a.photoEditCore.shapeEditors.keys.first() as app.shape.EditableShape
        // Blocks the stroke covers read false.
        assertTrue((shape.extras.data["eraser_transparent_areas"] as List<*>).contains(false))
    }
}

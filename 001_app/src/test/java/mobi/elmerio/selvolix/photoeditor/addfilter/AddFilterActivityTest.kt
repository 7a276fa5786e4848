/*
 * Checks AddFilterActivity's two exits under Robolectric with ShadowGpuGles20 in place. The first
 * test writes a small PNG into filesDir and opens the screen on it with the Basic group. It waits
 * until the layer list holds more than one item, taps the thumbnail at position 1, then taps done,
 * and expects an OK result naming the filter. The second test opens the screen on a path with no
 * file behind it, presses back without picking, and expects a cancelled result.
 */
package mobi.elmerio.selvolix.photoeditor.addfilter

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import app.ui.state.FilterStyleViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import mobi.elmerio.selvolix.photoeditor.core.opengl.ShadowGpuGles20
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.server.AppServerStandIn
import java.io.File
import java.util.concurrent.TimeUnit

/** The filter screen (its GL view runs on the EGL and GPU stand-ins): a picked filter goes back to the editor. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowGpuGles20::class])
class AddFilterActivityTest {
    companion object {
        @JvmStatic @BeforeClass fun pointAtServer() { AppServerStandIn().start().pointAppHere() }
    }

    @Test
    fun aPickedFilterIsReturnedOnDone() {
        val app = RuntimeEnvironment.getApplication()
        // A 40 by 30 ARGB bitmap compressed as PNG at quality 100 gives the screen a real,
        // decodable image at KEY_IMAGE_PATH.
        val photo = File(app.filesDir, "photo.png").apply { outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        val intent = Intent(app, AddFilterActivity::class.java).putExtra("KEY_IMAGE_PATH", photo.path).putExtra("KEY_FILTER_GROUP", "Basic")
        val a = Robolectric.buildActivity(AddFilterActivity::class.java, intent).setup().visible().get()
        val list = a.binding.layerList
        // Polls up to 600 rounds, each idling the looper 100 ms and sleeping 50 ms, until more
        // than one item is listed. On timeout the loop just ends, and the cast at position 1 below
        // is where the test fails.
        for (i in 0 until 600) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); if ((list.adapter?.itemCount ?: 0) > 1) break; Thread.sleep(50) }
        // The list is laid out at 1080 by 400 so that position 1 has a bound holder. Tapping its
        // thumbnail is expected to pick warm, the second name in the Basic list.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY)); list.layout(0, 0, 1080, 400)
        (list.findViewHolderForAdapterPosition(1) as FilterStyleViewHolder).thumbnail.performClick()
        a.binding.doneButton.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertTrue(a.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        assertEquals("warm", shadowOf(a).resultIntent.getStringExtra("KEY_FILTER_NAME"))
    }

    @Test
    fun backWithTheFilterUnchangedLeavesWithoutAResult() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, AddFilterActivity::class.java).putExtra("KEY_IMAGE_PATH", File(app.filesDir, "none.png").path)
        val a = Robolectric.buildActivity(AddFilterActivity::class.java, intent).setup().visible().get()
        a.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertTrue(a.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).resultCode)
    }
}

/*
 * Opens SelectStickerActivity and idles three seconds of looper time. It then finds the sticker
 * list by walking the window's view tree: list returns the first shown RecyclerView that already
 * has items. The list is laid out at 1080 by 1920 so the first child's picture has a size to
 * check. That child is tapped, and the test polls until the activity finishes with an OK result
 * that carries image_url.
 */
package mobi.elmerio.selvolix.photoeditor.addsticker

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.server.AppServerStandIn
import java.util.concurrent.TimeUnit

/** The sticker picker: the tags and their stickers load as square pictures four to a row, a tapped sticker goes back to the editor. */
@RunWith(RobolectricTestRunner::class)
class SelectStickerTest {
    companion object {
        @JvmStatic @BeforeClass fun pointAtServer() { AppServerStandIn().start().pointAppHere() }
    }

    private fun tap(v: View): Boolean {
        if (v.hasOnClickListeners()) return v.performClick()
        if (v is ViewGroup) for (i in 0 until v.childCount) if (tap(v.getChildAt(i))) return true
        return false
    }

    /**
     * Searches depth-first: it returns the view itself if it is a shown RecyclerView with at least
     * one item, otherwise the first match among its children. It returns null when nothing
     * matches, which the assertNotNull below reports as no sticker list.
     */
    private fun list(v: View): RecyclerView? {
        if (v is RecyclerView && v.isShown && (v.adapter?.itemCount ?: 0) > 0) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) list(v.getChildAt(i))?.let { return it }
        return null
    }

    @Test
    fun aTappedStickerIsReturned() {
        val a = Robolectric.buildActivity(SelectStickerActivity::class.java).setup().visible().get()
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        println("tabs " + a.binding.tabLayout.tabCount)
        val rv = list(a.window.decorView)
        assertNotNull("no sticker list", rv)
        rv!!.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)); rv.layout(0, 0, 1080, 1920)
        // Each sticker is a square picture, four to a row.
        val picture = rv.getChildAt(0).findViewById<View>(mobi.elmerio.selvolix.R.id.corner_image)
        // With a 1080 px list and four columns a cell is 270 px. The check allows 40 px less, so
        // the picture must be at least 230 px wide and exactly as tall as it is wide.
        assertTrue(picture.width >= 1080 / 4 - 40 && picture.width == picture.height)
        assertTrue(tap(rv.getChildAt(0)))
        // Polls up to 600 rounds of 100 ms sleep and a looper idle until the tap has finished the
        // activity.
        for (i in 0 until 600) { if (a.isFinishing) break; Thread.sleep(100); ShadowLooper.idleMainLooper() }
        assertTrue(a.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        assertNotNull(shadowOf(a).resultIntent.getStringExtra("image_url"))
    }
}

/*
 * Drives the two background pickers under Robolectric. Each test builds an activity and idles the
 * main looper so its list can fill. clickFirst then lays the RecyclerView out at 1080 by 1920,
 * scrolls to the wanted item and taps it through tap. The sample test reads the activity's own
 * result, while the select test reads the next activity it started. Both depend on pointAtServer
 * having run once before any test.
 */
package mobi.elmerio.selvolix.photoeditor.addbackground

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.photoeditor.addbackground.photosample.SampleBackgroundActivity
import mobi.elmerio.selvolix.photoeditor.addbackground.photosystem.SelectBackgroundActivity
import mobi.elmerio.selvolix.photoeditor.photoedit.PhotoEditActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.server.AppServerStandIn
import java.util.concurrent.TimeUnit

/** The background pickers: the sample grid returns its pick; the select page opens the editor on it. */
@RunWith(RobolectricTestRunner::class)
class BackgroundPickTest {
    companion object {
        /**
         * Starts AppServerStandIn once for the whole class and calls pointAppHere before any
         * activity is built.
         */
        @JvmStatic @BeforeClass fun pointAtServer() { AppServerStandIn().start().pointAppHere() }
    }

    /**
     * Searches depth-first for the first view with a click listener: the view itself if it has
     * one, otherwise its children in order. It returns false when nothing in the tree is
     * clickable, and clickFirst turns that into a failed assertion.
     */
    private fun tap(v: View): Boolean {
        if (v.hasOnClickListeners()) return v.performClick()
        if (v is ViewGroup) for (i in 0 until v.childCount) if (tap(v.getChildAt(i))) return true
        return false
    }

    private fun clickFirst(a: Activity, type: Int? = null) {
        val rv = a.findViewById<RecyclerView>(R.id.recycler_view)
        println(a.javaClass.simpleName + " items " + rv.adapter?.itemCount)
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)); rv.layout(0, 0, 1080, 1920)
        // Picks the first adapter position whose view type equals type, or position 0 when type is
        // null. first throws when no item matches, so an empty or wrongly typed list fails the
        // test here.
        val pos = (0 until rv.adapter!!.itemCount).first { type == null || rv.adapter!!.getItemViewType(it) == type }
        // The layout is run again after scrolling, because findViewHolderForAdapterPosition finds
        // only holders that are laid out; the !! below fails otherwise.
        rv.scrollToPosition(pos); rv.layout(0, 0, 1080, 1920)
        assertTrue(tap(rv.findViewHolderForAdapterPosition(pos)!!.itemView))
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    @Test
    fun aSampleIsReturnedToTheEditor() {
        val a = Robolectric.buildActivity(SampleBackgroundActivity::class.java).setup().visible().get()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        clickFirst(a)
        assertTrue(a.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        assertNotNull(shadowOf(a).resultIntent.getStringExtra("image_url"))
    }

    @Test
    fun aPickedBackgroundOpensTheEditor() {
        val intent = Intent(RuntimeEnvironment.getApplication(), SelectBackgroundActivity::class.java).putExtra("IS_START_EDIT_PAGE", true)
        val a = Robolectric.buildActivity(SelectBackgroundActivity::class.java, intent).setup().visible().get()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        clickFirst(a, app.background.select.ImageItemHolder.viewType)
        val next = shadowOf(a).nextStartedActivity
        assertEquals(PhotoEditActivity::class.java.name, next.component!!.className)
        assertNotNull(next.getStringExtra("image_url"))
    }
}

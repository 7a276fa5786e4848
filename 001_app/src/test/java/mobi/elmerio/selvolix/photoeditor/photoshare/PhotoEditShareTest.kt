/*
 * Robolectric tests that open the two save-success share screens on a three-byte file in the app's
 * files folder, tap rows of their share list, and check the intent that each tap starts.
 * shareByMore handles the chooser path for both screens: it lays out the list, taps its last row,
 * unwraps the chooser to its ACTION_SEND intent, and reads the EXTRA_STREAM uri back through the
 * content resolver. The shared bytes must therefore match the file byte for byte. The app-row test
 * registers five share activities with the package manager before building the screen, then
 * expects rows 1 to 5 to send to them in the same order.
 */
package mobi.elmerio.selvolix.photoeditor.photoshare

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.view.View
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import mobi.elmerio.selvolix.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.AppServerStandIn
import java.io.File

/** The save-success pages: the saved photo or work is shared through the system chooser ("More"). */
@RunWith(RobolectricTestRunner::class)
class PhotoEditShareTest {

    /**
     * JUnit runs this once per class, before any test, so every activity below is built after
     * AppServerStandIn has started and pointAppHere has been called.
     */
    companion object {
        @JvmStatic @BeforeClass fun pointAtServer() { AppServerStandIn().start().pointAppHere() }
    }

    /**
     * This is a getter rather than a stored value, so each access returns the application of the
     * test that is running at that moment.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** FileProvider keeps each authority's roots for the process; every test here has its own files folder. */
    @Before fun forgetFileRoots() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }

    /**
     * Each call overwrites work.png with the same three bytes. The tests only compare raw bytes,
     * so the content does not have to decode as an image.
     */
    private fun photo() = File(app.filesDir, "work.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }

    /**
     * Precondition: the activity is set up, and the list id names a RecyclerView whose last row is
     * "More".
     */
    private fun shareByMore(activity: Activity, list: Int, photo: File) {
        val rv = activity.findViewById<RecyclerView>(list)
        // Robolectric does not lay views out by itself. Without this explicit measure and layout,
        // findViewHolderForAdapterPosition would return null for unbound rows. The 4000 px height
        // leaves room for every row.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 4000)
        // The last row of the share list is "More": the system chooser.
        rv.findViewHolderForAdapterPosition(rv.adapter!!.itemCount - 1)!!.itemView.performClick()
        // nextStartedActivity removes the intent it returns from the shadow's queue, so each read
        // sees a newer start.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // Opening the uri through the content resolver proves that it resolves back to the same
        // file: the three bytes must be equal.
        assertArrayEquals(photo.readBytes(), app.contentResolver.openInputStream(uri)!!.readBytes())
    }

    @Test
    fun photoEditSharePageSharesThePhotoThroughTheChooser() {
        val photo = photo()
        // KEY_CONTENT_PATH carries the saved file's path into the share screen.
        val activity = Robolectric.buildActivity(PhotoEditShareActivity::class.java, Intent().putExtra("KEY_CONTENT_PATH", photo.path)).setup().get()
        shareByMore(activity, R.id.share_component, photo)
    }

    @Test
    fun eachAppTargetOfThePhotoSharePageStartsThatAppsShareIntent() {
        val apps = listOf("com.instagram.android", "com.snapchat.android", "com.facebook.katana", "com.whatsapp", "com.facebook.orca")
        // For a package p, the registered activity is named p.Share.
        for (p in apps) ComponentName(p, "$p.Share").let {
            shadowOf(app.packageManager).addActivityIfNotPresent(it)
            shadowOf(app.packageManager).addIntentFilterForActivity(it, IntentFilter(Intent.ACTION_SEND).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataType("image/*") })
        }
        val photo = photo()
        val activity = Robolectric.buildActivity(PhotoEditShareActivity::class.java, Intent().putExtra("KEY_CONTENT_PATH", photo.path)).setup().get()
        val rv = activity.findViewById<RecyclerView>(R.id.share_component)
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 4000)
        // The first row saves to the gallery (a tip: the photo is already saved); the next five are the apps.
        val started = (1..5).map { i ->
            rv.findViewHolderForAdapterPosition(i)!!.itemView.performClick()
            // The backticks are needed because package is a Kotlin keyword. Each row's started
            // intent must be a SEND, and its target package is collected.
            shadowOf(activity).nextStartedActivity.also { assertEquals(Intent.ACTION_SEND, it.action) }.`package`
        }
        assertEquals(apps, started)
    }

    @Test
    fun workSharePageSharesTheWorkThroughTheChooser() {
        val photo = photo()
        // The work screen is given both extras, and both point at the same file.
        val intent = Intent().putExtra("KEY_CONTENT_PATH", photo.path).putExtra("image_path", photo.path)
        val activity = Robolectric.buildActivity(WorkEditShareActivity::class.java, intent).setup().get()
        // This screen's list uses the id recycler_view rather than share_component.
        shareByMore(activity, R.id.recycler_view, photo)
    }
}

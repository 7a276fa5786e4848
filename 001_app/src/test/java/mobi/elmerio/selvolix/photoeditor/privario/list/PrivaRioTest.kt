/*
 * Robolectric tests of the photo booth tab. Two tests open MainActivity with from=App_Open and
 * select the privario bottom-navigation item. They then drive the main looper until the fragment's
 * imageLoader adapter holds templates. Rows are created and bound on the adapter by hand instead
 * of through list layout, and the test taps their views and reads the started intents from the
 * activity's shadow. One test skips the screen entirely and feeds a three-template config map
 * straight to PrivaRioLoader, then checks which templates reach its callback. Another first sets
 * the is_show_button test-group value through StandInIssues.
 */
package mobi.elmerio.selvolix.photoeditor.privario.list

import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.google.android.material.bottomnavigation.BottomNavigationView
import app.clothes2.ClothesSelectionState
import app.privario.EditorViewHolder
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.activity.MainActivity
import mobi.elmerio.selvolix.photoeditor.core.base.PrivaRioItem
import mobi.elmerio.selvolix.photoeditor.photoedit.PhotoEditActivity
import mobi.elmerio.selvolix.photoeditor.privario.preview.PrivaRioPreviewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import android.widget.TextView
import app.issue.IssueBridge
import standin.testsolution.StandInIssues
import testing.waitFor
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.AppServerStandIn
import java.io.File

/** The photo booth tab: its templates (the CDN's photo_editor.yaml) show their thumbnails; a template opens its preview, whose button opens the editor on the page shown; in the try-button test group a template's worded button under its picture opens the editor. */
@RunWith(RobolectricTestRunner::class)
class PrivaRioTest {

    companion object {
        @JvmStatic @BeforeClass fun pointAtServer() { AppServerStandIn().start().pointAppHere() }
    }

    /**
     * Depth-first collection of every ImageView under v, in child order. A leaf that is not an
     * ImageView adds nothing.
     */
    private fun images(v: View): List<ImageView> =
        if (v is ImageView) listOf(v) else if (v is ViewGroup) (0 until v.childCount).flatMap { images(v.getChildAt(it)) } else emptyList()

    @Test
    fun templateListOpensThePreviewAndThePreviewOpensTheEditor() {
        // The saved copy and the holder's in-memory copy are given the same empty avatar before
        // MainActivity is built.
        val avatar = ClothesSelectionState()
        EditorViewHolder.saveAvatarInfo(avatar)
        EditorViewHolder.getInstance().updateAvatarInfo(avatar)
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("from", "App_Open")).setup().visible().get()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.privario
        // Idling runs the pending fragment transaction, so findFragmentByTag can find the page.
        shadowOf(Looper.getMainLooper()).idle()
        val page = activity.supportFragmentManager.findFragmentByTag("Privario") as PrivaRioFragment
        val list = page.recyclerView
        // This polls up to 100 times at 50 ms, about 5 s in total, because the items arrive off
        // the main thread. A null loader or null items count as 0, and the loop stops at two or
        // more items.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if ((page.imageLoader?.items?.size ?: 0) >= 2) break
            Thread.sleep(50)
        }
        val urls = page.imageLoader!!.items!!.filterIsInstance<PrivaRioItem>().map { it.url }
        // Only the file name after the last '/' is compared, as a set, so neither the base URL nor
        // the order affects the result.
        assertEquals(setOf("beach.png", "party.png"), urls.map { it.substringAfterLast('/') }.toSet())
        // The rows' thumbnails load and tell the loading view.
        for (i in 0 until 20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        // The template's row as the list binds it, then tapped.
        val adapter = page.imageLoader!!
        // The position of the first template's item in the adapter.
        val position = adapter.items!!.indexOfFirst { it is PrivaRioItem && it.url == urls[0] }
        // Creating and binding the holder directly gives a row without laying out the list.
        val row = adapter.createViewHolder(list, adapter.getItemViewType(position))
        adapter.bindViewHolder(row, position)
        // The template's picture takes the tap (a click or a touch listener, by the row kind).
        var preview: Intent? = null
        // Each picture is tried with a down, an up and a click, so the test works whichever
        // listener the row kind uses. continue moves on while nothing has started; the first image
        // that starts an activity ends the loop.
        for (image in images(row.itemView)) {
            image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
            image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
            image.performClick()
            preview = shadowOf(activity).nextStartedActivity ?: continue
            break
        }
        // This fails the test if no picture started anything.
        preview!!
        assertEquals(PrivaRioPreviewActivity::class.java.name, preview.component!!.className)
        assertEquals(urls[0], preview.getStringExtra("KEY_PREVIEW_URL"))

        // The preview screen is built from the intent that the tap produced.
        val screen = Robolectric.buildActivity(PrivaRioPreviewActivity::class.java, preview).setup().get()
        // Swiped to the other template, the edit button opens the editor on it.
        screen.binding.pager.currentItem = 1 - screen.binding.pager.currentItem
        screen.binding.leftPanel.performClick()
        val editor = shadowOf(screen).nextStartedActivity
        assertEquals(PhotoEditActivity::class.java.name, editor.component!!.className)
        // The default is true, so this passes only when the extra is present and false.
        assertEquals(false, editor.getBooleanExtra("IS_PHOTO_EDIT_FROM_HOME", true))
        // Removing urls[0] leaves the other template's url; single() fails unless exactly one
        // remains.
        assertEquals((urls - urls[0]).single(), editor.getStringExtra("image_url"))
    }

    @Test
    fun aTaggedTopTemplateWithFewPlainOnesStillGetsItsList() {
        // Builds one entry shaped like the config's list items: url, thumb, isTop and tagA.
        fun template(url: String, top: Boolean, tag: String) = mapOf("url" to url, "thumb" to url, "isTop" to top, "tagA" to tag)
        val config = mapOf("PhotoEditor" to mapOf("PrivaRioList" to listOf(template("top.png", true, "new"), template("tagged.png", false, "hot"), template("plain.png", false, ""))))
        val listed = java.util.concurrent.CompletableFuture<List<*>>()
        // onSuccess is called directly with the map, so no network is involved. The callback
        // completes the future with the items it receives.
        app.privario.PrivaRioLoader(app.sticker2.ResultCallback { items, _ -> listed.complete(items) }, 3).onSuccess(config)
        // Of top (top, tag "new"), tagged (not top, tag "hot") and plain (not top, no tag), the
        // expectation is that only top and plain are listed, in that order. get waits at most 5 s.
        assertEquals(listOf("top.png", "plain.png"), listed.get(5, java.util.concurrent.TimeUnit.SECONDS).map { (it as PrivaRioItem).url })
    }

    @Test
    fun inTheTryButtonGroupATemplatesWordedButtonUnderItsPictureOpensTheEditor() {
        // Sets is_show_button to true for this issue key, then waits until IssueBridge reports
        // enabled.
        StandInIssues.set("issue-84rt00w9a", "is_show_button", true)
        waitFor("the A/B source") { IssueBridge.enabled }
        EditorViewHolder.saveAvatarInfo(ClothesSelectionState())
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("from", "App_Open")).setup().visible().get()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.privario
        shadowOf(Looper.getMainLooper()).idle()
        val page = activity.supportFragmentManager.findFragmentByTag("Privario") as PrivaRioFragment
        // Polls until at least one PrivaRioItem is in the adapter.
        waitFor("the templates") { page.imageLoader?.items?.any { it is PrivaRioItem } == true }
        val adapter = page.imageLoader!!
        val position = adapter.items!!.indexOfFirst { it is PrivaRioItem }
        val row = adapter.createViewHolder(page.recyclerView, adapter.getItemViewType(position))
        adapter.bindViewHolder(row, position)
        // The value is cleared only after the row has been created and bound, which keeps it out
        // of later tests.
        StandInIssues.clear()
        // The width is fixed at 540 and the height is unspecified, so the row takes its natural
        // height. layout then gives the picture and the button their positions.
        row.itemView.measure(View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        row.itemView.layout(0, 0, 540, row.itemView.measuredHeight)
        val picture = row.itemView.findViewById<View>(R.id.corner_image)
        val button = row.itemView.findViewById<TextView>(R.id.book_title)
        // The button must have text, the picture must have a non-zero height, and the button's top
        // must sit at or below the picture's bottom.
        assertTrue(button.text.isNotBlank() && picture.height > 0 && button.top >= picture.bottom)
        // Drains every intent already started during setup, so the next read belongs to the
        // button.
        while (shadowOf(activity).nextStartedActivity != null) Unit
        button.performClick()
        assertEquals(PhotoEditActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}

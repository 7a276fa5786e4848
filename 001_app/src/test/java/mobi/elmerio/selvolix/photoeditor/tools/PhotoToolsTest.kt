/*
 * Robolectric tests of the tools screens: the background picker, the per-category template screen,
 * and the tools fragment on the home tab. list finds the first visible, non-empty RecyclerView in
 * the window. tapLast lays that list out at 1080x1920, clicks inside its last laid-out child, and
 * idles the main looper. Each test reads the outcome from the activity's shadow: a result for the
 * background picker, or the next started intent for the other screens. The last test sets two
 * AppUtils flags before MainActivity is built and restores adsEnabled in finally.
 */
package mobi.elmerio.selvolix.photoeditor.tools

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import mobi.elmerio.selvolix.photoeditor.privario.preview.PrivaRioPreviewActivity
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

/** The tools pages (yato/photo_tools.yaml): a background photo (square pictures, four to a row) for the editor, each category's template to preview; the Photo tab in the new version (enable_new_version) shows the tools, whose category row opens its templates and whose DIY entry opens the photos. */
@RunWith(RobolectricTestRunner::class)
class PhotoToolsTest {
    /**
     * Runs once per class before any test, so AppServerStandIn is running and pointAppHere has
     * been called before any screen loads.
     */
    companion object {
        @JvmStatic @BeforeClass fun pointAtServer() { AppServerStandIn().start().pointAppHere() }
    }

    /**
     * Depth-first search returning the first RecyclerView that is shown and has at least one item,
     * or null. isShown needs the view attached with visible ancestors, which is why the tests call
     * visible().
     */
    private fun list(v: View): RecyclerView? {
        if (v is RecyclerView && v.isShown && (v.adapter?.itemCount ?: 0) > 0) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) list(v.getChildAt(i))?.let { return it }
        return null
    }

    /**
     * Clicks the first view, in pre-order, that has click listeners, and returns performClick's
     * result. It returns false when nothing in the subtree is clickable.
     */
    private fun tap(v: View): Boolean {
        if (v.hasOnClickListeners()) return v.performClick()
        if (v is ViewGroup) for (i in 0 until v.childCount) if (tap(v.getChildAt(i))) return true
        return false
    }

    /**
     * Precondition: a non-empty list is shown. Otherwise assertNotNull fails with "no list shown".
     */
    private fun tapLast(a: Activity) {
        val rv = list(a.window.decorView)
        assertNotNull("no list shown", rv)
        // After layout, childCount counts only the rows that fit in 1920 px. The last child is
        // therefore the last laid-out row, not necessarily the last adapter item.
        rv!!.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)); rv.layout(0, 0, 1080, 1920)
        println(a.javaClass.simpleName + " items " + rv.adapter!!.itemCount)
        assertTrue(tap(rv.getChildAt(rv.childCount - 1)))
        // One second of main-looper time lets work posted by the click run before the assertions.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    @Test
    fun aBackgroundPhotoGoesBackToTheEditor() {
        // is_from_photo_editor is set to true. With it, the screen is expected to finish with
        // RESULT_OK and an image_url.
        val intent = Intent(RuntimeEnvironment.getApplication(), PhotoBackgroundActivity::class.java).putExtra("is_from_photo_editor", true)
        val a = Robolectric.buildActivity(PhotoBackgroundActivity::class.java, intent).setup().visible().get()
        // Three seconds of looper time for the list to fill.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        tapLast(a)
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        // The last laid-out background is expected to be the grass asset.
        assertEquals("file:///android_asset/photoeditor/background_grass.png", shadowOf(a).resultIntent.getStringExtra("image_url"))
        // The backgrounds are square pictures, four to a row.
        val rv = list(a.window.decorView)!!
        val picture = rv.getChildAt(0).findViewById<View>(mobi.elmerio.selvolix.R.id.image_title)
        // The width must be positive, at least a quarter of the list width minus 20 px, and equal
        // to the height. For example, 1080 / 4 - 20 = 250.
        assertTrue(picture.width > 0 && picture.width >= rv.width / 4 - 20 && picture.width == picture.height)
    }

    @Test
    fun eachCategorysTemplateOpensItsPreview() {
        // The tools page's categories: photo booth, wallpaper, profile picture, story.
        for (category in listOf("Privario", "Wallpaper", "Profile", "InsStory")) {
            // The category extra selects which category's templates the screen lists.
            val intent = Intent(RuntimeEnvironment.getApplication(), PhotoTemplateActivity::class.java).putExtra("category", category)
            val a = Robolectric.buildActivity(PhotoTemplateActivity::class.java, intent).setup().visible().get()
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
            tapLast(a)
            // The first argument is the failure message, so a failure names the category it came
            // from.
            assertEquals(category, PrivaRioPreviewActivity::class.java.name, shadowOf(a).nextStartedActivity?.component?.className)
        }
    }

    @Test
    fun theNewVersionsPhotoTabOpensTemplatesAndPhotos() {
        // enable_new_version as the tab reads it: the value cached by its first read.
        app.core.AppUtils.adsEnabled = true
        app.core.AppUtils.remoteConfigLoaded = true
        try {
            app.privario.EditorViewHolder.saveAvatarInfo(app.clothes2.ClothesSelectionState())
            val main = Robolectric.buildActivity(mobi.elmerio.selvolix.activity.MainActivity::class.java, Intent().putExtra("from", "App_Open")).setup().visible().get()
            main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(mobi.elmerio.selvolix.R.id.bottomNavigation).selectedItemId = mobi.elmerio.selvolix.R.id.privario
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
            // The cast fails if the tab shown is not PhotoToolsFragment.
            val tools = main.supportFragmentManager.findFragmentByTag("Privario") as app.photoeditor.background.PhotoToolsFragment
            // The tools grid must have at least one item.
            assertTrue(tools.binding.gridView.adapter!!.itemCount > 0)
            // Drains the intents started during setup.
            while (shadowOf(main).nextStartedActivity != null) { }
            // listView's third child is expected to open the Profile templates.
            tools.binding.listView.getChildAt(2).performClick()
            val templates = shadowOf(main).nextStartedActivity
            assertEquals(PhotoTemplateActivity::class.java.name, templates.component!!.className)
            assertEquals("Profile", templates.getStringExtra("category"))
            // The view with id loading_list_slot7 is expected to open PhotoBackgroundActivity.
            tools.binding.root.findViewById<View>(mobi.elmerio.selvolix.R.id.loading_list_slot7).performClick()
            assertEquals(PhotoBackgroundActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        } finally {
            // Runs even when an assertion fails, so adsEnabled is false again for later tests.
            app.core.AppUtils.adsEnabled = false
        }
    }
}

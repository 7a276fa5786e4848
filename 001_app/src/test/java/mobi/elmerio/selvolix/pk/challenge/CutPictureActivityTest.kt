/*
 * A Robolectric test of the challenge crop flow, with ShadowGpuGles20 installed for the editor. It
 * writes a 40x40 PNG and opens PhotoEditActivity in challenge mode on it. The background button
 * must start SelectBackgroundActivity, and picking the first sample there must start
 * CutPictureActivity. The test waits until the crop screen is ready, then taps done and checks
 * that the result points at ChallengePhotoUtils.photoCutTempFile. That result is then handed back
 * to the picker, which must finish with the same image_url.
 */
package mobi.elmerio.selvolix.pk.challenge

import android.app.Activity
import testing.waitFor
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.background.select.ImageItemHolder
import challenge.photo.ChallengePhotoUtils
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.photoeditor.addbackground.photosystem.SelectBackgroundActivity
import mobi.elmerio.selvolix.photoeditor.core.opengl.ShadowGpuGles20
import mobi.elmerio.selvolix.photoeditor.photoedit.PhotoEditActivity
import mobi.elmerio.selvolix.pk.challenge.data.ChallengeItemData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import standin.server.AppServerStandIn
import java.io.File
import java.util.concurrent.TimeUnit

/** In the challenge editor, a picked background goes to the crop screen (ActivityResultHandler.startCrop); the cropped file comes back to the picker's caller. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowGpuGles20::class])
class CutPictureActivityTest {
    /**
     * Runs once per class before the test, starting AppServerStandIn and calling pointAppHere.
     */
    companion object {
        @JvmStatic @BeforeClass fun pointAtServer() { AppServerStandIn().start().pointAppHere() }
    }

    @Test
    fun pickedBackgroundIsCroppedAndReturned() {
        val now = System.currentTimeMillis() / 1000
        // The rule argument is null, and the timestamps span an hour ago to a day ahead.
        val item = ChallengeItemData("c9", null, now + 86400, now - 3600, 1, "Sky", null, null, null, null, null, null, null, null)
        val app = RuntimeEnvironment.getApplication()
        // A 40x40 ARGB PNG at full quality is written, and its path is given to the editor as
        // image_url.
        val png = File(app.filesDir, "bg.png").apply { outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        // The challenge editor's background button opens the background picker (rule allows any photo).
        val editor = Robolectric.buildActivity(PhotoEditActivity::class.java, Intent(app, PhotoEditActivity::class.java)
            .putExtra("IS_PHOTO_EDIT_CHALLENGE_MODE", true).putExtra("image_url", png.path).putExtra("active_challenge_item", item)).setup().get()
        // Drains the intents started during setup, so the next read belongs to the background
        // button.
        while (shadowOf(editor).nextStartedActivity != null) { }
        editor.getBinding().getBottomBar().getBackgroundButton().performClick()
        // Runs the work the click posted before reading the started intent.
        ShadowLooper.idleMainLooper()
        val selectIntent = shadowOf(editor).nextStartedActivity
        assertEquals(SelectBackgroundActivity::class.java.name, selectIntent.component!!.className)
        val select = Robolectric.buildActivity(SelectBackgroundActivity::class.java, selectIntent).setup().get()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        val rv = select.findViewById<RecyclerView>(R.id.recycler_view)
        // A lambda rather than a value, so each call re-reads the adapter as it fills. It keeps
        // only positions whose view type is ImageItemHolder.viewType.
        val samples = { (0 until rv.adapter!!.itemCount).filter { rv.adapter!!.getItemViewType(it) == ImageItemHolder.viewType } }
        waitFor("the samples") { samples().isNotEmpty() }
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)); rv.layout(0, 0, 1080, 1920)
        // The first sample's adapter position, which the layout above has bound.
        val pos = samples().first()
        (rv.findViewHolderForAdapterPosition(pos) as ImageItemHolder).imageView.performClick()

        val cropIntent = shadowOf(select).nextStartedActivity
        assertEquals(CutPictureActivity::class.java.name, cropIntent.component!!.className)
        val crop = Robolectric.buildActivity(CutPictureActivity::class.java, cropIntent).setup().get()
        // The crop screen is ready once done is enabled and the loading view is gone.
        waitFor("the picture") { crop.doneText.isEnabled && crop.loadingBackground.visibility == View.GONE }
        crop.doneText.performClick()
        assertTrue(crop.isFinishing)
        val cropped = shadowOf(crop).resultIntent
        // The result is the temp file's URI string, not its plain path.
        assertEquals(ChallengePhotoUtils.photoCutTempFile.toURI().toString(), cropped.getStringExtra("image_url"))
        // A non-zero length shows that the crop wrote the file.
        assertTrue(ChallengePhotoUtils.photoCutTempFile.length() > 0)

        // Hands the crop result back to the picker, as if the crop screen had returned RESULT_OK.
        shadowOf(select).receiveResult(cropIntent, Activity.RESULT_OK, cropped)
        assertTrue(select.isFinishing)
        assertEquals(cropped.getStringExtra("image_url"), shadowOf(select).resultIntent.getStringExtra("image_url"))
    }
}

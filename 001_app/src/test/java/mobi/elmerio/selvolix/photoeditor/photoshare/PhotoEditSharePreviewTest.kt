package mobi.elmerio.selvolix.photoeditor.photoshare

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import mobi.elmerio.selvolix.R
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.AppServerStandIn
import testing.waitFor
import java.io.File

/**
 * The saved-photo preview: its save button puts the photo into the gallery (MediaStore) and shows the result actions;
 * a photo the editor found fit for a challenge (is_validate: it holds the user's avatar) goes on to the work share page.
 */
@RunWith(RobolectricTestRunner::class)
class PhotoEditSharePreviewTest {

    companion object {
        @JvmStatic @BeforeClass fun pointAtServer() { AppServerStandIn().start().pointAppHere() }
    }

    @Test
    fun saveButtonPutsThePhotoInTheGallery() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val photo = File(app.filesDir, "edited.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val intent = Intent().putExtra("KEY_NO_WATERMARK_CONTENT_PATH", photo.path).putExtra("KEY_WATERMARK_CONTENT_PATH", photo.path)
        val activity = Robolectric.buildActivity(PhotoEditSharePreviewActivity::class.java, intent).setup().get()
        activity.findViewById<View>(R.id.remove_watermark).performClick()
        for (i in 0 until 1200) { shadowOf(Looper.getMainLooper()).idle(); if (activity.bottomLayout.visibility == View.VISIBLE) break; Thread.sleep(50) }
        assertEquals(View.VISIBLE, activity.bottomLayout.visibility)
        val row = shadowOf(app.contentResolver).insertStatements.last()
        assertEquals(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), row.uri)
        assertEquals("edited.png", row.contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
    }

    @Test
    fun aValidatedPhotosSaveOpensTheWorkSharePage() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val photo = File(app.filesDir, "work.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val intent = Intent().putExtra("KEY_NO_WATERMARK_CONTENT_PATH", photo.path).putExtra("KEY_WATERMARK_CONTENT_PATH", photo.path)
            .putExtra("is_validate", true)
        val activity = Robolectric.buildActivity(PhotoEditSharePreviewActivity::class.java, intent).setup().get()
        activity.findViewById<View>(R.id.remove_watermark).performClick()
        waitFor("the next page") { shadowOf(activity).peekNextStartedActivity() != null }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(WorkEditShareActivity::class.java.name, next.component!!.className)
        assertEquals(photo.path, next.getStringExtra("image_path"))
        // The share page shows one entrance (the big one), with its own words once each.
        val share = Robolectric.buildActivity(WorkEditShareActivity::class.java, next).setup().get()
        val shown = listOf(R.id.stretch_text_view_top_entrance, R.id.text_view_top_entrance_alt, R.id.text_view_bottom_entrance)
            .map { share.findViewById<TextView>(it) }.filter { it.isShown }.map { it.text.toString() }
        assertEquals(listOf("Join the challenge", "Join a challenge and win coins"), shown)
    }
}

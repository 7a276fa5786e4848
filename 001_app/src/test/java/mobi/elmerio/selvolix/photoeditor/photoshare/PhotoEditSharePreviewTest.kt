/*
 * Runs PhotoEditSharePreviewActivity on a three-byte file passed under both the watermark and
 * no-watermark keys, with READ_MEDIA_IMAGES granted. The remove_watermark view is tapped as the
 * save button. Without is_validate, the test waits for bottomLayout to show and reads the last
 * insert recorded by the content resolver's shadow. With is_validate, it follows the intent that
 * starts WorkEditShareActivity. The last test hands a WorkStateInfo result back, recreates the
 * activity, and expects back to return that state.
 */
package mobi.elmerio.selvolix.photoeditor.photoshare

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.photoeditor.photoedit.data.WorkStateInfo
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
        // Granted to the application before the activity is built, so any check of this permission
        // during the save finds it held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val photo = File(app.filesDir, "edited.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val intent = Intent().putExtra("KEY_NO_WATERMARK_CONTENT_PATH", photo.path).putExtra("KEY_WATERMARK_CONTENT_PATH", photo.path)
        val activity = Robolectric.buildActivity(PhotoEditSharePreviewActivity::class.java, intent).setup().get()
        activity.findViewById<View>(R.id.remove_watermark).performClick()
        // Polls up to 1200 rounds of a main-looper idle and a 50 ms sleep until bottomLayout turns
        // visible.
        for (i in 0 until 1200) { shadowOf(Looper.getMainLooper()).idle(); if (activity.bottomLayout.visibility == View.VISIBLE) break; Thread.sleep(50) }
        assertEquals(View.VISIBLE, activity.bottomLayout.visibility)
        // The last insert statement is the gallery row. Its uri must be the primary external
        // images collection and its display name the file's own name.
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
        // peekNextStartedActivity leaves the intent queued, so nextStartedActivity below still
        // returns it.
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

    @Test
    fun theWorkStateTheSharePageGaveBackOutlivesARotation() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val photo = File(app.filesDir, "turned.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val intent = Intent().putExtra("KEY_NO_WATERMARK_CONTENT_PATH", photo.path).putExtra("KEY_WATERMARK_CONTENT_PATH", photo.path)
            .putExtra("is_validate", true)
        val controller = Robolectric.buildActivity(PhotoEditSharePreviewActivity::class.java, intent).setup()
        controller.get().findViewById<View>(R.id.remove_watermark).performClick()
        // Here the share page is started for a result, so the for-result queue is the one read.
        waitFor("the work share page") { shadowOf(controller.get()).peekNextStartedActivityForResult() != null }
        val share = shadowOf(controller.get()).nextStartedActivityForResult.intent
        // The user submitted the work there and came back; then the screen turns.
        val back = Intent().putExtra("work_state_info", WorkStateInfo("w1", photo.path, true, true, false, true, false, false))
        // The result code is RESULT_CANCELED, yet the data intent still carries the work state the
        // preview is expected to keep.
        shadowOf(controller.get()).receiveResult(share, Activity.RESULT_CANCELED, back)
        // recreate destroys the activity and creates a fresh one, as a configuration change does.
        // The result read below can only come from state that outlived this.
        controller.recreate()
        // Pressing back sets the result read next, which must be the WorkStateInfo received before
        // the rotation.
        controller.get().onBackPressed()
        val result = shadowOf(controller.get()).resultIntent.getParcelableExtra<WorkStateInfo>("work_state_info")!!
        assertEquals("w1", result.workId)
        assertEquals(true, result.submitted)
    }
}

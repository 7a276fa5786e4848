package mobi.elmerio.selvolix.camera

import android.content.Intent
import android.graphics.Bitmap
import java.util.concurrent.TimeUnit
import mobi.elmerio.selvolix.avatar.CreateAvatarActivity
import mobi.elmerio.selvolix.splash.SelectGenderActivity
import mobi.elmerio.selvolix.splash.SelectOptionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.server.AppServerStandIn

/** The face-scan path of avatar creation: gender, "scan face", a photo to the face service, the editor. */
@RunWith(RobolectricTestRunner::class)
class FaceScanTest {

    /** Lets the upload, the loader threads and the main looper run until [done] holds (at most 10 s). */
    private fun runUntil(done: () -> Boolean) {
        for (i in 0 until 200) { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); if (done()) return; Thread.sleep(30) }
    }

    @Test
    fun aTakenPhotoGoesToTheFaceServiceAndTheEditorStartsFromItsFeatures() {
        val server = AppServerStandIn().start().pointAppHere()
        server.faceFeatures["hair_direction"] = 1
        server.faceFeatures["contour"] = 2
        val gender = Robolectric.buildActivity(SelectGenderActivity::class.java,
            Intent().putExtra("is_create_first_avatar", true)).setup().get()
        gender.onBoyClick(null)
        val option = Robolectric.buildActivity(SelectOptionActivity::class.java, shadowOf(gender).nextStartedActivity).setup().get()
        option.onFacialClick(null)
        val toScan = shadowOf(option).nextStartedActivity
        val scan = Robolectric.buildActivity(FacialRecognizeActivity::class.java, toScan).setup().get()
        // The camera's picture callback hands the taken photo on.
        scan.onBitmapSelected(Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888))
        runUntil { scan.isFinishing }
        assertEquals(1, server.faces.size)
        assertEquals(101, shadowOf(scan).resultCode)
        assertEquals(0, scan.filesDir.list()!!.count { it.startsWith("face_") })

        shadowOf(option).receiveResult(toScan, shadowOf(scan).resultCode, null)
        val toEditor = shadowOf(option).nextStartedActivity
        assertEquals(CreateAvatarActivity::class.java.name, toEditor.component!!.className)
        assertEquals("AI_TakePhoto", toEditor.getStringExtra("Origin"))
        val editor = Robolectric.buildActivity(CreateAvatarActivity::class.java, toEditor).setup().get()
        runUntil { editor.currentAvatarInfo != null }
        val avatar = editor.currentAvatarInfo!!
        assertTrue(avatar.isBoy)
        // The reply's hair_direction 1 locks the hair units; the default avatar's are not.
        assertTrue(avatar.unitMap!!["hair"]!!.locked)
        assertFalse(app.clothes2.ClothesSelectionState.load(true).unitMap!!["hair"]!!.locked)
        // contour 2 selects face style 3 through yato/face_mapping.yaml (the default avatar's is 1).
        assertEquals(3, avatar.unitMap!!["face"]!!.styleId)
        server.stop()
    }
}

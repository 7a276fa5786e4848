package mobi.elmerio.selvolix.camera

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import java.io.File
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.camera.facialpreview.FacialPreviewActivity
import mobi.elmerio.selvolix.camera.systemphoto.SystemPhotoActivity
import java.util.concurrent.TimeUnit
import mobi.elmerio.selvolix.avatar.CreateAvatarActivity
import mobi.elmerio.selvolix.splash.SelectGenderActivity
import mobi.elmerio.selvolix.splash.SelectOptionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import com.bumptech.glide.Glide
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSurfaceView
import standin.server.AppServerStandIn

/** The face-scan path of avatar creation: gender, "scan face", a photo to the face service, the editor. */
@RunWith(RobolectricTestRunner::class)
class FaceScanTest {

    /** Lets the upload, the loader threads and the main looper run until [done] holds (at most 10 s). */
    /** A load still running when a test ends would bind into the next test's views (as EditAvatarTest says). */
    @After fun endGlide() { Glide.tearDown() }

    private fun runUntil(done: () -> Boolean) {
        for (i in 0 until 1200) { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); if (done()) return; Thread.sleep(30) }
    }

    /** A new boy's face scan from the option page: the camera's picture callback hands a taken photo on. */
    private fun scanAsANewBoy(): Triple<SelectOptionActivity, Intent, FacialRecognizeActivity> {
        val gender = Robolectric.buildActivity(SelectGenderActivity::class.java,
            Intent().putExtra("is_create_first_avatar", true)).setup().get()
        gender.onBoyClick(null)
        val option = Robolectric.buildActivity(SelectOptionActivity::class.java, shadowOf(gender).nextStartedActivity).setup().get()
        option.onFacialClick(null)
        val toScan = shadowOf(option).nextStartedActivity
        val scan = Robolectric.buildActivity(FacialRecognizeActivity::class.java, toScan).setup().get()
        scan.onBitmapSelected(Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888))
        runUntil { scan.isFinishing }
        return Triple(option, toScan, scan)
    }

    @Test
    fun aTakenPhotoGoesToTheFaceServiceAndTheEditorStartsFromItsFeatures() {
        val server = AppServerStandIn().start().pointAppHere()
        server.faceFeatures["hair_direction"] = 1
        server.faceFeatures["contour"] = 2
        val (option, toScan, scan) = scanAsANewBoy()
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

    /** A reply naming a hair and a hair colour opens the editor wearing that hair in that colour. */
    @Test
    fun aScannedHairAndHairColourOpenTheEditorWithThem() {
        val server = AppServerStandIn().start().pointAppHere()
        server.faceFeatures["hair"] = 1
        server.faceFeatures["hair_color"] = 2
        val (option, toScan, scan) = scanAsANewBoy()
        shadowOf(option).receiveResult(toScan, shadowOf(scan).resultCode, null)
        val editor = Robolectric.buildActivity(CreateAvatarActivity::class.java, shadowOf(option).nextStartedActivity).setup().get()
        runUntil { editor.currentAvatarInfo != null }
        // hair 1 is hair style 2 through yato/face_mapping.yaml (the default avatar's is 1); hair_color 2 its colour 2.
        val hair = editor.currentAvatarInfo!!.unitMap!!["hair"]!!
        assertEquals(2 to 2, hair.styleId to hair.colorId)
        server.stop()
    }

    @Test
    fun aGalleryPhotoOnTheCameraPageGoesThroughTheScanIntoTheEditor() {
        val server = AppServerStandIn().start().pointAppHere()
        server.faceFeatures["contour"] = 2
        val gender = Robolectric.buildActivity(SelectGenderActivity::class.java,
            Intent().putExtra("is_create_first_avatar", true)).setup().get()
        gender.onGirlClick(null)
        val option = Robolectric.buildActivity(SelectOptionActivity::class.java, shadowOf(gender).nextStartedActivity).setup().get()
        option.onFacialClick(null)
        val toScan = shadowOf(option).nextStartedActivity
        val scan = Robolectric.buildActivity(FacialRecognizeActivity::class.java, toScan).setup().get()
        // The camera page's photo button opens the photo picker; the picked photo comes back as its uri.
        scan.findViewById<View>(R.id.photo_button2).performClick()
        val photo = File(scan.cacheDir, "me.jpg").apply { outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) } }
        shadowOf(scan).receiveResult(shadowOf(scan).nextStartedActivity, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        runUntil { scan.isFinishing }
        assertEquals(1, server.faces.size)
        assertEquals(100, shadowOf(scan).resultCode)
        shadowOf(option).receiveResult(toScan, 100, null)
        val toEditor = shadowOf(option).nextStartedActivity
        assertEquals("AI_Photo", toEditor.getStringExtra("Origin"))
        val editor = Robolectric.buildActivity(CreateAvatarActivity::class.java, toEditor).setup().get()
        runUntil { editor.currentAvatarInfo != null }
        assertEquals(3, editor.currentAvatarInfo!!.unitMap!!["face"]!!.styleId)

        // The photo page's one-face preview scans the same way and hands the photo page the RESULT_OK it waits for.
        val page = Robolectric.buildActivity(SystemPhotoActivity::class.java).setup().get()
        val toPreview = Intent(page, FacialPreviewActivity::class.java).putExtra("image_url", photo.path)
        SystemPhotoActivity.safeStartActivityForResult(page, toPreview, 100)
        val preview = Robolectric.buildActivity(FacialPreviewActivity::class.java, toPreview).setup().get()
        runUntil { preview.isFinishing }
        shadowOf(page).receiveResult(toPreview, shadowOf(preview).resultCode, null)
        assertTrue(page.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        server.stop()
    }

    /** The device's camera: its shot is a small JPEG (Robolectric's camera gives an empty one). */
    @Implements(android.hardware.Camera::class)
    class JpegCamera : ShadowCamera() {
        @Implementation
        override fun takePicture(shutter: android.hardware.Camera.ShutterCallback?, raw: android.hardware.Camera.PictureCallback?, jpeg: android.hardware.Camera.PictureCallback?) {
            val out = java.io.ByteArrayOutputStream()
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out)
            jpeg?.onPictureTaken(out.toByteArray(), null)
        }
    }

    @Test
    @Config(shadows = [JpegCamera::class])
    fun theCameraOpensWithItsSurfaceAndTheShutterTakesThePhotoIntoTheScan() {
        val server = AppServerStandIn().start().pointAppHere()
        val option = Robolectric.buildActivity(SelectOptionActivity::class.java, Intent().putExtra("is_boy_gender", true)).setup().get()
        option.onFacialClick(null)
        val scan = Robolectric.buildActivity(FacialRecognizeActivity::class.java, shadowOf(option).nextStartedActivity).setup().get()
        // The system creates the preview's surface; the preview opens the camera on it.
        val holder = Shadow.extract<ShadowSurfaceView>(scan.cameraPreview).fakeSurfaceHolder
        holder.callbacks.toList().forEach { it.surfaceCreated(holder) }
        assertTrue(scan.cameraPreview.camera != null)
        scan.findViewById<View>(R.id.photo_button).performClick()
        runUntil { scan.isFinishing }
        assertEquals(1, server.faces.size)
        assertEquals(101, shadowOf(scan).resultCode)
        server.stop()
    }
}

/*
 * Walks the multi-face import path screen by screen under Robolectric: each test builds one
 * activity, acts on it, takes the Intent it started from shadowOf(...).nextStartedActivity, builds
 * the next screen from that Intent and hands results back with receiveResult. A server started
 * once for the class serves every test, while tests that count uploaded faces start their own and
 * point the app at it again. The A/B group, the computation scheduler and IssueBridge.enabled are
 * static state, so each test that changes them resets them in a finally block. runUntil pumps the
 * main looper and sleeps so uploads and loader threads can finish before assertions read the
 * views.
 */
package mobi.elmerio.selvolix.camera.multiface

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.animation2.MultiFaceDialog
import app.clothes2.ClothesSelectionState
import app.privario.EditorViewHolder
import app.avatar.render.AvatarUtils
import app.sticker.ui.AvatarDbMapper
import app.sticker.ui.AvatarRepository
import java.io.File
import mobi.elmerio.selvolix.activity.MainActivity
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.TimeUnit
import app.animation2.MultiFaceUtils
import app.mainpage.AvatarUnlockDialog
import androidx.fragment.app.FragmentActivity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import app.core.TestSolutionUtils
import app.issue.IssueBridge
import app.resource.meta.BackgroundImageItem
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.avatar.CreateAvatarActivity
import mobi.elmerio.selvolix.camera.FacialRecognizeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowLooper
import standin.server.AppServerStandIn
import standin.testsolution.StandInIssues

/**
 * The multi-face photo import: photo page, face preview (all faces, framed on the photo, or one in test group 2, saved
 * through the gender page, which then closes), method page, gender, camera.
 */
@RunWith(RobolectricTestRunner::class)
class MultiFaceImportTest {

    companion object {
        @JvmStatic @BeforeClass fun pointAtServer() { AppServerStandIn().start().pointAppHere() }
    }

    @Test
    fun aPickedPhotoIsScannedForFacesThenGoesToGenderSelection() {
        // Both tests that open the photo page directly build it with the same "Source" and
        // "show_camera" extras, so it behaves the same way in each.
        val page = Robolectric.buildActivity(MultiFaceSystemPhotoActivity::class.java,
            Intent().putExtra("Source", 9).putExtra("show_camera", true)).setup().get()
        val bmp = Bitmap.createBitmap(240, 320, Bitmap.Config.ARGB_8888)
        // The picker is skipped by calling onImageSelected with a ready bitmap, and the page has
        // to start the preview from that call alone.
        page.onImageSelected(BackgroundImageItem("content://media/1.jpg"), bmp)
        val scan = shadowOf(page).nextStartedActivity
        assertEquals(FacialMultiAllPreviewActivity::class.java.name, scan.component!!.className)
        assertTrue(scan.getBooleanExtra(MultiFaceUtils.fromPhotoKey, false))
        // assertSame checks identity, so the preview receives the very bitmap object through
        // MultiFaceUtils.cachedBitmap rather than through the Intent.
        assertSame(bmp, MultiFaceUtils.cachedBitmap)

        // The detector (Robolectric's, no native code) finds no face: the faces panel closes.
        val preview = Robolectric.buildActivity(FacialMultiAllPreviewActivity::class.java, scan).setup().get()
        // The detection result is posted to the main looper, so it has to run before the title and
        // the bottom panel are read.
        ShadowLooper.idleMainLooper()
        assertEquals(preview.getString(R.string.scanner_crown_btn), preview.titleText!!.text.toString())
        assertEquals(View.GONE, preview.findViewById<View>(R.id.ll_preview_bottom).visibility)

        // Returning MultiFaceUtils.cameraRequestCode as the preview's result code is what makes
        // the page move on to the gender page.
        shadowOf(page).receiveResult(scan, MultiFaceUtils.cameraRequestCode, null)
        val gender = shadowOf(page).nextStartedActivity
        assertEquals(MultiSelectGenderActivity::class.java.name, gender.component!!.className)
        assertEquals("AI_Photo", gender.getStringExtra("Origin"))

        // Test group 2 (the A/B service answers it) picks one face of the photo instead.
        ShadowContentResolver.registerProviderInternal(TestSolutionUtils.getAuthorityUri().authority, TestGroupProvider("TestGroup2"))
        // With the provider registered under the authority from TestSolutionUtils and
        // IssueBridge.enabled set, the same page's next pick takes the single-face route; the flag
        // is cleared in finally so later tests see the default route.
        IssueBridge.enabled = true
        try {
            page.onImageSelected(BackgroundImageItem("content://media/2.jpg"), bmp)
            val one = shadowOf(page).nextStartedActivity
            assertEquals(FacialMultiSinglePreviewActivity::class.java.name, one.component!!.className)
            val single = Robolectric.buildActivity(FacialMultiSinglePreviewActivity::class.java, one).setup().get()
            assertEquals(single.getString(R.string.result), single.titleText!!.text.toString())
            // Two faces handed in; the second is picked, then a gender: its crop is scanned at once.
            single.onFacesFound(JSONArray().put(face(10, 10, 110, 140)).put(face(130, 20, 230, 150)), 240, 320)
            // onError(1) arrives after faces were found, and the select button still starts the
            // gender page.
            single.onError(1)
            single.selectButton!!.performClick()
            val toGender = shadowOf(single).nextStartedActivity
            val pickedGender = Robolectric.buildActivity(MultiSelectGenderActivity::class.java, toGender).setup().get()
            // The click handler is called directly, so any View built on that activity will do as
            // its argument.
            pickedGender.onBoyClick(View(pickedGender))
            val toScan = shadowOf(pickedGender).nextStartedActivity
            val scan = Robolectric.buildActivity(FacialRecognizeActivity::class.java, toScan).setup().get()
            // The scan finishes itself only after its upload to the face service returns, so the
            // loop waits on isFinishing.
            runUntil { scan.isFinishing }
            // A picked face's crop ends with 100, the code the gallery photo gets in FaceScanTest,
            // not the 101 of a camera shot, and the gender page reacts to it by starting the
            // editor.
            assertEquals(100, shadowOf(scan).resultCode)
            shadowOf(pickedGender).receiveResult(toScan, 100, null)
            assertEquals(CreateAvatarActivity::class.java.name, shadowOf(pickedGender).nextStartedActivity.component!!.className)
        } finally {
            IssueBridge.enabled = false
        }
    }

    @Test
    fun backingOutOfTheCameraKeepsThePhotoPageOpen() {
        val page = Robolectric.buildActivity(MultiFaceSystemPhotoActivity::class.java,
            Intent().putExtra("Source", 9).putExtra("show_camera", true)).setup().get()
        // What the page's add (camera) button runs.
        app.clothes.ui2.ClickHandler(page.photoAdapter, 7).invoke()
        val camera = shadowOf(page).nextStartedActivity
        assertEquals(FacialRecognizeMultiActivity::class.java.name, camera.component!!.className)
        // A cancelled camera must leave the photo page open, so the user can still pick a photo.
        shadowOf(page).receiveResult(camera, android.app.Activity.RESULT_CANCELED, null)
        assertFalse(page.isFinishing)
    }

    /**
     * Builds one face rectangle in photo pixels under the keys the preview reads; for example,
     * face(10, 10, 110, 140) is a 100 by 130 box near the top left of the 240 by 320 test photo.
     */
    private fun face(l: Int, t: Int, r: Int, b: Int) = JSONObject().put("left", l).put("top", t).put("right", r).put("bottom", b)

    /** Lets the uploads, the loader threads and the main looper run until [done] holds (at most about 30 s). */
    private fun runUntil(done: () -> Boolean) {
        // Each round idles the looper for 20 ms and then sleeps 30 ms, so 600 rounds last about 30
        // s; the loop returns quietly when time runs out and leaves the failure to the assertions
        // that follow.
        for (i in 0 until 600) { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); if (done()) return; Thread.sleep(30) }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun twoFacesFoundInAPhotoBecomeTwoSavedAvatars() {
        // A server of its own makes server.faces count only this test's uploads.
        val server = AppServerStandIn().start().pointAppHere()
        EditorViewHolder.saveAvatarInfo(ClothesSelectionState())
        // The permission is granted up front, so the dialog's click opens the photo page at once
        // instead of a permission request, as it does in the test that follows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("from", "App_Open")).setup().get()
        val dialog = MultiFaceDialog().also { it.show(main.supportFragmentManager, "MultiFaceDialog") }
        ShadowLooper.idleMainLooper()
        assertEquals("Welcome to Selvolix", dialog.requireView().findViewById<TextView>(R.id.tv_tip).text.toString())
        // Drains the Intents the home screen started at launch, so the next nextStartedActivity is
        // the one the dialog's click started.
        while (shadowOf(main).nextStartedActivity != null) continue
        dialog.requireView().findViewById<View>(R.id.iv_dialog_background).performClick()
        val toPage = shadowOf(main).nextStartedActivity
        val page = Robolectric.buildActivity(MultiFaceSystemPhotoActivity::class.java, toPage).setup().get()
        val before = AvatarRepository.getInstance().avatarCount
        page.onImageSelected(BackgroundImageItem("content://media/3.jpg"), Bitmap.createBitmap(240, 320, Bitmap.Config.ARGB_8888))
        val toPreview = shadowOf(page).nextStartedActivity
        val preview = Robolectric.buildActivity(FacialMultiAllPreviewActivity::class.java, toPreview).setup().get()
        // The host's face detector finds none: the two faces' rectangles are handed in.
        preview.onFacesFound(JSONArray().put(face(10, 10, 110, 140)).put(face(130, 20, 230, 150)), 240, 320)
        ShadowLooper.idleMainLooper()
        // Each face's frame sits on its face as the photo is drawn beside the opened faces panel.
        val photo = FloatArray(9).also { preview.findViewById<android.widget.ImageView>(R.id.iv_preview_photo).imageMatrix.getValues(it) }
        val frames = preview.findViewById<ViewGroup>(R.id.fl_preview_container).let { box -> (0 until box.childCount).map { box.getChildAt(it) }.filterIsInstance<FaceRectView>() }
        // For example, with scale 0.5 and translate 20, the frame of the face whose left is 130
        // must start at 20 + 130 * 0.5 = 85.
        assertEquals(listOf(10, 130).map { (photo[2] + it * photo[0]).toInt() }, frames.map { it.left })
        assertEquals(listOf(10, 20).map { (photo[5] + it * photo[4]).toInt() }, frames.map { it.top })
        val add = preview.findViewById<View>(R.id.tv_preview_select)
        // The add button stays disabled while any face's avatar is still loading.
        assertFalse(add.isEnabled)
        val faces = (0 until 2).map { preview.findViewById<ViewGroup>(R.id.ll_preview_faces).getChildAt(it) as FaceAvatarView }
        // Each face is ready (its loading state gone) or failed; a failed one is retried with a tap, as a user would.
        for (attempt in 0 until 3) {
            runUntil { faces.all { it.load_parent_view.visibility == View.GONE || it.load_fail.visibility == View.VISIBLE } }
            faces.filter { it.load_fail.visibility == View.VISIBLE }.forEach { it.load_fail.performClick() }
        }
        assertTrue(faces.all { it.load_parent_view.visibility == View.GONE })
        // At least two, because each retried face uploads its crop again.
        assertTrue(server.faces.size >= 2)
        assertTrue(add.isEnabled)
        add.performClick()
        ShadowLooper.idleMainLooper()
        // A single tap on add saves one avatar per face.
        assertEquals(before + 2, AvatarRepository.getInstance().avatarCount)
        // Each face's avatar is drawn once its art is fetched: its saved picture (pato.png) has paint on it.
        val pictures = AvatarRepository.getAllAvatars().map { AvatarDbMapper.avatarDataFromEntity(it) }
            .map { File(AvatarUtils.getPatoImagePath(it.avatarName, it.createdAt, false)) }.filter { it.exists() }
        // Only pictures that exist on disk are counted, so exactly two means both faces' avatars
        // were written.
        assertEquals(2, pictures.size)
        for (picture in pictures) BitmapFactory.decodeFile(picture.path).let { b ->
            assertTrue("blank $picture", (0 until b.height step 4).any { y -> (0 until b.width step 4).any { x -> Color.alpha(b.getPixel(x, y)) != 0 } })
        }
        // Results go back up the chain: the preview's to the photo page, then the page's to the
        // home screen, which then closes the dialog.
        shadowOf(page).receiveResult(toPreview, shadowOf(preview).resultCode, null)
        shadowOf(main).receiveResult(toPage, shadowOf(page).resultCode, null)
        ShadowLooper.idleMainLooper()
        assertFalse(dialog.isAdded)
        server.stop()
    }

    @Test
    fun tappingThePhotoWithoutStoragePermissionAsksForItThenOpensThePhotoPage() {
        EditorViewHolder.saveAvatarInfo(ClothesSelectionState())
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("from", "App_Open")).setup().get()
        val dialog = MultiFaceDialog().also { it.show(main.supportFragmentManager, "MultiFaceDialog") }
        ShadowLooper.idleMainLooper()
        // This is the action of the platform's permission request Intent, which Robolectric
        // records as a started activity.
        val ask = "android.content.pm.action.REQUEST_PERMISSIONS"
        // The notification prompt the home asks at its start is dismissed first.
        shadowOf(main).receiveResult(generateSequence { shadowOf(main).nextStartedActivity }.first { it.action == ask }, android.app.Activity.RESULT_CANCELED, null)
        dialog.requireView().findViewById<View>(R.id.iv_dialog_background).performClick()
        val request = shadowOf(main).nextStartedActivity
        assertEquals(ask, request.action)
        // Only the media-images permission is requested, and nothing else.
        assertEquals(listOf(Manifest.permission.READ_MEDIA_IMAGES), request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!.toList())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // The names and results arrays pair up by index, so this reply grants the one requested
        // permission.
        shadowOf(main).receiveResult(request, android.app.Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", arrayOf(Manifest.permission.READ_MEDIA_IMAGES))
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", intArrayOf(android.content.pm.PackageManager.PERMISSION_GRANTED)))
        assertEquals(MultiFaceSystemPhotoActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun twoFacesWaitingForTheSuitIndexAreBothAnswered() {
        // Each face's avatar waits for the suit index (FaceDetectCallback); the second face asks while the first's load runs.
        val suits = app.suits.ClothesCache(1)
        // The latch counts one per callback, and await returns false after 10 s if either load
        // never answers.
        val answered = java.util.concurrent.CountDownLatch(2)
        suits.load { answered.countDown() }
        // The second load is queued while the first may still be running, which is the case this
        // test covers.
        suits.load { answered.countDown() }
        assertTrue(answered.await(10, TimeUnit.SECONDS))
    }

    @Test
    fun oneFacePickedInAPhotoIsSavedAndTheGenderPageCloses() {
        EditorViewHolder.saveAvatarInfo(ClothesSelectionState())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // Test group 2 of the face scan's A/B test (the A/B service answers it once the app has started).
        StandInIssues.set("issue-84rt02f3m", "testgroup", "TestGroup2")
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("from", "App_Open")).setup().get()
        runUntil { IssueBridge.enabled }
        val dialog = MultiFaceDialog().also { it.show(main.supportFragmentManager, "MultiFaceDialog") }
        ShadowLooper.idleMainLooper()
        // Drains start-up Intents, so the next one read is the photo page the dialog opens.
        while (shadowOf(main).nextStartedActivity != null) continue
        dialog.requireView().findViewById<View>(R.id.iv_dialog_background).performClick()
        val page = Robolectric.buildActivity(MultiFaceSystemPhotoActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        try {
            page.onImageSelected(BackgroundImageItem("content://media/4.jpg"), Bitmap.createBitmap(240, 320, Bitmap.Config.ARGB_8888))
            val single = Robolectric.buildActivity(FacialMultiSinglePreviewActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
            single.onFacesFound(JSONArray().put(face(10, 10, 110, 140)).put(face(130, 20, 230, 150)), 240, 320)
            ShadowLooper.idleMainLooper()
            // The selectors are children of the preview container, and last() takes the final one
            // in child order.
            single.findViewById<ViewGroup>(R.id.fl_preview_container).let { box -> (0 until box.childCount).map { box.getChildAt(it) } }
                .filterIsInstance<FaceSelectorView>().last().performClick()
            single.selectButton!!.performClick()
            val gender = Robolectric.buildActivity(MultiSelectGenderActivity::class.java, shadowOf(single).nextStartedActivity).setup().get()
            gender.onBoyClick(View(gender))
            val toScan = shadowOf(gender).nextStartedActivity
            val scan = Robolectric.buildActivity(FacialRecognizeActivity::class.java, toScan).setup().get()
            runUntil { scan.isFinishing }
            // The scan's result Intent is passed on as well, so the gender page gets whatever data
            // the scan returned with its code.
            shadowOf(gender).receiveResult(toScan, shadowOf(scan).resultCode, shadowOf(scan).resultIntent)
            // nextStartedActivityForResult keeps the request, and its Intent is what the editor's
            // result must be returned against.
            val toEditor = shadowOf(gender).nextStartedActivityForResult
            val editor = Robolectric.buildActivity(CreateAvatarActivity::class.java, toEditor.intent).setup().get()
            // Next is only tapped once the clothes config has loaded and the progress overlay has
            // gone.
            runUntil { editor.clothesConfig != null && editor.progressContainer!!.visibility != View.VISIBLE }
            val before = AvatarRepository.getInstance().avatarCount
            // Saved as scanned, without a change: the new avatar is stored and reported, so the gender page closes.
            editor.nextText!!.performClick()
            runUntil { editor.isFinishing }
            assertEquals(before + 1, AvatarRepository.getInstance().avatarCount)
            shadowOf(gender).receiveResult(toEditor.intent, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
            assertTrue(gender.isFinishing)
        } finally {
            // Both the stored group and the enabled flag are cleared, so later tests run in the
            // default group.
            StandInIssues.clear()
            IssueBridge.enabled = false
        }
    }

    /** The A/B service's provider, answering every string value with group. */
    private class TestGroupProvider(val group: String) : ContentProvider() {
        /**
         * Only the "get_string_from_issue" method gets an answer; any other method receives an
         * empty Bundle, and the data methods below return null or zero.
         */
        override fun call(method: String, arg: String?, extras: Bundle?) = Bundle().apply { if (method == "get_string_from_issue") putString("return_value", group) }
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor? = null
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Test
    fun theMethodPageGoesThroughGenderAndCameraToAvatarCreation() {
        val method = Robolectric.buildActivity(SelectOptionMultiActivity::class.java, Intent().putExtra("Source", 9)).setup().get()
        method.onFacialClick(View(method))
        val g = shadowOf(method).nextStartedActivity
        assertEquals(MultiSelectGenderActivity::class.java.name, g.component!!.className)
        // The method page tells the gender page it is part of the multi-face path through the
        // "is_multi_face" extra.
        assertTrue(g.getBooleanExtra("is_multi_face", false))

        val gender = Robolectric.buildActivity(MultiSelectGenderActivity::class.java, g).setup().get()
        gender.onBoyClick(View(gender))
        val face = shadowOf(gender).nextStartedActivity
        assertEquals(FacialRecognizeActivity::class.java.name, face.component!!.className)
        assertTrue(face.getBooleanExtra("is_boy_gender", false))
        // Result 102 from the camera makes the gender page open the editor with Origin "AI_Skip"
        // and "is_from_camera" set to false.
        shadowOf(gender).receiveResult(face, 102, null)
        val create = shadowOf(gender).nextStartedActivity
        assertEquals(CreateAvatarActivity::class.java.name, create.component!!.className)
        assertEquals("AI_Skip", create.getStringExtra("Origin"))
        assertFalse(create.getBooleanExtra("is_from_camera", true))

        // The multi-face camera: the back camera hides the face outline; a shot goes to the face preview.
        val camera = Robolectric.buildActivity(FacialRecognizeMultiActivity::class.java,
            Intent(g).putExtra("is_front", false)).setup().get()
        // Intent(g) copies the gender Intent's extras and adds "is_front" false, and with the back
        // camera both the outline and the gallery button are hidden.
        assertEquals(View.GONE, camera.findViewById<View>(R.id.face_outline).visibility)
        assertEquals(View.GONE, camera.findViewById<View>(R.id.photo_button2).visibility)
        // Handing a bitmap straight in skips the camera, so the shot goes to the all-faces preview
        // flagged as coming from the camera.
        camera.onBitmapSelected(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888))
        val shot = shadowOf(camera).nextStartedActivity
        assertEquals(FacialMultiAllPreviewActivity::class.java.name, shot.component!!.className)
        assertTrue(shot.getBooleanExtra(MultiFaceUtils.fromCameraKey, false))
    }

    @Test
    fun theUnlockDialogStopsWaitingForARewardedVideoThatNeverFills() {
        val clock = TestScheduler()
        // Every computation-scheduler timer now runs on the TestScheduler, so time only moves when
        // advanceTimeBy is called.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        try {
            val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val dialog = AvatarUnlockDialog().also { it.show(host.supportFragmentManager, "AvatarUnlockDialog") }
            ShadowLooper.idleMainLooper()
            val preparing = dialog.requireView().findViewById<View>(R.id.preparing_the_video)
            dialog.requireView().findViewById<View>(R.id.get_for_free).performClick()
            ShadowLooper.idleMainLooper()
            assertEquals(View.VISIBLE, preparing.visibility)
            // Eleven virtual seconds pass at once with no real waiting, which lets the dialog's
            // wait run out.
            clock.advanceTimeBy(11, TimeUnit.SECONDS)
            ShadowLooper.idleMainLooper()
            assertEquals(View.GONE, preparing.visibility)
        } finally {
            // Restores the real schedulers, since the plugin handler is global and would otherwise
            // freeze the timers of later tests.
            RxJavaPlugins.reset()
        }
    }
}

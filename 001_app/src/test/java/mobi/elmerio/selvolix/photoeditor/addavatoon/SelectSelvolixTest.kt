/*
 * Tests SelectSelvolixActivity, the picker the photo editor's store button opens, with
 * ShadowGpuGles20 handling GL calls. editorWithPicker saves the avatar, builds PhotoEditActivity
 * over a small PNG, clicks the store button, builds the picker from the intent that button started
 * and waits until cells take taps. Picks come back to the editor through receiveResult and show up
 * as shapes of a given ShapeType among its core's shapeEditors. Priced poses depend on the
 * pose-coin flag and the coin balance that poseCoinGroup sets, and the flag is cleared after each
 * test.
 */
package mobi.elmerio.selvolix.photoeditor.addavatoon

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import app.avatar4.ScreenUtils
import app.clothes2.ClothesSelectionState
import app.privario.EditorViewHolder
import app.shape.EditableShape
import app.shape.ShapeType
import app.coin.price.PurchaseStore
import app.element.ElementPose
import app.element.StickerEntry
import app.issue.IssueBridge
import app.photo.ui.StickerShareDialog
import android.content.Intent
import app.home.VideoUnlockFragment
import com.applovin.mediation.ads.MaxRewardedAd
import holder.TitleViewHolder
import mobi.elmerio.selvolix.activity.MainActivity
import org.robolectric.android.controller.ActivityController
import mobi.elmerio.selvolix.coin.CoinCenterActivity
import selvolix.select.entry.PriceState
import standin.testsolution.StandInIssues
import ui.adapter2.ItemViewHolder
import mobi.elmerio.selvolix.photoeditor.core.opengl.ShadowGpuGles20
import mobi.elmerio.selvolix.photoeditor.photoedit.PhotoEditActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import android.graphics.BitmapFactory
import app.element.ElementEmoji
import standin.server.AppServerStandIn
import testing.waitFor
import java.io.File

/**
 * The avatar picker, from the photo editor's avatar button: it lists the stickers of the photo editor
 * config drawn with the user's avatar (the CDN's art); a tapped face goes into the picture, and the
 * faces header opens the face picker, whose tapped face comes back the same way.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowGpuGles20::class])
class SelectSelvolixTest {
    companion object {
        @JvmStatic @BeforeClass fun pointAtServer() { AppServerStandIn().start().pointAppHere() }
    }

    /**
     * Holds the controller rather than the activity alone, so a test can pause and resume the
     * picker; each editorWithPicker call replaces it with the newest picker.
     */
    private lateinit var pickerScreen: ActivityController<SelectSelvolixActivity>

    private fun editorWithPicker(avatar: ClothesSelectionState = ClothesSelectionState.load(true)): Pair<PhotoEditActivity, SelectSelvolixActivity> {
        val app = RuntimeEnvironment.getApplication()
        // The user's avatar (the boy's default figure unless given), the selected one.
        EditorViewHolder.saveAvatarInfo(avatar)
        EditorViewHolder.getInstance().updateAvatarInfo(avatar)
        // A blank 40 by 40 PNG in the files directory is the photo the editor opens.
        val photo = File(app.filesDir, "bg.png").apply { outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        val editor = Robolectric.buildActivity(PhotoEditActivity::class.java, ScreenUtils.createEditIntent(app, photo.path, null)).setup().visible().get()
        // The empty body is intended: each call pops one started activity, so the queue is drained
        // before the store button's intent is read.
        while (shadowOf(editor).nextStartedActivity != null) { }
        editor.getBinding().getBottomBar().getStoreButton().performClick()
        pickerScreen = Robolectric.buildActivity(SelectSelvolixActivity::class.java, shadowOf(editor).nextStartedActivityForResult.intent).setup().visible()
        val picker = pickerScreen.get()
        val list = picker.screenBinding.recyclerView
        // The cells take taps once their stickers are drawn.
        waitFor("the stickers drawn") {
            // Measured and laid out inside the check each time, since cells only appear after a
            // layout pass.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)); list.layout(0, 0, 1080, 1920)
            (0 until list.childCount).any { list.getChildAt(it).isClickable }
        }
        return editor to picker
    }

    /**
     * Counts the editors whose key carries the given type in its extras; every key is cast to
     * EditableShape.
     */
    private fun shapes(editor: PhotoEditActivity, type: ShapeType) = editor.photoEditCore.shapeEditors.keys.count { (it as EditableShape).extras.shapeType == type }
    private fun faces(editor: PhotoEditActivity) = shapes(editor, ShapeType.EDIT_FACE)

    /** The pose cell of this file, drawn (its holder bound to it). */
    private fun poseCell(picker: SelectSelvolixActivity, file: String): ItemViewHolder {
        val list = picker.screenBinding.recyclerView
        // Laid out taller than the 1920 used while waiting for cells, so rows further down, such
        // as the last pose, get children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY)); list.layout(0, 0, 1080, 2400)
        // Maps the laid-out children to holders, keeps the ItemViewHolder ones and matches the
        // adapter entry at each holder's position by sticker id; first throws when no drawn cell
        // has that id.
        return (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<ItemViewHolder>()
            .first { (picker.adapter.currentList[it.bindingAdapterPosition].content as StickerEntry).getId() == file }
    }

    private fun poseCoinGroup(coins: Int) {
        StandInIssues.set("issue-84rt00nw9", "show_pose_coins", true)
        waitFor("the A/B test source") { IssueBridge.enabled }
        // Passes the difference between wanted and held coins: 100 wanted with 130 held calls
        // addStars(-30).
        PurchaseStore.addStars(coins - PurchaseStore.getStarCount())
    }

    @After fun clearGroups() = StandInIssues.clear()

    @Test
    fun aTappedFaceGoesIntoThePicture() {
        val (editor, picker) = editorWithPicker()
        // The list's order: a header, two faces, a footer and four poses.
        assertEquals(listOf("HeaderEntry", "ElementEmoji", "ElementEmoji", "FooterEntry", "ElementPose", "ElementPose", "ElementPose", "ElementPose"), picker.adapter.currentList.map { it.content.javaClass.simpleName })
        val list = picker.screenBinding.recyclerView
        (0 until list.childCount).map { list.getChildAt(it) }.first { it.isClickable }.performClick()
        assertTrue(picker.isFinishing)
        // The request intent is whatever the picker started, or the picker's own intent when it
        // started nothing.
        shadowOf(editor).receiveResult(shadowOf(picker).nextStartedActivity ?: picker.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        waitFor("the face in the picture") { faces(editor) == 1 }
    }

    /**
     * NATIVE graphics mode makes Bitmap drawing produce real pixels, so the pose files can differ
     * by content.
     */
    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun eachPoseCellDrawsItsOwnPicture() {
        val (_, picker) = editorWithPicker()
        val poses = picker.adapter.currentList.map { it.content }.filterIsInstance<ElementPose>()
        // Looking up the last pose lays the list out far enough that every pose cell is drawn.
        poseCell(picker, poses.last().getId())
        val pictures = poses.map { File(it.stickerItemInfo.getImagePath(it.avatarInfo)) }
        waitFor("the four poses drawn") { pictures.size == 4 && pictures.all { it.isFile } }
        // Four distinct byte contents means no two poses share a picture.
        assertEquals(4, pictures.map { it.readBytes().toList() }.toSet().size)
    }

    @Test
    fun inThePoseCoinGroupAPricedPoseIsBoughtOnceThenPlaced() {
        poseCoinGroup(100)
        val (editor, picker) = editorWithPicker()
        // The jump pose shows a price of 30 on its label.
        assertEquals("30", poseCell(picker, "yato/sticker/jump.yaml").binding.toolbar.label.text.toString())
        poseCell(picker, "yato/sticker/jump.yaml").itemView.performClick()
        val sheet = picker.supportFragmentManager.findFragmentByTag("PurchaseSticker") as StickerShareDialog
        sheet.binding.frame.rightCard.performClick()
        // The sheet must be gone and the cell free before the balance is read.
        waitFor("the sheet closed, the cell free") { !sheet.isAdded && poseCell(picker, "yato/sticker/jump.yaml").state == PriceState.PRICE_FREE }
        // 100 minus the jump pose's 30.
        assertEquals(70, PurchaseStore.getStarCount())
        poseCell(picker, "yato/sticker/jump.yaml").itemView.performClick()
        assertTrue(picker.isFinishing)
        shadowOf(editor).receiveResult(picker.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        waitFor("the pose in the picture") { shapes(editor, ShapeType.EDIT_POSE) == 1 }
        // Placing a pose already bought takes no more coins.
        assertEquals(70, PurchaseStore.getStarCount())
        // A new editor and picker still see the pose as free, so the purchase outlives the picker
        // that made it.
        val again = editorWithPicker().second
        assertEquals(PriceState.PRICE_FREE, poseCell(again, "yato/sticker/jump.yaml").state)
    }

    @Test
    fun withTooFewCoinsAPricedPoseSendsToTheStoreAndTakesNothing() {
        poseCoinGroup(70)
        val (_, picker) = editorWithPicker()
        poseCell(picker, "yato/sticker/dance.yaml").itemView.performClick()
        val sheet = picker.supportFragmentManager.findFragmentByTag("PurchaseSticker") as StickerShareDialog
        sheet.binding.frame.rightCard.performClick()
        // With 70 coins the buy card starts CoinCenterActivity instead of charging.
        assertEquals(CoinCenterActivity::class.java.name, shadowOf(picker).nextStartedActivity.component!!.className)
        assertEquals(70, PurchaseStore.getStarCount())
        // The cell keeps its coin price after the refused purchase.
        assertEquals(PriceState.PRICE_COIN, poseCell(picker, "yato/sticker/dance.yaml").state)
    }

    @Test
    fun aVideoLockedPoseIsUnlockedByAGrantedVideoThenPlaced() {
        // Home (the Photo tab's host) starts the ad SDK.
        Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("from", "App_Open")).setup()
        val (editor, picker) = editorWithPicker()
        // The video-locked pose shows a left icon before it is unlocked; after the unlock a new
        // picker shows none.
        assertNotNull(poseCell(picker, "yato/sticker/cheer.yaml").binding.leftIcon.drawable)
        poseCell(picker, "yato/sticker/cheer.yaml").itemView.performClick()
        waitFor("the unlock page") { picker.supportFragmentManager.findFragmentByTag("VideoUnlock") != null }
        val page = picker.supportFragmentManager.findFragmentByTag("VideoUnlock") as VideoUnlockFragment
        assertEquals(2, page.unitType)
        // grantFill(true) holds only for the unlock; the finally sets it back to false even when a
        // check fails, so it does not reach later tests.
        MaxRewardedAd.grantFill(true)
        try {
            page.view_get_double_coins.performClick()
            waitFor("the video") { page.adViewModel.isClicked }
            // The video covers the panel, which pauses and resumes around it.
            pickerScreen.pause().resume()
            // The unlock is recorded under "pose" and the cheer pose's file id.
            assertTrue(PurchaseStore.isVideoUnlocked("pose", "yato/sticker/cheer.yaml"))
            assertTrue(picker.isFinishing)
        } finally {
            MaxRewardedAd.grantFill(false)
        }
        shadowOf(editor).receiveResult(picker.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        waitFor("the pose in the picture") { shapes(editor, ShapeType.EDIT_POSE) == 1 }
        assertNull(poseCell(editorWithPicker().second, "yato/sticker/cheer.yaml").binding.leftIcon.drawable)
    }

    /** The Faces cells draw the avatar with its hair (#5A3825 on the CDN's art), as their yaml lists it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theFacesCellsDrawTheAvatarsHair() {
        val (_, picker) = editorWithPicker(ClothesSelectionState.load(false))
        val faces = picker.adapter.currentList.map { it.content }.filterIsInstance<ElementEmoji>()
        // The config lists two faces.
        assertEquals(2, faces.size)
        for (face in faces) {
            val drawn = BitmapFactory.decodeFile(face.stickerInfo.getImagePath(face.avatarInfo))
            // Checks every second pixel in both directions, a quarter of them, so a 100 by 100
            // picture gives 2,500 checks, for the exact opaque ARGB value; the face id is the
            // failure message.
            assertTrue(face.getId(), (0 until drawn.width step 2).any { x -> (0 until drawn.height step 2).any { y -> drawn.getPixel(x, y) == 0xFF5A3825.toInt() } })
        }
    }

    @Test
    fun theFacesHeaderOpensTheFacePickerWhoseFaceComesBack() {
        val (_, picker) = editorWithPicker()
        val list = picker.screenBinding.recyclerView
        (list.getChildViewHolder(list.getChildAt(0)) as TitleViewHolder).binding.titleText.performClick()
        // The face picker is started for a result from the faces header's title.
        val open = shadowOf(picker).nextStartedActivityForResult
        assertEquals(SelectFaceSelvolixActivity::class.java.name, open.intent.component!!.className)
        val facePicker = Robolectric.buildActivity(SelectFaceSelvolixActivity::class.java, open.intent).setup().visible().get()
        val faces = facePicker.binding.recyclerView
        waitFor("the faces drawn") {
            faces.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)); faces.layout(0, 0, 1080, 1920)
            (0 until faces.childCount).any { faces.getChildAt(it).isClickable }
        }
        // The CDN's photo editor config lists two faces.
        assertEquals(2, faces.adapter!!.itemCount)
        // Tapping the first face sets RESULT_OK on the face picker.
        faces.getChildAt(0).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(facePicker).resultCode)
        // Passing that result on finishes the picker too, with IS_FACE_STICKER set in the picker's
        // own result.
        shadowOf(picker).receiveResult(open.intent, Activity.RESULT_OK, shadowOf(facePicker).resultIntent)
        assertTrue(picker.isFinishing)
        assertEquals(true, shadowOf(picker).resultIntent.getBooleanExtra("IS_FACE_STICKER", false))
    }
}

package mobi.elmerio.selvolix.avatarshare

import app.clothes2.ClothesSelectionState as AvatarInfo
import app.privario.EditorViewHolder
import minedex.Background
import mobi.elmerio.selvolix.photoeditor.photoshare.WorkEditShareActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import avatar.select.viewmodel.ElementFragment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import standin.server.AppServerStandIn
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import java.nio.file.Files
import java.util.concurrent.TimeUnit
import javax.imageio.ImageIO

/** The pose screen: the selected avatar with the poses of home_pose.yaml; a colour background makes the share picture. */
@RunWith(RobolectricTestRunner::class)
class MineDexTest {

    companion object {
        /** The CDN's pose pictures (home_pose.yaml's urls): one plain red block each. */
        @JvmStatic @BeforeClass fun pointAtServer() {
            val art = Files.createTempDirectory("cdn").toFile()
            for (name in listOf("pose_1.png", "pose_2.png")) File(art, "res/pato/pose/$name").apply {
                parentFile.mkdirs()
                ImageIO.write(BufferedImage(40, 60, BufferedImage.TYPE_INT_RGB).apply { createGraphics().run { color = java.awt.Color.RED; fillRect(0, 0, 40, 60) } }, "png", this)
            }
            AppServerStandIn(resourceRoot = art).start().pointAppHere()
        }
    }

    @Test
    fun thePosesShowAndAColourBackgroundMakesTheSharePicture() {
        val avatar = AvatarInfo()
        EditorViewHolder.saveAvatarInfo(avatar)
        EditorViewHolder.getInstance().updateAvatarInfo(avatar)
        val screen = Robolectric.buildActivity(MineDexActivity::class.java).setup().get()
        for (i in 0 until 10) { Thread.sleep(100); ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) }
        assertEquals(2, screen.tabLayout!!.tabCount)
        assertEquals(avatar.avatarName, screen.getPoseViewModel().getAvatarInfo().value!!.avatarName)
        val model = screen.getPoseDataViewModel()
        model.poseItems.observe(screen) {}
        for (i in 0 until 10) { Thread.sleep(100); ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) }
        println("poses: " + model.poseItems.value + " selected " + model.selectedItem.value)
        assertEquals(2, (model.poseItems.value as List<*>).size)

        MineDexActivity.selectBackground(screen, Background(2, "#3366FF"))
        assertEquals(1080, screen.backgroundBitmap!!.height)
        assertNotNull(screen.previewImage!!.drawable)
    }

    @Test
    fun savingAPoseWritesTheSharePictureAndOpensItsSharePage() {
        val avatar = AvatarInfo()
        EditorViewHolder.saveAvatarInfo(avatar)
        EditorViewHolder.getInstance().updateAvatarInfo(avatar)
        val screen = Robolectric.buildActivity(MineDexActivity::class.java).setup().get()
        screen.getPoseDataViewModel().poseItems.observe(screen) {}
        for (i in 0 until 40) { if (screen.avatarBitmap != null) break; Thread.sleep(100); ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) }
        MineDexActivity.selectBackground(screen, Background(2, "#3366FF"))
        assertNotNull(screen.shareBitmap)

        assertEquals(screen.getString(mobi.elmerio.selvolix.R.string.save), screen.titleText!!.text.toString())
        screen.titleText!!.performClick()
        for (i in 0 until 20) { Thread.sleep(100); ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) }
        val share = shadowOf(screen).nextStartedActivity
        assertEquals(WorkEditShareActivity::class.java.name, share.component!!.className)
        assertEquals("pose", share.getStringExtra("handily_type"))
        assertTrue(File(share.getStringExtra("KEY_CONTENT_PATH")!!).length() > 0)
        assertTrue(share.getStringExtra("KEY_CONTENT_PATH")!!.endsWith("_poseA.png"))
    }

    @Test
    fun tappingAPoseAndABackgroundRowSelectsThemForTheSharePicture() {
        val avatar = AvatarInfo()
        EditorViewHolder.saveAvatarInfo(avatar)
        EditorViewHolder.getInstance().updateAvatarInfo(avatar)
        val screen = Robolectric.buildActivity(MineDexActivity::class.java).setup().get()
        for (i in 0 until 20) { Thread.sleep(100); ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) }
        val model = screen.getPoseDataViewModel()
        assertEquals("pose_1.png", model.selectedPoseId.value)
        // The pose page and the background page, as the tabs show them: row 1 of each is tapped.
        for (page in screen.supportFragmentManager.fragments.filterIsInstance<ElementFragment>()) {
            page.listBinding.recyclerView.getChildAt(1).performClick()
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        }
        assertEquals("pose_2.png", model.selectedPoseId.value)
        assertEquals("1", model.selectedBackgroundId.value)
        assertEquals("_poseB", screen.getPoseSuffix())
    }
}

package mobi.elmerio.selvolix.avatarshare

import app.clothes2.ClothesSelectionState as AvatarInfo
import app.privario.EditorViewHolder
import minedex.Background
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import standin.server.AppServerStandIn
import java.util.concurrent.TimeUnit

/** The pose screen: the selected avatar with the poses of home_pose.yaml; a colour background makes the share picture. */
@RunWith(RobolectricTestRunner::class)
class MineDexTest {

    companion object {
        @JvmStatic @BeforeClass fun pointAtServer() { AppServerStandIn().start().pointAppHere() }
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
}

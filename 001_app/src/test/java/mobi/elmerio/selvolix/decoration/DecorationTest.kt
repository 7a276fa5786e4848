package mobi.elmerio.selvolix.decoration

import app.clothes2.ClothesSelectionState as AvatarInfo
import app.avatar.render.AvatarUtils
import app.databinding.PagerBinding
import app.decoration4.tvSave
import app.prefs.PreferenceUtils
import app.privario.EditorViewHolder
import decoration.style.DecorationStyleUIData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.server.AppServerStandIn
import java.awt.image.BufferedImage
import java.io.File
import java.util.concurrent.TimeUnit
import javax.imageio.ImageIO

/** The avatar background screen: a chosen background is shown selected, leaving asks to save it, and saving stores it. */
@RunWith(RobolectricTestRunner::class)
class DecorationTest {

    companion object {
        @JvmStatic @BeforeClass fun pointAtServer() { AppServerStandIn().start().pointAppHere() }
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun aChosenBackgroundIsSelectedAndLeavingAsksToSaveIt() {
        val avatar = AvatarInfo()
        EditorViewHolder.saveAvatarInfo(avatar)
        EditorViewHolder.getInstance().updateAvatarInfo(avatar)
        val screen = Robolectric.buildActivity(DecorationActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        val model = screen.viewModel.value
        val pick = (model.getBackgroundItems().value as List<DecorationStyleUIData>).first { !it.second.isSelected }
        model.onContentClick(pick)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertTrue((model.getBackgroundItems().value as List<DecorationStyleUIData>).first { it.first == pick.first }.second.isSelected)

        screen.onBackPressed()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertNotNull(screen.supportFragmentManager.findFragmentByTag("SaveBackground"))
        assertFalse(screen.isFinishing)
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun savingAChosenBackgroundStoresItAndMergesItsPicture() {
        val avatar = AvatarInfo()
        EditorViewHolder.saveAvatarInfo(avatar)
        EditorViewHolder.getInstance().updateAvatarInfo(avatar)
        // The saved avatar's picture, as the editor leaves it.
        File(AvatarUtils.getPatoItemPath(avatar)).apply { parentFile!!.mkdirs(); ImageIO.write(BufferedImage(40, 60, BufferedImage.TYPE_INT_ARGB), "png", this) }
        val screen = Robolectric.buildActivity(DecorationActivity::class.java).setup().get()
        for (i in 0 until 20) { Thread.sleep(100); ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) }
        val model = screen.viewModel.value
        val pick = (model.getBackgroundItems().value as List<DecorationStyleUIData>).first { !it.second.isSelected }
        model.onContentClick(pick)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        (screen.uiDelegate.binding as PagerBinding).tvSave.performClick()
        for (i in 0 until 50) { if (screen.isFinishing) break; Thread.sleep(100); ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) }
        assertTrue(screen.isFinishing)
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(screen).resultCode)
        val icon = pick.decorationStyleContent.icon
        assertEquals(icon, PreferenceUtils.getString("decoration_sp", "backgroundUrl", null))
        assertTrue(File(AvatarUtils.getBgCacheFilePath(icon, "")).length() > 0)
    }
}

package app.avatar4

import android.content.Intent
import android.graphics.Bitmap
import app.avatar.render.AvatarUtils
import app.clothes2.ClothesSelectionState as AvatarInfo
import app.privario.EditorViewHolder
import mobi.elmerio.selvolix.activity.MainActivity
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import standin.server.AppServerStandIn
import java.io.File

/**
 * The home screen draws the saved avatar's portrait once and keeps it as its pato.png; the profile's portrait
 * is the face region of that picture, taken at the picture's own scale.
 */
@RunWith(RobolectricTestRunner::class)
class PortraitLoaderTest {

    companion object {
        @JvmStatic @BeforeClass fun pointAtServer() { AppServerStandIn().start().pointAppHere() }
    }

    @Test
    fun theHomeScreenRendersAndKeepsTheAvatarPortrait() {
        val avatar = AvatarInfo()
        EditorViewHolder.saveAvatarInfo(avatar)
        EditorViewHolder.getInstance().updateAvatarInfo(avatar)
        val selected = EditorViewHolder.getInstance().getSelectedAvatarInfo()
        val pato = File(AvatarUtils.getPatoImagePath(selected.avatarName, selected.createdAt, false))
        Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("from", "App_Open")).setup()
        repeat(600) { if (!pato.exists()) { Thread.sleep(100); ShadowLooper.idleMainLooper() } }
        assertTrue("no portrait at $pato", pato.exists())
    }

    @Test
    fun theFaceRegionOfASmallPictureLiesInsideIt() {
        val picture = File(RuntimeEnvironment.getApplication().filesDir, "pato_small.png")
        picture.outputStream().use { Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val region = PortraitLoader.decodeAvatarRegion(picture.path, true)!!
        assertTrue("${region.width}x${region.height}", region.width in 1..40 && region.height in 1..60)
    }
}

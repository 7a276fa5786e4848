package app.avatar4

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import standin.server.AppServerStandIn
import java.io.File
import kotlin.math.abs

/**
 * The home screen draws the saved avatar's portrait once and keeps it as its pato.png; the profile's portrait
 * is the face region of that picture, taken at the picture's own scale.
 */
@RunWith(RobolectricTestRunner::class)
class PortraitLoaderTest {

    companion object {
        @JvmStatic @BeforeClass fun pointAtServer() { AppServerStandIn().start().pointAppHere() }
    }

    /** Home opened for [avatar]: the portrait file it renders (waited for). */
    private fun homePortrait(avatar: AvatarInfo): File {
        EditorViewHolder.saveAvatarInfo(avatar)
        EditorViewHolder.getInstance().updateAvatarInfo(avatar)
        val selected = EditorViewHolder.getInstance().getSelectedAvatarInfo()
        val pato = File(AvatarUtils.getPatoImagePath(selected.avatarName, selected.createdAt, false))
        Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("from", "App_Open")).setup()
        repeat(600) { if (!pato.exists()) { Thread.sleep(100); ShadowLooper.idleMainLooper() } }
        return pato
    }

    @Test
    fun theHomeScreenRendersAndKeepsTheAvatarPortrait() {
        val avatar = AvatarInfo()
        val pato = homePortrait(avatar)
        assertTrue("no portrait at $pato", pato.exists())
    }

    /** The portrait the home screen and the gallery crop from the saved picture holds the whole face. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun thePortraitHoldsTheWholeFace() {
        val avatar = app.clothes2.ClothesSelectionState.load(true)
        val pato = homePortrait(avatar)
        val portrait = PortraitLoader.decodeAvatarRegion(pato.path, true)!!
        // The face's colour 1 (#F2C6A0, decoded as RGB 565) fills it below the hair and touches none of its sides.
        fun face(x: Int, y: Int) = portrait.getPixel(x, y).let { abs(Color.red(it) - 0xF2) < 12 && abs(Color.green(it) - 0xC6) < 12 && abs(Color.blue(it) - 0xA0) < 12 }
        val w = portrait.width
        val h = portrait.height
        assertTrue(face(w / 2, h * 7 / 10))
        assertTrue((0 until h).none { face(0, it) || face(w - 1, it) } && (0 until w).none { face(it, 0) || face(it, h - 1) })
    }

    @Test
    fun theFaceRegionOfASmallPictureLiesInsideIt() {
        val picture = File(RuntimeEnvironment.getApplication().filesDir, "pato_small.png")
        picture.outputStream().use { Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val region = PortraitLoader.decodeAvatarRegion(picture.path, true)!!
        assertTrue("${region.width}x${region.height}", region.width in 1..40 && region.height in 1..60)
    }
}

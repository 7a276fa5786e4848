package app.avatar.render

import android.graphics.Bitmap
import android.os.Looper
import app.avatar2.AvatarFormat
import app.avatar3.AvatarUnitState
import app.clothes2.ClothesSelectionState
import app.collect.MapUtils
import app.privario.EditorViewHolder
import app.sticker.ui.StickerPageController
import app.util6.Analytics2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.AppServerStandIn
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executors

/**
 * The avatar picture: the default avatar rendered from the CDN stand-in's own art through the image source
 * the app's Glide loads avatars with. Legacy graphics draw no pixels, so the source renders uncropped and
 * the layers it draws are checked: each selected unit has its style page and its art decodes to a bitmap
 * of the picture's canvas at the template's scale (80 %), placed where the template puts it, recoloured as the
 * gender's feature config asks (hair from its colour layer).
 */
@RunWith(RobolectricTestRunner::class)
class AvatarRenderTest {

    companion object {
        @JvmStatic @BeforeClass fun pointAtServer() { AppServerStandIn().start().pointAppHere() }
    }

    @Test
    fun theDefaultAvatarRendersEveryLayerFromItsCdnArt() {
        val avatar = ClothesSelectionState.load(true)
        val source = Analytics2.createSubscriptionListener(avatar).apply { task.cropToContent = false }
        val result = Executors.newSingleThreadExecutor().submit<List<Pair<AvatarUnitState, Bitmap?>>> {
            // The whole chain: layers, CDN download (throws unless all art arrived), composite, png.
            source.openStream()!!.close()
            val features = EditorViewHolder.getInstance().getResources(avatar.isBoy).features.getData()
            val format = CompletableFuture<Any?>().also { f -> EditorViewHolder.getInstance().repositories.formatLoader.load { f.complete(it) } }.get()
            AvatarUtils.buildLayerList(avatar, AvatarUtils.findTemplate(avatar.isBoy, format as AvatarFormat), MapUtils.fetchResult())
                .filter { AvatarUtils.getOrCreateItem(it.unitType, avatar) != null }
                .map { it to AvatarRenderer.renderPart(StickerPageController(21, false).apply { owner = it; binding = features }, source.task, source.task.scale) }
        }
        while (!result.isDone) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        val layers = result.get()
        // Every selected unit is drawn but facialhair, the hair feature's own unit: its cells also set the drawn hair.
        assertTrue(avatar.selections.isNotEmpty() && layers.map { it.first.unitType }.containsAll(avatar.selections.keys - "facialhair"))
        for ((layer, bitmap) in layers) {
            assertNotNull("style page of ${layer.unitType}", layer.avatarItem)
            assertNotNull("decoded art of ${layer.unitType}", bitmap)
            assertEquals("size of ${layer.unitType}", source.task.canvasWidth * 8 / 10 to source.task.canvasHeight * 8 / 10, bitmap!!.width to bitmap.height)
            // The template places the art's middle at (260, 450) of the 720x1080 canvas, so that the face sits in the portrait's crop.
            assertEquals("place of ${layer.unitType}", source.task.canvasWidth * 260 / 720f to source.task.canvasHeight * 450 / 1080f, layer.positionX to layer.positionY)
        }
        assertNotNull("colour of hair", layers.first { it.first.unitType == "hair" }.first.primaryPart?.colorA)
    }
}

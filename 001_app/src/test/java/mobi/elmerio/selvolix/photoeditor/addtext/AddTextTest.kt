package mobi.elmerio.selvolix.photoeditor.addtext

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.server.AppServerStandIn
import java.util.concurrent.TimeUnit

/** The text editor opened from the photo editor: its fonts and colours load, done returns the text; a tapped style dresses it. */
@RunWith(RobolectricTestRunner::class)
class AddTextTest {
    companion object {
        @JvmStatic @BeforeClass fun pointAtServer() { AppServerStandIn().start().pointAppHere() }
    }

    @Test
    fun doneReturnsTheTextAndItsBitmap() {
        val intent = Intent(RuntimeEnvironment.getApplication(), AddTextActivity::class.java).putExtra("TEXT", "Hello")
        val a = Robolectric.buildActivity(AddTextActivity::class.java, intent).setup().visible().get()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        println("fonts " + a.dataBinding.listTab.adapter?.itemCount + " colours " + a.dataBinding.listGradient.adapter?.itemCount)
        assertTrue(a.dataBinding.listTab.adapter!!.itemCount > 0)
        a.dataBinding.txtCoinNum.performClick()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertTrue(a.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        assertEquals("Hello", shadowOf(a).resultIntent.getStringExtra("TEXT"))
        assertNotNull(AddTextActivity.bitmap)
    }

    private fun idle(until: () -> Boolean) { for (i in 0 until 300) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); if (until()) return; Thread.sleep(50) } }

    /** The Style tab lists photo_editor.yaml's styles; a tap loads the style's font and bubble, and done returns the text drawn on the bubble in the style's colour. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aTappedStyleDrawsTheTextOnItsBubble() {
        val intent = Intent(RuntimeEnvironment.getApplication(), AddTextActivity::class.java).putExtra("TEXT", "Hello")
        val a = Robolectric.buildActivity(AddTextActivity::class.java, intent).setup().visible().get()
        a.dataBinding.txtReset.performClick()
        val styles = a.dataBinding.themeFavorite
        idle { styles.findViewHolderForAdapterPosition(0) != null }
        styles.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle { a.addTextViewModel.bitmapValue.value != null }
        assertEquals(Color.parseColor("#5D4037"), a.dataBinding.enterText.currentTextColor)
        a.dataBinding.txtCoinNum.performClick()
        idle { a.isFinishing }
        assertEquals("#5D4037", shadowOf(a).resultIntent.getParcelableExtra<TextStyleInfo>("STYLE")!!.color)
        // The text's picture, which the photo editor draws into the saved one, is the yellow bubble.
        assertEquals(Color.parseColor("#FFD54F"), AddTextActivity.bitmap!!.getPixel(12, 12))
    }
}

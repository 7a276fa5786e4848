package mobi.elmerio.selvolix.photoeditor.addtext

import android.app.Activity
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.server.AppServerStandIn
import java.util.concurrent.TimeUnit

/** The text editor opened from the photo editor: its fonts and colours load, done returns the text. */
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
}

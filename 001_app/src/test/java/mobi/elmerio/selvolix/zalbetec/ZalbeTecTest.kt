package mobi.elmerio.selvolix.zalbetec

import android.graphics.Bitmap
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.coin.ui.ZalbeTecDbProvider
import mobi.elmerio.selvolix.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import mobi.elmerio.selvolix.photoeditor.core.opengl.ShadowGpuGles20
import org.robolectric.shadows.ShadowLooper
import standin.server.AppServerStandIn
import java.io.File
import java.nio.file.Files
import java.util.concurrent.TimeUnit

/** The DIY sticker editor (its GL canvas runs on the EGL and GPU stand-ins): a sticker made on the default background is saved. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h640dp", shadows = [ShadowGpuGles20::class])
class ZalbeTecTest {
    companion object {
        lateinit var server: AppServerStandIn
        @JvmStatic @BeforeClass fun pointAtServer() { server = AppServerStandIn().start().pointAppHere() }
    }

    private fun idle(until: () -> Boolean) { for (i in 0 until 200) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); if (until()) return; Thread.sleep(50) } }

    @Test
    fun aDiyStickerOnTheDefaultBackgroundIsSaved() {
        val cdn = Files.createTempDirectory("cdn").toFile()
        File(cdn, "res/pato/common").mkdirs()
        File(cdn, "res/pato/common/default_common_0.png").outputStream().use { Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        server.resourceRoot = cdn
        val a = Robolectric.buildActivity(ZalbeTecActivity::class.java).setup().visible().get()
        a.binding.diyElementContainer.pager.currentItem = 2
        idle { a.supportFragmentManager.fragments.any { it.arguments?.getString("KEY_PAGE_TYPE") == "diy_element_background" && it.view != null } }
        val page = a.supportFragmentManager.fragments.first { it.arguments?.getString("KEY_PAGE_TYPE") == "diy_element_background" }
        val list = page.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        idle { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY)); list.layout(0, 0, 1080, 600)
        val done = a.binding.zalbeTecTitleBar.doneButton
        // The first pick is the history's starting point; the second one can be undone, which enables done.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        for (i in 0 until 20) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(50) }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle { done.isEnabled }
        assertTrue(done.isEnabled)
        done.performClick()
        var rows: List<*>? = null
        ZalbeTecDbProvider().database.zalbeTecDao().getAll().observeForever { rows = it }
        idle { rows?.isNotEmpty() == true }
        assertEquals(1, rows!!.size)
    }
}

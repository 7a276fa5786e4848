package mobi.elmerio.selvolix.sticker.list

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.zalbetec.items.StickerEntry
import app.zalbetec.items.TitleEntry
import app.zalbetec.items.ZalbeTecEntry
import android.graphics.Bitmap
import app.avatar.render.AvatarUtils
import kotlinx.coroutines.runBlocking
import zalbetec.ZalbeTecExporter
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.AppServerStandIn
import java.util.concurrent.Executors

/** The sticker tab: a saved DIY sticker shows first ("my creations"), then the ready-made stickers by tag (the bundled list). */
@RunWith(RobolectricTestRunner::class)
class StickerListTest {

    companion object {
        @JvmStatic @BeforeClass fun pointAtServer() { AppServerStandIn().start().pointAppHere() }
    }

    @Test
    fun savedDiyStickerAndTheStickersByTagShowOnTheStickerPage() {
        // A DIY sticker saved as the editor's done button saves it (EditorActionHandler.save): its files, then its row.
        Executors.newSingleThreadExecutor().submit {
            runBlocking { ZalbeTecExporter({ Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888) }, null, null).export() }
        }.get()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val page = StickerFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (page.bannerAdapter != null && page.stickerAdapter.items.isNotEmpty()) break
            Thread.sleep(50)
        }
        val stickers = page.bannerAdapter!!.items
        assertEquals("Hello", (stickers[0] as TitleEntry).title)
        assertEquals(listOf("hello_1", "hello_2"), stickers.drop(1).map { (it as StickerEntry).stickerItemInfo.id })
        val diy = page.stickerAdapter.items
        assertTrue(diy.filterIsInstance<ZalbeTecEntry>().any { File(AvatarUtils.getSelvolixDir(), ".dito/${it.zalbeTecDbInfo.uuid}/background.png").isFile })
        assertEquals(diy.size + stickers.size, page.recyclerView!!.adapter!!.itemCount)
    }
}

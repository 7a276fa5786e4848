package app.avatar.gallery

import android.content.Intent
import android.view.View
import app.clothes2.ClothesSelectionState as AvatarInfo
import app.privario.EditorViewHolder
import app.sticker.ui.AvatarRepository
import mobi.elmerio.selvolix.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import standin.server.AppServerStandIn
import java.util.concurrent.TimeUnit

/** The avatar gallery sheet of the home screen: it lists the saved avatars and a tap selects one. */
@RunWith(RobolectricTestRunner::class)
class AvatarGalleryTest {

    companion object {
        @JvmStatic @BeforeClass fun pointAtServer() { AppServerStandIn().start().pointAppHere() }
    }

    @Test
    fun theGalleryListsTheAvatarsAndATapSelectsOne() {
        val first = AvatarInfo()
        val second = AvatarInfo()
        EditorViewHolder.saveAvatarInfo(first)
        EditorViewHolder.saveAvatarInfo(second)
        EditorViewHolder.getInstance().updateAvatarInfo(first)
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("from", "App_Open")).setup().get()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        val gallery = AvatarGalleryActivity()
        gallery.show(main.supportFragmentManager, "AvatarGallery")
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val list = gallery.getRecyclerGallery()
        assertEquals(AvatarRepository.getAllAvatars().size + 1, list.adapter!!.itemCount)
        assertEquals(1.0f, gallery.getTvGalleryDelete().alpha)

        val position = gallery.adapter!!.items.indexOfFirst { it.uuid == second.avatarName }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        (list.findViewHolderForAdapterPosition(position) as AvatarViewHolder).avatarImage.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(second.avatarName, EditorViewHolder.getInstance().getCurrentAvatarInfo()!!.avatarName)
    }
}

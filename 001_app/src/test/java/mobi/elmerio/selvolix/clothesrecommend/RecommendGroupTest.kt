package mobi.elmerio.selvolix.clothesrecommend

import android.app.Activity
import app.clothes2.ClothesSelectionState as AvatarInfo
import app.privario.EditorViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.AppServerStandIn

/** The outfit recommendation after saving an avatar: with no outfit to match, it closes with RESULT_OK. */
@RunWith(RobolectricTestRunner::class)
class RecommendGroupTest {

    companion object {
        @JvmStatic @BeforeClass fun pointAtServer() { AppServerStandIn().start().pointAppHere() }
    }

    @Test
    fun anAvatarWithNoOutfitToMatchClosesTheRecommendation() {
        val avatar = AvatarInfo()
        EditorViewHolder.saveAvatarInfo(avatar)
        EditorViewHolder.getInstance().updateAvatarInfo(avatar)
        val screen = Robolectric.buildActivity(RecommendGroupActivity::class.java).setup().get()
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }
}

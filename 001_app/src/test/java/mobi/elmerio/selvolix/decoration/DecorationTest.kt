package mobi.elmerio.selvolix.decoration

import app.clothes2.ClothesSelectionState as AvatarInfo
import app.privario.EditorViewHolder
import decoration.style.DecorationStyleUIData
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import standin.server.AppServerStandIn
import java.util.concurrent.TimeUnit

/** The avatar background screen: a chosen background is shown selected, and leaving asks to save it. */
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
}

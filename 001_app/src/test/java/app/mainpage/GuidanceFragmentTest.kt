package app.mainpage

import android.content.Intent
import android.view.View
import app.clothes2.ClothesSelectionState as AvatarInfo
import app.privario.EditorViewHolder
import app.ui.actions.GuidePageView
import mobi.elmerio.selvolix.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import standin.server.AppServerStandIn

/** The home guide: the first-coins alert, then its steps tapped through, then it closes and frees the popups. */
@RunWith(RobolectricTestRunner::class)
class GuidanceFragmentTest {

    companion object {
        @JvmStatic @BeforeClass fun pointAtServer() { AppServerStandIn().start().pointAppHere() }
    }

    @Test
    fun tappingThroughTheGuideClosesIt() {
        val avatar = AvatarInfo()
        EditorViewHolder.saveAvatarInfo(avatar)
        EditorViewHolder.getInstance().updateAvatarInfo(avatar)
        val app = RuntimeEnvironment.getApplication()
        val main = Robolectric.buildActivity(MainActivity::class.java,
            Intent(app, MainActivity::class.java).putExtra("from", "App_Open")).setup().get()
        main.uiDelegate.showGuidance()
        ShadowLooper.idleMainLooper()
        val guidance = main.supportFragmentManager.findFragmentByTag("guidance") as GuidanceFragment
        assertTrue(guidance.dialog!!.isShowing)
        val binding = (guidance.presenter as GuidePageView).binding
        assertEquals(View.VISIBLE, binding.actionView.root.visibility)
        binding.actionView.titleText.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, binding.footerView.root.visibility)
        repeat(5) { binding.root.performClick(); ShadowLooper.idleMainLooper() }
        assertNull(main.supportFragmentManager.findFragmentByTag("guidance"))
        assertEquals(true, main.mainActivityViewModel.guideFinished.value)
    }
}

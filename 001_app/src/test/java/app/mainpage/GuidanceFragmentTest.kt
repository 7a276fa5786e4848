/*
 * Drives the home guide dialog of MainActivity under several A/B style groups. Each test stores a
 * fresh avatar, starts the home, asks the UI delegate to show the guide and fetches the dialog by
 * its "guidance" tag. The fragment's presenter is cast to the view type each group is expected to
 * use. After each click the main looper is drained, so posted UI changes land before the next
 * assert. After each test, StandInIssues and the cached preference stores are cleared.
 */
package app.mainpage

import android.content.Intent
import android.view.View
import app.clothes2.ClothesSelectionState as AvatarInfo
import app.coin.ui.CoinPresenter
import app.databinding.BaseEditorBinding
import app.databinding.IncludedPanelsBindingBase
import app.databinding.MainGuidanceBinding
import app.issue.IssueBridge
import app.prefs.PreferenceUtils
import app.privario.EditorViewHolder
import app.sticker.ui.StickerPageController
import app.ui.actions.GuidePageView
import mobi.elmerio.selvolix.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import standin.server.AppServerStandIn
import standin.testsolution.StandInIssues
import testing.waitFor

/** The home guide: the first-coins alert, then its steps tapped through, then it closes and frees the popups. */
@RunWith(RobolectricTestRunner::class)
class GuidanceFragmentTest {

    companion object {
        @JvmStatic @BeforeClass fun pointAtServer() { AppServerStandIn().start().pointAppHere() }
    }

    /**
     * Group overrides and preference instances would otherwise stay set for the next test.
     */
    @After fun noTestGroups() {
        StandInIssues.clear()
        PreferenceUtils.instances.clear()
    }

    /**
     * The main looper is idled after showGuidance so the fragment transaction commits; without it,
     * findFragmentByTag would return null and the cast would throw.
     */
    private fun openGuide(): GuidanceFragment {
        val avatar = AvatarInfo()
        EditorViewHolder.saveAvatarInfo(avatar)
        EditorViewHolder.getInstance().updateAvatarInfo(avatar)
        val app = RuntimeEnvironment.getApplication()
        val main = Robolectric.buildActivity(MainActivity::class.java,
            Intent(app, MainActivity::class.java).putExtra("from", "App_Open")).setup().get()
        main.uiDelegate.showGuidance()
        ShadowLooper.idleMainLooper()
        return main.supportFragmentManager.findFragmentByTag("guidance") as GuidanceFragment
    }

    @Test
    fun tappingThroughTheGuideClosesIt() {
        val guidance = openGuide()
        val main = guidance.requireActivity() as MainActivity
        assertTrue(guidance.dialog!!.isShowing)
        // In the default group the presenter is a GuidePageView, and tapping the actionView title
        // brings up the footerView step.
        val binding = (guidance.presenter as GuidePageView).binding
        assertEquals(View.VISIBLE, binding.actionView.root.visibility)
        binding.actionView.titleText.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, binding.footerView.root.visibility)
        // Five taps on the root advance through the remaining steps. After the last tap the
        // fragment is gone from the manager and the view model's guideFinished is true.
        repeat(5) { binding.root.performClick(); ShadowLooper.idleMainLooper() }
        assertNull(main.supportFragmentManager.findFragmentByTag("guidance"))
        assertEquals(true, main.mainActivityViewModel.guideFinished.value)
    }

    /** In the app-style group the first-coins alert words its coins and its Claim; Claim leads to the first step, whose Next sits below its tip and goes on. */
    @Test
    fun inTheAppStyleTheAlertsClaimOpensAWordedStep() {
        // The style is set first, and IssueBridge.enabled is awaited, so the group is in place
        // before openGuide builds the home.
        StandInIssues.set("issue-84rt015lc", "style", "NewToolsStyle")
        waitFor("the A/B test source") { IssueBridge.enabled }
        val guidance = openGuide()
        val binding = (guidance.presenter as CoinPresenter).binding as BaseEditorBinding
        val root = guidance.dialog!!.window!!.decorView
        // The dialog's decor is measured and laid out by hand at 1080 by 2280, so top, bottom and
        // width hold real values for the position asserts below.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2280, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 2280)
        val alert = binding.toolPanel
        assertTrue(alert.subtitleText.isShown && alert.subtitleText.text.contains("coins"))
        assertEquals("Claim", alert.titleText.text.toString())
        // Claim must sit at or below the coins line; for example, a subtitle bottom of 400 allows
        // a title top of 400 or more.
        assertTrue(alert.titleText.top >= alert.subtitleText.bottom)
        alert.titleText.performClick()
        ShadowLooper.idleMainLooper()
        // Layout is run again after the click so the step it revealed gets bounds for the width
        // and top checks.
        root.layout(0, 0, 1080, 2280)
        val step = binding.secondPanel
        assertEquals("Next", step.label.text.toString())
        assertTrue(step.label.isShown && step.label.width > 0 && step.label.top > 0)
        step.label.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, binding.headerPanel.root.visibility)
    }

    /** The tab group (test3) and the function-entry group (test2) show their own layouts: the alert's Claim leads to the mission step, whose Next goes on. */
    @Test
    fun theTabAndFunctionEntryGroupsShowTheirOwnGuide() {
        // Both groups run in one test, and dismissNow at the end of each pass removes that pass's
        // guide before the next openGuide looks up the tag.
        for (group in listOf("test3", "test2")) {
            StandInIssues.set("issue-84rt015lc", "style", group)
            waitFor("the A/B test source") { IssueBridge.enabled }
            val guidance = openGuide()
            val binding = (guidance.presenter as StickerPageController).binding
            // The binding type differs per group, so the three views to check are gathered into
            // one Triple: the alert panel, the mission step's Next text and the profile view.
            val (alert, mission, profile) = when (group) {
                "test3" -> (binding as MainGuidanceBinding).run { Triple(editShareTabInclude, missionTabInclude.caption, profileTabInclude.root) }
                else -> (binding as IncludedPanelsBindingBase).run { Triple(exploreLayout, editShareLayout.textView, profileLayout.root) }
            }
            assertTrue(alert.subtitleText.isShown && alert.subtitleText.text.contains("coins"))
            alert.titleText.performClick()
            ShadowLooper.idleMainLooper()
            assertEquals(View.GONE, alert.root.visibility)
            assertEquals("Next", mission.text.toString())
            assertTrue(mission.isShown)
            mission.performClick()
            ShadowLooper.idleMainLooper()
            assertEquals(View.VISIBLE, profile.visibility)
            guidance.dismissNow()
        }
    }
}

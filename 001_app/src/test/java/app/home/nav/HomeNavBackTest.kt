/*
 * Robolectric tests that back closes a page opened over MainActivity's tabs into
 * R.id.root_fragment and shows the tab underneath with its bar. The first test drives the default
 * host: it opens the task center from Home's TaskEntryFragment and goes back, then opens settings
 * from the profile tab and goes back. The second test repeats this for five home styles. Before
 * each build it sets the cached group and a StandInIssues style, finds tab buttons by their
 * visible words, and resets both settings at the end.
 */
package app.home.nav

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.clothes2.ClothesSelectionState as AvatarInfo
import app.mainpage.SettingsFragment
import app.photo.preview.ProfileFragment
import app.privario.EditorViewHolder
import app.taskcenter.TaskCenterFragment
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.activity.MainActivity
import mobi.elmerio.selvolix.taskcenter.TaskEntryFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import standin.testsolution.StandInIssues

/** Back closes a page opened over the tabs (Home's Tasks, Me's settings) and shows the tab under it with its bar. */
@RunWith(RobolectricTestRunner::class)
class HomeNavBackTest {

    companion object {
        @JvmStatic @BeforeClass fun pointAtServer() { AppServerStandIn().start().pointAppHere() }
    }

    private fun back(main: MainActivity) {
        // Each back is followed by an idle so the fragment transactions are applied before
        // anything is asserted.
        main.onBackPressed()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun backClosesTheTaskCenterAndTheSettingsOverTheirTabs() {
        val avatar = AvatarInfo()
        EditorViewHolder.saveAvatarInfo(avatar)
        EditorViewHolder.getInstance().updateAvatarInfo(avatar)
        val main = Robolectric.buildActivity(MainActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("from", "App_Open")).setup().get()
        val fm = main.supportFragmentManager
        val bar = main.findViewById<View>(R.id.bottomNavigation)
        val home = fm.findFragmentByTag("Home")!!
        // The task entry's tvClose opens TaskCenterFragment into root_fragment.
        home.childFragmentManager.fragments.filterIsInstance<TaskEntryFragment>().single().requireView().findViewById<View>(R.id.tvClose).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(fm.findFragmentById(R.id.root_fragment) is TaskCenterFragment)
        back(main)
        // Back empties root_fragment, and Home shows again with the bottom bar visible.
        assertNull(fm.findFragmentById(R.id.root_fragment))
        assertTrue(home.isVisible)
        assertEquals(View.VISIBLE, bar.visibility)

        main.findViewById<View>(R.id.profile).performClick()
        ShadowLooper.idleMainLooper()
        (fm.findFragmentByTag("profile") as ProfileFragment).binding.ivSettings.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(fm.findFragmentById(R.id.root_fragment) != null)
        back(main)
        assertNull(fm.findFragmentById(R.id.root_fragment))
        assertTrue(fm.findFragmentByTag("profile")!!.isVisible)
        assertEquals(View.VISIBLE, bar.visibility)
    }

    /**
     * Flattens a view tree depth-first, v first and then each child's subtree in order.
     */
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The button of the other hosts' bar cell worded [word]; null while that word is not shown. */
    private fun tab(main: MainActivity, word: String): View? {
        // Takes the first shown TextView whose text is exactly word, or null if there is none.
        val label = views(main.window.decorView).firstOrNull { it is TextView && it.text.toString() == word && it.isShown } ?: return null
        // Picks the first view with a click listener from the label, then everything under the
        // label's parent, then the parent and its ancestors upward; first() throws when none has
        // one.
        return (listOf(label) + views(label.parent as View) + generateSequence(label.parent as View) { it.parent as? View }).first { it.hasOnClickListeners() }
    }

    /** The same in the other home styles (their own hosts); in test2 Me is itself a page over the tabs, closed by the next back. */
    @Test
    fun inTheOtherHomeStylesBackClosesThePageAndShowsTheTabWithItsBar() {
        val avatar = AvatarInfo()
        EditorViewHolder.saveAvatarInfo(avatar)
        EditorViewHolder.getInstance().updateAvatarInfo(avatar)
        for (group in listOf("test1", "test2", "test3", "NewToolsStyle", "NewGameStyle")) {
            // Both the cached group and the StandInIssues style are set before MainActivity is
            // built, so it starts in that home style.
            app.prefs.PreferenceUtils.putString("Splash", "localCachedHomeNavTestGroup", group)
            StandInIssues.set("issue-84rt015lc", "style", group)
            val main = Robolectric.buildActivity(MainActivity::class.java,
                Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("from", "App_Open")).setup().get()
            ShadowLooper.idleMainLooper()
            val fm = main.supportFragmentManager
            val home = fm.findFragmentByTag("Home")!!
            // Home's Tasks: the task entry, or in the function-tab home (test1) its own Tasks icon.
            (home.childFragmentManager.fragments.filterIsInstance<TaskEntryFragment>().singleOrNull()?.requireView()?.findViewById(R.id.tvClose)
                ?: home.requireView().findViewById<View>(R.id.iv_coin)).performClick()
            ShadowLooper.idleMainLooper()
            assertTrue(group, fm.findFragmentById(R.id.root_fragment) is TaskCenterFragment)
            back(main)
            assertNull(group, fm.findFragmentById(R.id.root_fragment))
            assertTrue(group, home.isVisible && tab(main, "Me") != null)

            tab(main, "Me")!!.performClick()
            ShadowLooper.idleMainLooper()
            fm.fragments.filterIsInstance<ProfileFragment>().single().binding.ivSettings.performClick()
            ShadowLooper.idleMainLooper()
            assertTrue(group, fm.findFragmentById(R.id.root_fragment) is SettingsFragment)
            back(main)
            val me = fm.fragments.filterIsInstance<ProfileFragment>().single()
            // In test2 the first back returns to Me, itself a page in root_fragment, and a second
            // back clears it.
            if (group == "test2") { assertTrue(fm.findFragmentById(R.id.root_fragment) === me && me.isVisible); back(main) }
            assertNull(group, fm.findFragmentById(R.id.root_fragment))
            // Under the closed pages test2 shows Home, while the other styles show Me.
            assertTrue(group, (if (group == "test2") home else me).isVisible && tab(main, "Me") != null)
            // Back on the bare home still goes to the survey, the leave alert and the exit toast, not out.
            tab(main, "Home")?.performClick()
            ShadowLooper.idleMainLooper()
            back(main)
            // Back on the bare home must not finish the activity.
            assertFalse(group, main.isFinishing)
        }
        // Shared settings are reset so tests later in the process start without the forced style.
        StandInIssues.clear()
        app.prefs.PreferenceUtils.putString("Splash", "localCachedHomeNavTestGroup", "Null")
    }
}

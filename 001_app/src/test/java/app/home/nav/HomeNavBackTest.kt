package app.home.nav

import android.content.Intent
import android.view.View
import app.clothes2.ClothesSelectionState as AvatarInfo
import app.photo.preview.ProfileFragment
import app.privario.EditorViewHolder
import app.taskcenter.TaskCenterFragment
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.activity.MainActivity
import mobi.elmerio.selvolix.taskcenter.TaskEntryFragment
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

/** Back closes a page opened over the tabs (Home's Tasks, Me's settings) and shows the tab under it with its bar. */
@RunWith(RobolectricTestRunner::class)
class HomeNavBackTest {

    companion object {
        @JvmStatic @BeforeClass fun pointAtServer() { AppServerStandIn().start().pointAppHere() }
    }

    private fun back(main: MainActivity) {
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
        home.childFragmentManager.fragments.filterIsInstance<TaskEntryFragment>().single().requireView().findViewById<View>(R.id.tvClose).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(fm.findFragmentById(R.id.root_fragment) is TaskCenterFragment)
        back(main)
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
}

package app.mainpage

import android.content.Intent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.animation2.MultiFaceDialog
import app.clothes2.ClothesSelectionState as AvatarInfo
import app.dailyreward.DoubleCoinDialog
import app.issue.IssueBridge
import app.prefs.PreferenceUtils
import app.privario.EditorViewHolder
import app.selvolix.dialog.PeripheralGoodDialog
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.activity.MainActivity
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import standin.server.AppServerStandIn
import standin.testsolution.StandInIssues
import testing.waitFor
import java.util.concurrent.TimeUnit

/**
 * The home popup queue from a plain start (the home a new avatar's save opens): in the avatar test's advanced
 * group the multi-face offer comes first, closing it brings the day's sign-in, and with a goods item on
 * offer the home's third showing brings the goods dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class HomePopupQueueTest {

    companion object {
        @JvmStatic @BeforeClass fun pointAtServer() { AppServerStandIn().start().pointAppHere() }
    }

    /** The user is new, and leaves no stored state to the next test (the stores are cached process-wide). */
    @Before fun newUser() = PreferenceUtils.instances.clear()

    @After fun noTestGroups() {
        StandInIssues.clear()
        PreferenceUtils.instances.clear()
    }

    private fun idle(seconds: Int) = repeat(seconds * 4) { ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS); Thread.sleep(20) }

    private fun dialogs(fm: FragmentManager): List<DialogFragment> =
        fm.fragments.filterIsInstance<DialogFragment>() + fm.fragments.flatMap { dialogs(it.childFragmentManager) }

    private fun enterHome(main: MainActivity) {
        main.findViewById<View>(R.id.sticker).performClick(); idle(1)
        main.findViewById<View>(R.id.home).performClick(); idle(1)
    }

    @Test
    fun multiFaceThenSignInThenGoodsFromTheQueue() {
        StandInIssues.set("issue-84rt02f3m", "testgroup", "TestGroup2")
        StandInIssues.set("issue-84rt037tv", "item_name", "T-shirt")
        waitFor("the A/B test source") { IssueBridge.enabled }
        val avatar = AvatarInfo()
        EditorViewHolder.saveAvatarInfo(avatar)
        EditorViewHolder.getInstance().updateAvatarInfo(avatar)
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("from", "NewAvatar_Save")).setup().get()
        idle(2)
        // In the session that made the first avatar the queue waits for the next change, a return to home.
        enterHome(main)
        assertEquals(listOf(MultiFaceDialog::class.java), dialogs(main.supportFragmentManager).map { it.javaClass })
        dialogs(main.supportFragmentManager).single().dismissAllowingStateLoss()
        idle(2)
        val signIn = dialogs(main.supportFragmentManager).single()
        assertEquals(DoubleCoinDialog::class.java, signIn.javaClass)
        signIn.dismissAllowingStateLoss()
        idle(1)
        enterHome(main)
        assertEquals(listOf(PeripheralGoodDialog::class.java), dialogs(main.supportFragmentManager).map { it.javaClass })
    }

    /** In the function-tab home (style test1, no task entry) a new user's first saved avatar opens home with the day's sign-in. */
    @Test
    fun inTheFunctionTabHomeTheFirstAvatarsHomeOffersTheSignIn() {
        PreferenceUtils.putString("Splash", "localCachedHomeNavTestGroup", "test1")
        StandInIssues.set("issue-84rt015lc", "style", "test1")
        val splash = Robolectric.buildActivity(mobi.elmerio.selvolix.splash.SplashActivity::class.java).setup().get()
        idle(4)
        val gender = Robolectric.buildActivity(mobi.elmerio.selvolix.splash.SelectGenderActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        gender.findViewById<View>(R.id.image_boy).performClick()
        val option = Robolectric.buildActivity(mobi.elmerio.selvolix.splash.SelectOptionActivity::class.java, shadowOf(gender).nextStartedActivity).setup().get()
        option.onManualClick(null)
        val editor = Robolectric.buildActivity(mobi.elmerio.selvolix.avatar.CreateAvatarActivity::class.java, shadowOf(option).nextStartedActivity).setup().get()
        waitFor("the editor") { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); editor.clothesConfig != null && editor.progressContainer!!.visibility != View.VISIBLE }
        editor.nextText!!.performClick()
        waitFor("home") { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); shadowOf(editor).peekNextStartedActivity() != null }
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(editor).nextStartedActivity).setup().get()
        idle(3)
        assertEquals(listOf(DoubleCoinDialog::class.java), dialogs(main.supportFragmentManager).map { it.javaClass })
    }
}

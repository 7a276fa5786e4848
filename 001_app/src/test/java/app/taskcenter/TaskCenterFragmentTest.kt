package app.taskcenter

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.clothes2.ClothesSelectionState as AvatarInfo
import app.dailyreward.DailyBaseFragment
import app.dailyreward.DoubleCoinDialog
import app.coin.price.PurchaseStore
import app.prefs.PreferenceUtils
import app.privario.EditorViewHolder
import app.tasks.TaskCenterManager
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.activity.MainActivity
import mobi.elmerio.selvolix.avatar.CreateAvatarActivity
import mobi.elmerio.selvolix.splash.SelectGenderActivity
import mobi.elmerio.selvolix.splash.SelectOptionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.server.AppServerStandIn
import java.util.concurrent.TimeUnit

/**
 * The mission tab: it lists the day's tasks with their own texts and rewards, a made avatar fills its task's row,
 * whose claim pays the step once, and its sign-in entry opens the daily sign-in.
 */
@RunWith(RobolectricTestRunner::class)
class TaskCenterFragmentTest {

    companion object {
        @JvmStatic @BeforeClass fun pointAtServer() { AppServerStandIn().start().pointAppHere() }
    }

    /** Each test's user is new (the stores are cached process-wide: a made avatar's home signs in from its queue). */
    @Before fun newUser() = PreferenceUtils.instances.clear()

    private fun find(fm: FragmentManager, type: Class<*>): Fragment? =
        fm.fragments.firstOrNull { type.isInstance(it) } ?: fm.fragments.firstNotNullOfOrNull { find(it.childFragmentManager, type) }

    /** The task rows as laid out on a phone screen. */
    private fun rows(tab: TaskCenterFragment): List<View> {
        val list = tab.requireView().findViewById<RecyclerView>(R.id.taskcenter_layer)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<View>(R.id.progress_text) != null }
    }

    @Test
    fun theMissionTabListsTasksAndOpensTheSignIn() {
        val avatar = AvatarInfo()
        EditorViewHolder.saveAvatarInfo(avatar)
        EditorViewHolder.getInstance().updateAvatarInfo(avatar)
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("from", "App_Open")).setup().get()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        main.uiDelegate.navigateTo("mission")
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val tab = find(main.supportFragmentManager, TaskCenterFragment::class.java) as TaskCenterFragment?
        assertNotNull("the mission tab shows no TaskCenterFragment", tab)
        val list = tab!!.requireView().findViewById<RecyclerView>(R.id.taskcenter_layer)
        assertTrue("no task rows", list.adapter!!.itemCount > 0)
        // Each row tells its own task; the avatar task pays the default tasks' reward (100 coins).
        val texts = rows(tab).map { row -> listOf(R.id.status_text, R.id.progress_text, R.id.count_text).map { row.findViewById<TextView>(it).text.toString() } }
        assertTrue(texts.toString(), listOf("Create 1 avatar", "Make an avatar in the editor and save it", "100") in texts)
        assertTrue(texts.toString(), texts.none { it[1] == tab.getString(R.string.pk_template_change) })

        val entry = tab.requireView().findViewById<View>(R.id.markter_daily_signin)
        assertTrue(entry.visibility == View.VISIBLE)
        assertTrue(TaskCenterManager.needsSignInToday())
        entry.performClick()
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        println("fragments " + main.supportFragmentManager.fragments)
        assertFalse(TaskCenterManager.needsSignInToday())
        assertTrue(main.supportFragmentManager.fragments.any { it is DailyBaseFragment || it is DoubleCoinDialog })
    }

    @Test
    fun aMadeAvatarFillsItsRowWhichPaysOnce() {
        // A new user makes an avatar: gender, method, the editor's save.
        PreferenceUtils.putInt(2, "subscription_sp", "closeSubscriptionFromSessionStartCount")
        val gender = Robolectric.buildActivity(SelectGenderActivity::class.java, Intent().putExtra("is_create_first_avatar", true)).setup().get()
        gender.onBoyClick(null)
        val option = next(gender, SelectOptionActivity::class.java)
        option.onManualClick(null)
        val editor = next(option, CreateAvatarActivity::class.java)
        runUntil { editor.clothesConfig != null && editor.progressContainer!!.visibility != View.VISIBLE }
        editor.nextText!!.performClick()
        runUntil { shadowOf(editor).peekNextStartedActivity() != null }
        val main = next(editor, MainActivity::class.java)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        main.uiDelegate.navigateTo("mission")
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val tab = find(main.supportFragmentManager, TaskCenterFragment::class.java) as TaskCenterFragment
        fun row(title: String) = rows(tab).first { it.findViewById<TextView>(R.id.status_text).text == title }
        // The first step (one avatar) is reached: its row offers the claim, which pays the step's coins once.
        val before = PurchaseStore.coinBalance()
        val claim = row("Create 1 avatar").findViewById<View>(R.id.title_text)
        assertEquals(View.VISIBLE, claim.visibility)
        claim.performClick()
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        // The claim shows the coins above its double-coins button, its word beside its video icon.
        val claimed = (tab.childFragmentManager.findFragmentByTag("TaskClaimDialog") as DialogFragment).requireView()
        val coins = claimed.findViewById<TextView>(R.id.count_text)
        val word = claimed.findViewById<TextView>(R.id.third_text_view)
        assertEquals("100 coins", coins.text.toString())
        assertTrue(coins.bottom <= claimed.findViewById<View>(R.id.root_layout_2).top)
        assertTrue(word.width > claimed.findViewById<View>(R.id.root_layout_2).width / 2)
        (tab.childFragmentManager.findFragmentByTag("TaskClaimDialog") as DialogFragment).dismiss()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(before + 100, PurchaseStore.coinBalance())
        // The row moves on to the next step (two avatars), not reached yet.
        assertEquals(View.GONE, row("Create 2 avatars").findViewById<View>(R.id.title_text).visibility)
        assertEquals(View.VISIBLE, row("Create 2 avatars").findViewById<View>(R.id.description_text).visibility)
    }

    /** Lets the loader threads and the main looper run until [done] holds (at most 10 s). */
    private fun runUntil(done: () -> Boolean) {
        for (i in 0 until 1200) { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); if (done()) return; Thread.sleep(30) }
    }

    private fun <T : Activity> next(from: Activity, type: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }
}

package app.taskcenter

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.clothes2.ClothesSelectionState as AvatarInfo
import app.issue.IssueBridge
import app.prefs.PreferenceUtils
import app.privario.EditorViewHolder
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.activity.MainActivity
import mobi.elmerio.selvolix.avatar.CreateAvatarActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.server.AppServerStandIn
import standin.testsolution.StandInIssues
import java.util.concurrent.TimeUnit

/**
 * Home -> Tasks: each row's Go opens the screen where its task is done; a group lists only the rows it counts. A class
 * of its own: each case makes an avatar, and a user at the avatar limit gets the limit dialog instead of a new avatar.
 */
@RunWith(RobolectricTestRunner::class)
class TaskCenterGoTest {

    companion object {
        @JvmStatic @BeforeClass fun pointAtServer() { AppServerStandIn().start().pointAppHere() }
    }

    @Before fun newUser() = PreferenceUtils.instances.clear()

    @After fun controlGroup() = StandInIssues.clear()

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> if (v.isShown) listOf(v.text.toString()) else emptyList()
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun taskCenter(fm: FragmentManager): TaskCenterFragment? = fm.fragments.filterIsInstance<TaskCenterFragment>().lastOrNull()

    private fun openHome(): MainActivity {
        val avatar = AvatarInfo()
        EditorViewHolder.saveAvatarInfo(avatar)
        EditorViewHolder.getInstance().updateAvatarInfo(avatar)
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("from", "App_Open")).setup().get()
        for (i in 0 until 1000) { if (IssueBridge.enabled) break; ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); Thread.sleep(10) }
        return main
    }

    /** Home -> Tasks: each row with its Go button and its texts (its task's description second). */
    private fun rows(main: MainActivity): List<Pair<View, List<String>>> {
        main.uiDelegate.navigateTo("mission")
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val list = taskCenter(main.supportFragmentManager)!!.requireView().findViewById<RecyclerView>(R.id.taskcenter_layer)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 6000)
        // Go: the function group's row (adapter_new_task_item) or the control group's (item_task).
        return (0 until list.childCount).map { list.getChildAt(it) }
            .mapNotNull { row -> (row.findViewById<View>(R.id.subtitle_text_6) ?: row.findViewById(R.id.description_text))?.let { it to texts(row) } }
    }

    @Test
    fun eachRowsGoOpensTheScreenWhereItsTaskIsDone() {
        StandInIssues.set("issue-84rt00244", "enable_function", true)
        val main = openHome()
        // The screen by the row's description: the new avatar's gender screen, an editor in its mode, a screen, a tab.
        val targets = listOf("female avatars" to "SelectGenderActivity", "Make an avatar" to "SelectGenderActivity",
            "face color" to "CreateAvatarActivity face", "makeup" to "CreateAvatarActivity beauty", "dog" to "DecorationActivity",
            "pose" to "MineDexActivity", "photo" to "Privario", "Vote" to "pk", "sticker" to "Sticker")
        val descriptions = rows(main).map { it.second[1] }
        assertEquals(19, descriptions.size)
        for (description in descriptions) {
            main.supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            main.uiDelegate.navigateTo("Home")
            rows(main).first { description in it.second }.first.performClick()
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            // A tab's first show may ask for a permission (no component): the screen opened is the app's own.
            val started = generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.component != null }
            val opened = when {
                started == null -> main.uiDelegate.getCurrentTab()
                started.component!!.className == CreateAvatarActivity::class.java.name -> "CreateAvatarActivity " +
                    if (started.getBooleanExtra("is_beauty", false)) "beauty" else if (started.getBooleanExtra("is_face", true)) "face" else "closet"
                else -> started.component!!.shortClassName.substringAfterLast('.')
            }
            // The try-on, clothes and ring rows are done in the closet.
            assertEquals(description, targets.firstOrNull { description.contains(it.first) }?.second ?: "CreateAvatarActivity closet", opened)
            // A tab opens with the task center closed; an editor or screen opens over it.
            assertEquals(description, started != null, taskCenter(main.supportFragmentManager) != null)
        }
    }

    /** The try-on rows and the female avatars row count only in the function group: the control group does not list them. */
    @Test
    fun eachGroupListsOnlyTheRowsItCounts() {
        val functionOnly = listOf("female avatars", "high heels", "black items", "sport shoes", "long sleeves", "denim items", "Christmas items", "glasses")
        for (function in listOf(false, true)) {
            if (function) StandInIssues.set("issue-84rt00244", "enable_function", true)
            val listed = rows(openHome()).map { it.second[1] }
            assertEquals(if (function) functionOnly else emptyList<String>(), functionOnly.filter { kind -> listed.any { it.contains(kind) } })
            assertEquals(listed.toString(), if (function) 19 else 11, listed.size)
        }
    }
}

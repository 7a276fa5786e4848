package app.taskcenter

import android.content.Intent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.clothes2.ClothesSelectionState as AvatarInfo
import app.dailyreward.DailyBaseFragment
import app.dailyreward.DoubleCoinDialog
import app.coin.price.PurchaseStore
import app.privario.EditorViewHolder
import app.tasks.TaskCenterManager
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.activity.MainActivity
import org.junit.Assert.assertEquals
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

/** The mission tab: it lists the day's tasks, and its sign-in entry opens the daily sign-in. */
@RunWith(RobolectricTestRunner::class)
class TaskCenterFragmentTest {

    companion object {
        @JvmStatic @BeforeClass fun pointAtServer() { AppServerStandIn().start().pointAppHere() }
    }

    private fun find(fm: FragmentManager, type: Class<*>): Fragment? =
        fm.fragments.firstOrNull { type.isInstance(it) } ?: fm.fragments.firstNotNullOfOrNull { find(it.childFragmentManager, type) }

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
    fun claimingAFinishedTaskPaysItOnceAndMarksItDone() {
        val avatar = AvatarInfo()
        EditorViewHolder.saveAvatarInfo(avatar)
        EditorViewHolder.getInstance().updateAvatarInfo(avatar)
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("from", "App_Open")).setup().get()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        main.uiDelegate.navigateTo("mission")
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val tab = find(main.supportFragmentManager, TaskCenterFragment::class.java) as TaskCenterFragment
        val task = TaskCenterManager.getVisibleTasks().first { !it.isDone }
        task.setProgress(1000)
        TaskCenterManager.changeEvents.value = true
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val before = PurchaseStore.coinBalance()

        // The finished task's row shows its claim button; the claim dialog it opens pays the task.
        val list = tab.requireView().findViewById<RecyclerView>(R.id.taskcenter_layer)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val rows = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<View>(R.id.title_text) }
        rows.first { it.visibility == View.VISIBLE }.performClick()
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        val claimDialog = tab.childFragmentManager.findFragmentByTag("TaskClaimDialog") as DialogFragment
        assertEquals(before + task.reward, PurchaseStore.coinBalance())
        claimDialog.dismiss()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertTrue(task.isDone)
        assertFalse(task.isReached)
    }
}

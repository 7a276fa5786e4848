/*
 * Checks task claims in RewardedTaskDialog against the coin balance kept by PurchaseStore. Each
 * test starts MainActivity as on an app open and resets the coin tasks. It then pushes the first
 * undone visible task past its goal, shows the dialog on the activity's fragment manager and
 * claims through the dialog's view model. The first test expects a positive payout and a task that
 * is done and no longer reached, with no further change once the claim dialog is dismissed. The
 * second expects the balance to stay put when the activity is recreated after the claim.
 */
package app.taskcenter2

import android.content.Intent
import android.os.Bundle
import app.clothes2.ClothesSelectionState as AvatarInfo
import app.coin.price.PurchaseStore
import app.privario.EditorViewHolder
import app.tasks.TaskCenterManager
import mobi.elmerio.selvolix.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import standin.server.AppServerStandIn
import java.util.concurrent.TimeUnit

/** The task center dialog as MainActivity shows it: a finished task is claimed once and pays its reward. */
@RunWith(RobolectricTestRunner::class)
class RewardedTaskDialogTest {

    companion object {
        @JvmStatic @BeforeClass fun pointAtServer() { AppServerStandIn().start().pointAppHere() }
    }

    @Test
    fun aFinishedTaskIsClaimedOnceAndItsRewardAdded() {
        val avatar = AvatarInfo()
        EditorViewHolder.saveAvatarInfo(avatar)
        EditorViewHolder.getInstance().updateAvatarInfo(avatar)
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("from", "App_Open")).setup().get()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        TaskCenterManager.resetCoinTaskIfNeeded()
        val task = TaskCenterManager.getVisibleTasks().first { !it.isDone }
        // 1000 is taken as enough progress to reach the task's goal; the next assertion confirms
        // it did.
        task.setProgress(1000)
        assertTrue(task.isReached)

        val dialog = RewardedTaskDialog().apply { arguments = Bundle().apply { putBoolean("is_from_session_start", false) } }
        dialog.showDialogFragment(main.supportFragmentManager)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // The balance is read only after the dialog has settled, so the difference measured below
        // covers the claim alone.
        val before = PurchaseStore.getStarCount()

        dialog.getTaskCenterViewModel().claimTask(task)
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        // The claim dialog is a child of RewardedTaskDialog, so it is looked up in the dialog's
        // own child fragment manager, not the activity's.
        val claimDialog = dialog.childFragmentManager.findFragmentByTag("TaskClaimDialog")
        println("task " + task.taskKey + " reward " + task.reward + ", claim dialog " + claimDialog)
        val paid = PurchaseStore.getStarCount() - before
        assertTrue("coins " + before + " -> " + PurchaseStore.getStarCount(), paid > 0)
        (claimDialog as androidx.fragment.app.DialogFragment).dismiss()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        // Claimed: the task is done and no longer offers a claim.
        assertTrue(task.isDone)
        assertFalse(task.isReached)
        // Dismissing the claim dialog must not pay again: the difference from the starting balance
        // is still exactly the payout.
        assertEquals(paid, PurchaseStore.getStarCount() - before)
    }

    @Test
    fun aTurnedScreenDoesNotPayTheClaimAgain() {
        EditorViewHolder.saveAvatarInfo(AvatarInfo())
        val screen = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("from", "App_Open")).setup()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        TaskCenterManager.resetCoinTaskIfNeeded()
        val task = TaskCenterManager.getVisibleTasks().first { !it.isDone }
        task.setProgress(1000)
        val dialog = RewardedTaskDialog().apply { arguments = Bundle() }
        dialog.showDialogFragment(screen.get().supportFragmentManager)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        dialog.getTaskCenterViewModel().claimTask(task)
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        val paid = PurchaseStore.getStarCount()
        // Recreating the activity rebuilds its fragments, the dialog among them, which is where a
        // second payout would show in the balance.
        screen.recreate()
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertEquals(paid, PurchaseStore.getStarCount())
    }
}

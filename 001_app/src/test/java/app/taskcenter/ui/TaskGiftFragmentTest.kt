/*
 * Drives the task center's gift task under Robolectric: MainActivity is built as on an app open
 * and navigated to the "mission" tab, and the first gift task is opened through the
 * TaskCenterFragment's view model. The card that appears is found by its "TaskGift" tag. Its text
 * views are gathered recursively, and one of them must mention the task's reward. A click on its
 * icon_image view must then remove the card from the tab's child fragments. Each step is followed
 * by a second of main-looper idling, so posted work and fragment transactions settle before the
 * next check.
 */
package app.taskcenter.ui

import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.clothes2.ClothesSelectionState as AvatarInfo
import app.privario.EditorViewHolder
import app.task.gift.GiftTaskManager
import app.taskcenter.TaskCenterFragment
import mobi.elmerio.selvolix.activity.MainActivity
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

/** Claiming the task center's gift box shows the gift card with its coins; its close closes it. */
@RunWith(RobolectricTestRunner::class)
class TaskGiftFragmentTest {

    companion object {
        @JvmStatic @BeforeClass fun pointAtServer() { AppServerStandIn().start().pointAppHere() }
    }

    /**
     * Searches depth-first. A match among this manager's own fragments wins; otherwise each
     * fragment's child manager is searched in turn. Returns null when nothing matches anywhere.
     */
    private fun find(fm: FragmentManager, type: Class<*>): Fragment? =
        fm.fragments.firstOrNull { type.isInstance(it) } ?: fm.fragments.firstNotNullOfOrNull { find(it.childFragmentManager, type) }

    @Test
    fun openingTheGiftTaskShowsTheGiftCard() {
        val avatar = AvatarInfo()
        EditorViewHolder.saveAvatarInfo(avatar)
        EditorViewHolder.getInstance().updateAvatarInfo(avatar)
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("from", "App_Open")).setup().get()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        main.uiDelegate.navigateTo("mission")
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // The tab can sit inside another fragment, which is why the lookup descends through child
        // managers instead of asking the activity's manager alone.
        val tab = find(main.supportFragmentManager, TaskCenterFragment::class.java) as TaskCenterFragment
        val gift = GiftTaskManager.getTasks().first()

        tab.taskViewModel.openTask(gift.taskKey)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val card = tab.childFragmentManager.findFragmentByTag("TaskGift") as TaskGiftFragment?
        assertNotNull("no gift card", card)
        val texts = ArrayList<String>()
        // Walks the whole view tree and keeps the text of every TextView, so the reward is found
        // wherever the layout places it.
        fun collect(v: android.view.View) { if (v is TextView) texts.add(v.text.toString()); if (v is android.view.ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i)) }
        collect(card!!.requireView())
        assertTrue("texts " + texts, texts.any { it.contains(gift.reward.toString()) })
        // Its close closes it.
        card.requireView().findViewById<android.view.View>(mobi.elmerio.selvolix.R.id.icon_image).performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertTrue(tab.childFragmentManager.findFragmentByTag("TaskGift") == null)
    }
}

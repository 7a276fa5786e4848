/*
 * Robolectric tests of the home screen's avatar gallery sheets. Each test saves avatars through
 * EditorViewHolder, makes one current, builds MainActivity and idles the looper. It then opens a
 * sheet, measures and lays out its list, taps a row's view and checks EditorViewHolder and
 * AvatarRepository. Two tests put the app in a test group: one through a content provider
 * registered for the A/B authority plus IssueBridge.enabled, reset in a finally block, the other
 * through StandInIssues, cleared after every test.
 */
package app.avatar.gallery

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.view.View
import app.clothes2.ClothesSelectionState as AvatarInfo
import androidx.fragment.app.DialogFragment
import app.avatar5.AvatarGalleryDataInfo
import app.avatar5.AvatarGalleryItem
import app.avatar5.AvatarNames
import app.avatar5.RenameAvatarDialog
import app.core.TestSolutionUtils
import app.gallery2.AvatarListAdapter
import app.gallery2.GalleryFragment
import app.issue.IssueBridge
import app.privario.EditorViewHolder
import app.sticker.ui.AvatarRepository
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import standin.server.AppServerStandIn
import standin.testsolution.StandInIssues
import testing.waitFor
import java.util.concurrent.TimeUnit

/**
 * The avatar gallery sheets of the home screen: they list the saved avatars, a tap selects one; the
 * sheet of the other test groups also deletes one, and asks for the name of an avatar made from it.
 */
@RunWith(RobolectricTestRunner::class)
class AvatarGalleryTest {

    companion object {
        @JvmStatic @BeforeClass fun pointAtServer() { AppServerStandIn().start().pointAppHere() }
    }

    /**
     * Clears the groups set through StandInIssues.set, so a later test does not start inside a
     * test group.
     */
    @After fun noTestGroups() = StandInIssues.clear()

    @Test
    fun theGalleryListsTheAvatarsAndATapSelectsOne() {
        val first = AvatarInfo()
        val second = AvatarInfo()
        EditorViewHolder.saveAvatarInfo(first)
        EditorViewHolder.saveAvatarInfo(second)
        EditorViewHolder.getInstance().updateAvatarInfo(first)
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("from", "App_Open")).setup().get()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        val gallery = AvatarGalleryActivity()
        gallery.show(main.supportFragmentManager, "AvatarGallery")
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val list = gallery.getRecyclerGallery()
        // The list holds one item more than the saved avatars.
        assertEquals(AvatarRepository.getAllAvatars().size + 1, list.adapter!!.itemCount)
        // The delete label is fully opaque.
        assertEquals(1.0f, gallery.getTvGalleryDelete().alpha)

        // The row is found by matching uuid to avatarName, so the test does not depend on list
        // order.
        val position = gallery.adapter!!.items.indexOfFirst { it.uuid == second.avatarName }
        // A RecyclerView binds holders only after measure and layout; without them
        // findViewHolderForAdapterPosition returns null. The 4000 px height lets rows below the
        // first screen be laid out too.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        (list.findViewHolderForAdapterPosition(position) as AvatarViewHolder).avatarImage.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // The tapped avatar becomes the current one.
        assertEquals(second.avatarName, EditorViewHolder.getInstance().getCurrentAvatarInfo()!!.avatarName)
    }

    /** The A/B service's provider, answering every string value with [group]. */
    private class TestGroupProvider(val group: String) : ContentProvider() {
        /**
         * Only method "get_string_from_issue" gets an answer, with the group under "return_value".
         * Any other method gets an empty Bundle, and the data methods return null or 0.
         */
        override fun call(method: String, arg: String?, extras: Bundle?) = Bundle().apply { if (method == "get_string_from_issue") putString("return_value", group) }
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor? = null
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /** The home portrait's gallery sheet of the other test groups: it opens, and its list is laid out. */
    private fun openSheet(main: MainActivity): Pair<GalleryFragment, List<AvatarGalleryItem>> {
        // Tapping the portrait opens the sheet in the Home fragment's child manager under the tag
        // "gallery".
        main.findViewById<View>(R.id.imgv_portrait).performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val sheet = main.supportFragmentManager.findFragmentByTag("Home")!!.childFragmentManager.findFragmentByTag("gallery") as GalleryFragment
        val list = sheet.binding.listView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        // Returns the sheet with the adapter's rows as they stand right after opening. Callers
        // reopen the sheet to get fresh rows.
        return sheet to (list.adapter as AvatarListAdapter).currentList
    }

    /**
     * If no data row has the uuid, indexOfFirst gives -1, no holder is found, and the cast throws.
     */
    private fun GalleryFragment.row(rows: List<AvatarGalleryItem>, uuid: String?) =
        binding.listView.findViewHolderForAdapterPosition(rows.indexOfFirst { it is AvatarGalleryDataInfo && it.uuid == uuid }) as app.gallery2.AvatarViewHolder

    @Test
    fun theGallerySheetSwitchesTheAvatarInUseAndDeletesAnother() {
        val first = AvatarInfo()
        val second = AvatarInfo()
        EditorViewHolder.saveAvatarInfo(first)
        EditorViewHolder.saveAvatarInfo(second)
        EditorViewHolder.getInstance().updateAvatarInfo(first)
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("from", "App_Open")).setup().get()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // Registers the provider under the app's A/B authority so every string lookup answers
        // "TestGroup2". IssueBridge.enabled is turned back off in the finally block.
        ShadowContentResolver.registerProviderInternal(TestSolutionUtils.getAuthorityUri().authority, TestGroupProvider("TestGroup2"))
        IssueBridge.enabled = true
        try {
            // The create cell, then both avatars; tapping the second one's portrait makes it the one in use.
            var (sheet, rows) = openSheet(main)
            // Read from the repository so that avatars saved by earlier tests are counted too.
            val count = AvatarRepository.getInstance().getAvatarCount()
            assertEquals(count + 1, rows.size)
            // In this sheet, tapping the badge view switches the avatar in use.
            sheet.row(rows, second.avatarName).binding.badgeView.performClick()
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
            assertEquals(second.avatarName, EditorViewHolder.getInstance().getCurrentAvatarInfo()!!.avatarName)
            assertEquals(second.avatarName, AvatarRepository.getSelectedAvatar()!!.uuid)
            // Switching closes the sheet.
            assertTrue(!sheet.isAdded)
            // The home has shown it: the progress it showed meanwhile is gone.
            assertTrue(ShadowDialog.getShownDialogs().none { it is app.loading.LoadingDialog && it.isShowing })

            // The first one's options: Delete, then its confirmation.
            openSheet(main).let { sheet = it.first; rows = it.second }
            // Tapping the icon view opens the avatar's options dialog.
            sheet.row(rows, first.avatarName).binding.iconView.performClick()
            ShadowLooper.idleMainLooper()
            // The latest dialog is the options dialog, and dismiss_and_run_action is its Delete
            // entry.
            val delete = ShadowDialog.getLatestDialog().findViewById<View>(R.id.dismiss_and_run_action)
            assertTrue(delete.isShown)
            delete.performClick()
            ShadowLooper.idleMainLooper()
            (sheet.childFragmentManager.findFragmentByTag("DeleteAvatarDialog") as DialogFragment).requireView().findViewById<View>(R.id.save).performClick()
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            // One avatar fewer, and the deleted one can no longer be fetched by name.
            assertEquals(count - 1, AvatarRepository.getInstance().getAvatarCount())
            assertEquals(null, AvatarRepository.getAvatar(first.avatarName))
            // The list's new rows come from a diff worked out off the main thread: wait for them.
            val shown = { (sheet.binding.listView.adapter as AvatarListAdapter).currentList.filterIsInstance<AvatarGalleryDataInfo>().map { it.uuid } }
            waitFor("the list without the deleted avatar") { second.avatarName in shown() && first.avatarName !in shown() }
        } finally {
            // Runs even when an assertion fails, so later tests do not start with IssueBridge on.
            IssueBridge.enabled = false
        }
    }

    @Test
    fun anAvatarMadeFromTheGallerySheetIsNamedThere() {
        // A test group with room for more free avatars than this class's tests make.
        StandInIssues.set("issue-84rt02f3m", "testgroup", "TestGroup2")
        StandInIssues.set("issue-84rt02f3m", "quantity_freeavatar", "10")
        // Polls until IssueBridge is on, so the sheet is opened inside the test group.
        waitFor("the A/B test source") { IssueBridge.enabled }
        val first = AvatarInfo()
        EditorViewHolder.saveAvatarInfo(first)
        EditorViewHolder.getInstance().updateAvatarInfo(first)
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("from", "App_Open")).setup().get()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // The create cell opens the avatar creator; it saves a new avatar and answers OK.
        val sheet = openSheet(main).first
        // Position 0 is the create cell.
        sheet.binding.listView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
        // The intent the sheet started. The new avatar is saved before the result is returned, so
        // it exists when the sheet handles RESULT_OK.
        val creator = shadowOf(main).nextStartedActivity
        val made = AvatarInfo()
        EditorViewHolder.saveAvatarInfo(made)
        // Delivers RESULT_OK to that same request, as if the creator had finished.
        shadowOf(main).receiveResult(creator, Activity.RESULT_OK, null)
        // The sheet asks for its name: a rename, with a worded save.
        waitFor("the name dialog") { sheet.childFragmentManager.fragments.any { it is RenameAvatarDialog } }
        val dialog = sheet.childFragmentManager.fragments.filterIsInstance<RenameAvatarDialog>().single()
        // The dialog uses the rename title and the rename save label.
        assertEquals(main.getString(R.string.rename_title), dialog.requireView().findViewById<android.widget.TextView>(R.id.stretch_text_view).text.toString())
        assertEquals(main.getString(R.string.rename_save), dialog.binding.subtitleText.text.toString())
        dialog.binding.inputField.setText("Mo")
        // subtitleText is the save control.
        dialog.binding.subtitleText.performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(dialog.isAdded)
        // The typed name is stored under the new avatar's name, and the dialog has closed.
        assertEquals("Mo", AvatarNames.getAvatarName(made.avatarName!!))
    }
}

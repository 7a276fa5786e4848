/*
 * Robolectric tests of ChallengeSampleBackgroundActivity, given a ChallengeItemData whose rule
 * names the samples. Each test builds the screen from the extras its caller would pass, idles the
 * main looper, lays out the list, and clicks the first row's image. With is_remark false, the
 * click starts PhotoEditActivity in challenge mode. receiveResult then feeds the editor's result
 * back, and the picker must finish with it. With is_remark true, no activity starts: the picker
 * finishes with the sample's image_url.
 */
package mobi.elmerio.selvolix.pk.challenge

import android.app.Activity
import android.content.Intent
import android.view.View
import app.background.select.ImageItemHolder
import androidx.recyclerview.widget.RecyclerView
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.photoeditor.photoedit.PhotoEditActivity
import mobi.elmerio.selvolix.pk.challenge.data.ChallengeItemData
import mobi.elmerio.selvolix.pk.challenge.data.ChallengeRuleData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.server.AppServerStandIn
import java.util.concurrent.TimeUnit

/** The challenge's sample picker lists the samples its rule names; a pick opens the editor in challenge mode, whose result it passes back. */
@RunWith(RobolectricTestRunner::class)
class ChallengeSampleBackgroundActivityTest {
    /**
     * Runs once per class before the tests, starting AppServerStandIn and calling pointAppHere.
     */
    companion object {
        @JvmStatic @BeforeClass fun pointAtServer() { AppServerStandIn().start().pointAppHere() }
    }

    @Test
    fun ruleSampleOpensTheChallengeEditorAndItsResultReturns() {
        // Epoch seconds. The item below carries one timestamp a day ahead and one an hour back.
        val now = System.currentTimeMillis() / 1000
        // The rule's first argument names two samples, and only one of them is expected to produce
        // a row. The other seven arguments are null.
        val rule = ChallengeRuleData(arrayListOf("background_grass", "nowhere"), null, null, null, null, null, null, null)
        val item = ChallengeItemData("c7", null, now + 86400, now - 3600, 1, "Grass", null, null, rule, null, null, null, null, null)
        val app = RuntimeEnvironment.getApplication()
        // As ChallengeTopicActivity.handleJoinClick starts it.
        val a = Robolectric.buildActivity(ChallengeSampleBackgroundActivity::class.java, Intent(app, ChallengeSampleBackgroundActivity::class.java)
            .putExtra("isFestival", false).putExtra("is_remark", false).putExtra("active_challenge_item", item)).setup().get()
        // Two seconds of looper time for the list to fill.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        val rv = a.findViewById<RecyclerView>(R.id.recycler_view)
        // Two names are given, but exactly one row is expected.
        assertEquals(1, rv.adapter!!.itemCount)
        // The explicit measure and layout bind row 0, so its holder can be found.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)); rv.layout(0, 0, 1080, 1920)
        (rv.findViewHolderForAdapterPosition(0) as ImageItemHolder).imageView.performClick()

        // The editor intent that the click started.
        val edit = shadowOf(a).nextStartedActivity
        assertEquals(PhotoEditActivity::class.java.name, edit.component!!.className)
        // The default is false, so the extra must be present and true.
        assertTrue(edit.getBooleanExtra("IS_PHOTO_EDIT_CHALLENGE_MODE", false))
        assertEquals("file:///android_asset/photoeditor/background_grass.png", edit.getStringExtra("image_url"))
        // The challenge item travels through the intent as a Parcelable and keeps its
        // competitionId.
        assertEquals("c7", edit.getParcelableExtra<ChallengeItemData>("active_challenge_item")!!.competitionId)

        // Delivers RESULT_OK with image_path "/work.png" as if the editor had finished.
        shadowOf(a).receiveResult(edit, Activity.RESULT_OK, Intent().putExtra("image_path", "/work.png"))
        assertTrue(a.isFinishing)
        // The picker's own result must carry the same path.
        assertEquals("/work.png", shadowOf(a).resultIntent.getStringExtra("image_path"))
    }

    @Test
    fun remarkPickReturnsTheBackgroundToTheEditor() {
        val now = System.currentTimeMillis() / 1000
        // A single sample, so row 0 is background_sky.
        val rule = ChallengeRuleData(arrayListOf("background_sky"), null, null, null, null, null, null, null)
        val item = ChallengeItemData("c8", null, now + 86400, now - 3600, 1, "Sky", null, null, rule, null, null, null, null, null)
        val app = RuntimeEnvironment.getApplication()
        // As ChallengePhotoPresenter.show starts it from the challenge editor.
        val a = Robolectric.buildActivity(ChallengeSampleBackgroundActivity::class.java, Intent(app, ChallengeSampleBackgroundActivity::class.java)
            .putExtra("isFestival", false).putExtra("is_remark", true).putExtra("active_challenge_item", item)).setup().get()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        val rv = a.findViewById<RecyclerView>(R.id.recycler_view)
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)); rv.layout(0, 0, 1080, 1920)
        (rv.findViewHolderForAdapterPosition(0) as ImageItemHolder).imageView.performClick()
        // In remark mode the click alone finishes the picker.
        assertTrue(a.isFinishing)
        // Null confirms that no activity was started.
        assertEquals(null, shadowOf(a).nextStartedActivity)
        // The picked sample is returned as its asset url.
        assertEquals("file:///android_asset/photoeditor/background_sky.png", shadowOf(a).resultIntent.getStringExtra("image_url"))
    }
}

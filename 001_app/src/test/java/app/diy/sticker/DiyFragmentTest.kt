/*
 * Robolectric test that hosts DiyFragment alone in a bare activity as the background page. It
 * waits for the page's list to fill from the server's data, lays the list out by hand and taps the
 * first item. It then reads the Background the page posted to the activity-scoped
 * ZalbeTecViewModel.
 */
package app.diy.sticker

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.diy.model.Background
import mobi.elmerio.selvolix.R
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.AppServerStandIn

/** A DIY editor element page (the backgrounds of sticker_diy.yaml): tapping one asks the editor to set it. */
@RunWith(RobolectricTestRunner::class)
class DiyFragmentTest {

    companion object {
        @JvmStatic @BeforeClass fun pointAtServer() { AppServerStandIn().start().pointAppHere() }
    }

    @Test
    fun backgroundPageListsTheDefaultAndTheFileBackgroundsAndTapSendsOneToTheEditor() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // KEY_PAGE_TYPE chooses which element page the fragment shows.
        val page = DiyFragment().apply { arguments = Bundle().apply { putString("KEY_PAGE_TYPE", "diy_element_background") } }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val list = page.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Polls at most 100 times, idling the main looper and sleeping 50 ms between rounds, about
        // five seconds for the list to load. It stops early once the adapter has any items.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if ((list.adapter?.itemCount ?: 0) > 0) break
            Thread.sleep(50)
        }
        // the default, then sticker_diy.yaml's four
        assertEquals(5, list.adapter!!.itemCount)
        // Robolectric does no real layout pass, so the list is measured and laid out at 1080x600
        // by hand; otherwise no view holders exist for position 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 600)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The ViewModel is scoped to the activity, so this is the same instance the fragment
        // reports the pick to.
        val picked = ViewModelProvider(activity)[ZalbeTecViewModel::class.java].backgroundEvents.value as Background
        // Position 0 is the default entry: id -1 and a preview path under the CDN url read from
        // the selvolix.cdn.url system property.
        assertEquals(-1, picked.id)
        assertEquals(System.getProperty("selvolix.cdn.url") + "/res/pato/common/default_common_0.png", picked.previewUrl)
    }
}

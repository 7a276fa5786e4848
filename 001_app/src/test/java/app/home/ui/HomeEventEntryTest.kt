/*
 * Checks the home's festival entry against a config whose event window covers today. The test
 * builds month/day strings for today and tomorrow, puts them in the config and stores a fresh
 * avatar. It then starts MainActivity from an app-open intent, taps the entry, and reads the class
 * and extra of the next started activity.
 */
package app.home.ui

import android.content.Intent
import android.view.View
import app.clothes2.ClothesSelectionState as AvatarInfo
import app.config.ConfigLoader
import app.config.LazyJsonMap
import app.privario.EditorViewHolder
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.activity.MainActivity
import mobi.elmerio.selvolix.festival.FestivalActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.AppServerStandIn
import java.util.Calendar

/** While the festival event runs (the config's EventOperation dates) the home shows its entry, which opens the festival page. */
@RunWith(RobolectricTestRunner::class)
class HomeEventEntryTest {

    companion object {
        @JvmStatic @BeforeClass fun pointAtServer() { AppServerStandIn().start().pointAppHere() }
    }

    @Test
    fun whileTheEventRunsTheHomeEntryOpensTheFestivalPage() {
        // The dates are month/day of the current year (AppHelpers.isEventActive), the end day excluded.
        val today = Calendar.getInstance()
        val start = String.format("%02d/%02d", today[Calendar.MONTH] + 1, today[Calendar.DAY_OF_MONTH])
        // The end is tomorrow and the end day is excluded, so only today lies inside the window;
        // for example, on 05/14 the window runs from 05/14 to 05/15.
        val end = String.format("%02d/%02d", today[Calendar.MONTH] + 1, today[Calendar.DAY_OF_MONTH] + 1)
        ConfigLoader.config
        // The config is replaced by a single JSON object that holds only EventOperation.
        ConfigLoader.config = LazyJsonMap(listOf(JSONObject("""{"EventOperation":{"StartTime":"$start","EndTime":"$end"}}""")))
        val avatar = AvatarInfo()
        EditorViewHolder.saveAvatarInfo(avatar)
        EditorViewHolder.getInstance().updateAvatarInfo(avatar)
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("from", "App_Open")).setup().get()
        val entry = main.findViewById<View>(R.id.event_snowspirits)
        assertTrue(entry.isShown)
        entry.performClick()
        // nextStartedActivity returns the first recorded start and removes it, so the click itself
        // must have started the festival page with FestivalFrom set to home.
        val toFestival = shadowOf(main).nextStartedActivity
        assertEquals(FestivalActivity::class.java.name, toFestival.component!!.className)
        assertEquals("home", toFestival.getStringExtra("FestivalFrom"))
    }
}

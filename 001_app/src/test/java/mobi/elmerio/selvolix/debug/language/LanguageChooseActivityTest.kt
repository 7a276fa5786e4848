/*
 * Checks the debug language screen with Robolectric: it builds the activity, counts the radio
 * group's options and reads the checked one, then clicks another option and expects MainActivity
 * to be started and this screen to finish. A second instance built afterwards shows the choice was
 * kept, through both its resources' first locale and its checked option.
 */
package mobi.elmerio.selvolix.debug.language

import android.widget.RadioButton
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.AppServerStandIn

/** The debug language screen: it lists the languages, and a chosen one restarts the app in that language. */
@RunWith(RobolectricTestRunner::class)
class LanguageChooseActivityTest {

    companion object {
        @JvmStatic @BeforeClass fun pointAtServer() { AppServerStandIn().start().pointAppHere() }
    }

    @Test
    fun aChosenLanguageIsAppliedToTheNextScreens() {
        val screen = Robolectric.buildActivity(LanguageChooseActivity::class.java).setup().get()
        // Sixteen children, one option row per language.
        assertEquals(16, screen.binding.optionGroup.childCount)
        // The system's language (English here) is the one checked.
        assertEquals(R.id.radio_group_slot6, screen.binding.optionGroup.checkedRadioButtonId)

        // Clicking the option alone applies the choice; no confirm step follows.
        screen.findViewById<RadioButton>(R.id.radio_group_slot18).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertTrue(screen.isFinishing)
        // A fresh activity reads the stored choice again, so its configuration reflects the
        // language just picked.
        val next = Robolectric.buildActivity(LanguageChooseActivity::class.java).setup().get()
        // Slot 18 is expected to be Spanish, so the first locale's language code is es.
        assertEquals("es", next.resources.configuration.locales[0].language)
        assertEquals(R.id.radio_group_slot18, next.binding.optionGroup.checkedRadioButtonId)
    }
}

package life.enerjoy.testsolution

import android.os.Bundle
import app.core.AnalyticsState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.AppServerStandIn

/** The test-solution provider, reached as the app reaches it: AnalyticsState.callProvider through the ContentResolver. */
@RunWith(RobolectricTestRunner::class)
class TestSolutionProviderTest {

    companion object {
        @JvmStatic @BeforeClass fun pointAtServer() { AppServerStandIn().start().pointAppHere() }
    }

    @Test
    fun callsReachTheProviderWhichAnswersSessionsAndRefusesIssuesBeforeInit() {
        // A session start needs no init: the provider answers with an empty bundle, no error.
        val started = AnalyticsState.callProvider(null, "start_sen")
        assertNotNull(started)
        assertNull(AnalyticsState.errorFromBundle(started))

        // An issue value before init: the provider's own "not init" error (a missing answer would be code 6).
        val args = Bundle().apply { putString("id_issue", "issue-84rt02top"); putString("issue_input_key", "price") }
        val error = AnalyticsState.errorFromBundle(AnalyticsState.callProvider(args, "get_string_from_issue"))
        assertEquals(1, error!!.errorCode)
        assertEquals("error: ts not init yet", error.errorMessage)
    }
}

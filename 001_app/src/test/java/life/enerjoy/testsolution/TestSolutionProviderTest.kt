package life.enerjoy.testsolution

import android.os.Bundle
import app.core.AnalyticsState
import app.issue.IssueBridge
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.AppServerStandIn
import standin.testsolution.StandInIssues
import testing.waitFor

/**
 * The test-solution provider, the app's A/B test source, reached as the app reaches it (AnalyticsState.callProvider
 * through the ContentResolver): the app's start initialises it, then IssueBridge reads the test values from it.
 */
@RunWith(RobolectricTestRunner::class)
class TestSolutionProviderTest {

    companion object {
        @JvmStatic @BeforeClass fun pointAtServer() { AppServerStandIn().start().pointAppHere() }
    }

    @Test
    fun theStartInitialisesTheProviderWhichThenAnswersTheTestValues() {
        waitFor("the provider's init") { IssueBridge.enabled }
        // A test the service has no value for: "issue not found", so the reader keeps its default (control group).
        val args = Bundle().apply { putString("id_issue", "issue-84rt004m5"); putString("issue_input_key", "testgroup") }
        assertEquals(4, AnalyticsState.errorFromBundle(AnalyticsState.callProvider(args, "get_string_from_issue"))!!.errorCode)
        assertEquals("TestGroup1", IssueBridge.getStringFromIssue("issue-84rt004m5", "testgroup", "TestGroup1"))

        // A test group the service hands out reaches every reader.
        StandInIssues.set("issue-84rszyrhu", "enable_homepage_test", true)
        StandInIssues.set("issue-84rt004m5", "testgroup", "TestGroup2")
        assertTrue(IssueBridge.getBooleanFromIssue("issue-84rszyrhu", "enable_homepage_test", false))
        assertEquals("TestGroup2", IssueBridge.getStringFromIssue("issue-84rt004m5", "testgroup", "TestGroup1"))
        StandInIssues.clear()

        // A session start needs no value: an empty answer, no error.
        assertNull(AnalyticsState.errorFromBundle(AnalyticsState.callProvider(null, "start_sen")))
    }
}

/*
 * A Robolectric test that follows a challenge link end to end. The class setup registers one open
 * competition on AppServerStandIn. The test resolves the selvolix link to DeepLinkActivity, and
 * feeds the intent that activity starts into MainActivity. It then drains MainActivity's started
 * intents until one targets ChallengeTopicActivity, builds that topic screen, and waits for the
 * server's title. Finally it taps join and checks that the sample picker gets the same
 * competition.
 */
package mobi.elmerio.selvolix.pk.challenge

import android.content.Intent
import testing.openHomeLoggedIn
import testing.waitFor
import android.net.Uri
import app.clothes2.ClothesSelectionState as AvatarInfo
import app.prefs.PreferenceUtils
import app.privario.EditorViewHolder
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.activity.MainActivity
import mobi.elmerio.selvolix.deeplink.DeepLinkActivity
import mobi.elmerio.selvolix.pk.challenge.data.ChallengeItemData
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.AppServerStandIn

/** A challenge link (DeepLinkActivity, MainActivity, ChallengeDeepLink) opens the topic, which shows competition/info; join opens the sample picker. */
@RunWith(RobolectricTestRunner::class)
class ChallengeTopicActivityTest {

    companion object {
        lateinit var server: AppServerStandIn
        lateinit var competitionId: String

        /**
         * Runs once per class. The returned competition id is stored so the link and the
         * assertions can use it.
         */
        @JvmStatic @BeforeClass fun pointAtServer() {
            server = AppServerStandIn().start().pointAppHere()
            // Epoch seconds. The competition spans from an hour ago to a day ahead.
            val now = System.currentTimeMillis() / 1000
            // The rule JSON lists two background sample names under "bg".
            competitionId = server.addCompetition("Sky Day", now - 3600, now + 86400,
                rule = """{"bg":["background_sky","background_grass"]}""")
        }
    }

    @Test
    fun challengeLinkOpensTheTopicAndJoinOpensTheSamplePicker() {
        val app = RuntimeEnvironment.getApplication()
        // The home screen is first opened and logged in through the shared helper.
        openHomeLoggedIn()

        val link = Intent(Intent.ACTION_VIEW, Uri.parse("selvolix://challengeDetail?challengeId=$competitionId"))
        // The link must resolve to DeepLinkActivity through the package manager.
        assertEquals(DeepLinkActivity::class.java.name, app.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        val entry = Robolectric.buildActivity(DeepLinkActivity::class.java, link).setup().get()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(entry).nextStartedActivity).setup().get()
        // The sequence ends when nextStartedActivity returns null. first then throws if no intent
        // targets ChallengeTopicActivity.
        val next = generateSequence { shadowOf(main).nextStartedActivity }
            .first { it.component?.className == ChallengeTopicActivity::class.java.name }
        assertEquals(competitionId, next.getStringExtra("competition_id"))

        val topic = Robolectric.buildActivity(ChallengeTopicActivity::class.java, next).setup().get()
        // Waits until the topic screen shows the title the server returned.
        waitFor("the topic") { topic.tv_title.text.toString() == "Sky Day" }
        assertEquals(topic.getString(R.string.challenge_join), topic.tv_join_btn.text.toString())
        topic.tv_join_btn.performClick()
        val pick = shadowOf(topic).nextStartedActivity
        assertEquals(ChallengeSampleBackgroundActivity::class.java.name, pick.component!!.className)
        // The competition id must survive the Parcelable extra handed to the picker.
        assertEquals(competitionId, pick.getParcelableExtra<ChallengeItemData>("active_challenge_item")!!.competitionId)
    }
}

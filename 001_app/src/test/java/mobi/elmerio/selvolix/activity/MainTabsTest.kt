/*
 * Builds MainActivity under Robolectric with a default avatar and checks which fragment ends up
 * visible. The cases are clicks on each bottom-bar tab, navigateToTab for tabs placed in the root
 * container, deep links routed through DeepLinkActivity, and each home-style test group. shown()
 * judges the result, requiring the fragment to be of the expected class and visible. Issue values
 * set through StandInIssues steer the A/B-dependent paths and are cleared afterwards, so later
 * tests see none.
 */
package mobi.elmerio.selvolix.activity

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import app.clothes2.ClothesSelectionState as AvatarInfo
import app.mainpage.HomeFragment
import app.mainpage.SettingsFragment
import app.photo.preview.ProfileFragment
import app.privario.EditorViewHolder
import app.taskcenter.TaskCenterFragment
import app.vote.VoteFragment
import creation.CreationFragment
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.deeplink.DeepLinkActivity
import mobi.elmerio.selvolix.pk.challenge.ChallengeTopicActivity
import mobi.elmerio.selvolix.photoeditor.privario.list.PrivaRioFragment
import mobi.elmerio.selvolix.sticker.list.StickerFragment
import org.junit.Assert.assertFalse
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

/** MainActivity as the splash opens it for a saved avatar: each tab shows its fragment (the photo tab again after home); a malformed link keeps it home. */
@RunWith(RobolectricTestRunner::class)
class MainTabsTest {

    companion object {
        @JvmStatic @BeforeClass fun pointAtServer() { AppServerStandIn().start().pointAppHere() }
    }

    /**
     * The failure message names the class actually found, or null. A fragment that exists but is
     * hidden still fails.
     */
    private fun shown(f: Fragment?, cls: Class<*>, tag: String) =
        assertTrue("$tag shows ${f?.javaClass?.name}", cls.isInstance(f) && f!!.isVisible)

    @Test
    fun eachTabShowsItsFragment() {
        val avatar = AvatarInfo()
        EditorViewHolder.saveAvatarInfo(avatar)
        EditorViewHolder.getInstance().updateAvatarInfo(avatar)
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("from", "App_Open")
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val fm = main.supportFragmentManager
        // Each entry pairs a bottom-bar view id with the tag its fragment is added under and the
        // class expected there.
        val tabs = listOf(
            Triple(R.id.home, "Home", HomeFragment::class.java),
            Triple(R.id.privario, "Privario", PrivaRioFragment::class.java),
            Triple(R.id.sticker, "Sticker", StickerFragment::class.java),
            Triple(R.id.pk, "pk", VoteFragment::class.java),
            Triple(R.id.profile, "profile", ProfileFragment::class.java))
        for ((id, tag, cls) in tabs) {
            main.findViewById<View>(id).performClick()
            // Idling lets the tab switch commit before the fragment is looked up by tag.
            ShadowLooper.idleMainLooper()
            shown(fm.findFragmentByTag(tag), cls, tag)
        }
        // Photo, Home, Photo: the photo booth shown again resets its header 400 ms later.
        for (id in listOf(R.id.privario, R.id.home, R.id.privario)) {
            main.findViewById<View>(id).performClick()
            // A full second of looper time covers the delayed header reset before the next click.
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        }
        shown(fm.findFragmentByTag("Privario"), PrivaRioFragment::class.java, "Privario again")
        // The tabs the other home styles carry open over the bar (HomeNavController.navigateTo).
        for ((tag, cls) in listOf("Creation" to CreationFragment::class.java,
                "settings" to SettingsFragment::class.java, "mission" to TaskCenterFragment::class.java)) {
            main.navigateToTab(tag)
            ShadowLooper.idleMainLooper()
            // These fragments are looked up in the R.id.root_fragment container by id, not by tag.
            shown(fm.findFragmentById(R.id.root_fragment), cls, tag)
        }
    }

    /** A vote link opens the vote tab in the homepage test's group as in the other. */
    @Test
    fun aVoteLinkOpensTheVoteTabInTheHomepageTest() {
        // The homepage-test flag is set before any activity starts. The wait holds until
        // IssueBridge reports itself enabled, so the flag can be read.
        standin.testsolution.StandInIssues.set("issue-84rszyrhu", "enable_homepage_test", true)
        testing.waitFor("the A/B test source") { app.issue.IssueBridge.enabled }
        val avatar = AvatarInfo()
        EditorViewHolder.saveAvatarInfo(avatar)
        EditorViewHolder.getInstance().updateAvatarInfo(avatar)
        // DeepLinkActivity only routes. The intent it starts is taken from its shadow and used to
        // build MainActivity, so the activity receives what the link produced.
        val entry = Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("selvolix://vote"))).setup().get()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(entry).nextStartedActivity).setup().get()
        ShadowLooper.idleMainLooper()
        // Cleared once MainActivity is set up, so later tests start without the flag.
        standin.testsolution.StandInIssues.clear()
        shown(main.supportFragmentManager.findFragmentByTag("pk"), VoteFragment::class.java, "pk")
    }

    @Test
    fun aChallengeLinkWithoutAnIdOpensNoChallenge() {
        val avatar = AvatarInfo()
        EditorViewHolder.saveAvatarInfo(avatar)
        EditorViewHolder.getInstance().updateAvatarInfo(avatar)
        // The link names challengeDetail but carries no id.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("selvolix://challengeDetail"))
        val entry = Robolectric.buildActivity(DeepLinkActivity::class.java, link).setup().get()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(entry).nextStartedActivity).setup().get()
        ShadowLooper.idleMainLooper()
        // Drains every activity MainActivity started. nextStartedActivity removes one intent per
        // call and returns null when none remain, which ends the sequence.
        val started = generateSequence { shadowOf(main).nextStartedActivity }.map { it.component?.className }.toList()
        assertFalse(started.toString(), ChallengeTopicActivity::class.java.name in started)
        // With no id to open, the app stays on the home tab.
        shown(main.supportFragmentManager.findFragmentByTag("Home"), HomeFragment::class.java, "Home")
    }

    @Test
    fun eachHomeStyleGroupOpensHome() {
        // Three numbered groups and two named styles each get a freshly built MainActivity.
        for (group in listOf("test1", "test2", "test3", "NewToolsStyle", "NewGameStyle")) {
            // The group is set both as the cached preference and as the issue value, so the two
            // sources agree on it.
            app.prefs.PreferenceUtils.putString("Splash", "localCachedHomeNavTestGroup", group)
            standin.testsolution.StandInIssues.set("issue-84rt015lc", "style", group)
            // A bare Intent with no "from" extra, unlike the other tests.
            val main = Robolectric.buildActivity(MainActivity::class.java, Intent()).setup().get()
            ShadowLooper.idleMainLooper()
            shown(main.supportFragmentManager.findFragmentByTag("Home"), HomeFragment::class.java, group)
        }
        // Cleared once, after all groups; each set inside the loop replaced the previous group's
        // value.
        standin.testsolution.StandInIssues.clear()
    }
}

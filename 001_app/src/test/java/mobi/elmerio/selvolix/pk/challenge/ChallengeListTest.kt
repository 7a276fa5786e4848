package mobi.elmerio.selvolix.pk.challenge

import android.content.Intent
import android.os.Parcel
import testing.waitFor
import app.challenge.ActiveChallengeFragment
import app.clothes2.ClothesSelectionState as AvatarInfo
import app.prefs.PreferenceUtils
import app.privario.EditorViewHolder
import com.google.gson.Gson
import mobi.elmerio.selvolix.activity.MainActivity
import mobi.elmerio.selvolix.pk.challenge.data.ChallengeItemData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.AppServerStandIn

/** Login from the home screen, then the challenge list it opens (a "Challenge" push jump) loads list_ongoing. */
@RunWith(RobolectricTestRunner::class)
class ChallengeListTest {

    companion object {
        lateinit var server: AppServerStandIn
        lateinit var openId: String

        @JvmStatic @BeforeClass fun pointAtServer() {
            server = AppServerStandIn().start().pointAppHere()
            val now = System.currentTimeMillis() / 1000
            openId = server.addCompetition("Summer Look", now - 3600, now + 86400, type = "photo", description = "Your summer outfit")
            server.addCompetition("Winter Look", now - 7200, now - 3600, type = "photo")
        }
    }

    /** The server answers on OkHttp's threads; the view models go on on the main looper. */
    @Test
    fun loginThenChallengeListShowsOpenCompetitions() {
        val avatar = AvatarInfo()
        EditorViewHolder.saveAvatarInfo(avatar)
        EditorViewHolder.getInstance().updateAvatarInfo(avatar)
        val app = RuntimeEnvironment.getApplication()
        val main = Robolectric.buildActivity(MainActivity::class.java,
            Intent(app, MainActivity::class.java).putExtra("from", "App_Open")).setup().get()

        // No stored token: the home screen logs in and keeps the token the server issued.
        waitFor("login") { PreferenceUtils.getString("avatar_user_sp", "user_access_token", "").isNotEmpty() }
        val token = PreferenceUtils.getString("avatar_user_sp", "user_access_token", "")
        val user = server.users[token]!!
        assertEquals(user.id, PreferenceUtils.getString("avatar_user_sp", "user_id", ""))

        main.handlePushJump("Challenge")
        val next = shadowOf(main).nextStartedActivity
        assertEquals(ChallengeActivity::class.java.name, next.component!!.className)
        val screen = Robolectric.buildActivity(ChallengeActivity::class.java, next).setup().get()
        val list = screen.supportFragmentManager.fragments.filterIsInstance<ActiveChallengeFragment>().single()
        waitFor("the active challenges") { list.adapter.items.isNotEmpty() }

        // Only the open competition is listed, as the server sent it.
        val item = list.adapter.items.single() as ChallengeItemData
        assertEquals(openId, item.competitionId)
        assertEquals("Summer Look", item.title)
        assertEquals(AppServerStandIn.STATE_OPEN, item.state)
        assertTrue(list.rvActiveChallenge.adapter === list.adapter)
    }

    /** A challenge the server promotes in the banner (banner_type 1) is still one after a Parcel hands it to the next screen. */
    @Test
    fun bannerChallengeKeepsItsBannerTypeThroughAParcel() {
        val item = Gson().fromJson("""{"competition_id":"c9","title":"Summer Look","state":1,
            "banner_url":"https://cdn.example/banner.png","type":"photo","banner_type":1}""", ChallengeItemData::class.java)
        val parcel = Parcel.obtain()
        item.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val back = ChallengeItemData.CREATOR.createFromParcel(parcel)
        parcel.recycle()
        assertEquals(1, back.getBannerType())
    }
}

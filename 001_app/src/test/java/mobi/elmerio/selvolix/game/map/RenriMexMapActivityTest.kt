/*
 * Drives RenriMexMapActivity and the RenriMexActivity it starts under Robolectric. Each test sets
 * the reached level or the map-mode flag plus a default avatar, builds the map, and alternates
 * clicks with rounds of sleeping and idling the main looper, so background work and what it posts
 * both finish. The map's tagged level views open a GameDistributeDialog whose arguments carry the
 * level. Its help button starts the game for a result; the tests build that game from the same
 * intent, play it and hand its result back with receiveResult. State shared between steps lives in
 * PreferenceUtils, the EditorViewHolder instance and PurchaseStore, and map-mode tests rely on
 * StandInIssues being cleared after each test.
 */
package mobi.elmerio.selvolix.game.map

import android.content.Intent
import android.view.View
import app.clothes2.ClothesSelectionState as AvatarInfo
import app.privario.EditorViewHolder
import app.reward.GameDistributeDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import app.prefs.PreferenceUtils
import app.coin.price.PurchaseStore
import app.issue.IssueBridge
import app.reward.GameRatingDialog
import app.reward.getBinding
import app.reward.ivSingleContinue
import app.reward.tvHelp
import mobi.elmerio.selvolix.game.RenriMexActivity
import mobi.elmerio.selvolix.game.ivReady
import mobi.elmerio.selvolix.game.layoutGuide
import mobi.elmerio.selvolix.game.viewStep1
import mobi.elmerio.selvolix.game.viewStep2
import mobi.elmerio.selvolix.game.viewStep3
import mobi.elmerio.selvolix.game.rvClothesGroup
import mobi.elmerio.selvolix.game.rvClothesList
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.Shadows.shadowOf
import standin.server.AppServerStandIn
import standin.testsolution.StandInIssues
import java.util.concurrent.TimeUnit

/**
 * The game map: tapping a level reached opens that level's task dialog; a locked level opens nothing. In map mode a
 * level won from its task card pays its coins and unlocks the next level on the map.
 */
@RunWith(RobolectricTestRunner::class)
class RenriMexMapActivityTest {

    companion object {
        @JvmStatic @BeforeClass fun pointAtServer() { AppServerStandIn().start().pointAppHere() }
    }

    @Test
    fun tappingALevelOpensItsTaskAndALockedOneNothing() {
        // The first level is reached.
        PreferenceUtils.putInt(1, "dress_up_game_sp", "game_level")
        // The same default avatar goes to both saveAvatarInfo and the holder's instance, and both
        // calls come before buildActivity, whose setup runs the map through create, start, resume
        // and visible.
        val avatar = AvatarInfo()
        EditorViewHolder.saveAvatarInfo(avatar)
        EditorViewHolder.getInstance().updateAvatarInfo(avatar)
        val map = Robolectric.buildActivity(RenriMexMapActivity::class.java, Intent()).setup().get()
        // Ten rounds of a 100 ms sleep followed by idleMainLooper, about one second in all: the
        // sleep lets other threads progress and the idle runs whatever they posted to the main
        // thread.
        repeat(10) { Thread.sleep(100); ShadowLooper.idleMainLooper() }
        val level = map.window.decorView.findViewWithTag<View>("level_1")
        assertNotNull("no level 1 on the map", level)
        // Level 2 is tapped before level 1, so a GameDistributeDialog found at this point could
        // only have come from level 2.
        map.window.decorView.findViewWithTag<View>("level_2").performClick()
        repeat(10) { Thread.sleep(100); ShadowLooper.idleMainLooper() }
        assertNull(map.supportFragmentManager.findFragmentByTag("GameDistributeDialog"))

        level.performClick()
        repeat(10) { Thread.sleep(100); ShadowLooper.idleMainLooper() }
        // Casting to the nullable type turns a missing fragment into null, which the next assert
        // reports with its message, instead of failing inside the cast.
        val dialog = map.supportFragmentManager.findFragmentByTag("GameDistributeDialog") as GameDistributeDialog?
        assertNotNull("no level dialog", dialog)
        assertEquals(1, dialog!!.requireArguments().getInt("game_level"))
    }

    /**
     * Clears the values set through StandInIssues, so the map-mode flag set by mapInMapMode does
     * not carry into the next test.
     */
    @After fun leaveMapMode() = StandInIssues.clear()

    /**
     * Each round sleeps 100 ms of real time and advances the main looper's clock by 200 ms, so
     * idle(10) spends about one second and moves the looper two seconds.
     */
    private fun idle(n: Int) = repeat(n) { Thread.sleep(100); ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS) }

    /** The map as the game's entrance opens it in the map group, for a user with an avatar. */
    private fun mapInMapMode(): RenriMexMapActivity {
        // The flag is set and IssueBridge.enabled awaited before the map is built, so the map is
        // created with the flag already in place.
        StandInIssues.set("issue-84rt00ds7", "enable_gamemap", true)
        testing.waitFor("the A/B test source") { IssueBridge.enabled }
        val avatar = AvatarInfo()
        EditorViewHolder.saveAvatarInfo(avatar)
        EditorViewHolder.getInstance().updateAvatarInfo(avatar)
        // also runs idle(10) before returning, so the map's start-up work has run before the
        // caller clicks anything.
        return Robolectric.buildActivity(RenriMexMapActivity::class.java, Intent()).setup().get().also { idle(10) }
    }

    @Test
    fun inMapModeAWonLevelPaysItsCoinsAndUnlocksTheNextLevel() {
        val map = mapInMapMode()
        // A first visit shows the guide: its level marker opens level 1's task card, whose start opens the level.
        map.getBinding().layoutMapGuide.ivGuideLevel.performClick(); idle(20)
        (map.supportFragmentManager.findFragmentByTag("GameDistributeDialog") as GameDistributeDialog).binding.tvHelp.performClick(); idle(40)
        // The intent the map started for a result: it builds the game here and is passed back with
        // the game's result later, so both ends of the exchange match.
        val start = shadowOf(map).nextStartedActivityForResult
        val game = Robolectric.buildActivity(RenriMexActivity::class.java, start.intent).setup().get()
        idle(30)
        // The coin count before play, the base for both reward checks below.
        val before = PurchaseStore.getStarCount()

        // The first clothes of each type (the picnic's tee and jeans), then Ready.
        val screen = game.window.decorView
        // Fixes the game window's size at 1080 by 2200 pixels before the lists' children are
        // fetched by index.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2200, View.MeasureSpec.EXACTLY))
        // Types 0 and 1 are the first two group cells; each group tap is followed by a tap on the
        // first cell of the list that group shows.
        for (type in 0 until 2) {
            screen.layout(0, 0, 1080, 2200)
            game.binding.rvClothesGroup.getChildAt(type).performClick(); idle(10)
            // Laid out again after the group tap, so the list reflects the group just picked
            // before its first cell is taken.
            screen.layout(0, 0, 1080, 2200)
            game.binding.rvClothesList.getChildAt(0).performClick(); idle(10)
        }
        game.binding.ivReady.performClick(); idle(30)

        // Three stars: level 1's coin reward (20) is paid once and level 2 is reached.
        val card = game.supportFragmentManager.findFragmentByTag("GameRatingDialog") as GameRatingDialog
        assertEquals(before + 20, PurchaseStore.getStarCount())
        card.getBinding().ivSingleContinue.performClick(); idle(5)
        // Hands the game's result code and intent to the map as if the game had just finished; the
        // level check that follows depends on this hand-off.
        shadowOf(map).receiveResult(start.intent, shadowOf(game).resultCode, shadowOf(game).resultIntent); idle(10)
        assertEquals(2, PreferenceUtils.getInt(1, "dress_up_game_sp", "game_map_level"))
        map.window.decorView.findViewWithTag<View>("level_2").performClick(); idle(10)
        assertEquals(2, map.supportFragmentManager.findFragmentByTag("GameDistributeDialog")!!.requireArguments().getInt("game_level"))
        // Still the same as right after the win, so handing the result to the map pays the reward
        // no second time.
        assertEquals(before + 20, PurchaseStore.getStarCount())
    }

    /** A finger on the middle of [target], given to the game's window as a user's tap. */
    private fun tap(game: RenriMexActivity, target: View) {
        // Measured and laid out first, so getLocationInWindow and the target's width and height
        // give real positions.
        val screen = game.window.decorView
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2200, View.MeasureSpec.EXACTLY))
        screen.layout(0, 0, 1080, 2200)
        val xy = IntArray(2).also { target.getLocationInWindow(it) }
        // The center of the target: a view at (100, 400) that is 200 by 80 gives (200, 440).
        val x = xy[0] + target.width / 2f; val y = xy[1] + target.height / 2f
        val t = android.os.SystemClock.uptimeMillis()
        // Down and up share down time t and are 50 ms apart; they go to the decor view, so the
        // touch passes through whatever covers the target, such as the guide, unlike performClick
        // on the target itself.
        screen.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0))
        screen.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0))
        idle(10)
    }

    @Test
    fun aFirstTimeUserGoesThroughTheGameGuideByDoingWhatEachStepSays() {
        val map = mapInMapMode()
        map.window.decorView.findViewWithTag<View>("level_1").performClick()
        // Each check idles the looper once first, so posted work can run between checks.
        testing.waitFor("level 1's task card") { idle(1); map.supportFragmentManager.findFragmentByTag("GameDistributeDialog") != null }
        (map.supportFragmentManager.findFragmentByTag("GameDistributeDialog") as GameDistributeDialog).binding.tvHelp.performClick(); idle(40)
        val game = Robolectric.buildActivity(RenriMexActivity::class.java, shadowOf(map).nextStartedActivityForResult.intent).setup().get()
        val guide = game.binding.layoutGuide
        testing.waitFor("the guide's step 1") { idle(1); guide.viewStep1.isShown }
        tap(game, game.binding.panelThree)
        // Step 2 also needs more than two cells in the clothes list, since the next tap goes to
        // the cell at index 2.
        testing.waitFor("the guide's step 2") { idle(1); guide.viewStep2.isShown && game.binding.rvClothesList.childCount > 2 }
        tap(game, game.binding.rvClothesList.getChildAt(2))
        testing.waitFor("the guide's step 3") { idle(1); guide.viewStep3.isShown }
        tap(game, game.binding.ivReady)
        // The first Ready tap is only checked to close the guide; the level's result is awaited
        // after the second tap.
        assertEquals(View.GONE, guide.root.visibility)
        tap(game, game.binding.ivReady)
        testing.waitFor("the level's result") { idle(1); game.supportFragmentManager.findFragmentByTag("GameRatingDialog") != null }
    }

    /** The avatar's unit map, noting any use of it off the main thread. */
    private class MainOnlyUnits(units: Map<String, app.clothes2.UnitSelection?>) : LinkedHashMap<String, app.clothes2.UnitSelection?>(units) {
        /**
         * Thread names are kept in a copy-on-write list because note() may add to it from any
         * thread while the test reads it on the main thread.
         */
        val offMain = java.util.concurrent.CopyOnWriteArrayList<String>()
        /**
         * A thread whose looper is not the main one, including a thread with no looper at all
         * (null), counts as off the main thread.
         */
        private fun note() { if (android.os.Looper.myLooper() != android.os.Looper.getMainLooper()) offMain += Thread.currentThread().name }
        /**
         * put, get, entries and values each note the calling thread before handing over to
         * LinkedHashMap.
         */
        override fun put(key: String, value: app.clothes2.UnitSelection?): app.clothes2.UnitSelection? { note(); return super.put(key, value) }
        override fun get(key: String): app.clothes2.UnitSelection? { note(); return super.get(key) }
        override val entries: MutableSet<MutableMap.MutableEntry<String, app.clothes2.UnitSelection?>> get() { note(); return super.entries }
        override val values: MutableCollection<app.clothes2.UnitSelection?> get() { note(); return super.values }
    }

    @Test
    fun aMapLevelDressesItsAvatarOnTheMainThreadWhereClothesTapsChangeIt() {
        val map = mapInMapMode()
        map.window.decorView.findViewWithTag<View>("level_1").performClick(); idle(20)
        (map.supportFragmentManager.findFragmentByTag("GameDistributeDialog") as GameDistributeDialog).binding.tvHelp.performClick(); idle(40)
        // Only create is run here, so an observer can be attached before the game starts and sets
        // up its level.
        val controller = Robolectric.buildActivity(RenriMexActivity::class.java, shadowOf(map).nextStartedActivityForResult.intent).create()
        val game = controller.get()
        // The level's avatar, as the game screen gets it, before its level is set up.
        var units: MainOnlyUnits? = null
        // observeForever receives every state, including the current one; the type check wraps
        // each unit map only once, and a null map becomes an empty one so later writes are noted
        // too.
        game.viewModel.selectionState.observeForever { state ->
            if (state.unitMap !is MainOnlyUnits) state.unitMap = MainOnlyUnits(state.unitMap ?: mutableMapOf()).also { units = it }
        }
        // The rest of the lifecycle runs only once the observer is attached.
        controller.start().postCreate(null).resume().visible()
        testing.waitFor("the dressed avatar") { game.binding.panelThree.childCount > 0 }
        idle(20)
        assertNotNull("no level avatar", units)
        // distinct collapses repeated thread names, so a failure lists each off-main thread once.
        assertEquals(emptyList<String>(), units!!.offMain.distinct())
    }
}

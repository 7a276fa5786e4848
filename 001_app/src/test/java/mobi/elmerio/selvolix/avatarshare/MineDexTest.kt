package mobi.elmerio.selvolix.avatarshare

import app.clothes2.ClothesSelectionState as AvatarInfo
import app.privario.EditorViewHolder
import minedex.Background
import mobi.elmerio.selvolix.photoeditor.photoshare.WorkEditShareActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import avatar.select.viewmodel.ElementFragment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import android.content.Intent
import android.view.View
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.activity.MainActivity
import mobi.elmerio.selvolix.avatar.CreateAvatarActivity
import mobi.elmerio.selvolix.splash.SelectGenderActivity
import mobi.elmerio.selvolix.splash.SelectOptionActivity
import testing.waitFor
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import standin.server.AppServerStandIn
import org.robolectric.Shadows.shadowOf
import java.io.File
import app.coin.price.PurchaseStore
import app.home.VideoUnlockFragment
import com.applovin.mediation.ads.MaxRewardedAd
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit

/** The pose screen: the selected avatar with the poses of home_pose.yaml (one unlocked by a video); a colour background makes the share picture. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MineDexTest {

    companion object {
        /** The CDN stand-in serves the avatar's art, which the pose picture is drawn from. */
        @JvmStatic @BeforeClass fun pointAtServer() { AppServerStandIn().start().pointAppHere() }
    }

    @Test
    fun thePosesShowAndAColourBackgroundMakesTheSharePicture() {
        val avatar = AvatarInfo()
        EditorViewHolder.saveAvatarInfo(avatar)
        EditorViewHolder.getInstance().updateAvatarInfo(avatar)
        val screen = Robolectric.buildActivity(MineDexActivity::class.java).setup().get()
        for (i in 0 until 10) { Thread.sleep(100); ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) }
        assertEquals(2, screen.tabLayout!!.tabCount)
        assertEquals(avatar.avatarName, screen.getPoseViewModel().getAvatarInfo().value!!.avatarName)
        val model = screen.getPoseDataViewModel()
        model.poseItems.observe(screen) {}
        for (i in 0 until 10) { Thread.sleep(100); ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) }
        println("poses: " + model.poseItems.value + " selected " + model.selectedItem.value)
        assertEquals(3, (model.poseItems.value as List<*>).size)

        MineDexActivity.selectBackground(screen, Background(2, "#3366FF"))
        assertEquals(1080, screen.backgroundBitmap!!.height)
        assertNotNull(screen.previewImage!!.drawable)
    }

    @Test
    fun savingAPoseWritesTheSharePictureAndOpensItsSharePage() {
        val avatar = AvatarInfo()
        EditorViewHolder.saveAvatarInfo(avatar)
        EditorViewHolder.getInstance().updateAvatarInfo(avatar)
        val screen = Robolectric.buildActivity(MineDexActivity::class.java).setup().get()
        screen.getPoseDataViewModel().poseItems.observe(screen) {}
        for (i in 0 until 600) { if (screen.avatarBitmap != null) break; Thread.sleep(100); ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) }
        MineDexActivity.selectBackground(screen, Background(2, "#3366FF"))
        assertNotNull(screen.shareBitmap)

        assertEquals(screen.getString(mobi.elmerio.selvolix.R.string.save), screen.titleText!!.text.toString())
        screen.titleText!!.performClick()
        for (i in 0 until 20) { Thread.sleep(100); ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) }
        val share = shadowOf(screen).nextStartedActivity
        assertEquals(WorkEditShareActivity::class.java.name, share.component!!.className)
        assertEquals("pose", share.getStringExtra("handily_type"))
        assertTrue(File(share.getStringExtra("KEY_CONTENT_PATH")!!).length() > 0)
        assertTrue(share.getStringExtra("KEY_CONTENT_PATH")!!.endsWith("_poseA.png"))
    }

    @Test
    fun tappingAPoseAndABackgroundRowSelectsThemForTheSharePicture() {
        val avatar = AvatarInfo()
        EditorViewHolder.saveAvatarInfo(avatar)
        EditorViewHolder.getInstance().updateAvatarInfo(avatar)
        val screen = Robolectric.buildActivity(MineDexActivity::class.java).setup().get()
        for (i in 0 until 20) { Thread.sleep(100); ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) }
        val model = screen.getPoseDataViewModel()
        assertEquals("yato/sticker/pose_1.yaml", model.selectedPoseId.value)
        // The pose page and the background page, as the tabs show them: row 1 of each is tapped.
        for (page in screen.supportFragmentManager.fragments.filterIsInstance<ElementFragment>()) {
            page.listBinding.recyclerView.getChildAt(1).performClick()
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        }
        assertEquals("yato/sticker/pose_2.yaml", model.selectedPoseId.value)
        assertEquals("1", model.selectedBackgroundId.value)
        assertEquals("_poseB", screen.getPoseSuffix())
    }

    /** A saved avatar (no editor first), then Home's Poses entry: the Poses screen it opens. */
    private fun posesFromHome(avatar: AvatarInfo = AvatarInfo.load(false)): org.robolectric.android.controller.ActivityController<MineDexActivity> {
        EditorViewHolder.saveAvatarInfo(avatar)
        EditorViewHolder.getInstance().updateAvatarInfo(avatar)
        val home = Robolectric.buildActivity(MainActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("from", "App_Open")).setup().get()
        home.findViewById<View>(R.id.imgv_share).performClick()
        val toPoses = generateSequence { shadowOf(home).nextStartedActivity }.first { it.component?.className == MineDexActivity::class.java.name }
        return Robolectric.buildActivity(MineDexActivity::class.java, toPoses).setup()
    }

    /**
     * A plain start with a saved avatar (no editor first): Home's Poses entry shows each pose as the whole avatar (hair to
     * trousers, clear of the picture's edges) in its own placement, and the two poses save different pictures.
     */
    @Test
    fun eachPoseFromHomeSavesTheWholeAvatarInItsOwnPlacement() {
        val screen = posesFromHome().get()
        fun whole(posed: android.graphics.Bitmap) = listOf(0xFF5A3825.toInt(), 0xFF2E3A59.toInt()).all { colour ->
            (0 until posed.width step 2).any { x -> (0 until posed.height step 2).any { y -> posed.getPixel(x, y) == colour } } } &&
            (0 until posed.width).all { x -> posed.getPixel(x, 0) == 0 && posed.getPixel(x, posed.height - 1) == 0 }
        fun save(): android.graphics.Bitmap {
            waitFor("the save icon") { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); screen.saveIcon!!.isEnabled }
            screen.findViewById<View>(R.id.image_save).performClick()
            var share: Intent? = null
            waitFor("the share page") { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
                share = generateSequence { shadowOf(screen).nextStartedActivity }.firstOrNull { it.component?.className == WorkEditShareActivity::class.java.name }; share != null }
            return android.graphics.BitmapFactory.decodeFile(share!!.getStringExtra("KEY_CONTENT_PATH"))
        }
        waitFor("pose 1") { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); screen.shareBitmap != null }
        val first = screen.avatarBitmap!!
        assertTrue(whole(first))
        val one = save()
        screen.supportFragmentManager.fragments.filterIsInstance<ElementFragment>().first().listBinding.recyclerView.getChildAt(1).performClick()
        waitFor("pose 2") { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); screen.avatarBitmap !== first && screen.avatarBitmap != null }
        assertTrue(whole(screen.avatarBitmap!!))
        assertFalse(one.sameAs(save()))
    }

    /** A boy wearing glasses, a necklace and an accessory: each one's art (its own colour on the CDN) is in the pose picture. */
    @Test
    fun wornGlassesNecklaceAndAccessoryShowInThePose() {
        val avatar = AvatarInfo.load(true)
        for (type in listOf("glasses", "necklace", "accessory")) {
            avatar.unitMap!![type] = app.clothes2.UnitSelection().apply { unitType = type; styleId = 1 }
            avatar.clothesSelectMap[type] = "boy_${type}001"
        }
        val screen = posesFromHome(avatar).get()
        waitFor("the posed avatar") { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); screen.avatarBitmap != null }
        val posed = screen.avatarBitmap!!
        val colours = IntArray(posed.width * posed.height).also { posed.getPixels(it, 0, posed.width, 0, 0, posed.width, posed.height) }.toSet()
        assertTrue(listOf(0xFF4682B4, 0xFFDAA520, 0xFFC71585).all { it.toInt() in colours })
    }

    /**
     * From the start: a new avatar is saved, the home's pose button opens the poses; the chosen pose is the avatar drawn
     * in it (as its row shows it), the check mark saves it on a background, Back closes.
     */
    @Test
    fun theCheckMarkSavesThePosedAvatarOnItsBackgroundAndBackCloses() {
        val gender = Robolectric.buildActivity(SelectGenderActivity::class.java, Intent().putExtra("is_create_first_avatar", true)).setup().get()
        gender.onGirlClick(null)
        val option = Robolectric.buildActivity(SelectOptionActivity::class.java, shadowOf(gender).nextStartedActivity).setup().get()
        option.onManualClick(null)
        val editor = Robolectric.buildActivity(CreateAvatarActivity::class.java, shadowOf(option).nextStartedActivity).setup().get()
        waitFor("the editor") { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); editor.isAvatarLoaded() }
        editor.nextText!!.performClick()
        waitFor("the save") { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); shadowOf(editor).peekNextStartedActivity() != null }
        val home = Robolectric.buildActivity(MainActivity::class.java, shadowOf(editor).nextStartedActivity).setup().get()
        home.findViewById<View>(R.id.imgv_share).performClick()
        val toPoses = generateSequence { shadowOf(home).nextStartedActivity }.first { it.component?.className == MineDexActivity::class.java.name }
        val screen = Robolectric.buildActivity(MineDexActivity::class.java, toPoses).setup().get()
        waitFor("the posed avatar") { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); screen.avatarBitmap != null }
        // The avatar's hair (#5A3825 on the CDN's art) is in the pose picture.
        val posed = screen.avatarBitmap!!
        assertTrue((0 until posed.width step 4).any { x -> (0 until posed.height step 4).any { y -> posed.getPixel(x, y) == 0xFF5A3825.toInt() } })
        MineDexActivity.selectBackground(screen, Background(2, "#3366FF"))
        screen.findViewById<View>(R.id.image_save).performClick()
        var share: Intent? = null
        waitFor("the share page") { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            share = generateSequence { shadowOf(screen).nextStartedActivity }.firstOrNull { it.component?.className == WorkEditShareActivity::class.java.name }; share != null }
        val saved = android.graphics.BitmapFactory.decodeFile(share!!.getStringExtra("KEY_CONTENT_PATH"))
        // The background's #3366FF, as the 565 picture holds it.
        assertEquals(0xFF3165FF.toInt(), saved.getPixel(2, 2))
        screen.findViewById<View>(R.id.back).performClick()
        assertTrue(screen.isFinishing)
    }

    /**
     * Home's Poses: the pose the sticker list marks videoUnlock shows the lock; a tap opens the video unlock page. With no
     * video the page waits, then offers the video again, and nothing is unlocked; a granted video unlocks the pose (no
     * coins), the page closes and the pose is the one chosen, its cell no longer locked.
     */
    @Test
    fun aVideoLockedPoseIsUnlockedByAVideoFromItsPageAndChosen() {
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        try {
            val poses = posesFromHome()
            val list = poses.get().supportFragmentManager.fragments.filterIsInstance<ElementFragment>().first().listBinding.recyclerView
            val lock = { (list.getChildViewHolder(list.getChildAt(2)) as app.ui.GroupItemHolder).binding.imageThree.drawable }
            waitFor("the locked pose") { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); list.childCount == 3 && list.getChildAt(2).isClickable }
            assertNotNull(lock())
            val coins = PurchaseStore.getStarCount()
            list.getChildAt(2).performClick()
            ShadowLooper.idleMainLooper()
            val page = poses.get().supportFragmentManager.findFragmentByTag("VideoUnlock") as VideoUnlockFragment

            page.view_get_double_coins.performClick()
            clock.advanceTimeBy(11, TimeUnit.SECONDS)
            ShadowLooper.idleMainLooper()
            assertEquals(View.VISIBLE, page.tv_watch_video.visibility)
            assertFalse(PurchaseStore.isVideoUnlocked("pose", "yato/sticker/pose_3.yaml"))

            MaxRewardedAd.grantFill(true)
            page.view_get_double_coins.performClick()
            // The video plays over the screen, which pauses and resumes around it.
            waitFor("the video") { clock.advanceTimeBy(1, TimeUnit.SECONDS); page.adViewModel.isClicked }
            poses.pause().resume()
            ShadowLooper.idleMainLooper()
            assertTrue(PurchaseStore.isVideoUnlocked("pose", "yato/sticker/pose_3.yaml"))
            assertFalse(page.isAdded)
            assertEquals("yato/sticker/pose_3.yaml", poses.get().getPoseDataViewModel().selectedPoseId.value)
            assertEquals(null, lock())
            assertEquals(coins, PurchaseStore.getStarCount())
        } finally {
            MaxRewardedAd.grantFill(false)
            // The page preloads the next video: drop it, so later tests start with none ready.
            app.ads2.RewardedAdCache.rewardedAds.values.forEach { it.destroy() }
            app.ads2.RewardedAdCache.rewardedAds.clear()
            RxJavaPlugins.reset()
        }
    }
}

package mobi.elmerio.selvolix.clothesrecommend

import android.content.Intent
import android.view.View
import android.graphics.drawable.ColorDrawable
import app.avatar8.GroupState
import app.avatar8.RecommendImageListener
import com.bumptech.glide.load.DataSource
import app.coin.price.CoinViewModel
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.activity.MainActivity
import mobi.elmerio.selvolix.avatar.CreateAvatarActivity
import mobi.elmerio.selvolix.splash.SelectGenderActivity
import mobi.elmerio.selvolix.splash.SelectOptionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import standin.server.AppServerStandIn
import java.util.concurrent.TimeUnit

/**
 * The look the recommendation makes after a clothes save from home, from the data the clothes editor loads and the
 * CDN's catalogues: a priced background and one accessory of each kind; its button starts the look's animation.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class RecommendLookTest {

    companion object {
        @JvmStatic @BeforeClass fun pointAtServer() { AppServerStandIn().start().pointAppHere() }
    }

    private fun runUntil(done: () -> Boolean) {
        for (i in 0 until 300) { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); if (done()) return; Thread.sleep(30) }
    }

    @Test
    fun theLookAfterAClothesSaveIsMadeFromTheCatalogues() {
        // A first avatar saved in the editor, then the clothes editor from the home screen's button.
        val gender = Robolectric.buildActivity(SelectGenderActivity::class.java, Intent().putExtra("is_create_first_avatar", true)).setup().get()
        gender.onGirlClick(null)
        val option = Robolectric.buildActivity(SelectOptionActivity::class.java, shadowOf(gender).nextStartedActivity).setup().get()
        option.onManualClick(null)
        val first = Robolectric.buildActivity(CreateAvatarActivity::class.java, shadowOf(option).nextStartedActivity).setup().get()
        runUntil { first.clothesConfig != null && first.progressContainer!!.visibility != View.VISIBLE }
        first.nextText!!.performClick()
        runUntil { shadowOf(first).peekNextStartedActivity() != null }
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(first).nextStartedActivity).setup().get()
        main.findViewById<View>(R.id.imgv_fashion).performClick()
        val editor = Robolectric.buildActivity(CreateAvatarActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        runUntil { editor.clothesConfig != null }
        // The group screen as the save opens it (CreateAvatarFinishTask).
        val screen = Robolectric.buildActivity(RecommendGroupActivity::class.java,
            Intent().putExtra("chance_name", editor.getInterstitialPlacement())).setup().get()
        assertFalse(screen.isFinishing)
        assertTrue(CoinViewModel.getInstance().getBackgroundPrice(screen.recommendBackground).coins > 0)
        assertEquals(setOf("necklace", "glasses", "accessory"), screen.recommendedItems.map { it.groupType }.toSet())
        // The look's avatar preview, which the test host can't render, is reported drawn once it has answered.
        runUntil { screen.backgroundLoaded && (screen.tagsLoaded || screen.hasShownLoading) }
        if (!screen.tagsLoaded) RecommendImageListener(screen, 1).onResourceReady(ColorDrawable(), Any(), null, DataSource.LOCAL, true)
        // The page opens on the avatar as it is; its button starts the look and its loading animation.
        assertEquals(GroupState.ORIGIN, screen.viewModel.stateLive.value)
        screen.binding.layoutBtn.performClick()
        runUntil { screen.binding.lottieView.composition != null }
        assertEquals(GroupState.LOADING, screen.viewModel.stateLive.value)
        assertTrue(screen.binding.lottieView.composition!!.endFrame > 134)
    }
}

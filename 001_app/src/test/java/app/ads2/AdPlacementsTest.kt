package app.ads2

import android.content.Intent
import android.widget.FrameLayout
import app.ads4.AdConfigProvider
import app.clothes2.ClothesSelectionState as AvatarInfo
import app.privario.EditorViewHolder
import mobi.elmerio.selvolix.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import standin.server.AppServerStandIn
import java.util.concurrent.TimeUnit
import app.ads.AdManager as Ads

/** Ads as the home shell sets them up (HomeFragment -> setupAds -> AdsSdk): with no fill no banner or interstitial shows and nothing crashes. */
@RunWith(RobolectricTestRunner::class)
class AdPlacementsTest {
    companion object {
        @JvmStatic @BeforeClass fun pointAtServer() { AppServerStandIn().start().pointAppHere() }
    }

    @Test
    fun bannerAndInterstitialWithNoFillShowNothing() {
        val avatar = AvatarInfo()
        EditorViewHolder.saveAvatarInfo(avatar)
        EditorViewHolder.getInstance().updateAvatarInfo(avatar)
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("from", "App_Open")).setup().get()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertTrue("ads not set up", Ads.isInitialized)

        val container = FrameLayout(main)
        Ads.showBannerAd(main, container, "App_Vote_Banner", null)
        Ads.showInterstitial(main, "App_PhotoEdit_Interstitial")
        Ads.showRewardedVideo(main, "App_CoinCenter_RewardedVideo")
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)

        assertFalse(Ads.isAdReady(AdConfigProvider.interstitialAdPlacement.placement))
        assertFalse(Ads.isAdReady(AdConfigProvider.rewardAdPlacement.placement))
        assertEquals(0, (0 until container.childCount).count { container.getChildAt(it).isShown })
        assertFalse(main.isFinishing)
    }
}

package app.ads2

import android.content.Intent
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import ads.model.AdError
import ads.model.AdListener
import ads.model.AdMeta
import app.ads4.AdConfigProvider
import app.clothes.ui2.MultiCallback
import app.config.ConfigLoader
import app.clothes2.ClothesSelectionState as AvatarInfo
import app.privario.EditorViewHolder
import mobi.elmerio.selvolix.activity.MainActivity
import com.applovin.sdk.AppLovinSdkConfiguration
import com.applovin.sdk.AppLovinSdkConfiguration.ConsentDialogState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import privacy.ConsentState
import standin.server.AppServerStandIn
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import app.ads.AdManager as Ads

/** Ads as the home shell sets them up (HomeFragment -> setupAds -> AdsSdk, whose SDK listener switches the ad manager on and settles the consent state): requests reach the no-fill stand-ins, no banner or interstitial shows and nothing crashes. */
@RunWith(RobolectricTestRunner::class)
class AdPlacementsTest {
    companion object {
        // The remote config's ad switches: the library's debug log on, the coin center's chance mapped.
        const val ADS_CONFIG = """{"Ads":{"RetryToPreloadInAdLib":true,"AdsMappings":{"App_CoinCenter_RewardedVideo":"RewardedVideo"}}}"""

        @JvmStatic @BeforeClass fun pointAtServer() {
            AppServerStandIn(File.createTempFile("remote-config", ".json").apply { writeText(ADS_CONFIG) }).start().pointAppHere()
        }
    }

    @Test
    fun bannerAndInterstitialWithNoFillShowNothing() {
        // The remote config as stored, loaded on the loader thread before the home screen starts.
        File(ConfigLoader.configFilePath).writeText(ADS_CONFIG)
        val loaded = CountDownLatch(1)
        ConfigLoader.pendingCallback!!.sendEmptyMessage(1)
        ConfigLoader.pendingCallback!!.post { loaded.countDown() }
        assertTrue(loaded.await(15, TimeUnit.SECONDS))
        AdManager.enabled = false
        val avatar = AvatarInfo()
        EditorViewHolder.saveAvatarInfo(avatar)
        EditorViewHolder.getInstance().updateAvatarInfo(avatar)
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("from", "App_Open")).setup().get()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertTrue("ads not set up", Ads.isInitialized)
        assertTrue("ad manager not switched on by the SDK start", AdManager.enabled)

        val container = FrameLayout(main)
        var failed: AdMeta? = null
        Ads.showBannerAd(main, container, "App_Vote_Banner", null)
        Ads.showInterstitial(main, "App_PhotoEdit_Interstitial")
        Ads.showRewardedVideo(main, "App_CoinCenter_RewardedVideo", null, object : AdListener {
            override fun onAdFailed(adMeta: AdMeta, adError: AdError) { failed = adMeta }
        })
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)

        // The rewarded request reached the ad network stand-in, whose no fill came back (and was logged).
        assertEquals(AdConfigProvider.rewardAdPlacement.placement, failed?.placement)
        assertTrue(ShadowLog.getLogsForTag("AdRewarded").any { it.msg.startsWith("onRewardedLoadFailed") })

        assertFalse(Ads.isAdReady(AdConfigProvider.interstitialAdPlacement.placement))
        assertFalse(Ads.isAdReady(AdConfigProvider.rewardAdPlacement.placement))
        assertEquals(0, (0 until container.childCount).count { container.getChildAt(it).isShown })
        assertFalse(main.isFinishing)
    }

    @Test
    fun theSdkConsentAnswerSettlesConsentState() {
        val main = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        fun answer(state: ConsentDialogState) = MultiCallback(0, {}, main).onSdkInitialized(object : AppLovinSdkConfiguration() {
            override fun getConsentDialogState() = state
        })
        ConsentState.granted = null
        answer(ConsentDialogState.UNKNOWN)
        assertEquals(null, ConsentState.granted)
        answer(ConsentDialogState.APPLIES)
        assertEquals(true, ConsentState.granted)
        answer(ConsentDialogState.DOES_NOT_APPLY)
        assertEquals(false, ConsentState.granted)
    }
}

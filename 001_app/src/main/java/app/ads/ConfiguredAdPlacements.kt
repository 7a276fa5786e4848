package app.ads

import android.content.Context
import ads.model.AdMeta
import adutil.AdUtils
import app.ads2.AdUnitProvider
import app.ads2.AdsSdk
import app.ads4.AdConfigProvider
import app.codes.CodeValue
import app.config.ConfigLoader
import app.purchase.GlErrorChecker
import app.ui2.ComponentActivity2
import app.util5.ResourceCheckUtils

class ConfiguredAdPlacements(
    private val adsGroup: String,
    private val applicationContext: Context,
    private val defaultPlacements: List<AdMeta>,
    private val viciousPlacements: List<AdMeta>,
    private val inferiorPlacements: List<AdMeta>,
    private val premiumPlacements: List<AdMeta>,
    enabled: Boolean,
) : AdUnitProvider(enabled) {
    private val adsGroupName = adsGroup
    private val tracker: ResourceCheckUtils = ComponentActivity2.eventSink


    override fun resolveAdUnit(chanceName: String): AdMeta? {
        // The level is reloaded on every call and stored in BaseItemAdapter.userLevel, so the list
        // chosen below follows the latest saved level.
        BaseItemAdapter.userLevel = AdUtils.loadAdUserLevel(applicationContext, adsGroup)
        val defMapping = ConfigLoader.config.getMap("Ads").getMap("AdsMappings").get(chanceName)
        if (BaseItemAdapter.userLevel == CodeValue.THREE) {
            tracker.trackEvent("Ad_ivtuser")
        }

        // ONE and THREE share the vicious list. Unknown levels fall back to the default list,
        // where resolveFallbackAdUnit throws instead.
        val adMetaList: List<AdMeta> = when (BaseItemAdapter.userLevel) {
            CodeValue.ZERO -> AdConfigProvider.adPlacementList
            CodeValue.ONE, CodeValue.THREE -> AdConfigProvider._adPlacementListVicious
            CodeValue.TWO -> AdConfigProvider._adPlacementListInferior
            else -> AdConfigProvider.adPlacementList
        }

        // 按广告位映射值查找对应的广告
        val findAdmetaFromMapping = adMetaList.find {
            it.placement == defMapping
        }
        return findAdmetaFromMapping
    }


    override fun resolveFallbackAdUnit(placement: String): AdMeta? {
        // Reads AdsSdk.application rather than the constructor context, and throws
        // NullPointerException if it is null.
        val tempLevel = AdUtils.loadAdUserLevel(AdsSdk.application!!, adsGroupName)
        // Here THREE maps to premiumPlacements and MINUS_ONE to the defaults; any other level
        // throws GlErrorChecker(2).
        val adMetaLists = when (tempLevel) {
            CodeValue.ONE ->  viciousPlacements
            CodeValue.TWO -> inferiorPlacements
            CodeValue.THREE -> premiumPlacements
            CodeValue.ZERO, CodeValue.MINUS_ONE -> defaultPlacements
            else -> throw GlErrorChecker(2)
        }

        val findAdmetaFromMapping = adMetaLists.find {
            it.placement == placement
        }
        return findAdmetaFromMapping
    }
}

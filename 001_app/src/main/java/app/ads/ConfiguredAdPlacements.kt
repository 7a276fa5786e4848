/*
 * Picks an AdMeta by the ad user level saved for adsGroup, which both lookups reload through
 * AdUtils.loadAdUserLevel on every call. resolveAdUnit maps a chance name through the
 * Ads/AdsMappings config, searches AdConfigProvider's shared lists and also stores the level in
 * AdManager.currentPlacementId. resolveFallbackAdUnit matches the placement directly in this
 * object's own constructor lists.
 */
package app.ads

import android.content.Context
import ads.model.AdMeta
import adutil.AdUtils
import app.ads2.AdUnitProvider
import app.ads2.AdsSdk
import app.ads4.AdConfigProvider
import adlevel.UserLevel
import app.config.ConfigLoader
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
        // The level is reloaded on every call and stored in AdManager.currentPlacementId, so the list
        // chosen below follows the latest saved level.
        AdManager.currentPlacementId = AdUtils.loadAdUserLevel(applicationContext, adsGroup)
        val defMapping = ConfigLoader.config.getMap("Ads").getMap("AdsMappings").get(chanceName)
        if (AdManager.currentPlacementId == UserLevel.LEVEL_3) {
            AdManager.trackEvent("Ad_ivtuser")
        }

        // LEVEL_3 shares the vicious list with LEVEL_1 here, while resolveFallbackAdUnit sends
        // LEVEL_3 to premiumPlacements. Any other level, DEFAULT included, uses the main list.
        val adMetaList: List<AdMeta> = when (AdManager.currentPlacementId) {
            UserLevel.LEVEL_0 -> AdConfigProvider.adPlacementList
            UserLevel.LEVEL_1, UserLevel.LEVEL_3 -> AdConfigProvider._adPlacementListVicious
            UserLevel.LEVEL_2 -> AdConfigProvider._adPlacementListInferior
            else -> AdConfigProvider.adPlacementList
        }

        // 按广告位映射值查找对应的广告
        val findAdmetaFromMapping = adMetaList.find {
            it.placement == defMapping
        }
        return findAdmetaFromMapping
    }


    override fun resolveFallbackAdUnit(placement: String): AdMeta? {
        // The !! throws if AdsSdk.application is unset. Unlike resolveAdUnit, this leaves
        // AdManager.currentPlacementId unchanged.
        val tempLevel = AdUtils.loadAdUserLevel(AdsSdk.application!!, adsGroupName)
        // Here THREE maps to premiumPlacements and MINUS_ONE to the defaults.
        val adMetaLists = when (tempLevel) {
            // A level outside the five listed throws NoWhenBranchMatchedException instead of
            // returning null.
            UserLevel.LEVEL_1 ->  viciousPlacements
            UserLevel.LEVEL_2 -> inferiorPlacements
            UserLevel.LEVEL_3 -> premiumPlacements
            UserLevel.LEVEL_0, UserLevel.DEFAULT -> defaultPlacements
            else -> throw NoWhenBranchMatchedException()
        }

        // First match wins when placements repeat; no match gives null.
        val findAdmetaFromMapping = adMetaLists.find {
            it.placement == placement
        }
        return findAdmetaFromMapping
    }
}

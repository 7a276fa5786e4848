/*
 * Chooses ad unit IDs by the device's country and exposes them as AdMeta placements. The
 * companion's init block runs once, on first use of the companion, and sets every lateinit field,
 * so each getter below returns a value set there. It finds a country code, maps it to a group from
 * 1 to 5, and picks that group's entry from five parallel ID arrays to build five placements. It
 * also builds two fixed lists, primary and secondary, whose IDs do not depend on the country.
 */
package app.ads4

import ads.model.AdFormat
import ads.model.AdMeta
import android.content.Context
import android.content.res.Resources
import android.telephony.TelephonyManager
import android.text.TextUtils
import androidx.core.os.ConfigurationCompat
import app.ads.util.AdConfigs
import app.ads2.AdsSdk
import java.util.Locale

/**
 * All state and accessors live in the companion; the class itself declares no members.
 */
abstract class AdConfigProvider {

    companion object {

        /**
         * Country-chosen placements in the order interstitial, native, rewarded, banner, feed
         * native.
         */
        private lateinit var _adPlacementList: List<AdMeta>
        /**
         * Fixed IDs that ignore the country; same order as _adPlacementList, so a position means
         * the same format in all three lists.
         */
        lateinit var primaryAdPlacementList: List<AdMeta>
        lateinit var secondaryAdPlacementList: List<AdMeta>
        // The lists for user levels ONE and THREE (vicious) and TWO (inferior).
        val _adPlacementListVicious get() = primaryAdPlacementList
        val _adPlacementListInferior get() = secondaryAdPlacementList

        /**
         * Each is assigned exactly once, in init, and read only through the public getters below.
         */
        private lateinit var _interstitialAdPlacement: AdMeta
        private lateinit var _nativeAdPlacement: AdMeta
        private lateinit var _rewardAdPlacement: AdMeta
        private lateinit var _bannerAdPlacement: AdMeta
        private lateinit var _feedNativeAdPlacement: AdMeta

        @JvmStatic val adPlacementList: List<AdMeta>
            get() = _adPlacementList

        @JvmStatic val bannerAdPlacement: AdMeta
            get() = _bannerAdPlacement
        /**
         * Another name for bannerAdPlacement; both return the same object.
         */
        @JvmStatic val bannerPlacement: AdMeta get() = bannerAdPlacement

        @JvmStatic val feedNativeAdPlacement: AdMeta
            get() = _feedNativeAdPlacement

        @JvmStatic val interstitialAdPlacement: AdMeta
            get() = _interstitialAdPlacement

        @JvmStatic val nativeAdPlacement: AdMeta
            get() = _nativeAdPlacement

        @JvmStatic val rewardAdPlacement: AdMeta
            get() = _rewardAdPlacement

        /** The rewarded video's placement, as the hint button reads it. */
        @JvmStatic fun getAdMeta(): AdMeta = rewardAdPlacement

        /** The interstitial's placement, as the game's Ready button reads it. */
        @JvmStatic fun getConfig(): AdMeta = interstitialAdPlacement

        /**
         * If anything here throws, the companion fails to initialize and every getter fails with
         * it.
         */
        init {
            // Every branch below sets 1 to 5; the arrays are read at adGroup - 1, so group 1 takes
            // the first entry and group 5 the last.
            var adGroup = 0

            // With no application context there is no country lookup and the last group, 5, is
            // used.
            val context: Context? = AdsSdk.application
            if (context != null) {
                var country = ""
                // A stored sourceName skips the telephony and locale lookups entirely.
                if (!TextUtils.isEmpty(AdConfigs.sourceName)) {
                    country = AdConfigs.sourceName
                } else {
                    val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
                    if (null != telephonyManager) {
                        // The network country is stored in sourceName even when it is empty.
                        country = telephonyManager.networkCountryIso.uppercase(Locale.getDefault())
                        AdConfigs.sourceName = country
                        // An empty network country falls back to the SIM country, which overwrites
                        // the stored value.
                        if (TextUtils.isEmpty(country)) {
                            country = telephonyManager.simCountryIso.uppercase(Locale.getDefault())
                            AdConfigs.sourceName = country
                        }
                    }

                    // Re-reading covers a null TelephonyManager, where country is still whatever
                    // sourceName holds.
                    country = AdConfigs.sourceName

                    // The locale fallback is not written back to AdConfigs.sourceName.
                    if (country.length == 0) {
                        try {
                            // Uses the first system locale; a null there (through !!) or any other
                            // exception drops to the default locale's country.
                            val localeListCompat = ConfigurationCompat.getLocales(Resources.getSystem().configuration)
                            val locale = localeListCompat.get(0)
                            country = locale!!.country.uppercase(Locale.getDefault())
                        } catch (e: Exception) {
                            country = Locale.getDefault().country.uppercase(Locale.getDefault())
                        }
                    }
                }

                // The groups are checked in order A to D, so a code listed in two groups takes the
                // earlier one; a code in none gets group 5.
                if (AdConfigs.countryGroupA.contains(country)) { //A
                    adGroup = 1
                } else if (AdConfigs.countryGroupB.contains(country)) { //B
                    adGroup = 2
                } else if (AdConfigs.countryGroupC.contains(country)) { //C
                    adGroup = 3
                } else if (AdConfigs.countryGroupD.contains(country)) { //D
                    adGroup = 4
                } else { //E
                    adGroup = 5
                }
            } else {
                adGroup = 5
            }

            // All five arrays need one entry per group, in group order; adding a group means
            // adding an entry to each and a branch above.
            val interstitialAdIds = arrayOf(
                "INTERSTITIAL_AD_UNIT_ID_1",
                "INTERSTITIAL_AD_UNIT_ID_2",
                "INTERSTITIAL_AD_UNIT_ID_3",
                "INTERSTITIAL_AD_UNIT_ID_4",
                "INTERSTITIAL_AD_UNIT_ID_5"
            )
            val rewardAdIds = arrayOf(
                "REWARDED_AD_UNIT_ID_1",
                "REWARDED_AD_UNIT_ID_2",
                "REWARDED_AD_UNIT_ID_3",
                "REWARDED_AD_UNIT_ID_4",
                "REWARDED_AD_UNIT_ID_5"
            )
            val nativeAdIds = arrayOf(
                "NATIVE_AD_UNIT_ID_1",
                "NATIVE_AD_UNIT_ID_2",
                "NATIVE_AD_UNIT_ID_3",
                "NATIVE_AD_UNIT_ID_4",
                "NATIVE_AD_UNIT_ID_5"
            )
            // Every group gets the same banner ID, so the banner does not vary by country.
            val bannerAdIds = arrayOf(
                "BANNER_AD_UNIT_ID",
                "BANNER_AD_UNIT_ID",
                "BANNER_AD_UNIT_ID",
                "BANNER_AD_UNIT_ID",
                "BANNER_AD_UNIT_ID"
            )
            // Feed native reuses the native IDs; only its placement name, FeedNative, differs from
            // the normal native one.
            val feedNativeAdIds = arrayOf(
                "NATIVE_AD_UNIT_ID_1",
                "NATIVE_AD_UNIT_ID_2",
                "NATIVE_AD_UNIT_ID_3",
                "NATIVE_AD_UNIT_ID_4",
                "NATIVE_AD_UNIT_ID_5"
            )

            // Placement names passed as the third AdMeta argument, shared by the country-chosen
            // and the fixed placements.
            val NormalInterstitial = "NormalInterstitial"
            val NormalNative = "NormalNative"
            val RewardedVideo = "RewardedVideo"
            val Banner = "Banner"
            val FeedNative = "FeedNative"
            // For a group-3 country each of these reads index 2, the third entry of its array.
            val adInterstitial = interstitialAdIds[adGroup - 1]
            val adReward = rewardAdIds[adGroup - 1]
            val adNative = nativeAdIds[adGroup - 1]
            val adBanner = bannerAdIds[adGroup - 1]
            val adFeedNative = feedNativeAdIds[adGroup - 1]

            _interstitialAdPlacement = AdMeta(AdFormat.INTERSTITIAL, adInterstitial, NormalInterstitial)
            _rewardAdPlacement = AdMeta(AdFormat.REWARDED_VIDEO, adReward, RewardedVideo)
            _nativeAdPlacement = AdMeta(AdFormat.NATIVE, adNative, NormalNative)
            _bannerAdPlacement = AdMeta(AdFormat.BANNER, adBanner, Banner)
            _feedNativeAdPlacement = AdMeta(AdFormat.NATIVE, adFeedNative, FeedNative)
            _adPlacementList = listOf(_interstitialAdPlacement, _nativeAdPlacement, _rewardAdPlacement, _bannerAdPlacement, _feedNativeAdPlacement)

            // The fixed feed native placements reuse the native unit IDs and differ from the
            // normal native ones only by name.
            val primaryInterstitialPlacement = AdMeta(AdFormat.INTERSTITIAL, "PRIMARY_INTERSTITIAL_AD_UNIT_ID", NormalInterstitial)
            val secondnaryInterstitialPlacement = AdMeta(AdFormat.INTERSTITIAL, "SECONDARY_INTERSTITIAL_AD_UNIT_ID", NormalInterstitial)
            val primaryRewardedPlacement = AdMeta(AdFormat.REWARDED_VIDEO, "PRIMARY_REWARDED_AD_UNIT_ID", RewardedVideo)
            val secondnaryRewardedPlacement = AdMeta(AdFormat.REWARDED_VIDEO, "SECONDARY_REWARDED_AD_UNIT_ID", RewardedVideo)
            val primaryNativePlacement = AdMeta(AdFormat.NATIVE, "PRIMARY_NATIVE_AD_UNIT_ID", NormalNative)
            val secondnaryNativePlacement = AdMeta(AdFormat.NATIVE, "SECONDARY_NATIVE_AD_UNIT_ID", NormalNative)
            val primaryFeedNativePlacement = AdMeta(AdFormat.NATIVE, "PRIMARY_NATIVE_AD_UNIT_ID", FeedNative)
            val secondnaryFeedNativePlacement = AdMeta(AdFormat.NATIVE, "SECONDARY_NATIVE_AD_UNIT_ID", FeedNative)
            val primaryBannerPlacement = AdMeta(AdFormat.BANNER, "PRIMARY_BANNER_AD_UNIT_ID", Banner)
            val secondnaryBannerPlacement = AdMeta(AdFormat.BANNER, "SECONDARY_BANNER_AD_UNIT_ID", Banner)
            // Built in the same format order as _adPlacementList.
            primaryAdPlacementList = listOf(primaryInterstitialPlacement, primaryNativePlacement, primaryRewardedPlacement, primaryBannerPlacement, primaryFeedNativePlacement)
            secondaryAdPlacementList = listOf(secondnaryInterstitialPlacement, secondnaryNativePlacement, secondnaryRewardedPlacement, secondnaryBannerPlacement, secondnaryFeedNativePlacement)

        }
    }
}

package app.ads.util

import app.ads4.AdConfigProvider
import ads.model.AdMeta
import app.config.ConfigLoader

object AdConfigs {

    /**
     * Empty until assigned elsewhere; readers must handle the empty default.
     */
    var sourceName: String = ""

    // =============================
    // 国家
    // =============================

    // US, Canada, Australia
    val countryGroupA = arrayOf("AU", "CA", "US")

    // UK, Germany, France, Japan, Switzerland, Norway, New Zealand, Singapore, Liechtenstein, Sweden, Denmark, Finland, Tonga
    val countryGroupB = arrayOf(
        "GB",
        "DE",
        "FR",
        "JP",
        "CH",
        "NO",
        "NZ",
        "SG",
        "LI",
        "SE",
        "DK",
        "FI",
        "TO",
    )

    // UAE, Austria, Belgium, Bermuda, Brazil, Botswana, Cook Islands, Costa Rica, Czechia, Estonia, Spain, Gibraltar, Greece, Hong Kong, Hungary, Ireland, Israel, Iceland, Italy, Kenya, Korea, Luxembourg, Macao, Malta, Malawi, Malaysia, Nigeria, Netherlands, Panama, Papua New Guinea, Poland, Puerto Rico, Portugal, Romania, Russia, Saudi Arabia, Slovenia, Slovakia, Chad, Taiwan, South Africa, Zambia
    val countryGroupC = arrayOf(
        "AE",
        "AT",
        "BE",
        "BM",
        "BR",
        "BW",
        "CK",
        "CR",
        "CZ",
        "EE",
        "ES",
        "GI",
        "GR",
        "HK",
        "HU",
        "IE",
        "IL",
        "IS",
        "IT",
        "KE",
        "KR",
        "LU",
        "MO",
        "MT",
        "MW",
        "MY",
        "NG",
        "NL",
        "PA",
        "PG",
        "PL",
        "PR",
        "PT",
        "RO",
        "RU",
        "SA",
        "SI",
        "SK",
        "TD",
        "TW",
        "ZA",
        "ZM",
    )

    /**
     * Same two-letter ISO 3166 country codes as the groups above; a code is assumed to appear in
     * at most one group.
     */
    val countryGroupD = arrayOf(
        "AD",
        "AG",
        "AI",
        "AL",
        "AM",
        "AO",
        "AR",
        "BB",
        "BF",
        "BG",
        "BH",
        "BO",
        "BS",
        "BY",
        "BZ",
        "CF",
        "CL",
        "CM",
        "CN",
        "CO",
        "CY",
        "DO",
        "EC",
        "ET",
        "FJ",
        "GD",
        "GE",
        "GF",
        "GH",
        "GT",
        "GU",
        "GY",
        "HN",
        "HT",
        "ID",
        "IN",
        "IQ",
        "JM",
        "KG",
        "KH",
        "KW",
        "KZ",
        "LB",
        "LC",
        "LK",
        "LR",
        "LS",
        "LT",
        "LV",
        "MA",
        "MC",
        "MD",
        "MG",
        "MM",
        "MS",
        "MU",
        "MV",
        "MX",
        "MZ",
        "NA",
        "NI",
        "OM",
        "PE",
        "PF",
        "PH",
        "PK",
        "PY",
        "QA",
        "SB",
        "SC",
        "SL",
        "SM",
        "SN",
        "SO",
        "SR",
        "SV",
        "SZ",
        "TG",
        "TH",
        "TR",
        "TT",
        "TZ",
        "UA",
        "UG",
        "UY",
        "UZ",
        "VC",
        "VN",
        "ZW",
    )

    // Looks up the placement mapped to the chance name and returns the matching ad config
    fun getAdConfigByChance(name: String): AdMeta? {
        // Maps a chance name to a placement through the Ads.AdsMappings config section, then finds
        // the provider entry with that placement.
        val config = ConfigLoader.config
        val adsConfig = config.getMap("Ads")
        val mappings = adsConfig.getMap("AdsMappings")
        // If the name has no mapping, the placement is null and the loop only matches an entry
        // whose placement is also null.
        val placement = mappings.get(name)
        val adMetas = AdConfigProvider.adPlacementList
        // The first matching entry wins when several share a placement.
        for (item in adMetas) {
            if (item.placement == placement) {
                return item
            }
        }
        // Null when no provider entry carries the mapped placement.
        return null
    }

    fun getAdTypeName(placement: String): String {
        // Branches are checked in order, so if two providers share a placement the earlier label
        // wins; unmatched placements give "Unknown".
        return when (placement) {
            AdConfigProvider.interstitialAdPlacement.placement -> "Interstitial"
            AdConfigProvider.rewardAdPlacement.placement -> "RewardedVideo"
            AdConfigProvider.nativeAdPlacement.placement -> "Native"
            AdConfigProvider.bannerAdPlacement.placement -> "Banner"
            // The secondary native slot reports the same "Native" label as the primary one.
            AdConfigProvider.feedNativeAdPlacement.placement -> "Native"
            else -> "Unknown"
        }
    }
}

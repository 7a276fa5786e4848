/*
 * Keeps a process-wide map from ad metadata to a chance name, answering an empty string for
 * unknown keys.
 */
package app.drataza

import ads.model.AdMeta

object AdNetworkNames {
    private val chanceNames = mutableMapOf<AdMeta?, String>()
    fun getChanceName(adMeta: AdMeta) = chanceNames[adMeta] ?: ""
    /**
     * Only forwards to setChanceName, so a repeated key overwrites and null is stored as a key.
     */
    fun registerPlacement(adData: AdMeta?, chanceName: String) = setChanceName(adData, chanceName)
    fun setChanceName(adData: AdMeta?, chanceName: String) {
        chanceNames[adData] = chanceName
    }
}

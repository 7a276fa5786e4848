package download

import app.model2.ConfigHolder
import sato.ResourceLoader
import sato.UnitInfo

/** Starts the downloads of the clothes units' files for an art style, without waiting (sato.ResourceLoader). */
object Downloader {
    @JvmStatic
    fun download(units: List<*>, artStyleInfo: ConfigHolder) {
        @Suppress("UNCHECKED_CAST")
        ResourceLoader.downloadAll(ArrayList(units as List<UnitInfo>), artStyleInfo, null, null)
    }
}

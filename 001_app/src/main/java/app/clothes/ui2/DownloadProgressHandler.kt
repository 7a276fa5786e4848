package app.clothes.ui2

import android.os.Handler
import android.os.Looper
import app.model2.ConfigHolder
import mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo
import sato.ClothesKey

/**
 * Told each time one resource of a unit's download finishes: the unit's progress entry is brought
 * up to date on the main thread.
 */
class DownloadProgressHandler(
    val viewModel: ClothesViewModel,
    val info: ClothesUIUnitInfo,
    val config: ConfigHolder,
    val units: ArrayList<*>
) : (ClothesKey, Boolean) -> Unit {
    override fun invoke(key: ClothesKey, success: Boolean) {
        Handler(Looper.getMainLooper()).post { viewModel.putUnit(info, config, units) }
    }
}

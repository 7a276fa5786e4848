package app.clothes.ui2

import android.os.Handler
import android.os.Looper
import app.model2.ConfigHolder
import mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo
import sato.Callback2

/**
 * Told once the whole download of a unit is done with: on the main thread its progress entry is
 * dropped, which applies the unit when it is still the one selected.
 */
class UnitDownloadCallback(
    val units: ArrayList<*>,
    val config: ConfigHolder,
    val viewModel: ClothesViewModel,
    val info: ClothesUIUnitInfo
) : Callback2 {
    override fun notifyResult(result: Int) {
        Handler(Looper.getMainLooper()).post { viewModel.removeUnit(info) }
    }
}

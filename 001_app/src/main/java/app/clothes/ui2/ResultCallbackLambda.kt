/*
 * Turns a two-argument download callback into an action on the UI thread. The public constructor
 * chosen fixes mode, and invoke wraps the stored values plus the Boolean argument in an
 * AsyncTaskRunnable and posts it through UiThread. The DownloadResult argument is not passed on,
 * so only the Boolean decides what the runnable does.
 */
package app.clothes.ui2

import app.model2.ConfigHolder as ArtStyleInfo
import sato.ClothesKey as DownloadResult
import java.util.ArrayList
import kotlin.jvm.internal.Lambda
import mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo
import app.game.level.ClothesInfo
import threads.UiThread
import app.clothes.ui4.ClothesAdapter as UnlockButtonHolder

class ResultCallbackLambda private constructor(
    private val mode: Int,
    private val owner: Any?,
    private val unit: Any,
    private val list: ArrayList<String>,
    private val artStyle: ArtStyleInfo
) : Lambda<Unit>(2), (DownloadResult, Boolean) -> Unit {

    constructor(
        viewModel: ClothesViewModel,
        clothesUIUnitInfo: ClothesUIUnitInfo,
        artStyleInfo: ArtStyleInfo,
        unitDownloadInfoList: ArrayList<String>,
    ) : this(0, viewModel, clothesUIUnitInfo, unitDownloadInfoList, artStyleInfo)

    constructor(
        buttonHolder: UnlockButtonHolder,
        clothesInfo: ClothesInfo,
        unitDownloadInfoList: ArrayList<String>,
        artStyleInfo: ArtStyleInfo,
    ) : this(1, buttonHolder, clothesInfo, unitDownloadInfoList, artStyleInfo)

    override fun invoke(p1: DownloadResult, p2: Boolean) {
        when(mode) {
            0 -> {
                // Mode 0 here becomes AsyncTaskRunnable mode 0, where true applies the unit; the
                // else branch builds its mode 2, where false starts a download.
                with(AsyncTaskRunnable(
                    p2, owner as ClothesViewModel, unit as ClothesUIUnitInfo, artStyle, list)) {
                    UiThread.post(this)
                }
            }
            else -> {
                with(AsyncTaskRunnable(owner as UnlockButtonHolder, unit as ClothesInfo, p2, list, artStyle)) {
                    UiThread.post(this)
                }
            }
        }
    }
}

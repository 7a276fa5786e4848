/*
 * Carries one of three deferred actions as a Runnable so it can be posted to another thread. The
 * constructor chosen fixes mode, and the five untyped fields hold that constructor's arguments,
 * which run casts back. ResultCallbackLambda builds the mode 0 and mode 2 forms after a download
 * callback and posts them through UiThread. Mode 0 applies a clothes unit to the view model only
 * when the flag is true. Mode 2 refreshes an unlock button holder and starts a download when the
 * flag is false, and mode 1 forwards its five values to zp.i.
 */
package app.clothes.ui2

import android.content.Context
import app.model2.ConfigHolder as ArtStyleInfo
import com.applovin.impl.zp
import download.Downloader
import java.lang.ref.WeakReference
import mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo
import app.game.level.ClothesInfo
import app.clothes.ui4.ClothesAdapter as UnlockButtonHolder

class AsyncTaskRunnable : Runnable {
    /**
     * Set once by the constructor to 0, 1 or 2; run treats any value other than 0 and 1 like 2.
     */
    private val mode: Int

    private val target: Any?
    private val flag: Boolean
    private val item: Any
    private val list: Any
    private val info: Any

    constructor(
    canSave: Boolean,
    clothesViewModel: ClothesViewModel,
    clothesUIUnitInfo: ClothesUIUnitInfo,
    artStyleInfo: ArtStyleInfo,
    unitDownloadInfoList: ArrayList<String>,
    ) {
        mode = 0

        this.flag = canSave
        this.target = clothesViewModel
        this.item = clothesUIUnitInfo
        this.info = artStyleInfo
        this.list = unitDownloadInfoList
    }

    constructor(
        buttonHolder: UnlockButtonHolder,
        clothesInfo: ClothesInfo,
        mb: Boolean,
        unitDownloadInfoList: ArrayList<String>,
        artStyleInfo: ArtStyleInfo,
    ) {
        mode = 2

        this.target = buttonHolder
        this.item = clothesInfo
        this.flag = mb
        this.list = unitDownloadInfoList
        this.info = artStyleInfo
    }

    /**
     * This form stores the Context in list and the k_2 value in info, so run reads each slot by
     * position rather than by field name.
     */
    constructor(weakReference: WeakReference<*>, result: com.applovin.impl.sdk.ad.b_2, type: com.applovin.impl.sdk.k_2, context: Context, tmp: Boolean) {
        mode = 1

        target = weakReference
        item = result
        info = type
        list = context
        flag = tmp
    }

    override fun run() {
        val info = info
        val flag = flag
        val list = list
        val item = item
        val target = target
        when(mode) {
            0 -> {
                if (flag) {
                    (target as ClothesViewModel).applyUnit(item as ClothesUIUnitInfo, info as ArtStyleInfo, list as ArrayList<String>);
                }
            }
            1 -> {
                zp.i(
                    target as WeakReference<Any?>,
                    item as com.applovin.impl.sdk.ad.b_2,
                    info as com.applovin.impl.sdk.k_2,
                    list as Context?,
                    flag
                )
            }
            else -> {
                val holder = target as UnlockButtonHolder
                holder.update(item as ClothesInfo)
                if(!flag) {
                    Downloader.download(list as List<String>, info as ArtStyleInfo);
                }
            }
        }
    }
}

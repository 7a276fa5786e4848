/*
 * Lazily supplies one of three values by kind: 0 gives the pose-coin flag, 1 the combined coin
 * LiveData, and any other kind the purchased stickers LiveData.
 */
package selvolix.select

import kotlin.jvm.internal.Lambda
import app.coin.price.CoinViewModel
import app.coin.price.PurchaseStore
import app.utils.TextFilterUtils

class ConfigSupplier(private val kind: Int) : Lambda<Any?>(0), Function0<Any?> {
    override operator fun invoke(): Any? {
        return when (kind) {
            0 -> TextFilterUtils.shouldShowPoseCoins()
            1 -> CoinViewModel.getInstance().getCombinedLive()
            else -> PurchaseStore.getPurchasedStickersLiveData()
        }
    }

    /**
     * One shared instance per kind.
     */
    companion object {
        val defaultValue = ConfigSupplier(0)
        val settingsValue = ConfigSupplier(1)
        val resourceValue = ConfigSupplier(2)
    }
}

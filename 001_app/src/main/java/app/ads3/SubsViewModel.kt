/*
 * Gives the subscription list the CoinViewModel singleton's purchase flags and holds the list's
 * click events and fixed texts. Rows post their clicks as Event values into the two event fields.
 */
package app.ads3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.di.BaseApplication
import mobi.elmerio.selvolix.R
import app.coin.price.CoinViewModel
import app.avatar4.Event

@Suppress("DEPRECATION")
class SubsViewModel : ViewModel() {

    /**
     * This field and the three flag fields below are read from the singleton once, when the view
     * model is built.
     */
    val payMemberState = CoinViewModel.getInstance().vipLive

    val proClothesSubscribed: MutableLiveData<Boolean> = CoinViewModel.getInstance().hasCoinsLive

    val noAdsSubscribed = CoinViewModel.getInstance().hasDiamondsLive

    @JvmField val historySubscribed: MutableLiveData<Boolean> = CoinViewModel.getInstance().hasPurchaseLive

    val loading = MutableLiveData<Boolean>()

    val errorMessage: MutableLiveData<String?> = MutableLiveData()

    /** The entry id of a clicked offer row (CoinCenterAdapter), handled by CoinCenterObserver kind 3. */
    val entranceClickEvent = MutableLiveData<Event<Int>>()

    /** A click on the remove-ads row's tip icon, handled by CoinCenterObserver kind 4 (no-ads dialog). */
    val tipsClickEvent = MutableLiveData<Event<Unit>>()

    /**
     * The texts are resolved from the application's resources once at construction, so they keep
     * the language in effect at that moment.
     */
    @JvmField val titleText = MutableLiveData(BaseApplication.instance.resources.getString(R.string.subs_pro_access_title))

    @JvmField val subtitleText = MutableLiveData(BaseApplication.instance.resources.getString(R.string.free))

    @JvmField val buttonText = MutableLiveData(BaseApplication.instance.resources.getString(R.string.delete))

    @JvmField val footerText = MutableLiveData(
        BaseApplication.instance.resources.getString(R.string.subs_cancel_anytime)
    )
}

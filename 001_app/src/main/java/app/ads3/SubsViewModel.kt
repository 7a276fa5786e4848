package app.ads3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.di.BaseApplication
import mobi.elmerio.selvolix.R
import app.coin.price.CoinViewModel

/**
 * Re-exposes CoinViewModel's shared LiveData, so any write here changes the app-wide state. The
 * text fields take their initial values from the resources at construction.
 */
@Suppress("DEPRECATION")
class SubsViewModel : ViewModel() {

    val payMemberState = CoinViewModel.getInstance().vipLive

    val proClothesSubscribed: MutableLiveData<Boolean> = CoinViewModel.getInstance().hasCoinsLive

    val noAdsSubscribed = CoinViewModel.getInstance().hasDiamondsLive

    val historySubscribed: MutableLiveData<Boolean> = CoinViewModel.getInstance().hasPurchaseLive

    val loading = MutableLiveData<Boolean>()

    val errorMessage: MutableLiveData<String?> = MutableLiveData()

    val titleText = MutableLiveData(BaseApplication.instance.resources.getString(R.string.subs_pro_access_title))

    val subtitleText = MutableLiveData(BaseApplication.instance.resources.getString(R.string.free))

    val buttonText = MutableLiveData(BaseApplication.instance.resources.getString(R.string.delete))

    val footerText = MutableLiveData(
        BaseApplication.instance.resources.getString(R.string.subs_cancel_anytime)
    )
}

/*
 * Binds a hint view's ad icon, label, progress bar and loading text, and starts a rewarded ad for
 * a hint. showRewardedAd returns at once while the progress bar is visible. Otherwise it reports
 * the placement together with whether the configured ad is ready, logs the hint events, and then
 * either loads the ad immediately or shows a loading state and starts a one-second interval
 * handled by TimerAction. The owner's lifecycle receives observers that hold the interval's
 * disposable and the result callback.
 */
package game.hint

import app.ads4.AdConfigProvider
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import app.ads.AdManager
import app.ads.TaskStateViewModel
import app.core.AppUtils
import app.core.ShopUtils
import app.di.BaseApplication
import app.issue.IssueBridge
import app.rewardvideo.ToggleCallback
import countdown.TimerAction
import java.util.concurrent.TimeUnit
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.view.CustomProgressView
import mobi.elmerio.selvolix.game.ad.ReloadRewardVideoObserver
import mobi.elmerio.selvolix.game.ad.ShowAdObserver
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers

class RewardHintHolder {

    @JvmField val viewModel: TaskStateViewModel
    val imageView: ImageView
    val textView: TextView
    val progressView: CustomProgressView
    val loadingText: TextView

    /**
     * The ViewModelProvider is scoped to the fragment, so every holder built for that fragment
     * gets the same TaskStateViewModel.
     */
    constructor(fragment: Fragment, viewContainer: View) : this(
        viewContainer,
        ViewModelProvider(
            fragment,
            SavedStateViewModelFactory(BaseApplication.instance, fragment)
        ).get(TaskStateViewModel::class.java)
    )

    constructor(view: View, viewModel: TaskStateViewModel) {
        this.viewModel = viewModel
        this.imageView = view.findViewById(R.id.img_ad)
        this.textView = view.findViewById(R.id.txt_hint)
        this.progressView = view.findViewById(R.id.progress)
        this.loadingText = view.findViewById(R.id.txt_loading)
    }

    fun showRewardedAd(owner: LifecycleOwner, placement: String, coin: Int, resultCallback: (Any?) -> Any?) {
        // Only the waiting branch below makes the progress bar visible, so this return keeps a
        // second call from starting another timer while it shows.
        if (progressView.visibility == View.VISIBLE)
            return
        val adMeta = AdConfigProvider.getAdMeta()
        // Readiness is checked for the configured ad placement. The placement argument is used
        // only for reporting, the hint branch and loading.
        val adAvailable = app.ads2.AdManager.isAdReady(adMeta.placement)
        AppUtils.reportDrataZa(placement, adAvailable)
        if (placement == "App_RenriMex_GetHint_RewardedVideo") {
            if (!ShopUtils.gameEnabled) {
                ShopUtils.gameEnabled = true
                IssueBridge.getBooleanFromIssue("issue-84rt00ds7", "enable_game", false)
            }

            IssueBridge.logValue("issue-84rt00ds7", "ad_chance_hint", null)
            app.dispatch3.AnalyticsLogger.logEvent("ad_chance_hint", "level", coin.toString())
        }
        if (!ShopUtils.gameEnabled) {
            ShopUtils.gameEnabled = true
            IssueBridge.getBooleanFromIssue("issue-84rt00ds7", "enable_game", false)
        }
        IssueBridge.logValue("issue-84rt00ds7", "ad_chance_hintandcoininsufficient", null)

        if (adAvailable) {
            val callback = ToggleCallback(this, 1)
            AdManager.loadAd(owner, placement, null, callback)
        } else {
            progressView.startLoading()
            loadingText.visibility = View.VISIBLE
            // INVISIBLE rather than GONE keeps the icon's and label's layout space while the
            // loading text shows.
            imageView.visibility = View.INVISIBLE
            textView.visibility = View.INVISIBLE

            // A preload is requested only when the ad manager is initialized and not already
            // loading.
            if (AdManager.isInitialized && !AdManager.isLoading) {
                AdManager.rewardedAd.preloadRewarded()
            }
            // Tick once per second until the rewarded video becomes available
            val disposable = CompositeDisposable()
            val observable = Observable
                .interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
            // TimerAction and ReloadRewardVideoObserver share the same CompositeDisposable, so
            // either of them can end the interval.
            val observer = (TimerAction(disposable, this,
                owner, placement, 5))
            disposable.add(observable.subscribe(observer))
            owner.lifecycle.addObserver(ReloadRewardVideoObserver(disposable))
        }
        // This is added on both branches, so every call that passes the first check registers one
        // more ShowAdObserver on the owner's lifecycle.
        owner.lifecycle.addObserver(ShowAdObserver(this, resultCallback))
    }

}

package countdown

import androidx.lifecycle.LifecycleOwner
import android.view.View
import app.ads.AdManager
import app.rewardvideo.ToggleCallback
import game.hint.RewardHintHolder
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

/**
 * One tick of RewardHintHolder's once-a-second wait for a rewarded video. While no ad is ready it
 * does nothing; the first tick that finds one stops the polling, puts the hint button back and
 * loads the ad for the placement.
 */
class TimerAction(
    private val disposable: CompositeDisposable,
    private val holder: RewardHintHolder,
    private val owner: LifecycleOwner,
    private val placement: String,
    private val kind: Int
) : Consumer<Long> {

    override fun accept(tick: Long) {
        if (!AdManager.isAdReady(placement)) return
        disposable.dispose()
        holder.progressView.stopLoading()
        holder.loadingText.visibility = View.GONE
        holder.imageView.visibility = View.VISIBLE
        holder.textView.visibility = View.VISIBLE
        AdManager.loadAd(owner, placement, null, ToggleCallback(holder, 1))
    }
}

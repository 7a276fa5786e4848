package coinentry

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.purchase2.CoinViewModel
import mobi.elmerio.selvolix.coinanim.CoinEntryLayout

/**
 * The add-video entry shown inside a [CoinEntryLayout]; the layout picks one per instance from a
 * remote style value. attachView puts the entry's views into the layout, attachVideo binds them
 * to the screen's coin view model, showAd runs the entry's animation, and getDelay gives the time
 * until the next showAd (negative: none).
 */
interface TaskAdapter {
    fun attachView(layout: CoinEntryLayout)

    fun attachVideo(activity: AppCompatActivity, viewModel: CoinViewModel)

    fun attachVideo(fragment: Fragment, viewModel: CoinViewModel)

    fun showAd()

    fun getDelay(): Long
}

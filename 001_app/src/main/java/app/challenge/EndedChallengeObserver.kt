/*
 * Applies view-model updates to WorkPresenter's list screen. Mode 0 takes a Boolean and disables
 * pull-to-refresh while it is true. Other modes take a list, swap it into the adapter and show the
 * empty layout when the list is null or empty.
 */
package app.challenge

import android.view.View
import androidx.lifecycle.Observer
import app.avatar4.ScreenUtils
import app.popup.PopupUtils
import java.util.ArrayList

class EndedChallengeObserver(val fragment: WorkPresenter, val mode: Int) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        when (mode) {
            0 -> {
                val canPull = data as Boolean
                fragment.swipeLayout.isEnabled = !canPull
            }
            else -> {
                val list = data as ArrayList<*>?
                if (list.isNullOrEmpty()) {
                    fragment.layoutEmpty.visibility = View.VISIBLE
                    fragment.adapter.replaceItems(arrayListOf<Any?>())
                    fragment.adapter.notifyDataSetChanged()

                    // An empty result while offline also shows the default popup tip.
                    if (!ScreenUtils.isNetworkConnected()) {
                        PopupUtils.showDefaultTip(fragment.requireActivity())
                    }
                } else {
                    fragment.layoutEmpty.visibility = View.GONE
                    fragment.adapter.replaceItems(list)
                    fragment.adapter.notifyDataSetChanged()
                }

                // Either outcome stops a running pull-to-refresh spinner.
                if (fragment.swipeLayout.isRefreshing) {
                    fragment.swipeLayout.isRefreshing = false
                }


            }
        }
    }

}

package app.ads3

import android.view.View

/** A click action that is given the view it was bound to (CoinCenterOptFragment.bindAction). */
fun interface BindableAction {
    fun bindAction(view: View?)
}

package app.selvolix.dialog

import androidx.lifecycle.Observer

/** GoodDetailDialog's observers: kind 0 hears the pay result's close request, kind 1 the chosen frame (LiveDataObserver's kinds). */
class GoodDetailObserver(private val dialog: GoodDetailDialog, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (value != null) LiveDataObserver(dialog, kind).onChanged(value)
    }
}

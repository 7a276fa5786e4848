/*
 * Pushes LiveData changes into the shop sheet's binding, with number choosing which stream it
 * handles. A number of 0 expects an Int shown as a count, and any other value expects a
 * SelectionState. For a selection it updates the title, the price block and the purchase button. A
 * value of the wrong type for number throws ClassCastException at the cast.
 */
package app.avatar8

import mobi.elmerio.selvolix.R
import android.view.View
import androidx.lifecycle.Observer
import app.ui.setOnDebouncedClickAction

class ViewModelObserver(
    val owner: ShopOwner,
    val number: Int
) : Observer<Any> {
    override fun onChanged(it: Any) {
        when (number) {
            0 -> {

                owner.binding.stretchText.text = (it as Int).toString()
            }
            else -> {
                val state = it as SelectionState
                owner.binding.also { binding ->
                    val size = state.selected.size
                    val titleView = binding.stretchTitle
                    // With no selection the title is a grey hint; otherwise it shows the selected
                    // count against state.items.size.
                    if (size == 0) {
                        titleView.text =
                            titleView.resources.getString(R.string.select_hint_looks)
                        titleView.setTextColor(titleView.resources.getColor(R.color.color_919191))
                    } else {
                        titleView.text =
                            titleView.resources.getString(R.string.selected_collect, state.selected.size, state.items.size)
                        titleView.setTextColor(titleView.resources.getColor(R.color.black))
                    }
                    if (state.showPrice) {
                        binding.subtitleText.visibility = View.VISIBLE
                        binding.dividerView.visibility = View.VISIBLE
                        binding.subtitleText.text = state.price.toString()
                        // With showPrice, the full price sits in the subtitle and the title shows
                        // 80% of it truncated: for example, 125 gives 100 and 99 gives 79.
                        binding.titleText.text = (state.price * 0.8).toInt().toString()
                        binding.titleText.setTextColor(owner.resources.getColor(R.color.color_E10000))
                    } else {
                        binding.subtitleText.visibility = View.GONE
                        binding.dividerView.visibility = View.GONE
                        binding.titleText.text = state.price.toString()
                        binding.titleText.setTextColor(owner.resources.getColor(R.color.color_000000))
                    }

                    binding.purchaseBtn.isEnabled = state.selected.size > 0
                    // The listener is replaced on each change so purchase always receives the
                    // latest state.
                    binding.purchaseBtn.setOnDebouncedClickAction {
                        owner.purchase(state)
                    }
                }
            }
        }
    }
}

package app.action2

import android.view.View
import androidx.lifecycle.Observer
import app.billing.SingleLiveEvent
import app.databinding.CardProgressBinding
import app.databinding.PairTextBinding
import app.diy.sticker.ZalbeTecViewModel
import app.state.ListItem
import app.sticker.CoinPackType
import app.ui2.EventLiveData

// Shared click and observer callback; kind picks the action, target and argument are its inputs.
class ClickListener(
    val kind: Int,
    val target: Any?,
    val argument: Any?
) : Observer<Any?>, () -> Unit {

    /** Kinds 3 and 4: a DIY sticker row or color was tapped; the view model turns it into an event. */
    override fun invoke() {
        when (kind) {
            3, 4 -> (target as ZalbeTecViewModel).onItemClick(argument as ListItem)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (kind) {
            // The unlock options of the sticker sheet: shown while any unlock type is offered.
            1 -> (argument as PairTextBinding).root.visibility =
                if (value as CoinPackType? != null) View.VISIBLE else View.GONE
            // The coin price card: a VIP-only sticker has no coin price to show.
            2 -> (argument as CardProgressBinding).root.visibility =
                if (value != null && value != CoinPackType.VIP) View.VISIBLE else View.GONE
            // Kinds 15 and 16 deliver a value once: only while the live data still flags it pending.
            15 -> if ((target as EventLiveData).pending.compareAndSet(true, false)) {
                (argument as Observer<Any?>).onChanged(value)
            }
            16 -> if ((target as SingleLiveEvent).pending.compareAndSet(true, false)) {
                (argument as Observer<Any?>).onChanged(value)
            }
        }
    }
}

package taskcenter.bubble

import mobi.elmerio.selvolix.taskcenter.TaskEntryFragment
import app.core.ValueHolder

/**
 * Runs the click handler of the fragment held in holder; both variant values lead to the same
 * call, and holder.value must be a TaskEntryFragment or the cast throws.
 */
internal class FragmentRefreshAction(val holder: ValueHolder, val variant: Int) : Function0<Unit> {
    /** The entry card's form: the card holds the fragment in its first slot. */
    constructor(card: app.util3.CrossProcessLock, variant: Int) : this(ValueHolder(card.b), variant)

    override fun invoke(): Unit {
        when (variant) {
            0 -> {
                (holder.value as TaskEntryFragment).onEntryClicked()
            }

            else -> {
                (holder.value as TaskEntryFragment).onEntryClicked()
            }
        }
        return Unit
    }
}

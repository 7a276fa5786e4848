package groups

import suitlist.SuitAdapter
import java.util.Collections
import java.util.WeakHashMap

/**
 * The suit lists on screen. refresh() redraws them after the worn suit changed; with flag set the
 * worn suit is also scrolled into view.
 */
object ClothesGroups {
    val suitAdapters: MutableSet<SuitAdapter> = Collections.newSetFromMap(WeakHashMap())

    fun refresh(flag: Boolean) {
        for (adapter in suitAdapters.toList()) {
            adapter.refreshSelection(flag)
        }
    }
}

package app.shop

import torlelia.DiamondPlans
import torlelia.TorleLiaItem

/** The plan icon of a diamond product. */
fun TorleLiaItem.icon(): Int = DiamondPlans.icon(this)

/** The diamonds the product gives. */
val TorleLiaItem.dimension: Int get() = DiamondPlans.diamonds(this)

/** The price text of the product, e.g. "$1.99". */
fun TorleLiaItem.name(): String = DiamondPlans.priceText(this)

/**
 * The two diamond plans offered for a shortfall: the smallest plan that covers it and the next
 * larger one. A shortfall above every plan offers the two largest.
 */
fun pair(shortfall: Int): Pair<TorleLiaItem, TorleLiaItem> {
    val items = DiamondPlans.items().sortedBy { DiamondPlans.diamonds(it) }
    val first = items.indexOfFirst { DiamondPlans.diamonds(it) >= shortfall }
        .let { if (it < 0) items.size - 2 else minOf(it, items.size - 2) }
    return Pair(items[first], items[first + 1])
}

package torlelia

import app.billing.SkuList
import mobi.elmerio.selvolix.R

/** The six diamond plans of the store, by price: 0.99, 1.99, 4.99, 9.99, 14.99 and 19.99 dollars. */
enum class DiamondPlan(val price: String, val icon: Int) {
    PLAN_099("0.99", R.drawable.diamond_center_diamond1),
    PLAN_199("1.99", R.drawable.diamond_center_diamond2),
    PLAN_499("4.99", R.drawable.diamond_center_diamond3),
    PLAN_999("9.99", R.drawable.diamond_center_diamond4),
    PLAN_1499("14.99", R.drawable.diamond_center_diamond5),
    PLAN_1999("19.99", R.drawable.diamond_center_diamond6)
}

/**
 * Reads a store product id such as "avatoona.store480.1.99dollar": the diamonds it gives (480), its
 * plan (1.99 dollars), the price text and the plan's icon.
 */
object DiamondPlans {
    /** The diamond plans the diamond center shows, one per plan. */
    @JvmStatic
    fun items(): List<TorleLiaItem> = SkuList.storeSkus.take(6).map { TorleLiaItem(it) }

    /** The diamonds the product gives; 0 for a product that is not a diamond plan. */
    @JvmStatic
    fun diamonds(item: TorleLiaItem): Int =
        Regex("\\.store(\\d+)\\.").find(item.productId)?.groupValues?.get(1)?.toInt() ?: 0

    @JvmStatic
    fun plan(item: TorleLiaItem): DiamondPlan =
        DiamondPlan.values().first { item.productId.endsWith("." + it.price + "dollar") }

    @JvmStatic
    fun priceText(item: TorleLiaItem): String = "$" + plan(item).price

    @JvmStatic
    fun icon(item: TorleLiaItem): Int = plan(item).icon
}

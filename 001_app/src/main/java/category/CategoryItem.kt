/*
 * Pairs a category key with the drawable and string resources that display it.
 */
package category

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class CategoryItem(
    val category: String,
    @DrawableRes val iconResId: Int,
    @StringRes val textResId: Int
)

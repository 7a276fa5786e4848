/*
 * Per-cell display state: loading, selectability, selection, price type and price details.
 */
package decoration.style

import app.coin.price.PriceInfo
import app.feature.ui.ClothesLockState

data class DecorationStyleState(
    val isInitLoading: Boolean,
    val isSelectable: Boolean,
    val isSelected: Boolean,
    val priceType: ClothesLockState,
    val priceInfo: PriceInfo
)

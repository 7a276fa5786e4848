/*
 * As a data class it compares all eight fields, so any difference, even in downloadProgress,
 * yields a state payload.
 */
package app.clothes.style

import app.coin.price.PriceInfo
import app.feature.ui.ClothesLockState

data class ClothesStyleState(
    val isInitLoading: Boolean,
    val isSelected: Boolean,
    val isGift: Boolean,
    val isReward: Boolean,
    val priceType: ClothesLockState,
    val priceInfo: PriceInfo,
    val isDownloading: Boolean,
    val downloadProgress: Int
)

/*
 * Per-cell display flags, lock type and price; as a data class, equality compares every property.
 */
package app.feature.ui

import app.coin.price.PriceInfo

data class FeatureStyleState(
  val isDefaultNoPrice: Boolean,
  val isInitLoading: Boolean,
  val isSelected: Boolean,
  val isGift: Boolean,
  val isReward: Boolean,
  val priceType: ClothesLockState,
  val priceInfo: PriceInfo
)

/*
 * Function object given to click listeners; invoking it reports the stored item to the listener's
 * onItemClick.
 */
package app.feature.ui

import app.ui.recyclerfx.ClothesStyleListener

class StyleActionRunnable(
  private val listener: ClothesStyleListener,
  private val item: ClothesSaleState,
  private val index: Int
) : () -> Unit {
  override fun invoke() {
    when(index) {
      0 -> listener.onItemClick(item)
      else -> listener.onItemClick(item)
    }
  }
}

/*
 * Tells DiffUtil how sale cells match and differ. A cell keeps its identity through its unit type
 * and id. It counts as changed when its state differs or when its unit's selection state is a
 * different object. Changes are reported as a list of payload tags for the adapter to act on.
 */
package app.feature.ui

object StyleDiffCallback : androidx.recyclerview.widget.DiffUtil.ItemCallback<ClothesSaleState>() {

  const val PAYLOAD_STATE = "PAYLOAD_STATE"
  const val PAYLOAD_CONTENT = "PAYLOAD_CONTENT"

  override fun areContentsTheSame(
    oldItem: ClothesSaleState,
    newItem: ClothesSaleState
  ): Boolean {
    if (oldItem.state != newItem.state) return false
    return isSameStyle(oldItem.unit, newItem.unit)
  }

  /**
   * Compare the target unit
   */
  fun isSameStyle(oldUnit: ClothesUnit, newUnit: ClothesUnit): Boolean {
    val unit = oldUnit.item
    val other = newUnit.item
    // When both sides are the same object, the type and id check is skipped.
    if (unit !== other
      && (unit.unitType != other.unitType
        || unit.id != other.id)
    ) return false

    // The avatar is compared even when the feature info is identical.
    return oldUnit.selectionState === newUnit.selectionState
  }

  override fun areItemsTheSame(
    oldItem: ClothesSaleState,
    newItem: ClothesSaleState
  ): Boolean {
    val unit = oldItem.unit.item
    val other = newItem.unit.item
    return unit === other || unit.unitType == other.unitType && unit.id == other.id
  }

  override fun getChangePayload(
    oldItem: ClothesSaleState,
    newItem: ClothesSaleState
  ): Any? {
    // DiffUtil calls this only after areContentsTheSame returned false, and that method uses the
    // same two tests, so the list holds at least one tag. RecyclerView passes the whole list as a
    // single element of the payloads.
    val payloads = mutableListOf<String>()
    if (oldItem.state != newItem.state) {
      payloads.add(PAYLOAD_STATE)
    }
    if (!isSameStyle(oldItem.unit, newItem.unit)) {
      payloads.add(PAYLOAD_CONTENT)
    }
    return payloads
  }

}

/*
 * Computes values derived from a ClothesUnit, one per index. They are a trimmed copy of the
 * selection, its units JSON, whether a face layer is missing, the cached path for the selected
 * key, the skin colour, a name key with a boy_ or girl_ prefix, and a billing request.
 */
package app.feature.ui

import android.text.TextUtils
import app.avatar.render.AvatarUtils
import app.clothes2.GradientClothesItem
import app.clothes2.UnitSelection
import app.sticker.ui.AvatarDbMapper
import app.util6.Analytics2
import app.avatar2.AvatarPath
class StyleValueSupplier(private val owner: ClothesUnit, private val index: Int) : () -> Any? {

  /**
   * Computes one of the owner's derived values, chosen by index.
   */
  override fun invoke(): Any? {

    when (index) {
      0 -> {
        val editSelection = owner.selection
        val selectionCopy = editSelection.copy()
        val layerInfo = owner.layerInfo.value.avatarUnitLayerInfoList.map { it.name }
        // The sequence is lazy and the map is filled inside forEach, so a layer name listed twice
        // is filled only once.
        val excludeKeys = layerInfo.asSequence().filter { !selectionCopy.unitMap.containsKey(it) }

        excludeKeys.forEach { key ->
          val editItem = selectionCopy.unitMap
          val sourceItem = editSelection.unitMap[key]
          // Gradient items are copied through copyOf; other items get a fresh UnitSelection with
          // the same name, ids and colour.
          val newItem = sourceItem?.let {
            if (it is GradientClothesItem) {
              GradientClothesItem.copyOf(it)
            } else {
              UnitSelection().apply {
                name = it.name
                id = it.id
                styleId = it.styleId
                variantId = it.variantId
                colorId = it.colorId
              }
            }
          } ?: UnitSelection().apply {
            name = key
            id = -1
            styleId = 1
          }
          editItem[key] = newItem
        }

        selectionCopy.findAffectedUnits(owner.changedUnit, owner.featureInfo, false)
        // Keeps only the face entry and the entries named by layers; the LinkedHashMap preserves
        // the order of the filtered map.
        val remainMap = selectionCopy.unitMap.filterKeys { key ->
          key == "face" || key in layerInfo
        }
        selectionCopy.setUnitMap(LinkedHashMap(remainMap))
        return selectionCopy
      }
      1 -> {
        val editSelection = AvatarDbMapper.entityFromAvatarData(owner.selectionLazy.value)
        return editSelection.unitsJson
      }
      // True when no layer is named face.
      2 -> return owner.layerInfo.value.avatarUnitLayerInfoList.firstOrNull { it.name == "face" } == null
      // A missing cache entry yields an AvatarPath with an empty layer list rather than null.
      3 -> return owner.avatarCache.entries[owner.selectedKey.value] ?: AvatarPath().apply { avatarUnitLayerInfoList = emptyList() }
      4 -> return AvatarUtils.getSkinColorFromAvatarInfo(owner.selection, owner.faceKey)
      5 -> {
        val editSelection = owner.selection
        val bgColor = editSelection.oddColor()
        // For example, oddColor true, name "hat" and suffix "red" give "boy_hat_red"; with an
        // empty or null suffix the key stays "boy_hat".
        val baseString = if (bgColor) "boy_" else "girl_"
        val uName = owner.featureInfo
        val combinedKey = baseString + uName.name
        if (!TextUtils.isEmpty(uName.suffix)) {
          return combinedKey + "_" + uName.suffix
        }
        return combinedKey
      }
      else -> return Analytics2.createBillingRequest(owner.selectionLazy.value, owner.featureInfo.name, owner.featureInfo.id)
    }

  }
}

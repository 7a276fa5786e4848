package clothesdata

import locks.LockType
import mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo

/** One clothes cell of the clothes tab: the unit with its group, and its display state. */
class ClothesItemData(@JvmField val item: Item, @JvmField val state: State) {

    class Group(@JvmField val groupType: String)

    class Item(@JvmField val group: Group, @JvmField val info: ClothesUIUnitInfo)

    class State(@JvmField val isDisabled: Boolean, @JvmField val lockType: LockType)
}

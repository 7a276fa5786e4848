package typeorder

/**
 * The order of the clothes types in the avatar editor's tabs: the top-level types in order, the
 * sub-types a type splits into, other names of types, and every type in order.
 */
class ClothesOrderHelper(
    private val typeOrder: List<String> = emptyList(),
    private val subTypes: Map<String, List<String>> = emptyMap(),
    private val aliases: Map<String, String> = emptyMap(),
    private val allTypes: List<String> = emptyList()
) {
    fun getTypeOrder(): List<String> = typeOrder

    fun getSubTypes(): Map<String, List<String>> = subTypes

    fun getAliases(): Map<String, String> = aliases

    fun getAllTypes(): List<String> = allTypes

    /**
     * [groups] in the order of the sub-types of [type], or of the type order when it has none;
     * groups listed in neither keep their order after the others.
     */
    fun orderGroups(type: String, groups: List<String>): List<String> {
        val order = subTypes[type] ?: typeOrder
        return groups.sortedBy { val index = order.indexOf(it); if (index < 0) Int.MAX_VALUE else index }
    }

    companion object {
        /** Adds the feature group of [all] whose unit type is [name] to [out] (UiStructure.addMatchingItem). */
        @JvmStatic
        fun addIfPresent(all: Collection<*>, out: MutableList<Any>, name: String) {
            avatar.UiStructure.addMatchingItem(all.toList(), out as ArrayList<Any?>, name)
        }
    }
}

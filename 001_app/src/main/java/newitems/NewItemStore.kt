package newitems

import app.prefs.PreferenceUtils

/** Ids of clothes units still marked new; saved as one comma list in the preferences. */
object NewItemStore {
    @JvmField
    val newIds: MutableSet<String> = LinkedHashSet(
        PreferenceUtils.getString("new_item_sp", "new_ids", "").split(',').filter { it.isNotEmpty() })

    fun save() = PreferenceUtils.putString("new_item_sp", "new_ids", newIds.joinToString(","))
}

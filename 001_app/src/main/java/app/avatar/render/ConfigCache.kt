package app.avatar.render

import androidx.collection.SparseArrayCompat

/**
 * The registries of downloadable config files: suit info files by suit id (a missing path falls back
 * to the bundled default) and the channel config files in load order. Nothing downloads files in
 * this tree, so only the bundled defaults are registered: the suit info and the art-style config.
 */
object ConfigCache {
    @JvmField
    val items = ArrayList<Any?>()
    @JvmField
    val entries = ArrayList<Any?>()
    @JvmField
    val configPaths = ArrayList<String>()
    @JvmField
    val suitInfos = SparseArrayCompat<String>()

    // Nothing downloads suit info files here, so the bundled default is registered under suit
    // id 0, and the suits' parts (suit to group to clothes id) under id 6; ClothesCache(1) then
    // merges them into the ClothesIndex the avatar start path reads. The
    // bundled art-style config is the one channel config, read by ClothesCache(0).
    init {
        suitInfos.put(0, "yato/clothes_suitinfo_default.yaml")
        suitInfos.put(6, "yato/clothes_suitparts_default.yaml")
        configPaths.add("yato/artstyle_config_default.yaml")
    }
}

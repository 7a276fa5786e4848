/*
 * Decides whether a new-content entry has content newer than the user has been shown, using a
 * version order that reads digit runs as numbers. isAvailable loads the entry's content list
 * through the editor's loaders and walks it. On the first item whose version beats the stored one
 * for its kind, it records that version through VersionStore.updateVersion and returns true.
 * Because of that write, a repeated call finds only items newer than what was recorded.
 */
package app.recommend

import app.avatar2.AvatarDefaults
import app.clothes.data.ClothesCategory
import app.clothes.data.ClothesCategoryIndex
import app.feature.FeatureGroup as ClothesListItemGroup
import app.clothes.ClothesListResult
import app.feature.FeatureCellInfo
import app.avatar.assets.UiDelegateHolder as MainTabController
import app.privario.EditorViewHolder
import app.sticker.StickerGroup as StickerItemInfoGroupPlaceholder
import app.privario.StickerListResult
import app.sticker2.PhotoItemUtils
import photo.loader.ResourceLoader as PhotoResourceLoader
import mobi.elmerio.selvolix.photoeditor.core.base.PrivaRioItem
import mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo
import mobi.elmerio.libmoji.data.sticker.data.StickerItemInfo
import java.util.Collections

// The editor's config holder and its loaders under the names this check reads.
private val EditorViewHolder.tabController get() = root
/**
 * The type parameter is ignored, so ResourceLoader<*> in the casts below is just
 * PhotoResourceLoader.
 */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
private typealias ResourceLoader<T> = PhotoResourceLoader
private fun PhotoResourceLoader.fetch(): Any? = getValue()

// A cell without a version is older than any stored version, and is never stored.
private operator fun String?.compareTo(other: String): Int = if (this == null) -1 else compareVersions(this, other)
/**
 * Only the sign matters. Digit runs compare as numbers and other characters by char code. When one
 * string runs out, the one with more left is greater: "v2.1-5" is above "v2.1", and "v2.0" is
 * above "v2".
 */
internal fun compareVersions(a: String, b: String): Int {
    var i = 0
    var j = 0
    while (i < a.length && j < b.length) {
        if (a[i].isDigit() && b[j].isDigit()) {
            var ie = i
            while (ie < a.length && a[ie].isDigit()) ie++
            var je = j
            while (je < b.length && b[je].isDigit()) je++
            val x = a.substring(i, ie).trimStart('0')
            val y = b.substring(j, je).trimStart('0')
            // Once leading zeros are removed, "007" equals "7", and a longer run is the larger
            // number: "10" beats "9" on length alone.
            if (x.length != y.length) return x.length - y.length
            val c = x.compareTo(y)
            if (c != 0) return c
            i = ie
            j = je
        } else {
            // A digit against a non-digit lands here too, so "v-1" sorts below "v1" because '-'
            // has the smaller code.
            if (a[i] != b[j]) return a[i] - b[j]
            i++
            j++
        }
    }
    return (a.length - i) - (b.length - j)
}
/**
 * A null version becomes "", which ranks below any floor, so updateVersion stores the floor.
 */
private fun VersionStore.Companion.updateVersion(key: String, version: String?) = updateVersion(key, version ?: "")

class VersionUpdateItem : EntranceCandidate() {
    @JvmField
    var enabled = false
    @JvmField
    var version: String? = null

    // Returns true and stores the version when the entry's content has something newer than the stored version
    override fun isAvailable(): Boolean {
        if (!enabled) {
            return false
        } else {
            when (function) {
                "sticker" -> {
                    // Stickers and photos come from the tab controller's loaders. Face and clothes
                    // come from the current gender's loaders, which need genderImage set.
                    val result =
                        ((EditorViewHolder.getInstance().tabController as MainTabController).photoSourceTip as ResourceLoader<*>).fetch() as StickerListResult?
                    result?.let {
                        for (group in result.groups as List<StickerItemInfoGroupPlaceholder>) {
                            for (info in group.items()) {
                                // Digit runs in versions are compared numerically, so "v10"
                                // sorts after "v9". The stored version must already be loaded, or
                                // the non-null assertion throws.
                                if (compareVersions((info as StickerItemInfo).version, VersionStore.stickerVersion!!) > 0) {
                                    VersionStore.updateVersion("sticker", info.version)
                                    return true
                                }
                            }
                        }
                    }
                }

                "face" -> {
                    val result =
                        (EditorViewHolder.getInstance().genderImage!!.face as AvatarDefaults).loadData() as ClothesListResult?
                    result?.let {
                        for (group in result.groups as List<ClothesListItemGroup>) {
                            for (cell in group.cells) {
                                if ((cell as FeatureCellInfo).version > VersionStore.featureVersion!!) {
                                    VersionStore.updateVersion("face", cell.version)
                                    return true
                                }
                            }
                        }
                    }
                }

                "photo" -> {
                    val items =
                        PhotoItemUtils.flatten(((EditorViewHolder.getInstance().tabController as MainTabController).photoTabTipText as ResourceLoader<*>).fetch() as Map<*, *>?)
                    // The shuffle changes which newer photo is recorded, not whether one is found.
                    Collections.shuffle(items)
                    for (item in items) {
                        if (compareVersions((item as PrivaRioItem).version, VersionStore.photoVersion!!) > 0) {
                            VersionStore.updateVersion("photo", item.version)
                            return true
                        }
                    }
                }

                "clothes" -> {
                    val result =
                        (EditorViewHolder.getInstance()
                            .genderImage!!.clothes as AvatarDefaults).loadData() as ClothesCategoryIndex?

                    result?.let {
                        for (category in result.categories as List<ClothesCategory>) {
                            for (info in category.units) {
                                if (compareVersions((info as ClothesUIUnitInfo).version, VersionStore.clothesVersion!!) > 0) {
                                    VersionStore.updateVersion("clothes", info.version)
                                    return true
                                }
                            }
                        }
                    }
                }
            }
            // No newer item was found, so the stored versions stay as they are.
            return false
        }
    }
}

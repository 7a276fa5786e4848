/*
 * Builds one kind of configuration object from YAML, chosen by the integer kind fixed at
 * construction. The init block pairs each kind with a source (a lazily created photo tools source,
 * a ResourceSource, or nothing), and create() reads it back by casting, so source must keep the
 * type init gave it unless kind is 2. Kinds 0 and 1 and the sticker-list branch first ask a stale
 * source to refresh, then prefer its downloaded file and fall back to a bundled yaml under yato/;
 * kind 2 reads only a bundled file. The result is a raw map, a CoinResult of grouped photo and
 * background items, a MineDexInfo, or whatever AdManager.parseStickerList returns.
 */
package photo.loader

import app.push.YamlLoader

import app.adapter.ClothesItemAdapter
import app.avatar.mapping.ModelCreator
import app.avatar.render.AvatarUtils
import app.avatar.render.ConfigCache
import app.core.AppUtils
import lazy.AbstractLoader
import app.manager.AdManager
import app.factory.ProviderLambda as PhotoToolsSourceProvider
import registry.TypeAdapterRegistry
import app.util4.DataUtils
import app.utils.TextFilterUtils
import download.LazyResourceSource
import download.ResourceSource
import mobi.elmerio.libmoji.data.phototools.obj.PhotoItem
import mobi.elmerio.libmoji.data.sticker.data.StickerItemInfo
import photo.model.BackgroundItem
import phototools.CoinResult
import minedex.Background
import minedex.Pose
import minedex.MineDexInfo

// The photo tools source provider under the name kind 1 hands to the lazy, and a sticker's video
// lock and hidden types under the names the pose lock data uses.
private val PhotoToolsSourceProvider.INSTANCE get() = this
private val StickerItemInfo.videoLock get() = videoUnlock
private val StickerItemInfo.notShowTypeList get() = notShowList

/**
 * Kind 3 and every kind outside 0 to 2 are parsed as a sticker list in create(); of those, only
 * kind 3 gets ResourceSource(5), and the rest get ResourceSource(4), the same source kind 0 uses.
 */
class ResourceLoader(val kind: Int) : AbstractLoader() {
    // For kind 2 this is set by the caller to the sticker infos used to fill in pose lock data.
    @JvmField
    var source: Any? = null

    init {
        source = when (kind) {
            // A synchronized lazy, so the photo tools source is built only when create() for kind
            // 1 first reads its value, even if several threads call create() at once.
            1 -> AppUtils.createSynchronizedLazy(PhotoToolsSourceProvider.INSTANCE)
            // Kind 2 starts with no source, and create() skips the sticker overlay until a caller
            // assigns a list.
            2 -> null
            3 -> ResourceSource(5)
            else -> ResourceSource(4)
        }
    }

    /**
     * Each call loads and parses again, and nothing is cached here. A source that is null or of
     * the wrong type for its kind makes the cast at the top of its branch throw.
     */
    override fun create(): Any? {
        return when (kind) {
            0 -> {
                val resourceSource = source as ResourceSource
                // The refresh is requested before isDownloaded is checked, so the check sees the
                // source's state after that call.
                if (resourceSource.needsRefresh()) {
                    resourceSource.refresh()
                }
                if (resourceSource.isDownloaded()) {
                    // The flag is false for a downloaded path and true for the bundled path below;
                    // kind 0 returns the loaded map as is, null included.
                    YamlLoader.loadMap(TextFilterUtils.application, resourceSource.downloadedPath(), false)
                } else {
                    val application = TextFilterUtils.application
                    val cachedItems = ConfigCache.items
                    YamlLoader.loadMap(application, "yato/photo_editor.yaml", true)
                }
            }

            1 -> {
                val resourceSource = source as Lazy<*>
                // Reading value creates the source on the first call, and later calls reuse that
                // same instance.
                val photoToolsSource = resourceSource.value as LazyResourceSource

                if (photoToolsSource.needsRefresh()) {
                    photoToolsSource.refresh()
                }

                val config = if (photoToolsSource.isDownloaded()) {
                    YamlLoader.loadMap(TextFilterUtils.application, photoToolsSource.downloadedPath(), false)
                } else {
                    val application = TextFilterUtils.application
                    val cachedItems = ConfigCache.items
                    YamlLoader.loadMap(application, "yato/photo_tools.yaml", true)
                }

                // The !! throws if the chosen file yields no map; a null from the downloaded file
                // does not fall back to the bundled one.
                var section = DataUtils.getPath(config!!, "PhotoTools")
                val photoGroups = linkedMapOf<String, List<PhotoItem>>()
                // A missing, non-list or empty PhotoTools section leaves photoGroups empty instead
                // of failing.
                if ((section as? List<*>)?.isNotEmpty() == true) {
                    val photoMaps = arrayListOf<Map<String, Any>>()
                    val entries = section as List<*>
                    for (entry in entries) {
                        // Entries that are not maps are dropped without error.
                        if (entry is Map<*, *>) {
                            photoMaps.add(entry as Map<String, Any>)
                        }
                    }

                    for (map in photoMaps) {
                        // The key is the string form of the group value, so an entry without a
                        // group is keyed "null". A repeated group replaces the earlier list but
                        // keeps the first position in the linked map.
                        val group = "${map["group"]}"
                        val photoListData = DataUtils.getPath(map, "photoList")
                        val clz = PhotoItem::class.java
                        // A new registry per group binds each ClothesItemAdapter to just that
                        // group, with 2 here and 1 for backgrounds.
                        val registry = TypeAdapterRegistry()
                        registry.register(clz, ClothesItemAdapter(registry, group, 2))
                        photoGroups[group] = DataUtils.parseList(photoListData, clz, registry, null)
                    }
                }

                val backgroundGroups = linkedMapOf<String, List<BackgroundItem>>()
                // The same filtering and per-group parsing as PhotoTools, reusing section, but
                // producing BackgroundItem lists.
                section = DataUtils.getPath(config, "SampleBackgroundList")

                if ((section as? List<*>)?.isNotEmpty() == true) {
                    val backgroundMaps = arrayListOf<Map<String, Any>>()

                    val entries = section as List<*>
                    for (entry in entries) {
                        if (entry is Map<*, *>) {
                            backgroundMaps.add(entry as Map<String, Any>)
                        }
                    }

                    for (groupMap in backgroundMaps) {
                        val group = "${groupMap["group"]}"
                        val photoListData = DataUtils.getPath(groupMap, "photoList")
                        val backgrounds = DataUtils.parseList(photoListData, BackgroundItem::class.java, TypeAdapterRegistry().also {
                            it.register(BackgroundItem::class.java, ClothesItemAdapter(it, group, 1))
                        }, null)
                        backgroundGroups[group] = backgrounds
                    }
                }
                // Both maps keep the order of the yaml, and either may be empty.
                CoinResult(
                    photoGroups,
                    backgroundGroups
                )
            }

            2 -> {
                val application = TextFilterUtils.application
                val cachedItems = ConfigCache.items
                // Kind 2 reads only the bundled file, and the !! throws if it yields no map.
                val config = YamlLoader.loadMap(application, "yato/home_pose.yaml", true)!!
                val poseData = DataUtils.getPath(config, "pose", "items")
                val poses = DataUtils.parseList(
                    poseData,
                    Pose::class.java,
                    TypeAdapterRegistry().also { it.register(Pose::class.java, ModelCreator(it, 14)) },
                    null
                )
                val backgroundData = DataUtils.getPath(config, "background", "items")
                val backgrounds = DataUtils.parseList(
                    backgroundData,
                    Background::class.java,
                    TypeAdapterRegistry().also { it.register(Background::class.java, ModelCreator(it, 13)) },
                    null
                )
                val mineDexInfo = MineDexInfo(
                    poses,
                    backgrounds
                )

                val stickerInfos = source as List<StickerItemInfo>?
                if (stickerInfos != null) {
                    // Each pose takes the lock and hidden types of the first sticker with the same
                    // file, and unmatched poses keep their parsed values. Example: stickers A and
                    // B both with file x give a pose with file x the values of A.
                    for (pose in poses) {
                        val item = stickerInfos.firstOrNull {
                            it.file == pose.file
                        }
                        if (item != null) {
                            pose.videoLock = item.videoLock
                            pose.notShowTypeList = item.notShowTypeList
                        }
                    }
                }
                // The return leaves create() directly instead of yielding the when value; the
                // caller gets the same object either way.
                return mineDexInfo
            }

            else -> {
                val resourceSource = source as ResourceSource
                if (resourceSource.needsRefresh()) {
                    resourceSource.refresh()
                }

                // Null when nothing is downloaded, or when parseStickerList returns null for the
                // downloaded map.
                val stickerListResult = if (resourceSource.isDownloaded()) {
                    AdManager.parseStickerList(YamlLoader.loadMap(TextFilterUtils.application, resourceSource.downloadedPath(), false))
                } else null

                // Fall back to the bundled list when nothing downloaded could be parsed.
                stickerListResult ?: run {
                    val application = TextFilterUtils.application
                    val cachedItems = ConfigCache.items
                    AdManager.parseStickerList(YamlLoader.loadMap(application, "yato/sticker_list_default.yaml", true))
                }
            }
        }
    }
}

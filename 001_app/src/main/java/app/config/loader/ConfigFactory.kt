/*
 * Builds one config object from a bundled YAML asset chosen by the integer type. create first
 * loads the asset as a map, then converts it with the parser for that type and casts the result to
 * T. Each section gets its own TypeAdapterRegistry with a ModelCreator or MapItemParser registered
 * for its item class. create is the AbstractLoader hook, and createFormat and load return its
 * result through getData.
 */
package app.config.loader

import app.avatar.mapping.DecorationKeyParser
import app.avatar.mapping.MapItemParser
import app.avatar.mapping.ModelCreator
import app.billing.MultiCallback
import app.core2.AppContext
import app.decoration5.Decoration
import app.decoration5.Decoration2
import app.decoration5.Decoration2Mapping
import app.decoration5.Background as DecorationBackground
import app.decoration5.DecorationInfo
import app.decoration5.DecorationInfo2
import app.diy.model.Background
import app.diy.model.Color2
import app.diy.model.ZalbeTecInfo
import app.diy.model.Emoji
import app.diy.model.Font
import app.diy.model.Pose
import app.diy.model.Sticker
import app.diy.model.StickerTag
import app.diy.model.Text
import app.face.FaceMapping
import lazy.AbstractLoader
import app.avatar2.PreviewTemplateItem
import app.avatar2.AvatarFormat as TemplateConfig
import app.config.loader.ConfigData as DataUtils
import registry.TypeAdapterRegistry
import app.config.loader.ConfigData as YamlLoader

/**
 * Type 0 yields the sticker DIY bundle, 1 the face mapping, 2 a pair of task lists, 3 and 4 a
 * template config, 5 a decoration mapping and 6 the split decoration lists. Any other value yields
 * the home decoration info. The casts to T are unchecked, so a T that does not match type fails
 * only where the value is used.
 */
class ConfigFactory<T>(val type: Int) : AbstractLoader() {
    override fun create(): T? {
        val application = AppContext.appContext
        val jsonObject: Map<*, *>? = when (type) {
            0 -> YamlLoader.loadMapConfig(application, "yato/sticker_diy.yaml", true)
            1 -> YamlLoader.loadMapConfig(application, "yato/face_mapping.yaml", true)
            2 -> YamlLoader.loadMapConfig(application, "yato/rewarded_task.yaml", true)
            3 -> YamlLoader.loadMapConfig(application, "yato/preview_template.yaml", true)
            4 -> YamlLoader.loadMapConfig(application, "yato/avatartemplate_default.yaml", true)
            5 -> YamlLoader.loadMapConfig(application, "yato/decoration_mapping.yaml", true)
            6 -> YamlLoader.loadMapConfig(application, "yato/ui_home_decoration_split.yaml", true)
            else -> YamlLoader.loadMapConfig(application, "yato/ui_home_decoration.yaml", true)
        }

        when (type) {
            0 -> {
                // If the asset did not load, this !! throws NullPointerException. Types 2, 5, 6
                // and the default case dereference the same way. Type 1 passes the map to getPath
                // unchecked. Types 3 and 4 return null instead.
                val stickerDiy = jsonObject!!["StickerDIY"]
                // Each list gets a fresh registry, so the adapter registered for one item class
                // never reaches the parser of another list.
                val poseAdapters = TypeAdapterRegistry()
                poseAdapters.register(Pose::class.java, ModelCreator(poseAdapters, 5))
                val poseList = DataUtils.parse(
                    DataUtils.getPath(stickerDiy, "PoseList"),
                    Pose::class.java, poseAdapters, null
                )
                val emojiAdapters = TypeAdapterRegistry()
                emojiAdapters.register(Emoji::class.java, ModelCreator(emojiAdapters, 3))
                val emojiList = DataUtils.parse(
                    DataUtils.getPath(stickerDiy, "EmojiList"),
                    Emoji::class.java, emojiAdapters, null
                )
                val colorAdapters = TypeAdapterRegistry()
                colorAdapters.register(Color2::class.java, ModelCreator(colorAdapters, 2))
                val colorList = DataUtils.parse(
                    DataUtils.getPath(stickerDiy, "Text", "colorList"),
                    Color2::class.java, colorAdapters, null
                )
                val fontAdapters = TypeAdapterRegistry()
                fontAdapters.register(Font::class.java, ModelCreator(fontAdapters, 4))
                val fontList = DataUtils.parse(
                    DataUtils.getPath(stickerDiy, "Text", "fontList"),
                    Font::class.java, fontAdapters, null
                )
                val backgroundAdapters = TypeAdapterRegistry()
                backgroundAdapters.register(Background::class.java, ModelCreator(backgroundAdapters, 1))
                val backgroundList = DataUtils.parse(
                    DataUtils.getPath(stickerDiy, "BackgroundList"),
                    Background::class.java, backgroundAdapters, null
                )
                val tagAdapters = TypeAdapterRegistry()
                tagAdapters.register(StickerTag::class.java, ModelCreator(tagAdapters, 7))
                val stickerTagList = DataUtils.parse(
                    DataUtils.getPath(stickerDiy, "StickerTagList"),
                    StickerTag::class.java, tagAdapters, null
                )

                // collect the stickers of all tags
                val allStickers = ArrayList<Any?>()
                // The stickers of every tag are flattened in tag order, and a sticker listed under
                // several tags appears once per tag.
                for (it in stickerTagList as ArrayList<StickerTag>) {
                    allStickers.addAll(it.stickerList as Collection<Any?>)
                }
                // A default background with id -1 is inserted at index 0 so it is listed first.
                // Both image fields get the same address, whose base comes from the
                // selvolix.cdn.url system property or its fallback.
                backgroundList.add(
                    0, Background(
                        -1,
                        System.getProperty("selvolix.cdn.url", "http://cdn.example") + "/res/pato/common/default_common_0.png",
                        System.getProperty("selvolix.cdn.url", "http://cdn.example") + "/res/pato/common/default_common_0.png"
                    )
                )
                // Colors and fonts both come from the Text section of StickerDIY.
                val text = Text(colorList, fontList)
                return ZalbeTecInfo(poseList, emojiList, backgroundList, text, allStickers as List<Sticker>) as T
            }
            1 -> {
                // The same MultiCallback instance is passed to both parseStringMap calls.
                val sparseEffectValue = MultiCallback(2)
                val map1 = DataUtils.parseStringMap(DataUtils.getPath(jsonObject, "boy"), sparseEffectValue)
                val map2 = DataUtils.parseStringMap(DataUtils.getPath(jsonObject, "girl"), sparseEffectValue)
                return FaceMapping().apply {
                    boyMap = map1
                    girlMap = map2
                } as T
            }
            2 -> {
                // The tasks list becomes the pair's first element and tasks1 its second.
                val list1 = DataUtils.parseBaItems("tasks", jsonObject!!)
                val list2 = DataUtils.parseBaItems("tasks1", jsonObject)
                return Pair(list1, list2) as T
            }
            3, 4 -> {
                val templateAdapters = TypeAdapterRegistry()
                templateAdapters.register(PreviewTemplateItem::class.java, ModelCreator(templateAdapters, 18))
                // Types 3 and 4 read different assets but share this parsing. The top-level object
                // is built through the private create extension at the end of the file, which
                // returns null for a null map before the casts.
                return ModelCreator(templateAdapters, 17).create(jsonObject) as TemplateConfig as T
            }
            5 -> {
                val tempList = DataUtils.getPath(jsonObject!!, "wall")
                val keyParser = DecorationKeyParser.keyCallback
                // All four sections share one key parser, and the arrays are passed to
                // Decoration2Mapping in the order wall, floor, top, bottom.
                val sparseArray1 = DataUtils.toSparseArray(tempList, keyParser)
                val sparseArray2 =
                    DataUtils.toSparseArray(DataUtils.getPath(jsonObject, "floor"), keyParser)
                val sparseArray3 =
                    DataUtils.toSparseArray(DataUtils.getPath(jsonObject, "decoration_top"), keyParser)
                val sparseArray4 =
                    DataUtils.toSparseArray(DataUtils.getPath(jsonObject, "decoration_bottom"), keyParser)
                return Decoration2Mapping(sparseArray1, sparseArray2, sparseArray3, sparseArray4) as T
            }
            6 -> {
                // The four sections register the same Decoration2 class, but each list still gets
                // its own registry and parser.
                val wallAdapters = TypeAdapterRegistry()
                wallAdapters.register(Decoration2::class.java, ModelCreator(wallAdapters, 0))
                val list1 =
                    DataUtils.parse(DataUtils.getPath(jsonObject!!, "wall"), Decoration2::class.java, wallAdapters, null)
                val floorAdapters = TypeAdapterRegistry()
                floorAdapters.register(Decoration2::class.java, ModelCreator(floorAdapters, 0))
                val list2 =
                    DataUtils.parse(DataUtils.getPath(jsonObject, "floor"), Decoration2::class.java, floorAdapters, null)
                val topAdapters = TypeAdapterRegistry()
                topAdapters.register(Decoration2::class.java, ModelCreator(topAdapters, 0))
                val list3 =
                    DataUtils.parse(DataUtils.getPath(jsonObject, "decoration_top"), Decoration2::class.java, topAdapters, null)
                val bottomAdapters = TypeAdapterRegistry()
                bottomAdapters.register(Decoration2::class.java, ModelCreator(bottomAdapters, 0))
                val list4 =
                    DataUtils.parse(DataUtils.getPath(jsonObject, "decoration_bottom"), Decoration2::class.java, bottomAdapters, null)
                return DecorationInfo2(list1, list2, list3, list4) as T
            }
            else -> {
                val decorationAdapters = TypeAdapterRegistry()
                // The home decoration config uses MapItemParser, not ModelCreator, for both
                // decorations and backgrounds.
                decorationAdapters.register(Decoration::class.java, MapItemParser(decorationAdapters, 1))
                val decorations =
                    DataUtils.parse(
                        DataUtils.getPath(jsonObject!!, "decoration", "items"),
                        Decoration::class.java, decorationAdapters, null
                    )
                val backgroundAdapters = TypeAdapterRegistry()
                backgroundAdapters.register(DecorationBackground::class.java, MapItemParser(backgroundAdapters, 0))
                val backgrounds = DataUtils.parse(
                    DataUtils.getPath(jsonObject, "background", "items"),
                    DecorationBackground::class.java, backgroundAdapters, null
                )

                // The parsed lists are cast to their element types unchecked, so a wrong element
                // type would fail only when an item is read.
                return DecorationInfo(decorations as List<Decoration>, backgrounds as List<DecorationBackground>) as T
            }
        }
    }

    /** The built config (created once, then cached), under the name the prefetch jobs read it by. */
    @Suppress("UNCHECKED_CAST")
    fun createFormat(): T? = getData() as T?

    /** createFormat under the name the clothes prefetch jobs (LoadItemsJob, LoadTemplatesJob) call. */
    fun load(): T? = createFormat()
}

// A missing template file builds nothing
private fun ModelCreator.create(map: Map<*, *>?): Any? = map?.let { transformMap(it) }

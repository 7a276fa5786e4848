/*
 * Turns untyped maps, such as decoded JSON objects, into app model objects, and the integer given
 * at construction picks which model to build. `transformMap` is the only entry point and branches
 * on that integer. Nested lists go back through `DataUtils.parseList`. They use either the shared
 * registry or a fresh `TypeAdapterRegistry` that registers another `ModelCreator` for the child
 * kind: 6 for stickers, 10 for gradient items and 16 for tasks. Fields read with `!!` are
 * required, so a map without them throws instead of yielding a partial object. `toStringList`
 * reduces raw lists to their string entries for several branches.
 */
package app.avatar.mapping

import registry.TypeAdapterRegistry
import android.text.TextUtils
import android.util.SparseArray
import app.clothes2.UnitSelection
import app.diy.model.Background
import app.diy.model.Color2
import app.diy.model.Emoji
import app.diy.model.Font
import app.diy.model.Sticker
import app.diy.model.StickerTag
import mapping.RegistryConverter
import mapping.MapValueMapper
import app.util4.DataUtils
import app.decoration5.Decoration2
import app.feature.ClothesRef
import app.feature.ColoredClothesItem
import app.feature.FeatureCellInfo
import app.feature.FeatureGroup
import gradient.color.GradientColorItem as GradientItem
import app.game.level.GameLevelInfo
import app.game.level.GameRewardItem
import app.game.level.LevelGradeInfo
import clothes.parse.ClothesInfoParser
import app.avatar.json.ClothesCodec
import task.Task
import task.TaskGroup
import app.avatar2.AvatarFormat
import app.avatar2.AvatarPath
import app.avatar2.PreviewTemplateItem
import app.avatar.mapping.StringUtils

/**
 * Each instance builds one kind of model. The `registry` goes to `MapValueMapper` and is also
 * reused for nested lists in cases 9, 12 and 17, so those lists depend on the adapters that
 * registry holds.
 */
internal class ModelCreator(
  private val registry: TypeAdapterRegistry,
  private val type: Int
) : MapValueMapper(registry) {
  /**
   * Every branch returns a new object. A `type` outside 0–18 falls to the last branch, which
   * builds the same gradient item as case 10.
   */
  override fun transformMap(map: Map<*, *>): Any? {
    when (type) {
      // Price data is read by `parsePriceInfo` from the whole map, not from a single key.
      0 -> return Decoration2(
        DataUtils.toInt(map["id"]), DataUtils.parseString(map["icon"])!!,
        DataUtils.parsePriceInfo(map),
        DataUtils.toInt(map["top"]), DataUtils.toInt(map["left"]))

      5 -> return app.diy.model.Pose(DataUtils.parseString(map["file"])!!,
        DataUtils.toInt(map["id"]),
        DataUtils.parseString(map["url"])!!,
        DataUtils.toBoolean(map["videoUnlock"], false))

      2 -> return Color2(DataUtils.toInt(map["id"]), DataUtils.parseString(map["color"])!!)

      1 -> return Background(DataUtils.toInt(map["id"]),
        DataUtils.parseString(map["thumb"])!!,
        DataUtils.parseString(map["url"])!!)

      4 -> return Font(DataUtils.toInt(map["id"]), DataUtils.parseString(map["font"])!!)

      3 -> return Emoji(DataUtils.toInt(map["id"]),
        DataUtils.parseString(map["file"])!!,
        DataUtils.parseString(map["previewUrl"])!!,
        DataUtils.parseString(map["emotionsUrl"])!!)

      6 -> return Sticker(DataUtils.toInt(map["id"]),
        DataUtils.parseString(map["thumb"])!!,
        DataUtils.parseString(map["url"])!!)

      // Each entry of `StickerList` is parsed by a `ModelCreator` of type 6, so it has the same
      // required `thumb` and `url` fields as a single sticker.
      7 -> {
        val title = DataUtils.parseString(map["TagName"])!!

        val raw = map["StickerList"]
        val stickerRegistry = TypeAdapterRegistry().also {
          it.register(Sticker::class.java, ModelCreator(it, 6))
        }
        val stickers = DataUtils.parseList(raw, Sticker::class.java, stickerRegistry, null)
        return StickerTag(title, stickers)
      }

      8 -> {
        val ref = ClothesRef()
        ref.unitType = DataUtils.parseString(map["unitType"])!!
        ref.unitFeature = DataUtils.parseString(map["unitFeature"])!!
        return ref
      }

      // `unitType` is read once and used twice: it is stored on the group and handed to
      // `ClothesInfoParser` for parsing every item.
      9 -> {
        val group = FeatureGroup()
        val unitType = DataUtils.parseString(map["unitType"])!!
        group.unitType = unitType
        group.unitFeature = DataUtils.parseString(map["unitFeature"])!!

        val rawAffectedFeature = map["affectedFeature"]
        group.affectedFeatures = DataUtils.parseList(rawAffectedFeature, ClothesRef::class.java,
          registry, null)

        val rawItems = map["items"]
        val items = DataUtils.parseList(rawItems, FeatureCellInfo::class.java,
          registry, ClothesInfoParser(unitType, 0))
        group.items = items

        // index items by id
        val itemMapping = hashMapOf<Int, FeatureCellInfo>()
        // If two items share an id, the later one wins in `itemMap`, while `items` still holds
        // both.
        items.forEach {
          itemMapping[it.id] = it
        }
        group.itemMap = itemMapping
        return group
      }

      10 -> {
        val item = GradientItem(0)
        item.icon = DataUtils.parseString(map["icon"])
        item.id = DataUtils.toInt(map["id"])
        return item
      }

      // A non-null `gradient` value makes this a `ColoredClothesItem` with color mode 0 and
      // gradients parsed through type 10. Otherwise a plain `FeatureCellInfo` is built. The common
      // fields below are set on either one.
      11 -> {
        var cellInfo: FeatureCellInfo
        val rawGradient = map["gradient"]
        if (rawGradient != null) {
          val coloredCellInfo = ColoredClothesItem()
          cellInfo = coloredCellInfo
          coloredCellInfo.colorMode = 0

          val gradientRegistry = TypeAdapterRegistry().also {
            it.register(GradientItem::class.java, ModelCreator(it, 10))
          }

          val gradients = DataUtils.parseList<GradientItem>(rawGradient,
            GradientItem::class.java,
            gradientRegistry,
            null)
          coloredCellInfo.gradient = gradients
        } else {
          cellInfo = FeatureCellInfo()
        }
        cellInfo.id = DataUtils.toInt(map["id"])
        cellInfo.icon = DataUtils.parseString(map["icon"])
        cellInfo.version = DataUtils.parseString(map["version"])
        cellInfo.previewTemplate = DataUtils.parseString(map["previewTemplate"])
        cellInfo.rawPriceInfo = DataUtils.parsePriceInfo(map)
        // `true` is passed as the fallback, so an item without a `color` key is treated as having
        // color.
        cellInfo.hasColor = DataUtils.toBoolean(map["color"], true)
        cellInfo.specialIcon = DataUtils.parseString(map["specialicon"])

        val rawTags = DataUtils.parseList(map["tag"])
        val tags = mutableListOf<String>()
        // Non-string tags are skipped, so `["a", 3, "b"]` becomes `["a", "b"]`.
        rawTags.forEach {
          val tag = it as? String ?: return@forEach
          tags.add(tag)
        }
        cellInfo.tags = tags
        return cellInfo
      }

      // Builds one game level: basic fields, preset avatar units, optional grading requirements
      // and star rewards.
      12 -> {
        val level = DataUtils.toInt(map["level"])
        val task = DataUtils.parseString(map["task"])!!
        val description = DataUtils.parseString(map["description"])!!
        val person = DataUtils.parseString(map["person"])!!
        val gender = DataUtils.parseString(map["gender"])
        val backgroundId = DataUtils.toInt(map["backgroundId"])
        val decorationId = DataUtils.toInt(map["decorationId"])
        val gradingCriteria = DataUtils.parseList(map["gradingCriteria"])
        val hint = DataUtils.parseString(map["hint"])!!
        val rawAvatarUnits = map["avatarUnits"]
        // Each avatar unit value is decoded by `ClothesCodec` in mode 0, using the unit name as
        // the key. Null or empty names and null decode results are skipped.
        val convert: HashMap<Class<*>, RegistryConverter> = hashMapOf<Class<*>, RegistryConverter>().also {
          it[UnitSelection::class.java] = ClothesCodec(registry, 0)
        }
        val avatarUnits = DataUtils.asMap(rawAvatarUnits)
        val realAvatarUnits = hashMapOf<String, UnitSelection>()
        avatarUnits.forEach {
          val key = DataUtils.parseString(it.key)
          if (TextUtils.isEmpty(key)) return@forEach
          @Suppress("unchecked_cast")
          val value =
            (convert[UnitSelection::class.java] as RegistryConverter).transform(key, it.value)
          if (value == null) return@forEach
          realAvatarUnits[key!!] = value as UnitSelection
        }

        val rawLevelInfo = map["requiredAttribute"]
        // Grading info exists only when `requiredAttribute` is present. Otherwise the level
        // carries a null `levelInfo`.
        val levelInfo =
          if (rawLevelInfo == null) null else {
            val levelType = DataUtils.parseString(map["levelType"])!!
            val percent = DataUtils.toFloat(map["probability"])
            val isIncludeShoes = DataUtils.toBoolean(map["isIncludeShoes"], false)
            val requiredAttribute = map["requiredAttribute"]
            val required: MutableMap<String, List<String>> = mutableMapOf()

            // `required` maps a garment slot to its allowed values. `common` first fills tops,
            // coat, pants and jumpsuits, plus shoes when `isIncludeShoes` is set. Slot-specific
            // lists then replace those entries. For example, `common` `["red"]` with `tops`
            // `["blue"]` gives tops `["blue"]` and coat `["red"]`.
            if (requiredAttribute is Map<*, *>) {
              // "common" requirements apply to every garment slot
              val common = toStringList(requiredAttribute["common"])
              if (common.isNotEmpty()) {
                val list = arrayListOf("tops", "coat", "pants", "jumpsuits")
                if (isIncludeShoes) {
                  list.add("shoes")
                }
                list.forEach {
                  required[it] = common
                }
              }
              val list = arrayListOf("tops",
                "coat",
                "pants",
                "jumpsuits",
                "shoes",
                "necklace",
                "glasses",
                "accessory")
              list.forEach {
                val list = toStringList(requiredAttribute[it])
                if (list.isNotEmpty())
                  required[it] = list
              }
            }

            val rawReward = map["reward"]
            // Rewards are keyed 0, 1 and 2 for one, two and three stars. A missing or non-map
            // entry leaves that key absent. `count` is read as a string and parsed, and a missing
            // `count` gives 0.
            val reward = SparseArray<GameRewardItem>(3)
            if (rawReward is Map<*, *>) {
              val fields = listOf("oneStar", "twoStars", "threeStars")
              fields.forEach {
                val rawInfo = rawReward[it]
                val info: GameRewardItem? =
                  if (rawInfo !is Map<*, *>) null else {
                    val type = rawInfo["type"] as String?
                    val c = if (rawInfo.containsKey("count")) rawInfo["count"] as String else "0"
                    val contentId = rawInfo["id"] as String?
                    val count = c.toInt()
                    GameRewardItem(type ?: "", contentId ?: "", count)
                  }
                if (info != null)
                  reward.append(fields.indexOf(it), info)
              }
            }
            LevelGradeInfo(levelType, required, percent, isIncludeShoes, reward)
          }

        // Only the exact string `male` gives true. A null or any other gender gives false.
        val isMale = gender == "male"
        return GameLevelInfo(level, task, description, person, isMale, backgroundId, decorationId,
          toStringList(gradingCriteria), hint, realAvatarUnits, levelInfo)
      }

      13 -> {
        return minedex.Background(DataUtils.toInt(map["id"]), DataUtils.parseString(map["color"])!!)
      }

      14 -> {
        val file = DataUtils.parseString(map["file"])
        val url = DataUtils.parseString(map["url"])
        val type = DataUtils.parseString(map["type"])
        val gender = DataUtils.parseString(map["gender"])
        // The constructor used depends on `StringUtils.isUnknownGender`. Only the branch taken
        // passes `gender`, and it requires it to be non-null.
        if (StringUtils.isUnknownGender(gender)) {
          return minedex.Pose(file!!, url!!, type!!)
        } else {
          return minedex.Pose(file!!, url!!, type!!, gender!!)
        }
      }

      // `taskList` is read with `getPath` instead of a plain key lookup. Each task is parsed by a
      // `ModelCreator` of type 16.
      15 -> {
        val type = DataUtils.parseString(map["type"])
        val priority = DataUtils.toInt(map["priority"])

        val taskList = DataUtils.getPath(map, "taskList")
        val taskRegistry = TypeAdapterRegistry().also {
          it.register(Task::class.java, ModelCreator(it, 16))
        }
        val tasks = DataUtils.parseList(taskList, Task::class.java, taskRegistry, null)
        return TaskGroup(type, priority, tasks)
      }

      16 -> {
        val id = DataUtils.parseString(map["id"])
        val condition = DataUtils.parseList(map["condition"])
        val title = DataUtils.parseString(map["title"])
        val description = DataUtils.parseString(map["description"])
        val coins = DataUtils.toInt(map["coins"])
        val icon = DataUtils.parseString(map["icon"])
        val background = DataUtils.parseString(map["background"])
        return Task(id, condition, title, description, coins, icon, background)
      }

      // `avatar_template` maps a template name to a map whose values are lists of preview items.
      // Those lists are parsed with the shared registry, which must resolve `PreviewTemplateItem`.
      // A missing `avatar_template` leaves `avatars` null.
      17 -> {
        val format = AvatarFormat()
        var avatars: HashMap<String, AvatarPath>? = hashMapOf()
        val rawAvatars = DataUtils.asMap(map["avatar_template"])
        if (rawAvatars != null) {
          for (element in rawAvatars.entries) {
            // Entries with a null name are skipped without affecting the rest.
            val key = DataUtils.parseString(element.key) ?: continue
            val rawItems = DataUtils.asMap(element.value)
            if (rawItems == null) {
              // one malformed template drops the whole mapping
              avatars = null
              break
            }
            for (item in rawItems.entries) {
              DataUtils.parseString(item.key) ?: continue
              val items = DataUtils.parseList(item.value,
                PreviewTemplateItem::class.java,
                registry,
                null)
              val path = AvatarPath()
              path.previewItems = items
              avatars!![key] = path
            }
          }
        } else {
          avatars = null
        }
        format.avatars = avatars
        return format
      }

      // Applies defaults for missing values: an empty `unitType`, the state `"default"`, and `-1`
      // for the style and color ids.
      18 -> {
        val item = PreviewTemplateItem()
        val unitType = DataUtils.parseString(map["unitType"])
        if (unitType == null) {
          item.unitType = ""
        } else {
          item.unitType = unitType
        }
        item.scale = DataUtils.toFloat(map["scale"])
        item.scaleX = DataUtils.toFloat(map["scaleX"])
        item.scaleY = DataUtils.toFloat(map["scaleY"])
        item.x = DataUtils.toFloat(map["x"])
        item.y = DataUtils.toFloat(map["y"])
        item.angle = DataUtils.toFloat(map["angle"])
        item.unitVision = DataUtils.parseString(map["unitVision"])
        item.scale = DataUtils.toFloat(map["scale"])
        val state = DataUtils.parseString(map["unitState"])
        if (state == null) {
          item.unitState = "default"
        } else {
          item.unitState = state
        }

        val styleId = DataUtils.toInt(map["unitStyleID"])
        // Only exactly 0 becomes -1 here. The color id below maps every value at or under 0 to -1.
        if (styleId == 0) {
          item.unitStyleId = -1
        } else {
          item.unitStyleId = styleId
        }

        val colorId = DataUtils.toInt(map["unitColorID"])
        if (colorId <= 0) {
          item.unitColorId = -1
        } else {
          item.unitColorId = colorId
        }

        // Joins the first two pieces around an apostrophe, then joins the first two pieces around
        // a hyphen with an underscore. For example, `Jo's-hat` becomes `Jos_hat`. A null or empty
        // name is stored unchanged.
        var name = DataUtils.parseString(map["resourceName"])
        if (!TextUtils.isEmpty(name)) {
          if (name!!.contains("'")) {
            val split = name.split("'")
            name = "" + split[0] + split[1]
          }
          if (name.contains("-")) {
            val split = name.split("-")
            name = "" + split[0] + "_" + split[1]
          }
        }
        item.resourceName = name
        return item
      }

      else -> {
        // Same construction as case 10: icon and id on a gradient item created with 0.
        val item = GradientItem(0)
        item.icon = DataUtils.parseString(map["icon"])
        item.id = DataUtils.toInt(map["id"])
        return item
      }
    }
  }

  companion object {
    @JvmStatic
    fun toStringList(raw: Any?): List<String> {
      // Anything that is not a `List` gives an empty list. Non-string entries are dropped, so
      // `["a", null, 2]` gives `["a"]`.
      val list = raw as? List<*> ?: return emptyList()
      val stringList = mutableListOf<String>()
      list.forEach {
        if (it is String)
          stringList.add(it)
      }
      return stringList
    }
  }
}

/*
 * Holds the catalogs and the avatar selection that outfit recommendations are drawn from, and
 * turns them into random suggestions. resolveOutfit merges the style scores of the worn jumpsuit,
 * or of the top or coat plus pants, and caches the result. buildSuitCandidates and
 * pickRandomAvatar then choose backgrounds for its leading style tags, and the pick methods return
 * shuffled, capped lists for a tag. Every field is shared mutable state set from outside; with a
 * null catalog, methods return null or empty lists, and loadItemImage starts a load instead of
 * drawing.
 */
package app.avatar8

import android.widget.ImageView
import app.avatar.AvatarHelper
import app.avatar.image.LoadStepCallback
import app.avatar.image.ResourceLoadCallback
import app.clothes.data.ClothesCategoryIndex
import app.clothes.data.ClothesIndex
import app.clothes2.ClothesSelectionState
import app.coin.price.CoinViewModel
import app.coin.price.PriceInfo
import app.coin.price.PriceUtils
import app.coin.price.PurchaseStore
import app.coin.price.TestType
import app.decoration5.Background
import app.decoration5.DecorationInfo
import app.defaults.DefaultSets
import app.clothes.ClothesListResult
import app.feature.FeatureGroup
import app.avatar2.AvatarFormat
import app.clothes.ClothesItem
import lazy.AbstractLoader as DecorationLoader
import app.privario.EditorViewHolder
import app.avatar.image.EditorRepositories as ResourceRepository
import app.game.level.TemplateStyle as StyleCategory
import lazy.AbstractLoader as TaskRunner
import app.avatar8.CartCallbackHandler as AvatarInfoCallback
import java.util.Collections
import mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo

object OutfitPicker {

    /** The home decoration config (backgrounds and decorations) the picks are made from, loaded when first read. */
    var suitCatalog: DecorationInfo? = null
        get() = field ?: decorationConfig.getValue() as DecorationInfo?
    var isPiercedMode = false
    /**
     * Source format passed to EditorViewHolder when rendering feature icons; loadItemImage
     * requires it for the "feature" category.
     */
    var avatarSource: AvatarFormat? = null
    /**
     * Clothes categories and units, looked up by category type and then by unit id.
     */
    var clothesCatalog: ClothesCategoryIndex? = null
    /**
     * Feature groups by feature type, read through getFeature.
     */
    var featureRepository: ClothesListResult? = null
    /**
     * The selection whose clothesSelectMap drives resolveOutfit; ClothesIconLoader seeds it from
     * the editor when it is null.
     */
    var currentAvatar: ClothesSelectionState? = null
    /** The gender set (isAlternate) and the selection of the last feature load (ClothesLoadCallback). */
    var isAlternate = false
    var avatarSelection: ClothesSelectionState? = null

    /**
     * Units this avatar wears are left out of every clothes suggestion (see DefaultSets.isDefault
     * below).
     */
    var defaultAvatar: ClothesSelectionState? = null
    /**
     * Passed along with the catalog to the default and unlock checks.
     */
    var clothesRules: ClothesIndex? = null
    /**
     * Exposed to callers as recommendGroups.
     */
    val pendingList = ArrayList<Any>()
    var emptyAvatar = ClothesSelectionState()
    /**
     * Last resolveOutfit result. A null value here does not count as cached, so resolveOutfit
     * recomputes until it finds an outfit.
     */
    var cachedOutfit: AvatarHelper? = null

    // --- Background / Suit ---

    fun findSuitItem(clothesId: String): Background? {
        // Any missing link (catalog, "suit" category, unit, background id, decoration config) ends
        // the search with null.
        val cat = clothesCatalog ?: return null
        val suitCat = cat.findCategory("suit") ?: return null
        val suitUnit = suitCat.findUnit(clothesId) ?: return null
        // A backgroundId of 0 or less means the suit has no background of its own.
        if (suitUnit.backgroundId <= 0) return null
        val decorCatalog = suitCatalog ?: return null

        for (bg in decorCatalog.backgrounds) {
            if (bg.id != suitUnit.backgroundId) continue
            val coin = CoinViewModel.getInstance()
            val priceRaw = bg.rawPriceInfo
            // For VIP users and already purchased backgrounds, the price is set to a zero
            // PriceInfo instead of being calculated, and PriceUtils.isFree then decides whether it
            // is skipped.
            val priceInfo = if( coin.isVipActive()) {
                PriceInfo(0, 0, false, false)
            } else if (PurchaseStore.isPurchased("selvolixBackground", bg.id.toString())) {
                PriceInfo(0, 0, false, false)
            } else {
                PriceUtils.calculatePrice(priceRaw, TestType.OTHER_TYPE, null)
            }
            // Free backgrounds are skipped; the first paid match is returned
            if (!PriceUtils.isFree(priceInfo)) return bg
        }
        return null
    }

    // Tries the outfit's first three style tags in turn; the first tag with matching backgrounds wins
    fun buildSuitCandidates(decorCatalog: DecorationInfo, suit: AvatarHelper): Pair<String, List<Any>> {
        val result = ArrayList<Any>()
        var tag = ""

        // Tier 1 keeps backgrounds tagged with the outfit's first style tag whose price passes
        // isVisible; a null tag matches nothing.
        val tier1 = ArrayList<Any>()
        for (bg in decorCatalog.backgrounds) {
            if (bg.tags.contains(suit.getItemAt(0)?.tag)
                && isVisible(CoinViewModel.getInstance().getBackgroundPrice(bg))
            ) {
                tier1.add(bg)
            }
        }
        // Only a shuffled copy is returned. The returned tag names the tier that matched, and the
        // list holds that tier's backgrounds alone.
        tier1.toMutableList().also { shuffled ->
            Collections.shuffle(shuffled)
            if (shuffled.isNotEmpty()) {
                result.addAll(shuffled)
                tag = suit.getItemAt(0)?.tag ?: ""
                return Pair(tag, result)
            }
        }

        // Tier 2 is reached only when tier 1 found nothing, and it repeats the filter with the
        // second style tag.
        val tier2 = ArrayList<Any>()
        for (bg in decorCatalog.backgrounds) {
            if (bg.tags.contains(suit.getItemAt(1)?.tag)
                && isVisible(CoinViewModel.getInstance().getBackgroundPrice(bg))
            ) {
                tier2.add(bg)
            }
        }
        tier2.toMutableList().also { shuffled ->
            Collections.shuffle(shuffled)
            if (shuffled.isNotEmpty()) {
                result.addAll(shuffled)
                tag = suit.getItemAt(1)?.tag ?: ""
                return Pair(tag, result)
            }
        }

        // Tier 3 repeats the filter with the third style tag.
        val tier3 = ArrayList<Any>()
        for (bg in decorCatalog.backgrounds) {
            if (bg.tags.contains(suit.getItemAt(2)?.tag)
                && isVisible(CoinViewModel.getInstance().getBackgroundPrice(bg))
            ) {
                tier3.add(bg)
            }
        }
        tier3.toMutableList().also { shuffled ->
            Collections.shuffle(shuffled)
            if (shuffled.isNotEmpty()) {
                result.addAll(shuffled)
                tag = suit.getItemAt(2)?.tag ?: ""
                return Pair(tag, result)
            }
        }

        // With no match in any tier, the result is an empty tag and an empty list, which
        // pickRandomAvatar treats as no pick.
        return Pair(tag, result)
    }

    fun filterDecorations(tag: String, bg: Background?): List<Any> {
        // Reads through the suitCatalog getter, so the decoration config is loaded here if the
        // field is null.
        val cat = suitCatalog ?: return emptyList()
        val matched = ArrayList<Any>()
        for (deco in cat.decorations) {
            var matchTag = false
            if (deco.tags.contains(tag)) {
                var matchBg = true
                // With a background given, a decoration must also be listed in that background's
                // decoration ids; a null background allows every decoration with the tag.
                if (bg != null) {
                    matchBg = bg.decorations.contains(deco.id)
                }
                if (matchBg && isVisible(CoinViewModel.getInstance().getDecorationPrice(deco))) {
                    matchTag = true
                }
            }
            if (matchTag) {
                matched.add(deco)
            }
        }
        val sorted = matched.toMutableList()
        Collections.shuffle(sorted)
        // Up to 8 random matches; subList returns a view of the shuffled copy.
        return if (sorted.size > 8) sorted.subList(0, 8) else sorted
    }

    // --- Avatar outfit resolution ---

    fun resolveOutfit(forceRefresh: Boolean): AvatarHelper? {
        // Without forceRefresh, a non-null cached outfit is returned as is, so repeated
        // suggestions use the same scores.
        if (!forceRefresh && cachedOutfit != null) {
            return cachedOutfit
        }
        var result: AvatarHelper? = null
        val current = currentAvatar
        val catalog = clothesCatalog
        if (current != null && catalog != null) {
            // Slot priority is jumpsuit, then tops with pants, then coat with pants. For example,
            // a map with tops, coat and pants takes the tops branch, and a map with only tops
            // gives null.
            if (current.clothesSelectMap["jumpsuits"] != null) {
                val jumpsuitCat = catalog.findCategory("jumpsuits")
                val unit = jumpsuitCat?.let {
                    // The slot value is cast to String, so a non-string entry throws
                    // ClassCastException.
                    it.findUnit(current.clothesSelectMap["jumpsuits"] as String)
                }
                result = unit?.styleInfo?.let { it.scores }
            } else if (current.clothesSelectMap["tops"] != null && current.clothesSelectMap["pants"] != null) {
                val topsCat = catalog.findCategory("tops")
                val topsUnit = topsCat?.findUnit(current.clothesSelectMap["tops"] as String)
                val topsAvatar = topsUnit?.styleInfo?.let { it.scores }
                val pantsCat = catalog.findCategory("pants")
                val pantsUnit = pantsCat?.findUnit(current.clothesSelectMap["pants"] as String)
                val pantsAvatar = pantsUnit?.styleInfo?.let { it.scores }
                // A top or pants unit without scores still yields the other's scores alone,
                // because mergeOutfits returns the non-null side.
                result = mergeOutfits(topsAvatar, pantsAvatar)
            } else if (current.clothesSelectMap["coat"] != null && current.clothesSelectMap["pants"] != null) {
                val coatCat = catalog.findCategory("coat")
                val coatUnit = coatCat?.findUnit(current.clothesSelectMap["coat"] as String)
                val coatAvatar = coatUnit?.styleInfo?.let { it.scores }
                val pantsCat = catalog.findCategory("pants")
                val pantsUnit = pantsCat?.findUnit(current.clothesSelectMap["pants"] as String)
                val pantsAvatar = pantsUnit?.styleInfo?.let { it.scores }
                result = mergeOutfits(coatAvatar, pantsAvatar)
            }
        }
        // The result is stored even when null.
        cachedOutfit = result
        return result
    }

    // --- Preview image loading ---

    fun loadItemImage(sourceItem: ClothesItem, imageView: ImageView, callback: (() -> Unit)?) {
        val type = sourceItem.category
        // Only "clothes", "decoration" and "feature" are handled; any other category loads
        // nothing.
        when (type) {
            "clothes" -> {
                val loader = ClothesIconLoader(sourceItem, imageView, callback, 0)
                // Clothes icons need the catalog, the rules and the default avatar. If any is
                // missing, the gender-specific image task runs with a LoadStepCallback holding the
                // loader instead of the loader running now.
                if (clothesCatalog == null || clothesRules == null || defaultAvatar == null) {
                    (EditorViewHolder
                        .getInstance()
                        .getImageByGender(isPiercedMode)
                        .task as TaskRunner)
                        .execute(LoadStepCallback(5, this, loader))
                } else {
                    loader.invoke()
                }
            }

            "decoration" -> {
                val loader = ClothesIconLoader(sourceItem, imageView, callback, 1)
                // Decoration icons need only the suit catalog; otherwise the decoration config
                // loader gets a ResourceLoadCallback holding the loader.
                if (suitCatalog == null) {
                    ((EditorViewHolder
                        .getInstance()
                        .repository as ResourceRepository)
                        .decorationLoader as DecorationLoader)
                        .load(ResourceLoadCallback(loader, 1))
                } else {
                    loader.invoke()
                }
            }

            "feature" -> {
                val loader = ClothesIconLoader(sourceItem, imageView, callback, 2)
                // Feature icons need the feature groups, the avatar source and a current avatar;
                // otherwise the editor is asked for avatar info through a CartCallbackHandler
                // holding the loader.
                if (featureRepository == null || avatarSource == null || currentAvatar == null) {
                    EditorViewHolder
                        .getInstance()
                        .requestAvatarInfo(AvatarInfoCallback(this, loader))
                } else {
                    loader.invoke()
                }
            }
        }
    }

    // --- Feature groups ---

    fun getFeature(featureType: String): FeatureGroup? {
        val repo = featureRepository ?: return null
        return repo.findGroup(featureType)
    }

    // --- Suggestion generators ---

    fun getEyeMakeup(count: Int, tag: String): List<Any> {
        val result = ArrayList<Any>()
        // An empty tag yields no makeup at all.
        if (tag.length > 0) {
            // In pierced mode, two feature types are sampled; otherwise four are. Each type gives
            // up to count items before the total cap of 8.
            if (isPiercedMode) {
                result.addAll(pickFeatureItems(count, "lefteyebrowpierced", tag))
                result.addAll(pickFeatureItems(count, "facesticker", tag))
            } else {
                result.addAll(pickFeatureItems(count, "lefteyeshadow", tag))
                result.addAll(pickFeatureItems(count, "lefteyeliner", tag))
                result.addAll(pickFeatureItems(count, "lefteyelash", tag))
                result.addAll(pickFeatureItems(count, "blush", tag))
            }
        }
        // The cap keeps list order, so later types can be cut. With count 3 and four full types,
        // 12 items become eyeshadow 3, eyeliner 3, eyelash 2 and blush 0.
        return if (result.size > 8) result.subList(0, 8) else result
    }

    fun pickFeatureItems(count: Int, featureType: String, tag: String): List<Any> {
        // A missing group or a group without items gives an empty list.
        val group = getFeature(featureType) ?: return emptyList()
        val items = group.items ?: return emptyList()
        val matched = ArrayList<Any>()
        for (e in items) {
            // An item qualifies when it carries the tag and its feature price passes isVisible
            // (not free and not VIP).
            if (e.tags.contains(tag)
                && isVisible(CoinViewModel.getInstance().getFeaturePrice(e))
            ) {
                matched.add(e)
            }
        }
        val sorted = matched.toMutableList()
        Collections.shuffle(sorted)
        // The result is shuffled and holds at most count items; a count of 0 or less yields an
        // empty sublist or throws, as subList decides.
        return if (sorted.size > count) sorted.subList(0, count) else sorted
    }

    fun getAccessories(count: Int, tag: String): List<Any> {
        val result = ArrayList<Any>()
        // Without the catalog or the rules, no accessories are suggested.
        val catalog = clothesCatalog ?: return result
        val rules = clothesRules ?: return result
        result.addAll(pickClothesByTag("necklace", tag, catalog, rules, count))
        result.addAll(pickClothesByTag("glasses", tag, catalog, rules, count))
        result.addAll(pickClothesByTag("accessory", tag, catalog, rules, count))
        // Necklaces come first, then glasses, then accessories, so the cap of 8 trims from the end
        // of that order.
        return if (result.size > 8) result.subList(0, 8) else result
    }

    fun pickClothesByTag(
        category: String, tag: String,
        catalog: ClothesCategoryIndex,
        rules: ClothesIndex,
        count: Int
    ): List<Any> {
        // As in pickTypedItems, an absent category is skipped and yields an empty list.
        val units = catalog.findCategory(category)?.units ?: return emptyList()
        val matched = ArrayList<Any>()
        for (unit in units) {
            // A unit must carry the tag, not be worn by the default avatar, not be hidden and not
            // be unlockable per CoinViewModel.
            if (unit.tags.contains(tag)
                && !DefaultSets.isDefault(unit, catalog, rules)
                && !unit.hidden
                && !CoinViewModel.getInstance().isUnlockable(unit, catalog, rules)
            ) {
                matched.add(unit)
            }
        }
        val sorted = matched.toMutableList()
        Collections.shuffle(sorted)
        return if (sorted.size > count) sorted.subList(0, count) else sorted
    }

    /**
     * The style tag at index in the outfit's sorted scores selects clothes from four categories of
     * at most two each, so the result holds at most 8.
     */
    fun getOutfitItems(index: Int, avatar: AvatarHelper, catalog: ClothesCategoryIndex?, rules: ClothesIndex?): List<Any> {
        val result = ArrayList<Any>()
        if (catalog == null || rules == null) {
            return result
        }
        val item = avatar.getItemAt(index)
        if (item == null) {
            return result
        }
        val tag = item.tag
        result.addAll(pickTypedItems("jumpsuits", tag, catalog, rules))
        result.addAll(pickTypedItems("tops", tag, catalog, rules))
        result.addAll(pickTypedItems("coat", tag, catalog, rules))
        result.addAll(pickTypedItems("pants", tag, catalog, rules))

        return if (result.size > 8) result.subList(0, 8) else result
    }

    fun pickTypedItems(type: String, tag: String, catalog: ClothesCategoryIndex, rules: ClothesIndex): List<Any> {
        // A missing category or a category with null units gives an empty list.
        val cat = catalog.findCategory(type) ?: return emptyList()
        val units = cat.units ?: return emptyList()
        val matched = ArrayList<Any>()
        for (unit in units) {
            // Reading styleInfo queries the score table and, for a unit seen for the first time,
            // inserts random scores, so this loop can write to the database.
            val avatar = unit.styleInfo
            if (avatar != null) {
                val item0 = avatar.scores.getItemAt(0)
                // A unit matches only when its own leading style tag equals the tag, not when the
                // tag is merely among its scores.
                if (tag == item0?.tag) {
                    if (!DefaultSets.isDefault(unit, catalog, rules)
                        && !unit.hidden
                        && !CoinViewModel.getInstance().isUnlockable(unit, catalog, rules)
                    ) {
                        matched.add(unit)
                    }
                }
            }
        }
        val sorted = matched.toMutableList()
        Collections.shuffle(sorted)
        // At most 2 random units per category.
        return if (sorted.size > 2) sorted.subList(0, 2) else sorted
    }

    // --- Background suggestion ---

    fun pickRandomAvatar(): Pair<String, Any>? {
        // Uses the cached outfit when present, so only the background choice is random between
        // calls.
        val outfit = resolveOutfit(false)
        if (outfit != null) {
            val cat = suitCatalog
            if (cat != null) {
                val candidates = buildSuitCandidates(cat, outfit)
                if (candidates.first.length > 0 && !candidates.second.isEmpty()) {
                    // The candidates arrive shuffled, so taking the first picks a random
                    // background from the winning tier.
                    val selected = candidates.second.first()
                    return Pair(candidates.first, selected)
                }
            }
        }
        return null
    }

    // --- Helpers ---

    fun isVisible(priceInfo: PriceInfo): Boolean {
        // Visible means the computed price is not free and the item is not VIP-only.
        return !PriceUtils.isFree(priceInfo) && !priceInfo.isVip
    }

    /**
     * Sums each of the ten style scores; for example, ARTSY 80 on the top and 60 on the pants
     * gives 140. A null side returns the other side unchanged.
     */
    fun mergeOutfits(top: AvatarHelper?, bottom: AvatarHelper?): AvatarHelper? {
        if (top == null) return bottom
        if (bottom == null) return top
        return AvatarHelper(
            top.getScore(StyleCategory.ARTSY) + bottom.getScore(StyleCategory.ARTSY),
            top.getScore(StyleCategory.SEXY) + bottom.getScore(StyleCategory.SEXY),
            top.getScore(StyleCategory.CASUAL) + bottom.getScore(StyleCategory.CASUAL),
            top.getScore(StyleCategory.FORMAL) + bottom.getScore(StyleCategory.FORMAL),
            top.getScore(StyleCategory.CHIC) + bottom.getScore(StyleCategory.CHIC),
            top.getScore(StyleCategory.SPORTY) + bottom.getScore(StyleCategory.SPORTY),
            top.getScore(StyleCategory.SUMMER) + bottom.getScore(StyleCategory.SUMMER),
            top.getScore(StyleCategory.WINTER) + bottom.getScore(StyleCategory.WINTER),
            top.getScore(StyleCategory.SPECIAL) + bottom.getScore(StyleCategory.SPECIAL),
            top.getScore(StyleCategory.ELEGANT) + bottom.getScore(StyleCategory.ELEGANT)
        )
    }

    // --- Names the save-finish task uses for the members above ---

    /** The recommendation groups shared with RecommendMultiItemsActivity. */
    val recommendGroups get() = pendingList
    /**
     * Read-only aliases of the catalog fields.
     */
    val clothesUIInfo get() = clothesCatalog
    val clothesAffectInfo get() = clothesRules
    val decorationInfo get() = suitCatalog

    /** A suggested background and the style tag it was picked for. */
    class BackgroundPick(val tag: String, val background: Any)

    /** The backgrounds matching an outfit's first style tag that has any. */
    class BackgroundMatch(val tag: String, val backgrounds: List<Any>)

    /**
     * Aliases for the methods above, some wrapping their pairs in named result classes.
     */
    fun findSuitBackground(clothesId: String) = findSuitItem(clothesId)

    /**
     * Each call reshuffles the candidates, so the returned background can differ between calls.
     */
    fun currentBackground() = pickRandomAvatar()?.let { BackgroundPick(it.first, it.second) }

    fun currentAvatar(forceRefresh: Boolean) = resolveOutfit(forceRefresh)

    fun clothesForTag(type: String, tag: String, catalog: ClothesCategoryIndex, rules: ClothesIndex) =
        pickTypedItems(type, tag, catalog, rules)

    fun clothesForStyle(index: Int, avatar: AvatarHelper, catalog: ClothesCategoryIndex?, rules: ClothesIndex?) =
        getOutfitItems(index, avatar, catalog, rules)

    fun beautyForTag(count: Int, tag: String) = getEyeMakeup(count, tag)

    fun accessoriesForTag(count: Int, tag: String) = getAccessories(count, tag)

    fun decorationsForTag(tag: String, bg: Background?) = filterDecorations(tag, bg)

    fun matchBackgrounds(decorCatalog: DecorationInfo, outfit: AvatarHelper) =
        buildSuitCandidates(decorCatalog, outfit).let { BackgroundMatch(it.first, it.second) }

    fun isAvailable(priceInfo: PriceInfo) = isVisible(priceInfo)
}

/** The style tag at index of the outfit's sorted scores, or null. */
private fun AvatarHelper.getItemAt(index: Int) = getFilter(index)

/**
 * The outfit's score for one style category.
 */
private fun AvatarHelper.getScore(style: StyleCategory) = getCount(style)

/** Id of the background that goes with a suit, 0 or less for none. */
private val ClothesUIUnitInfo.backgroundId get() = backgroundRecommend

/** The first-level loaders run as tasks: a load with a result step. */
private fun TaskRunner.execute(listener: lazy.ResultListener) = load(listener)

/**
 * The editor's repositories object, read as the resource repository in loadItemImage.
 */
private val EditorViewHolder.repository: Any get() = repositories

/** The decoration config (decorations and backgrounds, a DecorationInfo) the suit catalog is loaded from. */
private val decorationConfig by lazy { app.config.loader.ConfigFactory<DecorationInfo>(7) }
/**
 * Returns the same lazily created config loader that the suitCatalog getter reads, whatever
 * repository it is called on.
 */
private val ResourceRepository.decorationLoader: Any get() = decorationConfig

/** A clothes unit's style scores, as the score table holds them by clothes id. */
private class UnitStyleInfo(val scores: AvatarHelper)

/**
 * Column order matches the index passed to randomScore and the style order used in mergeOutfits.
 */
private val scoreColumns = listOf("artsy", "sexy", "casual", "formal", "chic", "sporty", "summer", "winter", "special", "elegant")

/**
 * The unit's row of the score table; a unit seen for the first time gets its scores drawn
 * (ClothesScoreRepo.randomScore, 50 until 150 each) and stored, so they stay fixed afterwards.
 */
private val ClothesUIUnitInfo.styleInfo: UnitStyleInfo?
    get() {
        /**
         * Each access opens the writable score database and looks up the unit's row by its id.
         */
        val db = app.clothes.db.ClothesScoreRepo.getWritableDb()
        val read = {
            db.rawQuery("SELECT * FROM clothes_score_info WHERE clothes_id = ?", arrayOf(unitID))
                .use { c -> if (c.moveToFirst()) app.clothes.db.ClothesScoreRepo.readClothesScore(c)?.let(::UnitStyleInfo) else null }
        }
        /**
         * An existing row wins, so a unit's scores never change once stored.
         */
        read()?.let { return it }
        val values = android.content.ContentValues()
        values.put("clothes_id", unitID)
        values.put("clothes_type", groupType)
        /**
         * Each of the ten columns gets randomScore for its index, and the row also records the
         * unit's group type.
         */
        scoreColumns.forEachIndexed { i, column -> values.put(column, app.clothes.db.ClothesScoreRepo.randomScore(i)) }
        /**
         * CONFLICT_IGNORE keeps a row that already exists for this clothes id instead of failing
         * on it.
         */
        db.insertWithOnConflict("clothes_score_info", null, values, android.database.sqlite.SQLiteDatabase.CONFLICT_IGNORE)
        /**
         * Reads back the stored row; null if the insert failed and no row exists.
         */
        return read()
    }

/** A unit the default avatar already wears (its slot holds the unit's id). */
@Suppress("UNUSED_PARAMETER")
private fun DefaultSets.isDefault(unit: ClothesUIUnitInfo, catalog: ClothesCategoryIndex, rules: ClothesIndex): Boolean =
    OutfitPicker.defaultAvatar?.clothesSelectMap?.get(unit.groupType) == unit.unitID

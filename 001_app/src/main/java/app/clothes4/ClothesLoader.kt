/*
 * Prepares what a game level needs before it is shown: it finds the level by id, builds its
 * clothes selection, and then downloads, checks or preloads the avatar units, scene images and
 * reward thumbnails. The unit functions share one path: findItemById scans the level list on IO,
 * buildItemResources turns the level into a ClothesSelectionState, the private loaders fetch
 * format and config, and ResourceLoader filters the units before downloading or verifying them.
 * Image work goes through Glide. The @JvmStatic methods only queue preloads, while the suspend
 * ones block IO workers on submit().get() and turn InterruptedException or ExecutionException into
 * false. The object has no fields, so every call fetches its level and configs through the loaders
 * again.
 */
package app.clothes4

import app.avatar2.AvatarPath
import android.content.Context
import app.avatar.render.AvatarUtils
import app.clothes.data.ClothesCategoryIndex
import app.clothes.data.ClothesIndex as ClothesConfig
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import app.model2.ConfigHolder
import app.avatar2.AvatarFormat
import app.gamelevel.SyviNexViewModel
import app.core.AppHelpers
import app.selrodex.GlideRequestManager
import app.clothes.ClothesListResult
import app.feature.FeatureCellInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import app.game.level.GameLevelInfo as LevelInfo
import mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo
import app.privario.EditorViewHolder
import app.avatar3.ImageOptions
import sato.ResourceLoader
import app.decoration5.Background as BackgroundInfo
import app.decoration5.DecorationInfo
import app.decoration5.DecorationInfo as SceneConfig
import app.avatar4.ScreenUtils
import app.clothes2.ClothesSelectionState
import app.sticker.source.ImageDataFetcher
import java.io.File
import java.util.concurrent.ExecutionException

object ClothesLoader {
    @JvmStatic
    fun loadSelectedImages(context: Context, viewModel: SyviNexViewModel, levelId: Int) {
        // Each missing piece ends the call quietly: a null outfit list, a null level config, or no
        // outfit whose id equals levelId means nothing is preloaded.
        val configs = viewModel.outfitList.value ?: return
        val templates = viewModel.levelConfig.value as SceneConfig? ?: return
        val selected = configs.firstOrNull { it.id == levelId } ?: return

        // The id > 0 test means an outfit whose backgroundId or decorationId is 0 or negative gets
        // no preload, even if a template carries that id.
        val template = templates.backgrounds.firstOrNull { it.id > 0 && it.id == selected.backgroundId }
        val bgInfo = templates.decorations.firstOrNull { it.id > 0 && it.id == selected.decorationId }
        val options = DecodeFormat.PREFER_ARGB_8888

        if (template != null) {
            // preload fetches with no target, and DiskCacheStrategy.RESOURCE keeps the decoded,
            // screen-sized result, so a later load at screen size can be served from disk. Only
            // the background request calls dontAnimate.
            with((Glide.with(context) as GlideRequestManager).loadString(AppHelpers.buildIconUrl(template.id, template.icon))) {
                dontAnimate().priority(Priority.IMMEDIATE).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .apply(RequestOptions().format(options)).preload(ScreenUtils.screenWidth(), ScreenUtils.screenHeight())
            }
        }
        if (bgInfo != null) {
            with((Glide.with(context) as GlideRequestManager).loadString(AppHelpers.buildIconUrl(bgInfo.id, bgInfo.icon))) {
                priority(Priority.IMMEDIATE).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .apply(RequestOptions().format(options)).preload(ScreenUtils.screenWidth(), ScreenUtils.screenHeight())
            }
        }
    }

    @JvmStatic
    fun downloadPoseResource(context: Context, isPose78: Boolean, selection: ClothesSelectionState?, imgWidth: Int, imgHeight: Int) {
        // The file name and the archive URL are both chosen by isPose78, so the yaml and zip
        // always belong to the same pose.
        val name = if (isPose78) "pose78.yaml" else "game_failure_pose.yaml"
        val url = if (isPose78) System.getProperty("selvolix.cdn.url", "http://cdn.avatar-app.example") + "/res/privario/sticker/poses/pose78.zip" else System.getProperty("selvolix.cdn.url", "http://cdn.avatar-app.example") + "/res/tato/game_failure_pose.zip"

        // The temp file is deleted before the null check on selection, so even a call with no
        // selection clears the old pose file.
        val cached = File(AvatarUtils.getTempFilePath(name))
        if (cached.exists()) cached.delete()

        selection ?: return
        // The preload size is the screen less fixed dp margins. With a density of 3, for example,
        // 130 dp is 390 px, so a 1080 px wide screen gives 690.
        val height = ScreenUtils.screenHeight() - ScreenUtils.dpToPx(152)
        val width = ScreenUtils.screenWidth() - ScreenUtils.dpToPx(130)

        val editorHolder = EditorViewHolder(selection, name, url)
        val imageOpts = ImageOptions()
        imageOpts.transparent = true
        imageOpts.cropped = true
        imageOpts.width = imgWidth
        imageOpts.height = imgHeight
        // The output path is computed after the size and flags are set, because imageOpts itself
        // is passed to getItemImagePath.
        imageOpts.outputPath = AvatarUtils.getItemImagePath(editorHolder, imageOpts, true)

        // The fetcher carries the holder and options. DiskCacheStrategy.DATA keeps the fetched
        // source data, and the preload size is the margin-reduced screen size rather than imgWidth
        // × imgHeight.
        val fetcher = ImageDataFetcher(editorHolder, imageOpts)
        (Glide.with(context) as GlideRequestManager).loadAny(fetcher).priority(Priority.IMMEDIATE)
            .diskCacheStrategy(DiskCacheStrategy.DATA).preload(width, height)
    }

    /** Builds the clothes selection of a level and applies the units it selects. */
    suspend fun buildItemResources(config: LevelInfo): ClothesSelectionState {
        // fetchItemData uses !!, so a null clothes list from the loader throws here instead of
        // producing an empty selection.
        val clothesData = withContext(Dispatchers.IO) { fetchItemData(config) }
        val modifications = ArrayList<FeatureCellInfo>()
        // Every unit selection of the level is resolved against the clothes data first, and all
        // resulting cells are gathered before any is applied.
        config.unitSelections.values.forEach { modifications.addAll(it.resolveUnits(clothesData)) }
        val selection = withContext(Dispatchers.IO) {
            buildSelectionState(config)
        }

        modifications.forEach { change ->
            val group = if (!change.groupName.isNullOrEmpty()) {
                // Colour cells are looked up in groupMap by their unit type, while other cells go
                // through findGroup. A null group then throws in the findAffectedUnits wrapper.
                clothesData.groupMap[change.groupId]
            } else {
                clothesData.findGroup(change.groupId)
            }
            // The cells are applied in the order gathered, with addMissing set to true.
            selection.findAffectedUnits(group, change, true)
        }
        return selection
    }

    suspend fun findItemById(id: Int): LevelInfo? {
        // The whole level list is loaded on every lookup. A level id that is absent gives null.
        val levels = withContext(Dispatchers.IO) { loadLevels() }
        return levels.firstOrNull { it.id == id }
    }

    // Downloads the resources a level needs
    suspend fun prepareItemAssets(id: Int) {
        // An unknown level id returns without downloading anything.
        val item = findItemById(id) ?: return
        val selection = buildItemResources(item)
        val avatarFormat = withContext(Dispatchers.IO) { loadAvatarFormat() }
        val config = withContext(Dispatchers.IO) { loadConfig() }
        // The unit list is built on the Default dispatcher, while file and config loading stay on
        // IO.
        val units = withContext(Dispatchers.Default) { collectUnits(selection, avatarFormat, config) }
        val filtered = ResourceLoader.filterLoadable(units)
        ResourceLoader.downloadAll(filtered, config, null, null)
    }

    // Checks whether the resources of a level are ready
    suspend fun checkItemAssets(id: Int): Boolean {
        // An unknown level id counts as not ready, in contrast to preloadItem, which treats it as
        // done.
        val item = findItemById(id) ?: return false
        val selection = buildItemResources(item)
        val avatarFormat = withContext(Dispatchers.IO) { loadAvatarFormat() }
        val config = withContext(Dispatchers.IO) { loadConfig() }
        val units = withContext(Dispatchers.Default) { collectUnits(selection, avatarFormat, config) }
        val filtered = ResourceLoader.filterLoadable(units)
        // copyUnits blocks its IO worker until the prefetch finishes, so allLoaded sees the files
        // it produced.
        withContext(Dispatchers.IO) { copyUnits(filtered, config) }
        return ResourceLoader.allLoaded(filtered, config)
    }

    /** Preloads the background and decoration images of a level. */
    suspend fun preloadItem(context: Context, id: Int, scope: CoroutineScope): Boolean {
        return try {
            // A level that is not found has nothing to preload and reports success.
            val level = findItemById(id) ?: return true
            // A null scene config leaves both lookups null, so both preloads return at once and
            // the result is true.
            val scene = withContext(Dispatchers.IO) { loadSceneConfig() }
            val background = scene?.backgrounds?.firstOrNull { it.id > 0 && it.id == level.backgroundId }
            val decoration = scene?.decorations?.firstOrNull { it.id > 0 && it.id == level.decorationId }
            // Both jobs start before either is awaited, so the two images load at the same time in
            // the caller's scope. A failing get() rethrows from await, and only
            // InterruptedException and ExecutionException become false.
            val backgroundJob = scope.async(Dispatchers.IO) { preloadBackground(background, context) }
            val decorationJob = scope.async(Dispatchers.IO) { preloadDecoration(decoration, context) }
            backgroundJob.await()
            decorationJob.await()
            true
        } catch (e: InterruptedException) {
            false
        } catch (e: ExecutionException) {
            false
        }
    }

    /** Downloads the thumbnails of the clothes a level awards; coins are skipped. */
    suspend fun loadClothesInfos(context: Context, id: Int, scope: CoroutineScope): Boolean {
        val sparseInfo = findItemById(id) ?: return false
        // A level with no reward stars reports false, as an unknown id does.
        val starData = sparseInfo.sparseData?.stars ?: return false
        val categoryIndex = withContext(Dispatchers.IO) { loadCategoryIndex(sparseInfo) }
        val objList = ArrayList<ClothesUIUnitInfo>()

        // The stars are read by index through size() and valueAt, which visits every value
        // regardless of key.
        for (i in 0 until starData.size()) {
            val starInfo = starData.valueAt(i)
            // Coin rewards name no clothes category. A category or item that cannot be found is
            // skipped without error.
            if (starInfo.type != "coin") {
                val category = categoryIndex.findCategory(starInfo.type)
                category.findItem(starInfo.id)?.let { objList.add(it) }
            }
        }

        return try {
            // One IO job per item is started before awaitAll. An empty list starts none and yields
            // true.
            val jobs = (0 until objList.size).map { index ->
                scope.async(Dispatchers.IO) {
                    loadClothesThumb(context, objList, index);
                }
            }
            jobs.awaitAll()
            true
        } catch (e: InterruptedException) {
            false
        } catch (e: ExecutionException) {
            false
        }
    }

    // Applies a clothes unit and reports whether all resources it needs are ready
    suspend fun updateClothesUnit(isPose78: Boolean, unit: ClothesUIUnitInfo): Boolean {
        val config = withContext(Dispatchers.IO) { loadConfig() }
        val avatarFormat = withContext(Dispatchers.IO) { loadAvatarFormat() }
        // The target paths depend on isPose78 and on the avatar format.
        val targetUnits = AvatarPath.create(isPose78, avatarFormat)

        val deltaList = HashMap<String, ClothesUIUnitInfo>()
        val baseSelection = withContext(Dispatchers.IO) { loadSelection(isPose78) }
        val categoryIndex = withContext(Dispatchers.IO) { loadUserCategoryIndex(isPose78) }
        val clothesConfig = withContext(Dispatchers.IO) { loadClothesConfig() }
        // The loaded selection serves as both receiver and default avatar. deltaList collects only
        // the units that the given unit changes, keyed by unit type.
        baseSelection.collectChanges(deltaList, unit, baseSelection, clothesConfig, categoryIndex)
        // When nothing changes, there is nothing to fetch and the unit counts as ready.
        if (deltaList.isEmpty()) return true

        // Only the changed units are turned into items, so readiness is checked for the delta and
        // not for the whole avatar.
        val deltaIndex = AvatarUtils.buildItemList(deltaList.values, baseSelection, targetUnits, config, false)
        val filtered = ResourceLoader.filterLoadable(deltaIndex)
        withContext(Dispatchers.IO) { copyUnits(filtered, config) }
        return ResourceLoader.allLoaded(filtered, config)
    }

    // Preloads at most five images in parallel
    suspend fun preloadImages(context: Context, iconList: List<Any>, scope: CoroutineScope): Boolean {
        if (iconList.isEmpty()) return true
        return try {
            // At most five icons are preloaded. With eight icons, indices 0 to 4 load, the other
            // three are ignored, and the result can still be true.
            val sizeLimit = if (iconList.size > 5) iconList.subList(0, 5) else iconList
            val jobs = (0 until sizeLimit.size).map { index ->
                scope.async(Dispatchers.IO) { preloadOne(context, sizeLimit, index); }
            }
            jobs.awaitAll()
            true
        } catch (e: InterruptedException) {
            false
        } catch (e: ExecutionException) {
            false
        }
    }

    private fun fetchItemData(config: LevelInfo): ClothesListResult = app.game.syvinex.ClothesListLoadCoroutine.load(config.isBoy)!!
    private fun buildSelectionState(config: LevelInfo): ClothesSelectionState = ClothesSelectionState.load(config.isBoy)
    @Suppress("UNCHECKED_CAST")
    private fun loadLevels(): List<LevelInfo> = (if (app.issue.IssueBridge.getBooleanFromIssue("issue-84rt00ds7", "enable_gamemap", false)) app.syvinex.SyviNexMapLoader().getValue() else app.syvinex.SyviNexStructureLoader().getValue()) as List<LevelInfo>
    private fun loadAvatarFormat(): AvatarFormat = AvatarFormat.load()
    /**
     * !! turns a null art-style config into an exception on the calling IO worker.
     */
    private fun loadConfig(): ConfigHolder = app.game.syvinex.ArtStyleLoadCoroutine.load()!!
    private fun collectUnits(selection: ClothesSelectionState, avatarFormat: AvatarFormat, config: ConfigHolder): List<app.avatar3.AvatarUnitState> = AvatarUtils.buildTemplateList(selection, avatarFormat, config)
    /**
     * Can return null, which preloadItem handles with safe calls.
     */
    private fun loadSceneConfig(): SceneConfig? = app.config.loader.ConfigFactory<SceneConfig>(7).create()
    // Each preload blocks its IO worker until Glide has the image (its failure surfaces as ExecutionException).
    private fun preloadBackground(background: BackgroundInfo?, context: Context): Unit {
        background ?: return
        (Glide.with(context) as GlideRequestManager).loadString(AppHelpers.buildIconUrl(background.id, background.icon)).dontAnimate().priority(Priority.IMMEDIATE)
            .submit(ScreenUtils.screenWidth(), ScreenUtils.screenHeight()).get()
    }
    private fun preloadDecoration(decoration: app.decoration5.Decoration?, context: Context): Unit {
        decoration ?: return
        (Glide.with(context) as GlideRequestManager).loadString(AppHelpers.buildIconUrl(decoration.id, decoration.icon)).priority(Priority.IMMEDIATE)
            .submit(ScreenUtils.screenWidth(), ScreenUtils.screenHeight()).get()
    }
    private fun loadCategoryIndex(level: LevelInfo): ClothesCategoryIndex = ClothesCategoryIndex.forLevel(level)
    private fun loadClothesThumb(context: Context, objList: List<ClothesUIUnitInfo>, index: Int): Unit {
        // get() blocks the IO worker until Glide has fetched the thumbnail URL built from the item
        // icon.
        Glide.with(context).load(AvatarUtils.getPatoUrl(objList[index].icon)).submit().get()
    }
    private fun loadSelection(isPose78: Boolean): ClothesSelectionState = ClothesSelectionState.load(isPose78)
    private fun loadUserCategoryIndex(isPose78: Boolean): ClothesCategoryIndex =
        (EditorViewHolder.getInstance().getImageByGender(isPose78).container as app.avatar2.AvatarDefaults).getDefaults() as ClothesCategoryIndex
    private fun loadClothesConfig(): ClothesConfig = app.avatar6.ClothesAssets.loadClothesIndex()
    @Suppress("UNCHECKED_CAST")
    private fun copyUnits(units: List<Any>, config: ConfigHolder): Unit = ResourceLoader.prefetchAndWait(units as ArrayList<sato.UnitInfo>, config)
    private fun preloadOne(context: Context, iconList: List<Any>, index: Int): Unit {
        // The element is passed to Glide as it is, so its type decides how Glide resolves the
        // model.
        Glide.with(context).load(iconList[index]).submit().get()
    }
}

// A level's id is its number; its units are the level's unit selections.
private val LevelInfo.id: Int get() = level
/**
 * unitSelections simply exposes unitInfoMap, whose values buildItemResources resolves.
 */
private val LevelInfo.unitSelections get() = unitInfoMap
// A level cell's group: colour cells are keyed by their unit type in the group map, style cells found by it.
private val FeatureCellInfo.groupName: String? get() = if (this is app.feature.ColoredClothesItem) unitType else null
/**
 * Both kinds of cell use their unit type as the group key.
 */
private val FeatureCellInfo.groupId: String get() = unitType
// A group missing from the level's feature config fails here, as findAffectedUnits would on it.
private fun ClothesSelectionState.findAffectedUnits(group: app.feature.FeatureGroup?, change: FeatureCellInfo, addMissing: Boolean) =
    findAffectedUnits(group!!, change, addMissing)
// The pose preload draws a cropped image on a transparent background.
private var ImageOptions.transparent: Boolean
    get() = !fillWhite
    set(value) { fillWhite = !value }
/**
 * Unlike transparent, which inverts fillWhite, cropped maps directly onto cropToContent.
 */
private var ImageOptions.cropped: Boolean
    get() = cropToContent
    set(value) { cropToContent = value }
// A reward's clothes category ("coin" rewards name none) and the item it names.
private val app.game.level.GameRewardItem.type: String get() = rewardType
/**
 * A null category, as for an unknown reward type, yields a null item.
 */
private fun app.clothes.data.ClothesCategory?.findItem(id: String): ClothesUIUnitInfo? = this?.findUnit(id)
// The change map holds the changed units (UnitSelection) keyed by unit type, as collectChanges fills it.
@Suppress("UNCHECKED_CAST")
private fun ClothesSelectionState.collectChanges(changes: HashMap<String, ClothesUIUnitInfo>, info: ClothesUIUnitInfo,
    defaultAvatar: ClothesSelectionState, affectInfo: ClothesConfig, uiInfo: ClothesCategoryIndex) =
    collectChanges(changes as MutableMap<String, app.clothes2.UnitSelection?>, info, defaultAvatar, affectInfo, uiInfo)

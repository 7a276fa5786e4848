/*
 * Drives a dress-up level screen: it loads a level's saved look, clothes index and avatar data,
 * builds the candidate clothes shown for each category, and tracks which clothes are put on.
 * onIndexChanged is the entry point. It looks the level up by id, clears the current selection and
 * loads the saved look (selectedLook) and the category index (clothesData). It can then call
 * applyOutfit, which posts the level and runs prepareOutfit on Dispatchers.Default. prepareOutfit
 * reads selectedLook and clothesData, fills selectedClothes with the worn items and posts
 * clothesByCategory on Main. Many public properties are other names for the same LiveData objects,
 * so a write through one is seen through all of them.
 */
package app.gamelevel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.avatar.AvatarHelper
import app.avatar.render.AvatarUtils
import app.avatar2.AvatarFormat
import app.avatar2.AvatarPath
import app.clothes.data.ClothesCategoryIndex
import app.clothes.data.ClothesIndex
import app.clothes2.ClothesSelectionState
import app.clothes4.ClothesUtils
import mobi.elmerio.selvolix.game.data.GameClothesGradingInfo as OwnedItem
import app.coin.price.CoinViewModel
import app.config.ConfigLoader
import app.syvinex.SyviNexClothesLoader
import app.issue.IssueBridge
import app.game.level.ClothesInfo
import app.game.level.GameLevelInfo as LevelInfo
import app.privario.EditorViewHolder
import app.core.ShopUtils
import app.sticker.ui.AvatarRepository2
import java.util.Random
import kotlin.math.pow
import kotlin.math.round as rint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo

class SyviNexViewModel : ViewModel() {

    /** Levels. */
    val outfitList: MutableLiveData<List<LevelInfo>> = androidx.lifecycle.MutableLiveData()

    val loadingState: MutableLiveData<Boolean> = androidx.lifecycle.MutableLiveData()

    /** Current saved look: category → selected clothes id. */
    val selectedLook: MutableLiveData<ClothesSelectionState> = androidx.lifecycle.MutableLiveData()
    /**
     * Set in onIndexChanged to a ClothesSelectionState.copy of the loaded look, while selectedLook
     * gets the loaded object itself.
     */
    val outfitDataLive: MutableLiveData<ClothesSelectionState> = androidx.lifecycle.MutableLiveData()
    /**
     * onIndexChanged replaces this with a new, empty LiveData, so observers attached to the
     * earlier instance get nothing more from it.
     */
    var pendingLoad: MutableLiveData<Any> = androidx.lifecycle.MutableLiveData()
    val selectedIndex: MutableLiveData<Int> = androidx.lifecycle.MutableLiveData()
    /**
     * prepareOutfit's game-map branch posts its category-to-share map here, and requiredClothes
     * reads the same object.
     */
    val refreshSignal: MutableLiveData<Any?> = androidx.lifecycle.MutableLiveData()

    val messageEvent: MutableLiveData<Any> = androidx.lifecycle.MutableLiveData()
    val selectedOutfit: MutableLiveData<LevelInfo> = androidx.lifecycle.MutableLiveData()

    /**
     * Candidate clothes per category, built by prepareOutfit; the worn item, when found, is first
     * in its list.
     */
    val clothesByCategory: MutableLiveData<Map<String, List<ClothesInfo>>> = androidx.lifecycle.MutableLiveData()
    /**
     * Starts as an empty mutable map. prepareOutfit, selectClothes and onIndexChanged change this
     * map in place without assigning value again, so observers of this LiveData are not told of
     * those changes.
     */
    val selectedClothes: MutableLiveData<MutableMap<String, ClothesInfo>> = androidx.lifecycle.MutableLiveData(mutableMapOf())
    val selectedCategory: MutableLiveData<String> = androidx.lifecycle.MutableLiveData()
    /**
     * Emitted by selectClothes after each pick; this is the notification that the in-place
     * selection has changed.
     */
    val clothesSelectEvent: MutableLiveData<ClothesInfo?> = androidx.lifecycle.MutableLiveData()
    val errorState: MutableLiveData<Any?> = androidx.lifecycle.MutableLiveData()
    /**
     * getSelectedClothesList needs this for pricing, and it returns an empty list while the value
     * is null.
     */
    internal val userProfile: MutableLiveData<ClothesIndex?> = androidx.lifecycle.MutableLiveData()
    /**
     * Set by onIndexChanged. prepareOutfit returns early while this is null, and
     * getSelectedClothesList returns an empty list.
     */
    private val clothesData: MutableLiveData<ClothesCategoryIndex?> = androidx.lifecycle.MutableLiveData()
    val resultState: MutableLiveData<AvatarPath> = androidx.lifecycle.MutableLiveData()
    val isSaving: MutableLiveData<Boolean> = androidx.lifecycle.MutableLiveData(false)
    val saveEvent: MutableLiveData<Any> = androidx.lifecycle.MutableLiveData()
    val tabState: MutableLiveData<Any?> = androidx.lifecycle.MutableLiveData()

    val categoryLive: MutableLiveData<Any> = androidx.lifecycle.MutableLiveData()
    /**
     * The same LiveData object as categoryLive, not a copy; gameMap below is likewise the same
     * object as gameMapLive.
     */
    val category: MutableLiveData<Any> = categoryLive
    val gameMapLive: MutableLiveData<Any> = androidx.lifecycle.MutableLiveData()
    val gameMap: MutableLiveData<Any> = gameMapLive

    /**
     * Runs levelLoadCoroutine in viewModelScope, so the work is cancelled when the ViewModel is
     * cleared.
     */
    fun refreshOutfit(integer: Int? = null, z: Boolean = true) {
        viewModelScope.launch {
            levelLoadCoroutine(integer, z)
        }
    }

    fun getUserProfile(): ClothesIndex? = userProfile.value

    /** What levelLoadCoroutine loads beside the levels: the home decoration config and the game's clothes lists. */
    val levelConfig: MutableLiveData<Any?> = androidx.lifecycle.MutableLiveData()
    val gameState: MutableLiveData<Any?> = androidx.lifecycle.MutableLiveData()
    /**
     * The level's background and decoration pictures (their CDN URLs), shown by the game screen:
     * the entries of the home decoration config (levelConfig) whose ids the current level names.
     * A level without a decoration gets a blank URL, which clears the picture.
     */
    val levelData: androidx.lifecycle.MediatorLiveData<String> = androidx.lifecycle.MediatorLiveData<String>().apply {
        // Recomputed only when selectedOutfit changes, not when levelConfig arrives later. Ids of
        // 0 or below never match, so a level whose backgroundId is 0 gets the blank URL.
        addSource(selectedOutfit) { level ->
            val background = (levelConfig.value as? app.decoration5.DecorationInfo)?.backgrounds
                ?.firstOrNull { it.id > 0 && it.id == level.backgroundId }
            value = if (background != null) app.core.AppHelpers.buildIconUrl(background.id, background.icon) else ""
        }
    }
    /**
     * Works like levelData but matches the level's decorationId against the decorations list. The
     * result is blank when levelConfig is not a DecorationInfo or no id matches.
     */
    val clothesGroups: androidx.lifecycle.MediatorLiveData<String> = androidx.lifecycle.MediatorLiveData<String>().apply {
        addSource(selectedOutfit) { level ->
            val decoration = (levelConfig.value as? app.decoration5.DecorationInfo)?.decorations
                ?.firstOrNull { it.id > 0 && it.id == level.decorationId }
            value = if (decoration != null) app.core.AppHelpers.buildIconUrl(decoration.id, decoration.icon) else ""
        }
    }
    /** The clothes put on together (presets): the game screen dresses the avatar in them. */
    val gameResult: MutableLiveData<MutableMap<String, ClothesInfo>> get() = selectedClothes
    /**
     * Another name for selectedClothes, the same object as gameResult.
     */
    val clothesUpdateMap: MutableLiveData<MutableMap<String, ClothesInfo>> get() = selectedClothes
    /** The open clothes category, as the selection task reads it. */
    val clothesStyle: MutableLiveData<String> get() = selectedCategory
    /** The avatar layers whose resources are ready, with their art style config. */
    val readyUnits: MutableLiveData<Pair<List<Any?>, Any?>> = androidx.lifecycle.MutableLiveData()
    /**
     * Uses setValue, so callers must be on the main thread.
     */
    fun onClothesResourcesReady(units: List<Any?>, renderConfig: Any?) {
        readyUnits.value = Pair(units, renderConfig)
    }
    /** The paid clothes of the current outfit, offered at a discount after a win; kept until refreshed. */
    private var discountClothes: List<ClothesUIUnitInfo> = emptyList()
    /**
     * Without refresh this returns the last computed list, which is empty until the first
     * refreshing call. With refresh it stores the paid clothes of the current selection.
     */
    fun getDiscountClothes(refresh: Boolean): List<ClothesUIUnitInfo> {
        if (refresh) discountClothes = getSelectedClothesList(false)
        return discountClothes
    }


    fun getClothesData(): ClothesCategoryIndex? = clothesData.value

    // The other names the game screens use for these.
    fun getClothesConfig(): ClothesCategoryIndex? = getClothesData()
    val clothesMap: MutableLiveData<Map<String, List<ClothesInfo>>> get() = clothesByCategory
    val levelInfo: MutableLiveData<LevelInfo> get() = selectedOutfit
    val currentLevel: MutableLiveData<LevelInfo> get() = levelInfo
    val candidateClothes: MutableLiveData<Map<String, List<ClothesInfo>>> get() = clothesByCategory
    @Suppress("UNCHECKED_CAST")
    val requiredClothes: MutableLiveData<Map<String, Double>> get() = refreshSignal as MutableLiveData<Map<String, Double>>
    val isLoading: MutableLiveData<Boolean> get() = loadingState
    /**
     * Returns 0 while no index has been chosen.
     */
    fun getLevel(): Int = selectedIndex.value ?: 0
    val historyState: MutableLiveData<ClothesInfo?> get() = clothesSelectEvent
    val clothesUnits: MutableLiveData<String> get() = selectedCategory
    val selectionState: MutableLiveData<ClothesSelectionState> get() = selectedLook
    fun loadLevel(level: Int) = refreshOutfit(level)
    /** Puts the given clothes into the current selection and posts it again. */
    fun applySelectedClothes(clothes: Map<String, ClothesInfo>) {
        // Creates a map when none exists. Assigning value again makes observers fire, even though
        // the same map instance is usually reused.
        selectedClothes.value = (selectedClothes.value ?: mutableMapOf()).apply { putAll(clothes) }
    }

    /**
     * Loads the saved look on the IO dispatcher; onIndexChanged passes the level's isSparse flag.
     */
    suspend fun requestData(z: Boolean): ClothesSelectionState = withContext(Dispatchers.IO) {
        ClothesSelectionState.load(z)
    }

    /**
     * Builds the candidate lists and, as a side effect, puts worn items into vm.selectedClothes.
     * Callers must set selectedLook and clothesData first, because worn ids come from selectedLook
     * and a null clothesData ends the method without posting anything.
     */
    internal suspend fun prepareOutfit(vm: SyviNexViewModel, level: LevelInfo) {
        val result = mutableMapOf<String, List<ClothesInfo>>()
        val repo = EditorViewHolder.getInstance().container as AvatarRepository2
        // Sparse levels read their clothes loader from repo.cache, and other levels from
        // repo.queue; both are Lazy values unwrapped here.
        val clothesLoader = ((if (level.isSparse) repo.cache else repo.queue) as Lazy<*>).value as SyviNexClothesLoader
        val clothesMap = clothesLoader.getClothesMap()

        val categoryIndex = vm.getClothesData() ?: return
        ShopUtils.gameEnabled = true
        // The enable_gamemap flag read through IssueBridge picks the branch. The ranked shuffle
        // below runs when it is false, and the owned-share sampling runs when it is true.
        val isGameMap = IssueBridge.getBooleanFromIssue("issue-84rt00ds7", "enable_gamemap", false)
        if (!isGameMap) {
            for ((category, clothesList) in clothesMap) {
                val wornId = vm.selectedLook.value?.clothesSelectMap?.get(category)
                // The position of the worn item in the unfiltered list, or -1. It is added first
                // even if it is hidden or VIP and so is missing from the eligible list.
                val wornIndex = if (wornId.isNullOrEmpty()) -1 else clothesList.indexOfFirst { it.id == wornId }
                val selectedList = mutableListOf<ClothesInfo>()
                if (wornIndex >= 0) {
                    selectedList.add(clothesList[wornIndex])
                    vm.selectedClothes.value?.put(category, clothesList[wornIndex])
                }
                // Only units present in the category index, not hidden and not VIP can be offered.
                val eligible = clothesList.filter { clothesInfo ->
                    val cloth = categoryIndex.findCategory(category).findUnit(clothesInfo.id)
                    cloth != null && !cloth.hidden && !cloth.priceInfo.vip
                }
                val showCount = ConfigLoader.config.getMap("RenriMex").getInt("ClothesShowCount")
                // Highest score for the level's grading criteria comes first, so taking the first
                // effCount entries keeps the best matches.
                val sortedEligible = eligible.sortedWith(compareByDescending<ClothesInfo> {
                    it.scoreFor(category, level.gradingCriteria, false)
                })
                val wornPosition = sortedEligible.indexOfFirst { it.id == wornId }
                // When the worn item ranks inside the top showCount, one more entry is taken and
                // the worn one skipped. For example, with showCount 6 and the worn item at
                // position 2, indexes 0 to 6 except 2 give 6 others, so 7 are shown with the worn
                // item. An eligible worn item ranked outside the top is not skipped, and still
                // shows with the top showCount.
                val effCount = if (wornPosition in 0 until showCount && wornIndex != -1) showCount + 1 else showCount
                val remaining = mutableListOf<ClothesInfo>()
                sortedEligible.forEachIndexed { index, info ->
                    if (index < effCount && index != wornPosition) remaining.add(info)
                }
                val shuffledRemaining = remaining.toMutableList().apply {
                    // The seed is (levelId + 2) squared, 25 for level 3. A level therefore always
                    // shows its picks in the same order.
                    shuffle(Random((level.levelId.toLong() + 2) * (level.levelId.toLong() + 2)))
                }
                selectedList.addAll(shuffledRemaining)
                result[category] = selectedList
            }
        } else {

            // Without sparseData, result stays empty and an empty map is posted at the end.
            val logicSparseData = level.sparseData
            logicSparseData?.let { sparseData ->
                val targetGradingCriteria = level.gradingCriteria
                val fullClothesMap = sparseData.clothesByType

                // For each category, the candidates wrapped with a flag and a score. The flag is
                // true when the unit's attributes contain every attribute id the level lists for
                // that category. The later code reads this flag as owned.
                val itemMap = mutableMapOf<String, MutableList<OwnedItem>>()

                clothesMap.keys.forEach { category ->
                    val itemList = mutableListOf<OwnedItem>()
                    val itemIds = fullClothesMap[category]

                    when (category) {
                        "accessory", "glasses", "necklace" -> {
                            // Accessory-type categories take every unit of the category from the
                            // index, not the loader's list, with an all-zero AvatarHelper and a
                            // score of 0.
                            categoryIndex.findCategory(category).units.forEach{ item ->
                                val choice = ClothesInfo(item.unitID, item.icon, AvatarHelper(0, 0, 0, 0, 0, 0, 0, 0, 0, 0))
                                val matches = itemIds != null && itemIds.isNotEmpty() && item.attributes.containsAll(itemIds.toSet())
                                itemList.add(OwnedItem(choice, matches, 0))
                            }
                        }
                        else -> {
                            // Other categories take the loader's items that exist in the index and
                            // are not VIP. Only matching items are scored, and the rest get 0.
                            clothesMap[category]?.forEach { clothesInfo ->
                                val item = categoryIndex.findCategory(category).findUnit(clothesInfo.id) ?: return@forEach
                                if (!item.priceInfo.vip) {
                                    val attrs = item.attributes
                                    val matches = if(itemIds == null || itemIds.isEmpty()) false else attrs.containsAll(itemIds.toSet())
                                    val score = if(!matches) 0 else {
                                        ShopUtils.gameEnabled = true
                                        val gameMapEnabled = IssueBridge.getBooleanFromIssue("issue-84rt00ds7", "enable_gamemap", false)
                                        clothesInfo.scoreFor(category, targetGradingCriteria, gameMapEnabled)
                                    }
                                    itemList.add(OwnedItem(clothesInfo, matches, score))
                                }
                            }
                        }
                    }
                    itemMap[category] = itemList
                }
                // Share of owned items to show per category.
                val keyProbability = mutableMapOf<String, Double>()
                val topsList = itemMap["tops"];val coatList = itemMap["coat"];val pantsList = itemMap["pants"]
                // keyCount counts the groups that can still hold a required item: top-or-coat,
                // pants and, when the level has shoes, shoes. A group with no matching item gets
                // share 0 and leaves the count. Tops and coat leave together only when both lack a
                // match.
                var keyCount = if (sparseData.hasShoes) 3 else 2
                val hasInTops = topsList?.any { it.owned } ?: false
                val hasInCoat = coatList?.any { it.owned } ?: false
                if(topsList != null && !hasInTops){
                    if(coatList != null && !hasInCoat) {keyCount -= 1; keyProbability["tops"] = 0.0; keyProbability["coat"] = 0.0 }
                    else keyProbability["tops"] = 0.0
                }
                else if (coatList != null && !hasInCoat) keyProbability["coat"] = 0.0
                val hasInPants = pantsList?.any { it.owned } ?: false
                if(pantsList != null && !hasInPants) {
                    keyCount -= 1; keyProbability["pants"] = 0.0
                }
                // True only when tops, coat and pants all got share 0 and the level has shoes.
                // Then only jumpsuits and shoes can carry the level's ratio.
                val hasAllBaseCategories = keyProbability.containsKey("tops") && keyProbability.containsKey("coat") && keyProbability.containsKey("pants") && sparseData.hasShoes

                val sparseClothesRatio = sparseData.ratio.toDouble()
                val isSpareMode = level.isSparse
                val logicOp = sparseData.logicOp
                if(hasAllBaseCategories){
                    val jumpUiList = itemMap["jumpsuits"]
                    val hasUniqueJumpsuits = jumpUiList?.any { it.owned } ?: false
                    if(jumpUiList != null && !hasUniqueJumpsuits){
                        keyProbability["jumpsuits"] = 0.0; keyProbability["shoes"] = sparseClothesRatio
                    }
                    else {
                        if(!isSpareMode){
                            // The ratio is split evenly over two keys. With ratio 0.36 and "and",
                            // p = 0.6, and 0.6 × 0.6 = 0.36. With "or", p = 1 − 0.64^0.5 = 0.2, so
                            // the chance that neither matches is 0.8 × 0.8 = 0.64, and the chance
                            // of at least one is 0.36. Any other logicOp gives 0.
                            val p = if(logicOp == "or") 1.0 - (1.0 - sparseClothesRatio).pow(0.5) else if(logicOp == "and") sparseClothesRatio.pow(0.5) else 0.0
                            keyProbability["jumpsuits"] = p
                            keyProbability["shoes"] = p
                        }
                        else { keyProbability["jumpsuits"] = 0.0;keyProbability["shoes"] = sparseClothesRatio;  }
                    }
                }
                else{
                    // The same split over keyCount groups. With ratio 0.125, "and" and keyCount 3,
                    // p = 0.125^(1/3) = 0.5. Groups already zeroed keep 0.
                    val p = if(logicOp == "or") 1.0 - (1.0 - sparseClothesRatio).pow(1.0/keyCount) else if(logicOp == "and") sparseClothesRatio.pow(1.0/keyCount) else 0.0
                    if(!keyProbability.containsKey("tops")) keyProbability["tops"] = p
                    if(!keyProbability.containsKey("coat")) keyProbability["coat"] = p
                    if(!keyProbability.containsKey("pants")) keyProbability["pants"] = p
                    if(sparseData.hasShoes) keyProbability["shoes"] = p

                    val jumpUiList = itemMap["jumpsuits"]
                    val hasUniqueJumpsuits = jumpUiList?.any { it.owned } ?: false
                    if(jumpUiList != null && !hasUniqueJumpsuits) keyProbability["jumpsuits"] = 0.0
                    else {
                        if(!isSpareMode){
                            // The jumpsuit share: without shoes it is the ratio itself. With shoes
                            // and "and", it is ratio / p, for example 0.125 / 0.5 = 0.25. With
                            // shoes and "or", it is 1 − (1 − ratio) / (1 − p). Sparse levels give
                            // jumpsuits 0.
                            val j = if(!sparseData.hasShoes) sparseClothesRatio else if(sparseData.hasShoes && logicOp == "and") sparseClothesRatio / p else if(sparseData.hasShoes && logicOp == "or") 1.0 - (1 - sparseData.ratio) / (1.0 - p) else 0.0
                            keyProbability["jumpsuits"] = j
                        }
                        else keyProbability["jumpsuits"] = 0.0

                    }
                }
                // Accessory-type categories the level lists get a fixed share of one half.
                if (fullClothesMap.keys.contains("glasses"))   keyProbability["glasses"] = 0.5
                if (fullClothesMap.keys.contains("accessory")) keyProbability["accessory"] = 0.5
                if (fullClothesMap.keys.contains("necklace"))  keyProbability["necklace"] = 0.5
                // LiveData.setValue needs the main thread, while this method runs on Default.
                withContext(Dispatchers.Main) {
                    vm.refreshSignal.value = keyProbability
                }
                keyProbability.forEach { (key, value) -> value.toString()}

                // Tops or coat are dropped from the candidate lists when ClothesUtils.isTopsOnly
                // or isCoatOnly holds for the share map.
                val tupleCategories = itemMap.keys.filter { category ->
                    !(category == "tops" && ClothesUtils.isTopsOnly(keyProbability)) &&
                            !(category == "coat" && ClothesUtils.isCoatOnly(keyProbability))
                }
                tupleCategories.forEach { category ->
                    val clothesUIList = itemMap[category]
                    // A category without a share counts as 0, which offers only non-matching
                    // items.
                    val tempRatio = keyProbability[category] ?: 0.0
                    if(!clothesUIList.isNullOrEmpty()){
                        val currentItemId = vm.selectedLook.value?.clothesSelectMap?.get(category)
                        val commonClothesId = level.levelId
                        val intermediateList = mutableListOf<OwnedItem>()
                        val finalList = mutableListOf<OwnedItem>()
                        val currentOwned = if (currentItemId.isNullOrEmpty()) -1 else clothesUIList.indexOfFirst { it.id == currentItemId }
                        if (currentOwned >= 0) {
                            intermediateList.add(clothesUIList[currentOwned])
                            vm.selectedClothes.value?.put(category, clothesUIList[currentOwned])
                        }
                        // The worn item counts toward the owned quota only when it is not a common
                        // id, as AvatarUtils.isCommonId decides.
                        val currentItem = clothesUIList.find { item ->
                            item.id == currentItemId && !AvatarUtils.isCommonId(item.id)
                        }

                        var fixedCount = 0
                        var showCount = ConfigLoader.config.getMap("RenriMex").getInt("ClothesShowCount")

                        // The same (levelId + 2)² seed as the other branch, so the shuffled order
                        // and the picks repeat for a level.
                        val random = Random((commonClothesId.toLong() + 2) * (commonClothesId.toLong() + 2))
                        val shuffledList = clothesUIList.toMutableList().apply {
                            shuffle(random)
                        }
                        if(tempRatio == 0.0){
                            //f次无放回的采样，且拿到的都不应该是你有的
                            for (f in 0 until(showCount-finalList.size)){
                                // find returns the first qualifying entry in shuffled order, so
                                // this takes up to showCount non-matching items other than the
                                // worn one. If fewer exist, later passes add nothing.
                                shuffledList.find { item ->  !item.owned && !finalList.contains(item) && item.id != currentItemId}
                                    ?.let { finalList.add(it) }
                            }
                        }
                        else{
                            // kotlin.math.round rounds ties to even. With showCount 6 and share
                            // 0.5 this gives 3, and with showCount 5 it gives 2.
                            var ownedCount = rint(showCount*tempRatio).toInt()
                            val ownedAndNotRequiredList = clothesUIList.filter { it.owned }

                            if(ownedAndNotRequiredList.size < ownedCount){
                                // When too few owned items exist, the list is shortened to keep
                                // the share. For example, 2 owned items at share 0.5 give
                                // showCount 4 with 2 owned.
                                showCount = rint(ownedAndNotRequiredList.size.div(tempRatio)).toInt()
                                ownedCount = ownedAndNotRequiredList.size
                            }
                            if(currentItem!=null && currentItem.owned){
                                // An owned worn item is already placed first, so one fewer owned
                                // item is drawn.
                                fixedCount = ownedCount-1
                            }else fixedCount = ownedCount

                            for (o in 0 until (fixedCount)){
                                shuffledList.find { item ->  item.owned && !finalList.contains(item) && item.id != currentItemId}
                                    ?.let { finalList.add(it) }
                            }

                            // The rest of showCount is filled with non-matching items; the worn
                            // item is not counted here.
                            val needAddUnOwned = showCount - finalList.size
                            for (u in 0 until needAddUnOwned){
                                shuffledList.find { item ->  !item.owned && !finalList.contains(item) && item.id != currentItemId}
                                    ?.let { finalList.add(it) }
                            }
                        }
                        val finalRandom = Random((commonClothesId.toLong() + 2) * (commonClothesId.toLong() + 2))
                        // The picks are shuffled again with a fresh Random on the same seed and
                        // placed after the worn item.
                        intermediateList.addAll(finalList.toMutableList().also { list ->
                            list.shuffle(finalRandom)
                        })
                        // Level 1 puts its top-scoring jumpsuit at index 2. This is skipped when
                        // fewer than three entries are shown.
                        if (commonClothesId == 1 && category == "jumpsuits" && intermediateList.size >= 3) {
                            // Ties keep the earliest entry. The worn item at index 0 can also be
                            // the one moved.
                            var maxItem = intermediateList[0]
                            for (item in intermediateList) {  // 找 score 最大的
                                if (item.score > maxItem.score) maxItem = item
                            }
                            val indexToSwap = intermediateList.indexOf(maxItem)
                            val tmp = intermediateList[2]  // 第三件
                            intermediateList[2] = intermediateList[indexToSwap]
                            intermediateList[indexToSwap] = tmp
                        }

                        intermediateList.forEach { item ->
                            item.id
                        }
                        result[category] = intermediateList
                    }
                }

                // When tops were left out of the candidates, the worn top is still put into the
                // selection, provided itemMap holds it.
                if (!result.containsKey("tops")) {
                    val wornId = vm.selectedLook.value?.clothesSelectMap?.get("tops")
                    if (wornId != null) {
                        itemMap["tops"]
                            ?.firstOrNull { it.id == wornId }
                            ?.let { vm.selectedClothes.value?.put("tops", it) }
                    }
                }
            }
        }
        // Posted even when empty, which replaces any lists from an earlier level.
        withContext(Dispatchers.Main) {
            vm.clothesByCategory.value = result
        }
    }

    /**
     * Returns the candidate in this category whose id matches the saved look, not the current
     * selection. It returns null when the category has no candidates or no match.
     */
    fun findSelectedClothes(category: String): ClothesInfo? {
        val list = clothesByCategory.value?.get(category) ?: return null
        val selectedId = selectedLook.value?.clothesSelectMap?.get(category)
        return list.find { it.id == selectedId }
    }

    fun getGameMapMode(): Int {
        ShopUtils.gameEnabled = true
        val isGameMap = IssueBridge.getBooleanFromIssue("issue-84rt00ds7", "enable_gamemap", false)
        // Returns the selected level's id. With no level it returns 1 when the flag is true and 0
        // when it is false, through Boolean.compareTo.
        return (selectedOutfit.value?.levelId ?: isGameMap.compareTo(false))
    }

    /**
     * With useAll it starts from every unit ClothesUtils.collectClothes returns, otherwise from
     * the units of the current selection found in the index. It then keeps only the entries
     * CoinViewModel prices above zero coins.
     */
    fun getSelectedClothesList(useAll : Boolean): List<ClothesUIUnitInfo> {
        val selectedClothesList = mutableListOf<ClothesUIUnitInfo>()
        val clothesData = getClothesData() ?: return selectedClothesList
        if(useAll){
            val fullData = ClothesUtils.collectClothes(clothesData)
            selectedClothesList.addAll(fullData)
        }
        else {
            val clothesSelectMap = selectedClothes.value
            clothesSelectMap?.forEach { (category, selectClothesInfo) ->
                val item = clothesData.findCategory(category).units.find { it.unitID == selectClothesInfo.id }
                item?.let {
                    selectedClothesList.add(it)
                }
            }
        }
        // Without a user profile no price can be computed, so the result is empty.
        val userProfile = getUserProfile() ?: return emptyList()
        val paidClothesList = mutableListOf<ClothesUIUnitInfo>()
        selectedClothesList.forEach { clothesUIUnitInfo ->
            val clothesPrice = CoinViewModel.getInstance().getClothesSetPrice(clothesUIUnitInfo, clothesData, userProfile)
            if(clothesPrice.coins > 0){
                paidClothesList.add(clothesUIUnitInfo)
            }
        }
        return paidClothesList
    }

    suspend fun fetchOutfitList(f1: Boolean): AvatarPath {

        // Loading runs on IO and building the AvatarPath runs on Default; the flag is the level's
        // isSparse.
        val result = withContext(Dispatchers.IO) { AvatarFormat.load() }
        return withContext(Dispatchers.Default) { AvatarPath.create(f1, result) }
    }

    /**
     * Keeps the outfit consistent: tops and coat exclude each other, and a jumpsuit excludes tops,
     * coat and pants. Replacing a jumpsuit with a top or coat puts back the saved-look pants, and
     * replacing it with pants puts back the saved-look top. These come from findSelectedClothes,
     * computed before any change. Nothing happens when no category is open.
     */
    fun selectClothes(clothesItem: ClothesInfo) {
        val category = selectedCategory.value ?: return
        val currentSelected = selectedClothes.value
        if(currentSelected?.isEmpty() == true){
            //为空
        }
        else{
            val findPants = findSelectedClothes("pants")
            val findTops = findSelectedClothes("tops")
            when (category) {
                "tops" -> {
                    currentSelected!!.remove("coat")
                    if(currentSelected!!.containsKey("jumpsuits")){
                        currentSelected!!.remove("jumpsuits")
                        findPants?.let { currentSelected!!.put("pants", it) }
                    }
                }
                "coat" -> {
                    currentSelected!!.remove("tops")
                    if(currentSelected!!.containsKey("jumpsuits")){
                        currentSelected!!.remove("jumpsuits")
                        findPants?.let { currentSelected!!.put("pants", it) }
                    }
                }
                "pants" -> {
                    if(currentSelected!!.containsKey("jumpsuits")){
                        currentSelected!!.remove("jumpsuits")
                        findTops?.let { currentSelected!!.put("tops", it) }
                    }
                }
                "jumpsuits" -> {
                    currentSelected!!.remove("coat")
                    currentSelected!!.remove("tops")
                    currentSelected!!.remove("pants")
                }
            }
        }

        // Changes the map in place. Observers learn of the pick through clothesSelectEvent, not
        // through selectedClothes.
        selectedClothes.value?.put(category, clothesItem)
        clothesSelectEvent.value = clothesItem
    }

    suspend fun applyOutfit(g: LevelInfo) {
        withContext(Dispatchers.Main) {
            // The level is posted first so levelData and clothesGroups update before the candidate
            // lists are built.
            selectedOutfit.value = g
        }
        withContext(Dispatchers.Default) {
            prepareOutfit(this@SyviNexViewModel, g)
        }

    }

    /**
     * Uses setValue directly, so it must be called on the main thread. The index is matched
     * against levelId, not used as a list position. It returns early when no levels are loaded or
     * no level has that id.
     */
    suspend fun onIndexChanged(index: Int, g: Boolean) {
        selectedIndex.value = index
        pendingLoad = androidx.lifecycle.MutableLiveData()
        val levelId = selectedIndex.value
        val levels = outfitList.value ?: return
        val level = levels.firstOrNull { it.levelId == levelId } ?: return
        val clothesTemp= selectedClothes.value
        // The selection is emptied before prepareOutfit refills it with the new level's worn
        // items.
        clothesTemp?.clear()

        val outfitData = requestData(level.isSparse)
        outfitDataLive.value = ClothesSelectionState.copy(outfitData)
        selectedLook.value = outfitData

        // This must be set before applyOutfit, because prepareOutfit returns early without a
        // category index.
        val index= withContext(Dispatchers.IO) { ClothesCategoryIndex.forLevel(level) }
        clothesData.value = index
        if (g) applyOutfit(level)
        val result = fetchOutfitList(level.isSparse)
        resultState.value = result
        // Posted again after the avatar data, so the level is published even when g is false and
        // applyOutfit did not run.
        selectedOutfit.value = level

    }

}

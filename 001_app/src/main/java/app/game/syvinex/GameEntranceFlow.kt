/*
 * Runs the entry sequence for the dress-up game: it reads the saved level, preloads that level's
 * items and checks its assets, may prepare a new-user guide outfit, and then starts the enter
 * animation. Each stage that fails reports through RenriMexEntranceActivity.onLoadFailed, and the
 * later stages do not run, so the animation starts only when every earlier check has passed. Data
 * passes through the activity's view model: its clothesMap, levelInfo and clothes config are read
 * after the loaders have been called in its viewModelScope.
 */
package app.game.syvinex

import androidx.lifecycle.viewModelScope
import app.clothes4.ClothesLoader
import app.issue.IssueBridge
import app.prefs.PreferenceUtils
import app.core.ShopUtils
import app.game.syvinex.EntranceAnimationListener as StickerUtils
import app.game.level.ClothesInfo
import mobi.elmerio.selvolix.game.RenriMexEntranceActivity
import mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo

class GameEntranceFlow(
    private val activity: RenriMexEntranceActivity,
    private val fromFragment: Boolean
) {
    suspend fun run() {
        var success = true

        // 读取当前关卡
        ShopUtils.gameEnabled = true
        // The same map flag picks both the key read here and the int passed with it on the next
        // read (1 with the map, 0 without).
        val levelKey = if (IssueBridge.getBooleanFromIssue("issue-84rt00ds7", "enable_gamemap", false)) "game_map_level" else "game_level"
        ShopUtils.gameEnabled = true
        val levelKeyValue = if (IssueBridge.getBooleanFromIssue("issue-84rt00ds7", "enable_gamemap", false)) 1 else 0
        val level = PreferenceUtils.getInt(levelKeyValue, "dress_up_game_sp", levelKey)

        // If the item preload reports false, nothing after this runs.
        val loadItemResultFromApi = ClothesLoader.preloadItem(this@GameEntranceFlow.activity, level, activity.getViewModel().viewModelScope)
        if (!loadItemResultFromApi) {
            RenriMexEntranceActivity.onLoadFailed(this@GameEntranceFlow.activity, fromFragment)
        } else {
            // The asset check runs before loadClothesInfos, but its result is tested only after
            // that load, so with fromFragment the clothes infos load even when the assets are
            // missing.
            var loadImagesResultFromASSETS = ClothesLoader.checkItemAssets(level)
            if (fromFragment) {
                ClothesLoader.loadClothesInfos(this@GameEntranceFlow.activity, level, activity.getViewModel().viewModelScope)
            }

            if (!loadImagesResultFromASSETS) {
                RenriMexEntranceActivity.onLoadFailed(this@GameEntranceFlow.activity, fromFragment)
            } else {
                // A missing guide-shown flag counts as not shown, so the guide outfit is prepared
                // until the flag is stored as true.
                if (!PreferenceUtils.getBoolean("dress_up_game_sp", "is_new_user_guide_shown", false)) {
                    val mapValue: List<ClothesInfo> = this@GameEntranceFlow.activity.getViewModel().clothesMap.value?.get("jumpsuits") ?: emptyList()
                    val size = mapValue.size
                    // More than two jumpsuits are needed because the guide targets the third one
                    // (index 2). With exactly two, nothing is prepared and the flow goes on to the
                    // animation.
                    if (size > 2) {
                        val levelInfo = this@GameEntranceFlow.activity.getViewModel().levelInfo.value
                        val isFemale = levelInfo?.isFemale ?: false

                        val info = this@GameEntranceFlow.activity.getViewModel().getClothesConfig()
                        // A missing clothes config ends the flow with a failure report and no
                        // animation.
                        if (info == null) {
                            RenriMexEntranceActivity.onLoadFailed(this@GameEntranceFlow.activity, fromFragment)
                            return
                        }

                        val clothesInfoList = info.findCategory("jumpsuits").units

                        // If no config unit matches the third jumpsuit's id, the guide step is
                        // skipped and success stays true.
                        val targetInfo: ClothesUIUnitInfo? = clothesInfoList.firstOrNull { it.unitID == mapValue[2].id }
                        if (targetInfo != null) {
                            val unitUpdated: Boolean = ClothesLoader.updateClothesUnit(isFemale, targetInfo)
                            // Both calls run before either result is checked, so images are
                            // preloaded even when the unit update failed.
                            val imagesLoaded: Boolean = ClothesLoader.preloadImages( this@GameEntranceFlow.activity,mapValue, activity.getViewModel().viewModelScope )
                            if (!unitUpdated || !imagesLoaded) {
                                RenriMexEntranceActivity.onLoadFailed(this@GameEntranceFlow.activity, fromFragment)
                                success = false
                            }
                        }
                    }
                }

                if (success) {
                    // From a fragment, the running animatorSet is always cancelled. Otherwise it
                    // is cancelled only while the activity is not leaving.
                    val anim = this@GameEntranceFlow.activity.createEnterAnimator(fromFragment)
                    if (fromFragment) {
                        this@GameEntranceFlow.activity.animatorSet.cancel()
                        anim.addListener(StickerUtils(this@GameEntranceFlow.activity, 2))
                    } else {
                        if (!this@GameEntranceFlow.activity.isLeaving) {
                            this@GameEntranceFlow.activity.animatorSet.cancel()
                            anim.addListener(StickerUtils(this@GameEntranceFlow.activity, 3))
                        }
                    }
                    // The animation starts even when the activity is leaving. In that case no
                    // listener is attached and animatorSet keeps running.
                    anim.start()
                }
            }
        }
    }
}

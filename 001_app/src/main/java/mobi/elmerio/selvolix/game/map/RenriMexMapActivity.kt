/*
 * Shows the game's level map: a tall column of 22 asset image strips scaled to the screen width,
 * with one marker per level and the player's portrait at an unlocked level. onCreate derives
 * scale, cutWidth and horizontalOffset from the screen width, and every later placement multiplies
 * source-pixel positions by that scale. Level positions come from AppHelpers.createTileSizeMap and
 * are measured from the map's bottom. Unlock state comes from the saved level in dress_up_game_sp.
 * Opening a level's dialog stores it in selectedLevel, which scrollToLevel then uses as the
 * previous position. While guideActive is set, back does nothing.
 */
package mobi.elmerio.selvolix.game.map

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import app.avatar4.PortraitLoader
import app.avatar4.ScreenUtils
import app.ads3.SubsObserverAction
import app.callback.ResultCallbackAction
import app.core.ShopUtils
import app.databinding.MainMenuBinding
import app.dailybonus.ItemClickLambda
import app.gamelevel.SyviNexViewModel
import app.issue.IssueBridge
import app.level.LevelPosition
import app.prefs.PreferenceUtils
import app.reward.GameDistributeDialog
import app.reward.GameMapCallback
import app.reward.GameMapRunnable
import app.ui.state.FunctionObserver
import app.ui.util.ViewUtils
import app.dailybonus.ItemClickLambda as ActionLambda
import app.ui2.ImmersiveActivity
import app.util.AppHelpers
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.game.map.view.MapLevelView

class RenriMexMapActivity : ImmersiveActivity(), GameMapCallback {
    lateinit var binding: MainMenuBinding
    private val viewModel: SyviNexViewModel by viewModels()
    private val startActivityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultCallbackAction(this, 25))
    /**
     * cutWidth is trimmed from each side of every strip, and horizontalOffset is added to each
     * level's x before scaling.
     */
    private var cutWidth = 0
    private var mapHeight = 0
    private var horizontalOffset = 0
    private var scale = 1.0f
    /**
     * The last level whose dialog was opened. A value of 0 means none yet, which makes
     * scrollToLevel scroll from the map's top instead of from the old level.
     */
    private var selectedLevel = 0
    private var guideActive = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dress_up_game_map)
        viewModel.refreshOutfit(z = false)
        // Below 1080 px, scale is width/1080 and 126 px are cut per side. From 1080 to 1333, scale
        // stays 1 and the gap is split: a width of 1200 gives offset 60 and cut 66. Above 1333,
        // scale is width/1333 with offset 126. The bands meet at both ends, since (1333 − 1080) /
        // 2 is 126.
        val width = ScreenUtils.screenWidth()
        if (width < 1080) {
            cutWidth = 126
            scale = width / 1080f
        } else if (width in 1080..1333) {
            horizontalOffset = (width - 1080) / 2
            cutWidth = (1333 - width) / 2
        } else {
            horizontalOffset = 126
            scale = width / 1333f
        }
        // 11067 is 21 × 500 + 567, the unscaled heights of the strips built below.
        mapHeight = (scale * 11067).toInt()
        binding.headerLayout.layoutParams.height = mapHeight
        // Assigning the same params back calls setLayoutParams, which requests a new layout so the
        // changed height takes effect.
        binding.headerLayout.layoutParams = binding.headerLayout.layoutParams
        val imageUrls = listOf(
            "file:///android_asset/syvinex_game_map/map_1.webp",
            "file:///android_asset/syvinex_game_map/map_2.webp",
            "file:///android_asset/syvinex_game_map/map_3.webp",
            "file:///android_asset/syvinex_game_map/map_4.webp",
            "file:///android_asset/syvinex_game_map/map_5.webp",
            "file:///android_asset/syvinex_game_map/map_6.webp",
            "file:///android_asset/syvinex_game_map/map_7.webp",
            "file:///android_asset/syvinex_game_map/map_8.webp",
            "file:///android_asset/syvinex_game_map/map_9.webp",
            "file:///android_asset/syvinex_game_map/map_10.webp",
            "file:///android_asset/syvinex_game_map/map_11.webp",
            "file:///android_asset/syvinex_game_map/map_12.webp",
            "file:///android_asset/syvinex_game_map/map_13.webp",
            "file:///android_asset/syvinex_game_map/map_14.webp",
            "file:///android_asset/syvinex_game_map/map_15.webp",
            "file:///android_asset/syvinex_game_map/map_16.webp",
            "file:///android_asset/syvinex_game_map/map_17.webp",
            "file:///android_asset/syvinex_game_map/map_18.webp",
            "file:///android_asset/syvinex_game_map/map_19.webp",
            "file:///android_asset/syvinex_game_map/map_20.webp",
            "file:///android_asset/syvinex_game_map/map_21.webp",
            "file:///android_asset/syvinex_game_map/map_22.webp"
        )
        // Strips are pinned to the parent's bottom and pushed up by the running offset. So map_1
        // sits at the bottom and map_22, 567 rather than 500 tall, sits at the top; at scale 1,
        // strip i has bottomMargin 500 × i. Each strip loads at original size and is cropped with
        // this screen's cutWidth.
        var offset = 0
        for (i in imageUrls.indices) {
            val imageView = AppCompatImageView(this)
            val imageHeight = when (i) { imageUrls.size - 1 -> 567; else -> 500 } * scale
            val lp = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imageHeight.toInt())
            lp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            lp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            lp.bottomMargin = offset
            imageView.layoutParams = lp
            Glide.with(this)
                .asBitmap()
                .load(Uri.parse(imageUrls[i]))
                .override(Target.SIZE_ORIGINAL)
                .transform(HorizontalCenterCrop(cutWidth))
                .apply(RequestOptions().format(DecodeFormat.PREFER_ARGB_8888))
                .into(imageView)
            binding.footerLayout.addView(imageView)
            offset += imageHeight.toInt()
        }
        val levelMap = AppHelpers.createTileSizeMap()
        val totalLevels = levelMap.size()
        // One marker per tile-map entry, tagged level_<n>, showing its stored star level and
        // whether it is unlocked.
        for (i in 0 until totalLevels) {
            val levelNum = levelMap.keyAt(i)
            val position = levelMap.valueAt(i) as LevelPosition
            val highestLevel = PreferenceUtils.getInt(0, "dress_up_game_sp", "game_star_level_$levelNum")
            val levelView = MapLevelView(this)
            levelView.binding = DataBindingUtil.inflate(LayoutInflater.from(levelView.context), R.layout.layout_game_map_level, levelView, true)
            levelView.tag = "level_$levelNum"
            val flp = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            flp.marginStart = ((position.marginStartPx + horizontalOffset) * scale).toInt()
            // This turns a distance from the bottom into a top margin and lifts the marker by
            // dp(55). At scale 1, marginBottomPx 300 gives 11067 − 300 − dp(55).
            flp.topMargin = ((mapHeight - position.marginBottomPx * scale).toInt()) - ScreenUtils.dp(55)
            levelView.layoutParams = flp
            val unlocked = isLevelUnlocked(levelNum)
            levelView.updateLevel(levelNum, highestLevel, unlocked)
            ViewUtils.setThrottledClickListener(levelView, ItemClickLambda(12, this, levelView))
            binding.contentFrame.addView(levelView)
            // Each call moves the same portrait views, so the portrait ends at the last unlocked
            // level in the tile map's order.
            if (unlocked) showPortrait(position, levelNum)
        }
        handler.postDelayed(GameMapRunnable(this, 0), 200)
        ViewUtils.setThrottledClickListener(binding.backButton) { handleBackPress() }
        viewModel.gameMap.observe(this, FunctionObserver(13, SubsObserverAction(this, 3)))
        if (!ShopUtils.gameEnabled) {
            ShopUtils.gameEnabled = true
            IssueBridge.getBooleanFromIssue("issue-84rt00ds7", "enable_game", false)
        }
        IssueBridge.logValue("issue-84rt00ds7", "gamemappage_show", null)
    }

    /**
     * Shared by the on-screen back button and the system back key.
     */
    private fun handleBackPress() {
        if (!guideActive) super.onBackPressed()
    }

    override fun onBackPressed() {
        handleBackPress()
    }

    /**
     * Gives the portrait background's start and bottom margins: the scaled start position less
     * dp(5), and the scaled height above the map's bottom plus dp(41).
     */
    fun computeLevelPosition(levels: LevelPosition): Pair<Int, Int> {
        val first = ((horizontalOffset + levels.marginStartPx) * scale).toInt() - ScreenUtils.dp(5)
        val second = ((levels.marginBottomPx * scale).toInt()) + ScreenUtils.dp(41)
        return Pair(first, second)
    }

    private fun scrollToLevel(gameLevel: Int?) {
        var levelValue = gameLevel
        // With no level given, the saved one is used. The key is game_map_level with 1 as the
        // first argument when the flag is on, otherwise game_level with 0.
        if (levelValue == null) {
            ShopUtils.gameEnabled = true
            val levelKey = if (IssueBridge.getBooleanFromIssue(
                    "issue-84rt00ds7",
                    "enable_gamemap",
                    false
                )
            ) {
                "game_map_level"
            } else {
                "game_level"
            }
            ShopUtils.gameEnabled = true
            levelValue = PreferenceUtils.getInt(if (IssueBridge.getBooleanFromIssue(
                    "issue-84rt00ds7",
                    "enable_gamemap",
                    false
                )
            ) 1 else 0, "dress_up_game_sp", levelKey)
        }
        val levelPos = AppHelpers.createTileSizeMap().get(levelValue) as LevelPosition
        val screenHeight = ScreenUtils.screenHeight()
        val portraitMargin = scale * levelPos.marginBottomPx
        val halfScreen = screenHeight / 2
        // With no previous level, the view scrolls by mapHeight − screenHeight, less how far the
        // level sits above mid-screen. For example, a 2000 px screen, mapHeight 11067 and
        // portraitMargin 3000 give 7067. With a previous level, it scrolls by the scaled height
        // difference, upward when the new level is higher, or not at all when the new level is
        // below mid-screen.
        val scrollAmount: Number = if (selectedLevel == 0) {
            if (portraitMargin < halfScreen) mapHeight - screenHeight else mapHeight - screenHeight - (portraitMargin - halfScreen)
        } else {
            val oldPos = AppHelpers.createTileSizeMap().get(selectedLevel) as LevelPosition
            if (portraitMargin > halfScreen) ((oldPos.marginBottomPx - levelPos.marginBottomPx) * scale) else 0
        }
        binding.scrollView.scrollBy(0, scrollAmount.toInt())
        handler.postDelayed(GameMapRunnable(this, 4), 200)
    }

    fun showLevelDialog(level: Int) {
        // Stored before the dialog shows so the next scrollToLevel measures from this level.
        selectedLevel = level
        val dialog = GameDistributeDialog()
        dialog.arguments = bundleOf("game_level" to level)
        dialog.showDialogFragment(supportFragmentManager)
    }

    fun showPortrait(levels: LevelPosition, level: Int) {
        binding.ivPortraitBg.visibility = View.VISIBLE
        binding.ivPortrait.visibility = View.VISIBLE
        val flp = binding.ivPortraitBg.layoutParams as ConstraintLayout.LayoutParams
        val position = computeLevelPosition(levels)
        flp.marginStart = position.first
        flp.bottomMargin = position.second
        binding.ivPortraitBg.layoutParams = flp
        PortraitLoader.loadSelectedAvatar(binding.ivPortrait)
        // A tap on the portrait passes this level to ActionLambda mode 8.
        ViewUtils.setThrottledClickListener(binding.ivPortraitBg, ActionLambda(this, level, 8))
    }

    // The other names the map's helpers (GameMapRunnable) use for these. A locked level opens nothing.
    fun onGameMapItemSelected(level: Int) {
        if (isLevelUnlocked(level)) showLevelDialog(level)
    }

    fun refreshLevels(gameLevel: Int?) = scrollToLevel(gameLevel)

    /** A finished level unlocked the next one: the map moves to it. */
    fun onLevelUnlocked(level: Int) = scrollToLevel(level)

    /**
     * Passing null makes scrollToLevel fall back to the saved level.
     */
    fun resumeMap() = scrollToLevel(null)

    val resultLauncher: ActivityResultLauncher<Intent> get() = startActivityLauncher

    fun getLevelCoordinate(levels: LevelPosition): Pair<Int, Int> = computeLevelPosition(levels)

    var isGuideShowing: Boolean
        get() = guideActive
        set(value) {
            guideActive = value
        }

    companion object {
        /**
         * Uses the same key and argument as scrollToLevel's null case. Level n is open when n ≤
         * saved level, so a saved 4 opens levels 1 to 4, and a saved 1 opens only level 1.
         */
        private fun isLevelUnlocked(levelNum: Int): Boolean {
            ShopUtils.gameEnabled = true
            val levelKey = if (IssueBridge.getBooleanFromIssue(
                    "issue-84rt00ds7",
                    "enable_gamemap",
                    false
                )
            ) {
                "game_map_level"
            } else {
                "game_level"
            }
            ShopUtils.gameEnabled = true
            val savedLevel = PreferenceUtils.getInt(if (IssueBridge.getBooleanFromIssue(
                    "issue-84rt00ds7",
                    "enable_gamemap",
                    false
                )
            ) 1 else 0, "dress_up_game_sp", levelKey)
            return if (savedLevel == 1) levelNum == 1 else levelNum <= savedLevel
        }

        /**
         * Back works again, the back button shows and the toolbar hides. Level 1's dialog opens,
         * which also sets selectedLevel to 1, and is_map_guide_shown is stored as true.
         */
        fun finishMapGuide(activity: RenriMexMapActivity) {
            activity.guideActive = false
            activity.binding.backButton.visibility = View.VISIBLE
            activity.binding.toolbarBinding.root.visibility = View.GONE
            activity.showLevelDialog(1)
            PreferenceUtils.putBoolean("dress_up_game_sp", "is_map_guide_shown", true)
        }
    }
}

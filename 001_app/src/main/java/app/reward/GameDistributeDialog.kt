/*
 * Shows a level's task page as a dialog. It reads the level id from its arguments, finds that
 * level's outfit in the activity-shared SyviNexViewModel, and fills the texts, the star reward
 * images and the earned-star icons from it. The star images wait until the clothes catalog is read
 * on the IO dispatcher, then bind through Glide on the main thread. enterLevel preloads and checks
 * the level's assets and clears the binding. When both checks pass and the activity is a
 * GameMapActivityHost, it starts RenriMexActivity through the map activity's resultLauncher; when
 * they fail, it shows a tip.
 */
package app.reward

import mobi.elmerio.selvolix.R

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.avatar.render.AvatarUtils
import app.avatar4.ScreenUtils
import app.ui2.BaseBindingFragment
import app.ui.util.ViewUtils
import app.clothes.data.ClothesCategoryIndex
import app.clothes4.ClothesLoader
import app.coin.price.CoinViewModel
import app.core.ShopUtils
import app.databinding.MapStrokeBaseBinding
import app.dailybonus.ItemClickLambda
import app.game.level.GameRewardItem as StarInfo
import app.gamelevel.SyviNexViewModel
import app.guide.ActionLambda
import app.issue.IssueBridge
import app.popup.PopupUtils
import app.prefs.PreferenceUtils
import com.bumptech.glide.Glide
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mobi.elmerio.selvolix.game.RenriMexActivity
import mobi.elmerio.selvolix.game.map.RenriMexMapActivity

class GameDistributeDialog : BaseBindingFragment<MapStrokeBaseBinding>() {
    override fun getLayoutResId(): Int {
        return R.layout.fragment_new_game_distribute
    }

    override fun getThemeResId(): Int {
        return R.style.Theme_Leveling_Dialog
    }

    override fun getFragmentTag(): String {
        return "GameDistributeDialog"
    }

    /**
     * The binding is cleared right after the dismiss, so nothing may touch binding once this has
     * run.
     */
    override fun dismissDialog() {
        super.dismissWithoutState()
        clearBinding()
    }

    /**
     * activityViewModels scopes the instance to the activity, so outfit data loaded by the
     * activity or by other fragments is seen here.
     */
    private val viewModel: SyviNexViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This returns early only when there are no arguments at all; a Bundle with no
        // "game_level" key gives 0, so level 0 is looked up.
        val levelId = arguments?.getInt("game_level") ?: return
        // This runs on every emission. The first outfit whose level matches wins, and with no
        // match the views keep their inflated content.
        viewModel.outfitList.observe(viewLifecycleOwner) {
            val levelOutfit = it.firstOrNull { data -> data.level == levelId }
            levelOutfit?.let {
                binding.rankText.text = it.title
                binding.scoreText.text = it.subtitle
                binding.tvHelp.text = resources.getString(R.string.game_level_num, it.number)
                // descriptions must hold at least two entries, or indexing throws.
                binding.subtitleView.text = it.descriptions[0]
                binding.tagView.text = it.descriptions[1]
                // The star list is read at indexes 0, 1 and 2, so it needs at least three entries.
                it.sparseData?.stars?.let { starList ->
                    val starLevel = PreferenceUtils.getInt(0, "dress_up_game_sp", "game_star_level_${levelId}")
                    // For VIP users the first-star texts and icons are hidden, and crownIcon is
                    // never shown.
                    if (CoinViewModel.getInstance().isVipActive) {
                        binding.starIcon.visibility = View.GONE
                        binding.outlineText.visibility = View.GONE
                        binding.titleView.visibility = View.GONE
                        binding.heartIcon.visibility = View.GONE
                    } else {
                        val s = resources.getString(R.string.game_star_get, starList[0].score)
                        binding.titleView.text = s
                        binding.outlineText.text = resources.getString(R.string.game_star_get, starList[0].score)
                        if (starLevel >= 1) {
                            binding.crownIcon.visibility = View.VISIBLE
                        }
                    }
                    // This is tied to the view lifecycle, so it is cancelled if the view is
                    // destroyed. loadSync blocks, hence the IO context; the images then load back
                    // on the main thread.
                    viewLifecycleOwner.lifecycleScope.launch {
                        val categoryIndex = withContext(Dispatchers.IO) { loadCategoryIndex(it.isBoy) }
                        loadStarImage(categoryIndex, starList[1], binding.ivTwoStars)
                        loadStarImage(categoryIndex, starList[2], binding.ivThreeStars)
                    }
                    if (starLevel >= 2) {
                        binding.bannerIcon.visibility = View.VISIBLE
                    }
                    if (starLevel >= 3) {
                        binding.gemIcon.visibility = View.VISIBLE
                    }
                }
                // Put the content 96/206 down the free screen height, below the status bar
                binding.rootLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                // This uses integer arithmetic with the multiply first. For example, a 2060 px
                // screen and 1030 px content give 1030*96/206 = 480; minus a 60 px status bar,
                // that is 420. The result turns negative when the content is taller than the free
                // height.
                val offset = (ScreenUtils.screenHeight() - binding.rootLayout.measuredHeight) * 96 / (70 + 136) - ScreenUtils.statusBarHeight()
                binding.rootLayout.layoutParams = (binding.rootLayout.layoutParams as ConstraintLayout.LayoutParams).also { layout -> layout.topMargin = offset }
            }
        }
        ViewUtils.setOnClick(binding.tvHelp, ItemClickLambda(levelId, 9, this))
        ViewUtils.setOnClick(binding.ivClose, ActionLambda(this, 16))
        // The issue value is fetched only while the flag is still false, so once per process; the
        // returned Boolean is discarded.
        if (!ShopUtils.gameEnabled) {
            ShopUtils.gameEnabled = true
            IssueBridge.getBooleanFromIssue("issue-84rt00ds7", "enable_game", false)
        }
        // Both show events are logged each time the view is created, not once per dialog.
        IssueBridge.logValue("issue-84rt00ds7", "taskpage_show", null)
        app.dispatch3.AnalyticsLogger.logEvent("game_taskpage_show", "level", levelId.toString())
    }

    /**
     * This is an extension on CoroutineScope so that preloadItem runs in the caller's scope. The
     * binding is cleared before the outcome is known, in both branches.
     */
    suspend fun CoroutineScope.enterLevel(levelId: Int) {
        val preloaded = ClothesLoader.preloadItem(requireContext(), levelId, this)
        val loaded = ClothesLoader.checkItemAssets(levelId)
        clearBinding()
        if (preloaded && loaded) {
            val activity = requireActivity()
            if (activity is GameMapActivityHost) {
                // Drop the cached pose file before the level starts
                val pose = AvatarUtils.getTempFilePath("pose26.yaml")
                File(pose).run {
                    if (exists()) {
                        delete()
                    }
                }
                // The game result comes back through the map activity's resultLauncher, with
                // game_level in the intent.
                val game = activity as RenriMexMapActivity
                var intent = Intent(game, RenriMexActivity::class.java)
                intent.putExtra("game_level", levelId)
                game.resultLauncher.launch(intent)
            }
            // The dismiss happens whenever the assets are ready, even if the activity is not a
            // GameMapActivityHost.
            dismiss()
        } else {
            PopupUtils.showTipForFragment(this@GameDistributeDialog, R.drawable.toast_wrong_fav_icon, R.string.assets_incorrect, R.string.got_it)
        }
    }

    companion object {
        /**
         * A null star, or an id not found in the catalog, loads nothing, and the view keeps its
         * current image.
         */
        private fun loadStarImage(categoryIndex: ClothesCategoryIndex, star: StarInfo?, view: ImageView) {
            star?.let { star ->
                categoryIndex.findCategory(star.category).findItem(star.itemId).let { item ->
                    if (null != item) {
                        Glide.with(view).load(AvatarUtils.getClothesUrl(item)).into(view)
                    }
                }
            }
        }
    }
}

// The clothes catalog of the level's gender, read on the calling thread.
private fun loadCategoryIndex(isBoy: Boolean) =
    app.privario.EditorViewHolder.getInstance().getImageByGender(isBoy).getContainer().loadSync() as ClothesCategoryIndex

// A category's item by id.
private fun app.clothes.data.ClothesCategory.findItem(id: String?) = findUnit(id)

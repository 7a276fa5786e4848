package mobi.elmerio.selvolix.game

import app.issue.IssueBridge as AbTestConfig
import app.ads.AdManager as AdsManager
import app.dispatch3.AnalyticsLogger as Analytics
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.animation.ViewAnimationListener as FadeInListener
import mobi.elmerio.selvolix.game.GameAnimations
import app.ui.animation.BottomMarginAnimatorListener as HintFadeInListener
import app.ui.animation.RevealAnimatorListener as TryAgainFadeInListener
import app.clothes2.ClothesSelectionState as Avatar
import mobi.elmerio.selvolix.ad.BannerAdManager as BannerAds
import app.ui2.ImmersiveActivity
import app.ui2.BaseDialogFragment
import app.avatar2.AvatarFormat as ClothesCatalog
import app.ui.util.ViewUtils as ViewClicks
import app.clothes.ui4.ClothesAdapter as ClothesListAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.avatar4.ScreenUtils as CommonUtils
import app.databinding.FullScreenBinding
import app.game.syvinex.DiscountClickAction
import app.game.syvinex.SyviNexHintHandler as ClothesItemClickListener
import app.game.syvinex.TopSpacingDecoration as ClothesListItemDecoration
import app.game.syvinex.SyviNexClickHandler as RenriMexAction
import app.game.syvinex.SyviNexObserver as RenriMexObserver
import app.game.syvinex.SyviNexStepRunnable as RenriMexRunnable
import app.game.syvinex.GameEventHandler
import app.game.syvinex.VictoryNextChallengeAction as NextChallengeClickAction
import app.game.syvinex.ClothesReadyHandler as ReadyClickAction
import app.game.syvinex.ViewModelFactoryGetter
import gamedialog.ExitDialogListener
import app.renrimex.GameExitDialog as ExitGameDialog
import gamedialog.FailureDialogListener
import gamedialog.GameResultListener
import app.renrimex.ScoreResultDialogFragment as GameScoreDialog
import gamedialog.HintDialogListener
import app.selrodex.GlideRequestManager as GlideRequests
import history.EditHistory
import app.avatar.util.AbTestFlags
import app.sticker.source.ImageDataFetcher as PoseModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.game.syvinex.ArtStyleLoadCoroutine as ResourceManifest
import mapdialog.MapHintListener
import mapdialog.MapResultListener
import app.reward.ScoreResultDialog as MapScoreDialog
import mobi.elmerio.selvolix.game.data.GameClothesGradingInfo
import mobi.elmerio.selvolix.game.data.GameClothesUtils
import mobi.elmerio.selvolix.game.data.GameResultImages
import mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo
import app.game.level.ClothesInfo as GameClothesInfo
import app.avatar3.ImageOptions as RenderOptions
import app.privario.EditorViewHolder as PoseSource
import app.prefs.PreferenceUtils as PrefsUtils
import app.game.syvinex.ClothesListLoadCoroutine as AvatarRenderConfig
import sato.ResourceLoader as ResourceChecker
import sorting.ItemComparator as ClothesComparator
import app.coin.price.CoinViewModel as UserManager
import app.core.TestSolutionUtils as GameDefaults
import app.core.ShopUtils as GameUtils
import mobi.elmerio.selvolix.game.ViewAnimations
import app.core.ActivityUtils
import app.avatar4.RotationAnimation as LoadingAnimations
import app.gamelevel.SyviNexViewModel

class RenriMexActivity : ImmersiveActivity(), GameResultListener, HintDialogListener, ExitDialogListener,
    FailureDialogListener, MapResultListener, MapHintListener {

    /**
     * The factory from ViewModelFactoryGetter builds the view model; viewModels creates it on
     * first access and keeps it across configuration changes, so every viewModel read below
     * reaches one instance.
     */
    val viewModel: SyviNexViewModel by viewModels(factoryProducer = ViewModelFactoryGetter(this))
    /**
     * Null until the end of onCreate; onBackPressed reads its undo stack to choose between the
     * exit dialog and finish, updateUndoRedo reads both stacks, and onDestroy empties them.
     */
    var editHistory: EditHistory? = null
    /**
     * lazy runs RenriMexAction with code 0 as its initializer on the first read of value, and only
     * then; rewardHintHolder hands out this same Lazy under another element type.
     */
    val deferredAction = lazy(RenriMexAction(this, 0))
    /**
     * While true, onBackPressed does nothing, so the guide cannot be backed out of;
     * showNewUserGuide sets it and isGuideActive reads and writes it.
     */
    var isGuideShowing = false

    lateinit var binding: FullScreenBinding

    /**
     * Filled only in map mode, from the saved stars of the started level in onCreate;
     * onBackPressed returns it to the caller in the result intent.
     */
    var starLevel = 0
    /**
     * Replaced in onCreate by the fitted canvas scale, so 1.5 holds only before onCreate has run.
     */
    var scale = 1.5f
    /**
     * Set in onCreate from the 1048 by 532 design canvas; the result pictures and the pose are
     * sized as fractions of these two values.
     */
    var avatarHeight = 0
    var avatarWidth = 0
    /**
     * False means the failure page's lamp and oops animations have yet to be loaded;
     * showFailurePage clears it, and playFailureAnimation loads them once and sets it again.
     */
    var isFailAnimationSet = true
    /**
     * Cleared by showVictoryPage on a fresh victory page; canShowVictory reads and writes it for
     * other classes.
     */
    var isVictoryAnimationSet = true
    /**
     * Read from the enable_gamemap flag in onCreate; picks the map or classic title, hint view,
     * list sizes and guide layout.
     */
    var isMapMode = false
    val gameEventHandler = GameEventHandler(this)
    /**
     * One shared instance: showHintText posts it, and submitOutfit and the destroy observer remove
     * it; removeCallbacks only matches the same object, so a new instance per call would leave
     * earlier posts pending.
     */
    val hideHintRunnable = RenriMexRunnable(this, 10)

    /**
     * Dresses the avatar in two steps: each clothes unit of the level outfit is put onto it
     * against the default avatar of its gender, then the saved winning clothes are looked up among
     * the candidates and applied. A null outfit returns before both steps; an empty outfit or a
     * missing database skips only the first.
     */
    suspend fun applyPresetClothes(avatar: Avatar) {
        val outfit = viewModel.getOutfit() ?: return
        val units = GameClothesUtils.getClothesUnits(outfit)
        val database = viewModel.getClothesDatabase()
        if (units.isNotEmpty() && database != null) {
            val defaultAvatar = viewModel.loadDefaultAvatar(avatar.isMale)
            for (info in units) {
                // Each unit gets its own empty change map, and the map is not read after the call.
                avatar.applyClothes(HashMap(), info, defaultAvatar, database, outfit)
            }
        }
        // Example: a preset of tops to id 12 matches only if candidates["tops"] holds an item
        // whose id is 12; a missing type or id drops that entry, and the LinkedHashMap keeps the
        // preset order.
        val candidates = viewModel.candidateClothes.value
        val presets = GameDefaults.getPresetClothes()
        val matched = LinkedHashMap<String, GameClothesInfo>()
        if (presets.isNotEmpty() && candidates != null && candidates.isNotEmpty()) {
            for ((type, id) in presets) {
                val info = candidates[type]?.firstOrNull { it.id == id }
                if (info != null) {
                    matched[type] = info
                }
            }
        }
        if (matched.isNotEmpty()) {
            // The switch makes applySelectedClothes run on the main thread whichever dispatcher
            // the calling coroutine is on; nothing is applied when no preset matched.
            withContext(Dispatchers.Main) {
                viewModel.applySelectedClothes(matched)
            }
        }
    }

    /**
     * Clearing isLoading lets the next showLoading show the spinner again, and setting animation
     * to null detaches the rotation that showLoading attached.
     */
    fun hideLoading() {
        viewModel.isLoading.value = false
        binding.viewLoading.visibility = View.GONE
        binding.ivLoading.animation = null
        binding.ivLoading.visibility = View.GONE
    }

    /**
     * The test flag is read once while GameUtils.abTestAccessed is unset, with its result unused;
     * then the page-show events are logged, the controls and back button shown and the failure
     * view hidden.
     */
    fun showClothesPage() {
        if (!GameUtils.abTestAccessed) {
            GameUtils.abTestAccessed = true
            AbTestConfig.getBoolean("issue-84rt00ds7", "enable_game", false)
        }
        AbTestConfig.logEvent("issue-84rt00ds7", "clothespage_show", null)
        app.dispatch3.AnalyticsLogger.logEvent("game_clothespage_show", "level", viewModel.getLevel().toString())
        setControlsVisible(true, true)
        binding.viewGameFail.visibility = View.GONE
    }

    /**
     * Makes the resources of changed clothes ready before the view model uses them. The manifest,
     * catalog and render config load on the IO dispatcher, the units are collected for the
     * avatar's gender, and the missing ones are downloaded. Only when all are present does
     * onClothesResourcesReady run on the main thread; otherwise the spinner is hidden and the view
     * model is not told.
     */
    suspend fun loadGameResources(avatar: Avatar, clothes: HashMap<String, ClothesUIUnitInfo>) {
        val manifest = withContext(Dispatchers.IO) { ResourceManifest.load() }
        val catalog = withContext(Dispatchers.IO) { ClothesCatalog.load() }
        val clothesIndex = CommonUtils.buildClothesIndex(avatar.isMale, catalog)
        val units = CommonUtils.collectClothesUnits(clothes.values, avatar, clothesIndex, manifest, false)
        val missing = ResourceChecker.findMissingResources(units!!)
        withContext(Dispatchers.IO) { ResourceChecker.download(missing, manifest) }
        // This check runs after the download, so it sees what the download managed to fetch.
        if (!ResourceChecker.areResourcesReady(missing, manifest!!)) {
            withContext(Dispatchers.Main) { hideLoading() }
            return
        }
        val renderConfig = withContext(Dispatchers.IO) { AvatarRenderConfig.load(avatar.isMale) }
        withContext(Dispatchers.Main) {
            viewModel.onClothesResourcesReady(units, renderConfig)
        }
    }

    /**
     * Rebinds only the rows on screen with the "updateSelectedState" payload, so the adapter can
     * refresh the selection look without a full rebind. Example: first visible 3 and last visible
     * 8 give a count of 8 - 3 + 1 = 6 items starting at 3.
     */
    fun refreshVisibleClothesItems() {
        val manager = binding.rvClothesList.layoutManager as LinearLayoutManager
        val firstVisiblePosition = manager.findFirstVisibleItemPosition()
        val lastVisiblePosition = manager.findLastVisibleItemPosition()
        val adapter = binding.rvClothesList.adapter
        if (adapter is ClothesListAdapter) {
            adapter.notifyItemRangeChanged(
                firstVisiblePosition,
                lastVisiblePosition - firstVisiblePosition + 1,
                "updateSelectedState"
            )
        }
    }

    /**
     * Scores the selected outfit and opens the result dialog, then hides the controls and any
     * hint. The enable_gamemap flag, read again here rather than taken from isMapMode, picks the
     * path.
     */
    fun submitOutfit() {
        val selectedClothes = viewModel.selectedClothes.value
        val levelInfo = viewModel.levelInfo.value
        val keywords = levelInfo?.keywords
        // The keyword total used by the classic path; it stays 0 when the level has no keywords or
        // nothing is selected. Example: two items scoring 400 and 700 give 1100.
        var totalScore: Int
        if (keywords != null && keywords.isNotEmpty() && selectedClothes != null && selectedClothes.isNotEmpty()) {
            totalScore = 0
            for ((type, info) in selectedClothes) {
                totalScore += info.score(type, keywords, isMapMode)
            }
            GameUtils.abTestAccessed = true
            AbTestConfig.getBoolean("issue-84rt00ds7", "enable_gamemap", false)
        } else {
            totalScore = 0
        }
        Analytics.logEvent("renrimex_submit")
        GameUtils.abTestAccessed = true
        if (AbTestConfig.getBoolean("issue-84rt00ds7", "enable_gamemap", false)) {
            // Stars already saved for this level, 0 when none; 0 marks a first attempt, which
            // decides which events are logged below.
            val savedStarLevel = PrefsUtils.getInt(0, "dress_up_game_sp", "game_star_level_" + viewModel.getLevel())
            if (savedStarLevel == 0) {
                GameUtils.logEvent("beforevictory_clothespage_ready_clicked")
                app.dispatch3.AnalyticsLogger.logEvent("beforevictory_clothespage_ready_clicked", "level", viewModel.getLevel().toString())
            }
            // Whether the selected outfit satisfies the level's grading rule
            val passed = run {
                val gradingRule = viewModel.levelInfo.value?.gradingRule ?: return@run false
                val selected = viewModel.selectedClothes.value ?: return@run false
                val requirements = viewModel.requiredClothes.value ?: return@run false
                // In "or" mode one correct main item passes the level. Because && binds tighter
                // than ||, tops, coat, pants and jumpsuits always count, and shoes count only with
                // includeShoes.
                val isOrMode = gradingRule.mode == "or"
                val includeShoes = gradingRule.includeShoes
                if (isOrMode) {
                    val mainClothes = LinkedHashMap<String, GameClothesInfo>()
                    for ((type, info) in selected) {
                        if (type == "tops" || type == "coat" || type == "pants" || type == "jumpsuits" || type == "shoes" && includeShoes) {
                            mainClothes[type] = info
                        }
                    }
                    for (type in mainClothes.keys) {
                        // Every selected item must be a GameClothesGradingInfo here, or the cast
                        // throws.
                        if ((mainClothes[type] as GameClothesGradingInfo).isCorrect) {
                            return@run true
                        }
                    }
                    return@run false
                }
                // In the other mode the requirements say which slots must be filled; shoes are
                // checked first, and required, included shoes that are wrong fail at once.
                val needTops = GameUtils.isRequired("tops", requirements)
                val needCoat = GameUtils.isRequired("coat", requirements)
                val needPants = GameUtils.isRequired("pants", requirements)
                val needJumpsuits = GameUtils.isRequired("jumpsuits", requirements)
                if (GameUtils.isRequired("shoes", requirements) && includeShoes && !GameUtils.isCorrect("shoes", selected)) {
                    return@run false
                }
                // Two-piece or jumpsuit requirements: with tops chosen, both tops and pants must
                // be correct; with neither tops nor a coat, the jumpsuit decides; with a coat,
                // both coat and pants must be correct. Example: correct tops with wrong pants fall
                // through to the false at the end.
                if (needTops && needPants || needCoat && needPants || needJumpsuits) {
                    if (selected.containsKey("tops")) {
                        if (GameUtils.isCorrect("tops", selected) && GameUtils.isCorrect("pants", selected)) {
                            return@run true
                        }
                    } else {
                        if (!selected.containsKey("coat")) {
                            return@run GameUtils.isCorrect("jumpsuits", selected)
                        }
                        if (GameUtils.isCorrect("coat", selected) && GameUtils.isCorrect("pants", selected)) {
                            return@run true
                        }
                    }
                } else {
                    // Single-piece requirements: the first case whose slot was chosen decides on
                    // that item alone, and pants count only when neither tops nor a coat is
                    // required.
                    if (!needTops && needPants && !needCoat && selected.containsKey("pants")) {
                        return@run GameUtils.isCorrect("pants", selected)
                    }
                    if (needTops && !needPants && selected.containsKey("tops")) {
                        return@run GameUtils.isCorrect("tops", selected)
                    }
                    if (needCoat && !needPants && selected.containsKey("coat")) {
                        return@run GameUtils.isCorrect("coat", selected)
                    }
                    if (needJumpsuits && selected.containsKey("jumpsuits")) {
                        return@run GameUtils.isCorrect("jumpsuits", selected)
                    }
                }
                // No case matched, for example when the required slot was left empty, so the
                // outfit fails.
                false
            }
            val result: Pair<Int, Float>
            if (passed) {
                // First passes and replays of an already passed level log different events.
                if (savedStarLevel == 0) {
                    if (!GameUtils.abTestAccessed) {
                        GameUtils.abTestAccessed = true
                        AbTestConfig.getBoolean("issue-84rt00ds7", "enable_game", false)
                    }
                    AbTestConfig.logEvent("issue-84rt00ds7", "level_success", null)
                } else {
                    if (!GameUtils.abTestAccessed) {
                        GameUtils.abTestAccessed = true
                        AbTestConfig.getBoolean("issue-84rt00ds7", "enable_game", false)
                    }
                    AbTestConfig.logEvent("issue-84rt00ds7", "aftervictory_clothespage_ready_clicked", null)
                    app.dispatch3.AnalyticsLogger.logEvent("aftervictory_clothespage_ready_clicked", "level", viewModel.getLevel().toString())
                }
                val model = viewModel
                val selected = model.selectedClothes.value
                val levelInfoData = model.levelInfo
                val selectedRule = levelInfoData.value?.gradingRule
                val requiredData = model.requiredClothes
                // The chosen outfit is scored by the same rule and requirements as the bounds
                // below, so the percent compares like with like.
                val score = GameUtils.computeScore(selected, selectedRule, requiredData.value, "Selected clothes")
                val candidates = model.candidateClothes.value
                val gradingRule = levelInfoData.value?.gradingRule
                val requirements = requiredData.value
                val zero = 0.0f
                // Lowest and highest reachable scores, used to normalise the outfit score
                val scoreRange: Pair<Float, Float>
                // Each garment group is scored twice, once from the first and once from the second
                // value of its range in the candidates, giving a low and a high bound. Pants form
                // their own group only when neither tops nor coats exist, and shoes stand alone
                // only when no main garment exists; a missing group scores 0.
                if (candidates != null && gradingRule != null && requirements != null) {
                    val topsRange = GameUtils.findScoreRange("tops", candidates)
                    val coatRange = GameUtils.findScoreRange("coat", candidates)
                    val pantsRange = GameUtils.findScoreRange("pants", candidates)
                    val jumpsuitsRange = GameUtils.findScoreRange("jumpsuits", candidates)
                    val shoesRange = GameUtils.findScoreRange("shoes", candidates)
                    val includeShoes = gradingRule.includeShoes
                    val topsMin = if (topsRange != null) {
                        val group = mutableMapOf("tops" to topsRange.first)
                        if (pantsRange != null) {
                            group["pants"] = pantsRange.first
                        }
                        if (includeShoes && shoesRange != null) {
                            group["shoes"] = shoesRange.first
                        }
                        GameUtils.computeScore(group, gradingRule, requirements, "Tops group")
                    } else {
                        0.0f
                    }
                    val coatMin = if (coatRange != null) {
                        val group = mutableMapOf("coat" to coatRange.first)
                        if (pantsRange != null) {
                            group["pants"] = pantsRange.first
                        }
                        if (includeShoes && shoesRange != null) {
                            group["shoes"] = shoesRange.first
                        }
                        GameUtils.computeScore(group, gradingRule, requirements, "Coat group")
                    } else {
                        0.0f
                    }
                    val pantsMin = if (topsRange == null && coatRange == null && pantsRange != null) {
                        val group = mutableMapOf("pants" to pantsRange.first)
                        if (includeShoes && shoesRange != null) {
                            group["shoes"] = shoesRange.first
                        }
                        GameUtils.computeScore(group, gradingRule, requirements, "Pants group")
                    } else {
                        0.0f
                    }
                    val jumpsuitMin = if (jumpsuitsRange != null) {
                        val group = mutableMapOf("jumpsuits" to jumpsuitsRange.first)
                        if (includeShoes && shoesRange != null) {
                            group["shoes"] = shoesRange.first
                        }
                        GameUtils.computeScore(group, gradingRule, requirements, "Jumpsuit group")
                    } else {
                        0.0f
                    }
                    val shoesMin = if (topsRange == null && coatRange == null && pantsRange == null && jumpsuitsRange == null && includeShoes && shoesRange != null) {
                        GameUtils.computeScore(mapOf("shoes" to shoesRange.first), gradingRule, requirements, "Shoes group")
                    } else {
                        0.0f
                    }
                    // The low bounds are folded pairwise with GameUtils.combineScores, while the
                    // high bound below is the largest of the group scores.
                    val minScore = GameUtils.combineScores(
                        GameUtils.combineScores(
                            GameUtils.combineScores(GameUtils.combineScores(topsMin, coatMin), pantsMin),
                            jumpsuitMin
                        ),
                        shoesMin
                    )
                    val topsMax = if (topsRange != null) {
                        val group = mutableMapOf("tops" to topsRange.second)
                        if (pantsRange != null) {
                            group["pants"] = pantsRange.second
                        }
                        if (includeShoes && shoesRange != null) {
                            group["shoes"] = shoesRange.second
                        }
                        GameUtils.computeScore(group, gradingRule, requirements, "Tops group")
                    } else {
                        0.0f
                    }
                    val coatMax = if (coatRange != null) {
                        val group = mutableMapOf("coat" to coatRange.second)
                        if (pantsRange != null) {
                            group["pants"] = pantsRange.second
                        }
                        if (includeShoes && shoesRange != null) {
                            group["shoes"] = shoesRange.second
                        }
                        GameUtils.computeScore(group, gradingRule, requirements, "Coat group")
                    } else {
                        0.0f
                    }
                    val pantsMax = if (topsRange == null && coatRange == null && pantsRange != null) {
                        val group = mutableMapOf("pants" to pantsRange.second)
                        if (includeShoes && shoesRange != null) {
                            group["shoes"] = shoesRange.second
                        }
                        GameUtils.computeScore(group, gradingRule, requirements, "Pants group")
                    } else {
                        0.0f
                    }
                    val jumpsuitMax = if (jumpsuitsRange != null) {
                        val group = mutableMapOf("jumpsuits" to jumpsuitsRange.second)
                        if (includeShoes && shoesRange != null) {
                            group["shoes"] = shoesRange.second
                        }
                        GameUtils.computeScore(group, gradingRule, requirements, "Jumpsuit group")
                    } else {
                        0.0f
                    }
                    val shoesMax = if (topsRange == null && coatRange == null && pantsRange == null && jumpsuitsRange == null && includeShoes && shoesRange != null) {
                        GameUtils.computeScore(mapOf("shoes" to shoesRange.second), gradingRule, requirements, "Shoes group")
                    } else {
                        0.0f
                    }
                    val maxScore = topsMax.coerceAtLeast(coatMax).coerceAtLeast(jumpsuitMax)
                        .coerceAtLeast(pantsMax).coerceAtLeast(shoesMax)
                    scoreRange = Pair(minScore, maxScore)
                } else {
                    // Without candidates, rule or requirements the range is 0 to 0, which makes
                    // the percent 1.
                    scoreRange = Pair(zero, zero)
                }
                val maxValue = scoreRange.second
                val minValue = scoreRange.first
                val span = maxValue - minValue
                // A zero span gives 1. Otherwise the score above the low bound, clamped at 0 but
                // not capped, is divided by the span. Example: a range of 20 to 120 and a score of
                // 100 give 80 / 100 = 0.8.
                val percent = if (span == 0.0f) {
                    1.0f
                } else {
                    (score - minValue).coerceAtLeast(0.0f) / span
                }
                val ratio = percent.toDouble()
                // Above 0.8 gives 3 stars, below 0.2 one star, and anything from 0.2 to 0.8
                // inclusive two. Example: 0.8 gives 2 and 0.9 gives 3; a pass earns at least one
                // star.
                val stars = if (ratio > 0.8) 3 else if (ratio < 0.2) 1 else 2
                result = Pair(stars, percent)
            } else {
                if (!GameUtils.abTestAccessed) {
                    GameUtils.abTestAccessed = true
                    AbTestConfig.getBoolean("issue-84rt00ds7", "enable_game", false)
                }
                AbTestConfig.logEvent("issue-84rt00ds7", "level_failure", null)
                // A failure prepares the result picture at 0.8 × 0.8 = 0.64 of the avatar size and
                // reports 0 stars and 0 percent.
                GameResultImages.prepare(
                    this,
                    false,
                    viewModel.avatarData.value,
                    (avatarWidth * 0.8f * 0.8).toInt(),
                    (avatarHeight * 0.8f * 0.8).toInt()
                )
                result = Pair(0, 0.0f)
            }
            val stars = result.first
            val percent = result.second
            // The dialog reads the percent and the star count from these two argument keys.
            val dialog = MapScoreDialog()
            dialog.arguments = bundleOf("score_percent" to percent, "star_level" to stars)
            dialog.showDialog(supportFragmentManager)
        } else {
            // Classic path: the pass threshold grows with the level by a step the difficulty flag
            // chooses, up to a cap. Example: level index 5 at the default step of 200 gives 5 ×
            // 200 + 1000 = 2000; easyMode at index 15 gives 2500, capped to 2000. Without level
            // info the threshold is 1000.
            val currentLevel = viewModel.levelInfo.value
            val threshold: Int
            if (currentLevel != null) {
                GameUtils.abTestAccessed = true
                val difficulty = AbTestConfig.getString("issue-84rt00ds7", "level_difficulty", "default")
                val step = when (difficulty) {
                    "hardMode" -> 500
                    "veryeasyMode" -> 50
                    "easyMode" -> 100
                    else -> 200
                }
                val maxThreshold = when (difficulty) {
                    "hardMode" -> 3000
                    "veryeasyMode" -> 1500
                    "easyMode" -> 2000
                    else -> 3000
                }
                threshold = (currentLevel.levelIndex * step + 1000).coerceAtMost(maxThreshold)
            } else {
                threshold = 1000
            }
            if (totalScore >= threshold) {
                GameUtils.logEvent("level_success")
                // The homepage test flag is read at most once, and only after the test config is
                // initialised; HomepageTest.isExposed keeps that state in AbTestFlags.
                if (!HomepageTest.isExposed && AbTestConfig.isInitialized) {
                    HomepageTest.isExposed = true
                    AbTestConfig.getBoolean("issue-84rszyrhu", "enable_homepage_test", false)
                }
                AbTestConfig.logEvent("issue-84rszyrhu", "game_levelsuccess", null)
                app.dispatch3.AnalyticsLogger.logEvent("game_level_success", "level", viewModel.getLevel().toString())
            } else {
                GameUtils.logEvent("level_failure")
                app.dispatch3.AnalyticsLogger.logEvent("game_level_failure", "level", viewModel.getLevel().toString())
            }
            // The result picture is 1.2 × 0.8 = 0.96 of the avatar size on a pass and 0.8 × 0.8 =
            // 0.64 on a fail. Example: a 480px avatar width gives 460px or 307px.
            val resultScale = if (totalScore >= threshold) 1.2f else 0.8f
            GameResultImages.prepare(
                this,
                totalScore >= threshold,
                viewModel.avatarData.value,
                (avatarWidth * resultScale * 0.8).toInt(),
                (avatarHeight * resultScale * 0.8).toInt()
            )
            val dialog = GameScoreDialog()
            // toFloat avoids integer division; the percent is not capped, so 2400 against 2000
            // gives 1.2.
            val percent: Float = totalScore.toFloat() / threshold
            dialog.arguments = bundleOf("score_percent" to percent)
            dialog.showDialog(supportFragmentManager)
        }
        // Both paths end here: the controls, back button included, are hidden, and a showing hint
        // is hidden with its pending hide callback removed, so the callback cannot fire over the
        // result.
        setControlsVisible(false, true)
        val hintView: View = if (isMapMode) binding.tvMapHint else binding.tvHint
        if (hintView.visibility == View.VISIBLE) {
            hintView.visibility = View.GONE
            handler2.removeCallbacks(hideHintRunnable)
        }
    }

    /**
     * Each extra row takes 52dp from a base of 444dp in map mode or 446dp otherwise. One row is
     * added for withExtraRow, and in map mode one more when the level needs shoes or accessories.
     * Example: map mode with both gives 444 - 104 = 340dp before conversion to pixels.
     */
    fun getClothesListHeight(withExtraRow: Boolean): Int {
        var rows = if (withExtraRow) 1 else 0
        if (isMapMode) {
            if (GameClothesUtils.needsShoes(viewModel.requiredClothes.value) ||
                GameClothesUtils.needsAccessories(viewModel.requiredClothes.value)
            ) {
                rows++
            }
        }
        return CommonUtils.dp2px((if (isMapMode) 444 else 446) - rows * 52)
    }

    fun getClothesGroupMarginStart(): Int {
        // The group column starts 79dp (map) or 76dp from the right edge. Example: a 1080px screen
        // at density 3 gives 1080 - 237 = 843px.
        return CommonUtils.getScreenWidth() - CommonUtils.dp2px(if (isMapMode) 79 else 76)
    }

    /**
     * The reverse of showClothesList: the list slides from 84dp inside the right edge to fully
     * off-screen, while the group column slides in from the edge to its margin.
     */
    fun showClothesGroups() {
        ViewAnimations.slideOut(
            binding.viewClothesList,
            CommonUtils.getScreenWidth() - CommonUtils.dp2px(84),
            CommonUtils.getScreenWidth()
        )
        ViewAnimations.slideIn(binding.rvClothesGroup, CommonUtils.getScreenWidth(), getClothesGroupMarginStart())
    }

    fun hideDiscount() {
        binding.viewDiscount.visibility = View.GONE
        // The bitmap is cleared as well, so the hidden view no longer holds the preview image.
        binding.ivDiscountClothes.setImageBitmap(null)
    }

    /**
     * The list starts with its start margin at the screen width, fully off to the right, until
     * showClothesList slides it in. Its height is the smaller of 696dp and 84% of the screen, and
     * its top margin is 82/104 of the height left over.
     */
    fun setupClothesList(list: ArrayList<GameClothesInfo>) {
        val adapter = ClothesListAdapter(this, list, viewModel, ClothesItemClickListener(this, 0))
        binding.rvClothesList.adapter = adapter
        val manager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvClothesList.layoutManager = manager
        binding.rvClothesList.setHasFixedSize(true)
        binding.rvClothesList.addItemDecoration(ClothesListItemDecoration())
        // Example: a 2000px-high screen at density 3 gives min(2088, 1680) = 1680px, leaving
        // 320px, and 320 × 82 / 104 = 252px of top margin in integer maths.
        val listHeight = CommonUtils.dp2px(696).coerceAtMost((CommonUtils.getScreenHeight() * 0.84).toInt())
        val topMargin = (CommonUtils.getScreenHeight() -
            CommonUtils.dp2px(696).coerceAtMost((CommonUtils.getScreenHeight() * 0.84).toInt())) * 82 / 104
        val params = binding.viewClothesList.layoutParams as ConstraintLayout.LayoutParams
        params.height = listHeight
        params.topMargin = topMargin
        params.marginStart = CommonUtils.getScreenWidth()
        binding.viewClothesList.layoutParams = params
    }

    /**
     * True with unlimited hints; otherwise true only when the level's flag is saved, under a key
     * whose prefix follows the map test. Example: map level 7 reads
     * "is_map_level_hint_ad_shown_7".
     */
    fun isHintUnlocked(): Boolean {
        val hasUnlimitedHints = UserManager.getInstance().hasUnlimitedHints()
        var unlocked = true
        if (!hasUnlimitedHints) {
            val level = viewModel.getLevel()
            GameUtils.abTestAccessed = true
            val prefix = if (AbTestConfig.getBoolean("issue-84rt00ds7", "enable_gamemap", false)) {
                "is_map_level_hint_ad_shown_"
            } else {
                "is_level_hint_ad_shown_"
            }
            if (!PrefsUtils.getBoolean("dress_up_game_sp", prefix + level, false)) {
                unlocked = false
            }
        }
        return unlocked
    }

    /**
     * Logs the clothes page show and, only when the guide has not been marked as shown in prefs,
     * lays out its first step over the page; the controls are shown in both cases.
     */
    fun showNewUserGuide() {
        if (!GameUtils.abTestAccessed) {
            GameUtils.abTestAccessed = true
            AbTestConfig.getBoolean("issue-84rt00ds7", "enable_game", false)
        }
        AbTestConfig.logEvent("issue-84rt00ds7", "clothespage_show", null)
        app.dispatch3.AnalyticsLogger.logEvent("game_clothespage_show", "level", viewModel.getLevel().toString())
        if (!PrefsUtils.getBoolean("dress_up_game_sp", "is_new_user_guide_shown", false)) {
            isGuideShowing = true
            setControlsVisible(true, true)
            binding.layoutGuide.root.visibility = View.VISIBLE
            binding.layoutGuide.viewGuidanceBackground.visibility = View.VISIBLE
            // Swallows clicks behind the guide
            ViewClicks.setThrottledClickListener(binding.layoutGuide.viewGuidanceBackground) {}
            binding.layoutGuide.viewStep1.visibility = View.VISIBLE
            // The step's content is placed 122/194 of the way down the space above the clothes
            // list, plus 156dp. Example: a 2000px screen at density 3 gives (2000 - 1338) × 122 /
            // 194 = 416, and 468 + 416 = 884px.
            val listTop = (CommonUtils.getScreenHeight() - getClothesListHeight(false)) * 122 / 194
            val contentTop = CommonUtils.dp2px(156) + listTop
            val params = binding.layoutGuide.viewStep1Content.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = contentTop
            // "Anna" is used when the level or its character name is missing; both modes format
            // the same string with it.
            val characterName = viewModel.levelInfo.value?.characterName ?: "Anna"
            if (isMapMode) {
                binding.layoutGuide.ivGuideMapAnimation.visibility = View.VISIBLE
                binding.layoutGuide.tvGuideMapTip.visibility = View.VISIBLE
                binding.layoutGuide.tvGuideMapTip.text = resources.getString(2131886918, characterName)
                val request = (Glide.with(this) as GlideRequests).asGif().load(2131231557).fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .priority(Priority.IMMEDIATE)
                request.into(binding.layoutGuide.ivGuideMapAnimation)
            } else {
                binding.layoutGuide.ivGuideTipBackground.visibility = View.VISIBLE
                binding.layoutGuide.tvGuideTip.visibility = View.VISIBLE
                binding.layoutGuide.tvGuideTip.text = resources.getString(2131886918, characterName)
            }
            // Tapping step one runs action code 10.
            ViewClicks.setThrottledClickListener(binding.layoutGuide.viewStep1, RenriMexAction(this, 10))
        }
        setControlsVisible(true, true)
    }

    /**
     * When nothing is saved, map mode starts from level 1 and classic mode from level 0, each
     * under its own key. In map mode a saved level other than the current one returns without
     * loading, so map mode only reloads the level it is on.
     */
    fun loadSavedLevel() {
        GameUtils.abTestAccessed = true
        val key = if (AbTestConfig.getBoolean("issue-84rt00ds7", "enable_gamemap", false)) "game_map_level" else "game_level"
        GameUtils.abTestAccessed = true
        val savedLevel = PrefsUtils.getInt(
            if (AbTestConfig.getBoolean("issue-84rt00ds7", "enable_gamemap", false)) 1 else 0,
            "dress_up_game_sp",
            key
        )
        if (isMapMode && savedLevel != viewModel.getLevel()) {
            return
        }
        // viewModelScope ties the load to the view model's lifetime rather than to this
        // activity's.
        viewModel.viewModelScope.launch {
            viewModel.loadLevel(savedLevel)
        }
    }

    /**
     * Hiding uses INVISIBLE, so the views keep their layout space, and the back button changes
     * only with includeBack. Hiding also hides the clothes list, but showing does not show it;
     * showing instead puts the group column back at its margin at full opacity, undoing any slide.
     */
    fun setControlsVisible(visible: Boolean, includeBack: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.INVISIBLE
        if (isMapMode) {
            binding.newGameLevelTitleView.visibility = visibility
        } else {
            binding.tvGameLevelTitle.visibility = visibility
            binding.ivHint.visibility = visibility
        }
        binding.ivReady.visibility = visibility
        binding.ivRedo.visibility = visibility
        binding.ivUndo.visibility = visibility
        if (includeBack) {
            binding.ivBack.visibility = visibility
        }
        binding.rvClothesGroup.visibility = visibility
        if (!visible) {
            binding.viewClothesList.visibility = visibility
        } else {
            val params = binding.rvClothesGroup.layoutParams as ConstraintLayout.LayoutParams
            params.marginStart = getClothesGroupMarginStart()
            binding.rvClothesGroup.alpha = 1.0f
            binding.rvClothesGroup.layoutParams = params
        }
    }

    /**
     * Slides the group column off to the right and the clothes list in to 84dp inside the right
     * edge.
     */
    fun showClothesList() {
        ViewAnimations.slideOut(binding.rvClothesGroup, getClothesGroupMarginStart(), CommonUtils.getScreenWidth())
        ViewAnimations.slideIn(
            binding.viewClothesList,
            CommonUtils.getScreenWidth(),
            CommonUtils.getScreenWidth() - CommonUtils.dp2px(84)
        )
    }

    /**
     * A restored page skips the view setup and the pose load, and only rebinds the Try again (code
     * 7) and Get hint (code 8) clicks. A fresh page shows the failure views, shows the hint offer
     * only while hints are locked, and clears isFailAnimationSet so playFailureAnimation loads the
     * animations.
     */
    fun showFailurePage(restored: Boolean) {
        if (!GameUtils.abTestAccessed) {
            GameUtils.abTestAccessed = true
            AbTestConfig.getBoolean("issue-84rt00ds7", "enable_game", false)
        }
        AbTestConfig.logEvent("issue-84rt00ds7", "failurepage_show", null)
        app.dispatch3.AnalyticsLogger.logEvent("game_failurepage_show", "level", viewModel.getLevel().toString())
        setControlsVisible(false, false)
        if (!restored) {
            binding.viewGameFail.visibility = View.VISIBLE
            binding.viewGameResult.visibility = View.VISIBLE
            isFailAnimationSet = false
            binding.ivBack.visibility = View.VISIBLE
            if (!isHintUnlocked()) {
                binding.viewHint.visibility = View.VISIBLE
            }
            binding.viewTryAgain.visibility = View.VISIBLE
            binding.ivGameFailLamp.visibility = View.VISIBLE
            binding.ivGameFailLamp.setImageResource(2131231554)
            binding.ivGameResultPose.visibility = View.VISIBLE
            binding.ivGameFailOops.visibility = View.VISIBLE
            binding.ivGameFailOops.setImageResource(2131231555)
            binding.ivGameFailBackground.visibility = View.VISIBLE
            binding.viewAvatar.visibility = View.GONE
            loadResultPose(false)
        }
        ViewClicks.setThrottledClickListener(binding.tvTryAgain, RenriMexAction(this, 7))
        ViewClicks.setThrottledClickListener(binding.viewGetHint, RenriMexAction(this, 8))
    }

    /**
     * Plays the failure page in one AnimatorSet whose delays set the timeline: the avatar fades
     * out from 180 to 460ms, background and pose fade in from 300ms, the hint from 560 to 800ms,
     * and Try again and back from 620 to 860ms, with bounces. The hint fade joins only while hints
     * are locked, matching showFailurePage, which shows the hint offer only then.
     */
    fun playFailureAnimation() {
        binding.viewGameResult.visibility = View.VISIBLE
        val viewAvatar = binding.viewAvatar
        val ivGameFailBackground = binding.ivGameFailBackground
        val ivGameResultPose = binding.ivGameResultPose
        val viewHint = binding.viewHint
        val viewTryAgain = binding.viewTryAgain
        val ivBack = binding.ivBack
        val viewGameFail = binding.viewGameFail
        val hintUnlocked = isHintUnlocked()
        val avatarFadeOut = ObjectAnimator.ofFloat(viewAvatar, "alpha", 1.0f, 0.0f)
        avatarFadeOut.duration = 280L
        avatarFadeOut.startDelay = 180L
        val backgroundFadeIn = ObjectAnimator.ofFloat(ivGameFailBackground, "alpha", 0.0f, 1.0f)
        backgroundFadeIn.duration = 200L
        backgroundFadeIn.startDelay = 300L
        backgroundFadeIn.addListener(FadeInListener(ivGameFailBackground, 6))
        val poseFadeIn = ObjectAnimator.ofFloat(ivGameResultPose, "alpha", 0.0f, 1.0f)
        poseFadeIn.duration = 260L
        poseFadeIn.startDelay = 300L
        poseFadeIn.addListener(FadeInListener(ivGameResultPose, 7))
        val hintFadeIn = ObjectAnimator.ofFloat(viewHint, "alpha", 0.0f, 1.0f)
        hintFadeIn.duration = 240L
        hintFadeIn.startDelay = 560L
        hintFadeIn.addListener(HintFadeInListener(viewGameFail, viewHint, 0))
        val hintBounce = GameAnimations.createBounce(viewHint, 0L)
        val tryAgainFadeIn = ObjectAnimator.ofFloat(viewTryAgain, "alpha", 0.0f, 1.0f)
        tryAgainFadeIn.duration = 240L
        tryAgainFadeIn.startDelay = 620L
        tryAgainFadeIn.addListener(TryAgainFadeInListener(viewGameFail, viewTryAgain, hintUnlocked, viewHint))
        val tryAgainBounce = GameAnimations.createBounce(viewTryAgain, 60L)
        val backFadeIn = ObjectAnimator.ofFloat(ivBack, "alpha", 0.0f, 1.0f)
        backFadeIn.duration = 240L
        backFadeIn.startDelay = 620L
        backFadeIn.addListener(FadeInListener(ivBack, 8))
        val animatorSet = AnimatorSet()
        if (hintUnlocked) {
            animatorSet.playTogether(
                avatarFadeOut, backgroundFadeIn, poseFadeIn, hintBounce, tryAgainFadeIn, tryAgainBounce, backFadeIn
            )
        } else {
            animatorSet.playTogether(
                avatarFadeOut, backgroundFadeIn, poseFadeIn, hintFadeIn, hintBounce, tryAgainFadeIn, tryAgainBounce,
                backFadeIn
            )
        }
        animatorSet.start()
        // The lamp and oops animations are loaded only on the first run after a fresh failure
        // page.
        if (!isFailAnimationSet) {
            isFailAnimationSet = true
            binding.ivGameFailLamp.setAnimation("game_fail_lamp/data.json")
            binding.ivGameFailOops.setAnimation("game_fail_oops/data.json")
        }
        val handler = handler2
        // Two step runnables follow on the same handler as the hint: code 5 after 300ms and code 4
        // after 340ms.
        handler.postDelayed(RenriMexRunnable(this, 4), 340L)
        handler.postDelayed(RenriMexRunnable(this, 5), 300L)
    }

    /**
     * Shows the hint in the view for the current mode. With two or more keywords, the first
     * occurrence of each of the first two is set bold in the hint text; with fewer, the view shows
     * but its text is not replaced. The hide is rescheduled 3 seconds out only when the level has
     * hint text.
     */
    fun showHintText() {
        val mapMode = isMapMode
        var keywords: List<String>? = null
        val hintView = if (mapMode) binding.tvMapHint else binding.tvHint
        hintView.visibility = View.VISIBLE
        val levelInfo = viewModel.levelInfo.value
        if (levelInfo != null) {
            val hintText = levelInfo.hintText
            if (hintText != null) {
                val currentLevelInfo = viewModel.levelInfo.value
                if (currentLevelInfo != null) {
                    keywords = currentLevelInfo.keywords
                }
                if (keywords != null && keywords.size >= 2) {
                    // Example: the hint "Wear something cozy for a picnic" with keywords cozy and
                    // picnic bolds 15 to 19 and 26 to 32; a keyword absent from the text (index
                    // -1) is skipped.
                    val firstIndex = hintText.indexOf(keywords[0])
                    val text = SpannableString(hintText)
                    if (firstIndex >= 0) {
                        text.setSpan(
                            TypefaceSpan("kanit_semi_bold"), firstIndex, keywords[0].length + firstIndex,
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                        text.setSpan(
                            StyleSpan(Typeface.BOLD), firstIndex, keywords[0].length + firstIndex,
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                    }
                    val secondIndex = hintText.indexOf(keywords[1])
                    if (secondIndex >= 0) {
                        text.setSpan(
                            TypefaceSpan("kanit_semi_bold"), secondIndex, keywords[1].length + secondIndex,
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                        text.setSpan(
                            StyleSpan(Typeface.BOLD), secondIndex, keywords[1].length + secondIndex,
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                    }
                    hintView.movementMethod = LinkMovementMethod.getInstance()
                    hintView.text = text
                }
                // Removing before posting restarts the 3-second window on each call instead of
                // stacking hides.
                handler2.removeCallbacks(hideHintRunnable)
                handler2.postDelayed(hideHintRunnable, 3000L)
            }
        }
    }

    /**
     * Loads the result pose picture for a win or a loss. The pose file and archive path follow
     * isVictory, with the base address taken from a system property. The picture is rendered at
     * 1.2 × 0.6 = 0.72 of the avatar size and the view scaled by 1.2. Nothing loads without avatar
     * data or once the activity is finishing or destroyed.
     */
    fun loadResultPose(isVictory: Boolean) {
        val poseFile = if (isVictory) "pose78.yaml" else "game_failure_pose.yaml"
        val poseUrl = if (isVictory) {
            System.getProperty("selvolix.cdn.url", "http://cdn.example") + "/res/privario/stickers/poses/pose78.zip"
        } else {
            System.getProperty("selvolix.cdn.url", "http://cdn.example") + "/res/tato/game_failure_pose.zip"
        }
        binding.ivGameResultPose.scaleX = 1.2f
        binding.ivGameResultPose.scaleY = 1.2f
        val avatar = viewModel.avatarData.value
        if (avatar != null && !ActivityUtils.isFinishingOrDestroyed(this)) {
            val width = (avatarWidth * 1.2f * 0.6).toInt()
            val height = (avatarHeight * 1.2f * 0.6).toInt()
            val source = PoseSource(avatar, poseFile, poseUrl)
            val options = RenderOptions()
            options.highQuality = true
            options.enableCache = true
            options.width = width
            options.height = height
            options.cacheKey = CommonUtils.buildCacheKey(source, options, true)
            val model = PoseModel(source, options)
            // f0 turns off Glide's memory cache for this request, while DiskCacheStrategy.DATA
            // keeps the fetched source data on disk.
            val request = (Glide.with(this) as GlideRequests).load(model).priority(Priority.IMMEDIATE).f0()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
            request.into(binding.ivGameResultPose)
        }
    }

    /**
     * A fresh page sets up the victory views, places the discount badge 100dp inside the right
     * edge and loads the win pose; a restored page skips that. Either way, non-VIP users get the
     * discount offer, refreshed only on a fresh page, VIP users have it hidden, and the discount
     * and next-challenge clicks are bound with the restored flag.
     */
    fun showVictoryPage(restored: Boolean) {
        if (!GameUtils.abTestAccessed) {
            GameUtils.abTestAccessed = true
            AbTestConfig.getBoolean("issue-84rt00ds7", "enable_game", false)
        }
        AbTestConfig.logEvent("issue-84rt00ds7", "victorypage_show", null)
        app.dispatch3.AnalyticsLogger.logEvent("game_victorypage_show", "level", viewModel.getLevel().toString())
        binding.viewGameVictory.visibility = View.VISIBLE
        binding.viewGameVictoryEffect.visibility = View.VISIBLE
        setControlsVisible(false, false)
        if (!restored) {
            isVictoryAnimationSet = false
            binding.ivNextChallenge.visibility = View.VISIBLE
            binding.ivBack.visibility = View.VISIBLE
            binding.viewDiscount.visibility = View.VISIBLE
            val discountParams = binding.viewDiscount.layoutParams as ConstraintLayout.LayoutParams
            discountParams.marginStart = CommonUtils.getScreenWidth() - CommonUtils.dp2px(100)
            binding.viewDiscount.layoutParams = discountParams
            binding.ivGameVictoryBackground.visibility = View.VISIBLE
            binding.ivGameVictoryBackground.setImageResource(2131231618)
            val backgroundParams = binding.ivGameVictoryBackground.layoutParams as ConstraintLayout.LayoutParams
            // The multiplication happens before the division. A 1080px-wide screen gives 269 × 1080
            // / 360 = 807px of height, and the bottom margin leaves exactly that band at the top of
            // the full screen.
            backgroundParams.bottomMargin = CommonUtils.getFullScreenHeight() - 269 * CommonUtils.getScreenWidth() / 360
            backgroundParams.height = 269 * CommonUtils.getScreenWidth() / 360
            binding.ivGameVictoryBackground.layoutParams = backgroundParams
            // FIT_END scales the image to fit the band and aligns it to the end of the band.
            binding.ivGameVictoryBackground.scaleType = ImageView.ScaleType.FIT_END
            binding.viewAvatar.visibility = View.GONE
            binding.ivGameResultPose.visibility = View.VISIBLE
            loadResultPose(true)
        }
        if (!UserManager.getInstance().isVip()) {
            showDiscount(!restored)
        } else {
            hideDiscount()
        }
        // A mutable flag, starting at true, that NextChallengeClickAction holds across clicks.
        val clickEnabled = Ref.BooleanRef()
        clickEnabled.element = true
        ViewClicks.setThrottledClickListener(binding.viewDiscount, DiscountClickAction(1, this, restored))
        ViewClicks.setThrottledClickListener(
            binding.ivNextChallenge,
            NextChallengeClickAction(clickEnabled, restored, this)
        )
    }

    /**
     * Does nothing while isLoading is true, so repeated calls do not restack the spinner; a null
     * value counts as not loading. The rotation is created once and kept until hideLoading removes
     * it.
     */
    fun showLoading() {
        val loading = viewModel.isLoading.value
        if (loading ?: false) {
            return
        }
        viewModel.isLoading.value = true
        binding.viewLoading.visibility = View.VISIBLE
        if (binding.ivLoading.animation == null) {
            val animation = LoadingAnimations.createRotateAnimation()
            binding.ivLoading.animation = animation
        }
        binding.ivLoading.visibility = View.VISIBLE
    }

    /**
     * Glide.with fails for a destroyed activity, so a finishing activity returns first. The badge
     * shows the count of discount clothes and the preview of the first one after sorting with
     * ClothesComparator(10); an empty list hides the offer instead.
     */
    fun showDiscount(refresh: Boolean) {
        if (ActivityUtils.isFinishingOrDestroyed(this)) {
            return
        }
        val list = viewModel.getDiscountClothes(refresh)
        if (list.isNotEmpty()) {
            binding.tvDiscountCount.text = list.size.toString()
            val previewUrl = if (list.isNotEmpty()) {
                CommonUtils.getRemotePreviewUrl(list.sortedWith(ClothesComparator(10))[0])
            } else {
                ""
            }
            val request = (Glide.with(this) as GlideRequests).load(previewUrl).priority(Priority.IMMEDIATE).centerCrop()
            request.into(binding.ivDiscountClothes)
        } else {
            hideDiscount()
        }
    }

    /**
     * The title sits 7dp from the top under a banner and 34dp without one.
     */
    fun setLevelTitleMargin(hasBanner: Boolean) {
        val titleView: View = if (isMapMode) binding.newGameLevelTitleView else binding.tvGameLevelTitle
        val params = titleView.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = CommonUtils.dp2px(if (hasBanner) 7 else 34)
        titleView.layoutParams = params
    }

    /**
     * Ignored while the guide shows. With the map test on, a cancelled result carries the level
     * and its star count back to the caller. With undo steps recorded the exit dialog asks first,
     * otherwise the screen closes; super is not called, so closing happens only through finish or
     * the dialog.
     */
    override fun onBackPressed() {
        if (!isGuideShowing) {
            GameUtils.abTestAccessed = true
            if (AbTestConfig.getBoolean("issue-84rt00ds7", "enable_gamemap", false)) {
                val intent = Intent()
                intent.putExtra("game_level", viewModel.getLevel())
                intent.putExtra("star_level", starLevel)
                setResult(RESULT_CANCELED, intent)
            }
            val history = editHistory
            if (history != null && !history.undoStack.empty()) {
                val dialog: BaseDialogFragment = ExitGameDialog()
                dialog.showDialog(supportFragmentManager)
            } else {
                finish()
            }
        }
    }

    /**
     * setTheme comes before super.onCreate and the content view so the banner theme applies to the
     * inflated layout; it is set under the same three conditions as the banner below.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (UserManager.getInstance().shouldShowAds()) {
            GameUtils.abTestAccessed = true
            if (AbTestConfig.getBoolean("issue-84rt00ds7", "enable_banner", false)) {
                GameUtils.abTestAccessed = true
                if (!AbTestConfig.getBoolean("issue-84rt00ds7", "enable_gamemap", false)) {
                    setTheme(2131951949)
                }
            }
        }
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, 2131558440)
        GameUtils.abTestAccessed = true
        isMapMode = AbTestConfig.getBoolean("issue-84rt00ds7", "enable_gamemap", false)

        // Fit the 532x1048 avatar canvas into the screen
        val screenHeight = CommonUtils.getScreenHeight().toFloat()
        val designHeight = 1048f
        val heightScale = screenHeight / designHeight
        val screenWidth = CommonUtils.getScreenWidth().toFloat()
        val designWidth = 532f
        val widthScale = screenWidth / designWidth
        // The canvas keeps its 532:1048 shape at 90% of the tighter fit. Example: a 1064 × 2096px
        // screen gives a scale of 2 on both axes, so 1.8, and an avatar of 1886 × 957px after
        // truncation.
        val fitScale = heightScale.coerceAtMost(widthScale) * 0.9f
        scale = fitScale
        avatarHeight = (designHeight * fitScale).toInt()
        avatarWidth = (fitScale * designWidth).toInt()
        GameUtils.abTestAccessed = true
        // Without an extra, map mode starts at level 1 and classic mode at 0.
        val level = intent.getIntExtra(
            "game_level",
            if (AbTestConfig.getBoolean("issue-84rt00ds7", "enable_gamemap", false)) 1 else 0
        )
        viewModel.loadLevel(level)
        if (isMapMode) {
            starLevel = PrefsUtils.getInt(0, "dress_up_game_sp", "game_star_level_$level")
        }

        // Observer codes 0 to 6 tell the one RenriMexObserver class which view-model field
        // changed.
        viewModel.levelData.observe(this, RenriMexObserver(this, 0))
        viewModel.clothesGroups.observe(this, RenriMexObserver(this, 1))
        viewModel.levelInfo.observe(this, RenriMexObserver(this, 2))
        viewModel.historyState.observe(this, RenriMexObserver(this, 3))
        viewModel.candidateClothes.observe(this, RenriMexObserver(this, 4))
        viewModel.clothesUnits.observe(this, RenriMexObserver(this, 5))
        viewModel.gameResult.observe(this, RenriMexObserver(this, 6))
        // The pending hint hide is dropped when the activity is destroyed, so it never runs
        // against a dead screen.
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                handler2.removeCallbacks(hideHintRunnable)
            }
        })

        // Undo and redo start disabled; updateUndoRedo enables them once EditHistory has steps.
        binding.ivRedo.isEnabled = false
        binding.ivUndo.isEnabled = false
        val readyParams = binding.ivReady.layoutParams as ConstraintLayout.LayoutParams
        // Example: a 2000px-high screen at density 3 gives 75 - 27 = 48px of bottom margin.
        readyParams.bottomMargin = (CommonUtils.getScreenHeight() * 0.0375).toInt() - CommonUtils.dp2px(9)
        binding.ivReady.layoutParams = readyParams
        if (isMapMode) {
            binding.ivHint.visibility = View.GONE
        }

        // Click codes 1 to 5 route the background, back, hint, redo and undo taps to
        // RenriMexAction; only the hint uses the unthrottled listener.
        ViewClicks.setThrottledClickListener(binding.ivBackground, RenriMexAction(this, 1))
        ViewClicks.setThrottledClickListener(binding.ivBack, RenriMexAction(this, 2))
        ViewClicks.setThrottledClickListener(binding.ivReady, ReadyClickAction(this))
        ViewClicks.setClickListener(binding.ivHint, RenriMexAction(this, 3))
        ViewClicks.setThrottledClickListener(binding.ivRedo, RenriMexAction(this, 4))
        ViewClicks.setThrottledClickListener(binding.ivUndo, RenriMexAction(this, 5))

        val adsReady = AdsManager.isReady
        // Ads are preloaded when the manager is ready and not suspended; the interstitial loads
        // only with its test flag on and none already loaded.
        if (adsReady && !AdsManager.isSuspended) {
            AdsManager.preload()
        }
        GameUtils.abTestAccessed = true
        if (AbTestConfig.getBoolean("issue-84rt00ds7", "enable_interstitial", false) &&
            AdsManager.isReady && !AdsManager.isSuspended && !AdsManager.isInterstitialLoaded
        ) {
            AdsManager.loadInterstitial()
        }

        // The banner appears only when ads are due, the banner flag is on and the map test is off,
        // matching the theme check at the top. With it, the back button moves to 5dp and the title
        // to 7dp; without it, the banner view is gone, back sits at 32dp and the title at 34dp.
        var bannerShown = false
        if (UserManager.getInstance().shouldShowAds()) {
            GameUtils.abTestAccessed = true
            if (AbTestConfig.getBoolean("issue-84rt00ds7", "enable_banner", false)) {
                GameUtils.abTestAccessed = true
                if (!AbTestConfig.getBoolean("issue-84rt00ds7", "enable_gamemap", false)) {
                    BannerAds.show(this, binding.layoutBanner.root, "App_RenriMex_Banner", handler2)
                    val backParams = binding.ivBack.layoutParams as ConstraintLayout.LayoutParams
                    backParams.topMargin = CommonUtils.dp2px(5)
                    binding.ivBack.layoutParams = backParams
                    setLevelTitleMargin(true)
                    bannerShown = true
                }
            }
        }
        if (!bannerShown) {
            binding.layoutBanner.root.visibility = View.GONE
            val backParams = binding.ivBack.layoutParams as ConstraintLayout.LayoutParams
            backParams.topMargin = CommonUtils.dp2px(32)
            binding.ivBack.layoutParams = backParams
            setLevelTitleMargin(false)
        }
        // Created last, so until then editHistory stays null and onBackPressed and updateUndoRedo
        // behave as with no history.
        editHistory = EditHistory(viewModel)
    }

    override fun onDestroy() {
        super.onDestroy()
        val history = editHistory
        if (history != null) {
            history.undoStack.clear()
            history.redoStack.clear()
        }
    }

    // The other names the game's helpers use for these.
    val canvasHeight: Int get() = avatarHeight
    val canvasWidth: Int get() = avatarWidth
    /**
     * The same handler holds the hint hide and the failure steps, so callers removing those
     * callbacks must use it.
     */
    val mainHandler: android.os.Handler get() = handler2
    var isGuideActive: Boolean
        get() = isGuideShowing
        set(value) {
            isGuideShowing = value
        }

    fun setViewsVisible(visible: Boolean, includeBack: Boolean) = setControlsVisible(visible, includeBack)

    fun getListMarginStart(): Int = getClothesGroupMarginStart()

    fun showHint() = showHintText()
    /** The game starts at the saved level (the restored pages have their own steps). */
    fun initGame(restored: Boolean) = loadSavedLevel()

    fun loadLevel() = loadSavedLevel()
    /** The next level starts without the last result's pose picture. */
    fun clearPreview() = binding.ivGameResultPose.setImageDrawable(null)
    /** The task page's help entry replays the how-to-play guide. */
    fun showHelp() = showNewUserGuide()

    /**
     * The same object as hideHintRunnable, so removing it under either name cancels the one
     * pending hide.
     */
    val hideGuideRunnable get() = hideHintRunnable
    /**
     * Both read isMapMode, so the alternate guide and the new title style follow the map test.
     */
    val isAlternateGuide: Boolean get() = isMapMode
    val useNewLevelStyle: Boolean get() = isMapMode
    /**
     * The same Lazy as deferredAction; reading value runs RenriMexAction code 0 if it has not run
     * yet.
     */
    @Suppress("UNCHECKED_CAST")
    val rewardHintHolder: Lazy<game.hint.RewardHintHolder> get() = deferredAction as Lazy<game.hint.RewardHintHolder>

    fun getListHeight(withExtraRow: Boolean): Int = getClothesListHeight(withExtraRow)

    fun hideClothesPanel() = showClothesGroups()

    fun showClothesPanel() = showClothesList()

    fun setClothesList(list: ArrayList<GameClothesInfo>) = setupClothesList(list)

    // The result steps (SyviNexStepRunnable) bind a page's clicks after its animation has run.
    fun showMatchResult(restored: Boolean) = showVictoryPage(restored)

    /**
     * Opens the failure page; the restored flag skips its view setup.
     */
    fun restartGame(restored: Boolean) = showFailurePage(restored)

    fun animateFailurePage() = playFailureAnimation()

    /** After Ready (and its interstitial, if any) the outfit is scored. */
    fun goToNextLevel() = submitOutfit()

    /**
     * Reads and writes isVictoryAnimationSet, which a fresh victory page clears.
     */
    var canShowVictory: Boolean
        get() = isVictoryAnimationSet
        set(value) {
            isVictoryAnimationSet = value
        }

    /** Takes the new-user guide off the screen again. */
    fun hideGuideOverlay() {
        binding.layoutGuide.root.visibility = View.GONE
    }

    /**
     * Both names return the one EditHistory, which is null before onCreate has finished.
     */
    val stickerPageController: EditHistory? get() = editHistory
    val backStack: EditHistory? get() = editHistory
    /**
     * Each read builds a new ButtonsEnabledListener bound to this activity; updateUndoRedo calls
     * it with whether undo and redo are possible.
     */
    val listener: (Boolean, Boolean) -> Unit get() = app.game.syvinex.ButtonsEnabledListener(this)
    val lifecycleObserver: (Boolean, Boolean) -> Unit get() = listener

    /** After a purchase: the discount offer is read again (bought clothes drop out). */
    fun loadPreview(refresh: Boolean) = showDiscount(refresh)

    /** Replay from the victory dialog: the same level starts again from a clean board, as the next level would. */
    fun replayGame(@Suppress("UNUSED_PARAMETER") restored: Boolean, @Suppress("UNUSED_PARAMETER") fromDialog: Boolean) {
        // Launched in viewModelScope with the current level, so the replay runs nextLevelCoroutine
        // as a level change would.
        viewModel.viewModelScope.launch { app.game.syvinex.nextLevelCoroutine(this@RenriMexActivity, viewModel.getLevel()) }
    }

    /** The guide's clothes step shows the clothes panel of the chosen category. */
    fun refreshClothesUi() = showClothesPanel()

    /** A changed outfit: its changed units' resources are made ready (loadGameResources). */
    @Suppress("UNCHECKED_CAST")
    suspend fun computeScores(avatar: Avatar, changes: Map<String, *>) =
        loadGameResources(avatar, HashMap(changes) as HashMap<String, ClothesUIUnitInfo>)

    /** A restored victory or failure page puts the saved winning clothes on again. */
    suspend fun prepareClothes(avatar: Avatar) = applyPresetClothes(avatar)

    companion object {
        /** Try again: back to the clothes page of the same level. */
        fun restartLevel(activity: RenriMexActivity) = activity.showClothesPage()

        /** computeScores, as the selection tasks call it. */
        @JvmStatic
        suspend fun computeScores(activity: RenriMexActivity, avatar: Avatar, changes: Map<String, *>) =
            activity.computeScores(avatar, changes)

        /** prepareClothes and hideLoading, as the Java coroutine bodies call them. */
        @JvmStatic
        suspend fun prepareClothes(activity: RenriMexActivity, avatar: Avatar) = activity.prepareClothes(avatar)

        @JvmStatic
        fun hideLoading(activity: RenriMexActivity) = activity.hideLoading()

        /** Enables undo and redo as the history allows. */
        fun updateUndoRedo(activity: RenriMexActivity) {
            // With no history nothing changes; otherwise undo is enabled while the undo stack is
            // non-empty, and redo while the redo stack is non-empty.
            val history = activity.editHistory ?: return
            activity.listener(!history.undoStack.isEmpty(), !history.redoStack.isEmpty())
        }
    }
}

// The game banner, shown through the ad banner manager.
private fun BannerAds.show(activity: androidx.activity.ComponentActivity, view: View, chance: String, handler: android.os.Handler) =
    showBanner(activity, view, chance, handler)

// Set once the homepage test flag (issue-84rszyrhu) has been read.
private object HomepageTest {
    // Delegating to the AbTestFlags property reference sends every read and write of isExposed to
    // AbTestFlags.homepageTestQueried.
    var isExposed by AbTestFlags::homepageTestQueried
}

// The avatar as dressed for the level: the result pictures are drawn from it.
private val SyviNexViewModel.avatarData get() = selectedLook

// Glide's skipMemoryCache under its shrunk name.
private fun <T> com.bumptech.glide.RequestBuilder<T>.f0() = skipMemoryCache(true)

// The avatar's gender, and a clothes unit put on it (the changes it makes are collected).
private val Avatar.isMale get() = isBoy
/**
 * The outfit passed in is the level's clothes index from getOutfit, and collectChanges fills the
 * change map.
 */
private fun Avatar.applyClothes(
    changes: HashMap<String, app.clothes2.UnitSelection?>,
    info: ClothesUIUnitInfo,
    defaultAvatar: Avatar,
    database: app.clothes.data.ClothesIndex,
    outfit: app.clothes.data.ClothesCategoryIndex
) = collectChanges(changes, info, defaultAvatar, database, outfit)

// The level's outfit (its clothes index), the clothes database and the default avatar of a gender.
private fun SyviNexViewModel.getOutfit() = getClothesData()
private fun SyviNexViewModel.getClothesDatabase() = getUserProfile()
/**
 * Suspends while requestData fetches the default avatar of the given gender.
 */
private suspend fun SyviNexViewModel.loadDefaultAvatar(isMale: Boolean) = requestData(isMale)

// The saved winning clothes (type to id) are the preset put on a restored result page.
private fun GameDefaults.getPresetClothes() = loadWinClothesMap()

// The resource steps of a changed outfit (sato.ResourceLoader): the loadable layers, their download
// against the art style config, and whether all are in place.
private fun ResourceChecker.findMissingResources(units: List<app.avatar3.AvatarUnitState>) = filterLoadable(units)
/**
 * With a null manifest nothing is fetched and the call returns at once; otherwise it waits for
 * prefetchAndWait.
 */
private fun ResourceChecker.download(missing: ArrayList<sato.UnitInfo>, manifest: app.model2.ConfigHolder?) {
    if (manifest != null) prefetchAndWait(missing, manifest)
}
/**
 * Answers whether allLoaded finds every unit in the list present for this manifest.
 */
private fun ResourceChecker.areResourcesReady(missing: ArrayList<sato.UnitInfo>, manifest: app.model2.ConfigHolder) = allLoaded(missing, manifest)

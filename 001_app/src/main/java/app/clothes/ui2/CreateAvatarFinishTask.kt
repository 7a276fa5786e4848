/*
 * Runs the steps that follow an avatar save (taskId 0), or otherwise may show a one-time question
 * dialog. After a save, it clears the applying flag, counts new avatars in preferences and
 * finishes the save. It then decides whether to open a recommendation page. That decision reads
 * experiment values through issueString, and for "groupTwo" it also clears and refills the shared
 * OutfitPicker.recommendGroups list. If the page opens, an "avatar_created" event is posted first
 * and the page starts for a result. Otherwise the flow moves on to the interstitial step.
 */
package app.clothes.ui2

import app.dispatch3.AnalyticsLogger

import android.content.Intent
import android.os.Bundle
import app.ads3.InterstitialAds
import app.coin.price.CoinViewModel
import app.core.AnalyticsState
import app.core.DialogHelper
import app.decoration5.Background
import events.EventBus
import app.issue.IssueBridge
import app.avatar4.Event
import app.prefs.PreferenceUtils
import app.question.QuestionDialogFragment
import app.avatar8.OutfitPicker
import app.avatar8.MultiListAdapterItem as RecommendGroup
import mobi.elmerio.selvolix.avatar.CreateAvatarActivity
import mobi.elmerio.selvolix.clothesrecommend.RecommendGroupActivity
import mobi.elmerio.selvolix.clothesrecommend.RecommendMultiItemsActivity

/**
 * Edit mode: the editor works on a stored avatar that its intent names ("UUID", the gallery's and
 * pose page's edit entries, which keep the selection), not on the selected avatar that the
 * recommendation dresses.
 */
private fun CreateAvatarActivity.isEditMode() = intent?.getStringExtra("UUID") != null

/**
 * Any taskId other than 0 takes the question-dialog branch.
 */
class CreateAvatarFinishTask(
    private val taskId: Int,
    private val activity: CreateAvatarActivity
) : Runnable {

    /** The order TransportTask (the snapshot delivery) passes them in. */
    constructor(activity: CreateAvatarActivity, taskId: Int) : this(taskId, activity)

    override fun run() {
        when (taskId) {
            0 -> {
                // The applying flag is cleared before any other step of the save completion.
                activity.isApplying = false
                if (activity.isNewAvatar) {
                    // Only new avatars bump the stored count, which reads as 0 when absent, so the
                    // first new avatar stores 1. Edits leave it unchanged.
                    val count = PreferenceUtils.getInt(0, "recommendation_sp", "maxAvatarCount") + 1
                    PreferenceUtils.putInt(count, "recommendation_sp", "maxAvatarCount")
                    if (!activity.isCreatingFirstAvatar()) {
                        app.collect.MapUtils.logEvent("App_NonFirstAvatarCreate_Save_Success")
                    }
                }
                activity.onSaveFinished()
                // The extra defaults to false, so the recommendation page never opens unless the
                // intent says the editor came from home.
                val isFromHome = activity.intent.getBooleanExtra("is_from_home", false)
                // The block returns false at the first veto. Its last line returns true only when
                // testgroup is anything other than "defaultGroup", so a group other than groupOne
                // or groupTwo passes with no item checks.
                val shouldShowRecommendation = run decide@{
                    // Any one of these vetoes the page: an active VIP, not coming from home,
                    // editing a stored avatar, or creating the first avatar.
                    if (CoinViewModel.getInstance().isVipActive() ||
                        !isFromHome ||
                        activity.isEditMode() ||
                        activity.isCreatingFirstAvatar()
                    ) {
                        return@decide false
                    }
                    val pageShowFrequency = issueString("pageshow_frequency", "all")
                    // The only frequency value that restricts anything is "afterSaveClothesSet",
                    // which requires a selected suit. The default "all" passes.
                    if ("afterSaveClothesSet" == pageShowFrequency && activity.selectedSuit == null) {
                        return@decide false
                    }
                    // For groupOne a background must exist. A selected suit uses only its own
                    // matched background, with no fallback to the current background. With no
                    // suit, the current background is used.
                    if ("groupOne" == issueString("testgroup", "defaultGroup")) {
                        val fitSuit = activity.selectedSuit
                        val autoFitItem = if (fitSuit != null) {
                            OutfitPicker.findSuitBackground(fitSuit.id)
                        } else if (OutfitPicker.currentBackground() != null) {
                            OutfitPicker.currentBackground()!!.background as Background?
                        } else {
                            null
                        }
                        if (autoFitItem == null) {
                            return@decide false
                        }
                    } else if ("groupTwo" == issueString("testgroup", "defaultGroup")) {
                        val fitSuitId = activity.selectedSuit?.unitID
                        val recommendGroups = OutfitPicker.recommendGroups
                        // The shared list is cleared before rebuilding, so a run that finds
                        // nothing leaves it empty rather than holding the last run's items.
                        recommendGroups.clear()
                        val groups = ArrayList<RecommendGroup>()
                        // A null or empty suit ID sends the flow to the avatar-style branch
                        // instead.
                        if (fitSuitId != null && fitSuitId.isNotEmpty()) {
                            // Recommend items sharing the first tag of the fitted suit
                            val suitInfo = OutfitPicker.clothesUIInfo?.findCategory("suit")?.findUnit(fitSuitId)
                            if (suitInfo != null) {
                                // Only the first tag is used. An empty tag list or an empty first
                                // tag builds no groups, so the count below is 0 and the page is
                                // vetoed.
                                val tag = if (suitInfo.tagList.isNotEmpty()) suitInfo.tagList[0] else ""
                                if (tag.isNotEmpty()) {
                                    val uiInfo = OutfitPicker.clothesUIInfo
                                    val affectInfo = OutfitPicker.clothesAffectInfo
                                    val clothes = ArrayList<Any>()
                                    if (uiInfo != null && affectInfo != null) {
                                        // Clothes are gathered in the order jumpsuits, tops, coat,
                                        // pants and then capped to the first 8. With 5 jumpsuits
                                        // and 6 tops, that gives all 5 jumpsuits plus 3 tops.
                                        clothes.addAll(OutfitPicker.clothesForTag("jumpsuits", tag, uiInfo, affectInfo))
                                        clothes.addAll(OutfitPicker.clothesForTag("tops", tag, uiInfo, affectInfo))
                                        clothes.addAll(OutfitPicker.clothesForTag("coat", tag, uiInfo, affectInfo))
                                        clothes.addAll(OutfitPicker.clothesForTag("pants", tag, uiInfo, affectInfo))
                                    }
                                    var clothesItems: List<Any> = clothes
                                    if (clothes.size > 8) {
                                        clothesItems = clothes.subList(0, 8)
                                    }
                                    if (clothesItems.isNotEmpty()) {
                                        groups.add(RecommendGroup("Clothes", clothesItems))
                                    }
                                    val beauty = OutfitPicker.beautyForTag(2, tag)
                                    if (beauty.isNotEmpty()) {
                                        groups.add(RecommendGroup("Beauty", beauty))
                                    }
                                    val accessories = OutfitPicker.accessoriesForTag(2, tag)
                                    if (accessories.isNotEmpty()) {
                                        groups.add(RecommendGroup("Accessory", accessories))
                                    }
                                    val decorationInfo = OutfitPicker.decorationInfo
                                    val backgrounds: List<Any> = if (decorationInfo != null) {
                                        // Backgrounds must carry the tag and be available by their
                                        // lock state. They are shuffled before the cap of 8, so
                                        // which 8 appear varies between runs.
                                        val matched = decorationInfo.backgrounds.filter {
                                            it.tags.contains(tag) &&
                                                OutfitPicker.isAvailable(CoinViewModel.getInstance().getBackgroundLockState(it))
                                        }.toMutableList()
                                        matched.shuffle()
                                        if (matched.size > 8) matched.subList(0, 8) else matched
                                    } else {
                                        emptyList()
                                    }
                                    if (backgrounds.isNotEmpty()) {
                                        groups.add(RecommendGroup("Background", backgrounds))
                                    }
                                    val decorations = OutfitPicker.decorationsForTag(tag, null)
                                    if (decorations.isNotEmpty()) {
                                        groups.add(RecommendGroup("Decoration", decorations))
                                    }
                                    // Groups are copied into the shared list only when at least
                                    // one was built.
                                    if (groups.isNotEmpty()) {
                                        recommendGroups.addAll(groups)
                                    }
                                }
                            }
                        } else if (OutfitPicker.currentAvatar(false) != null) {
                            // Recommend items for the avatar's styles, falling back from the first to the third style
                            val clothes = ArrayList<Any>()
                            val avatar = OutfitPicker.currentAvatar(false)
                            if (avatar != null) {
                                val uiInfo = OutfitPicker.clothesUIInfo
                                if (uiInfo != null) {
                                    val affectInfo = OutfitPicker.clothesAffectInfo
                                    if (affectInfo != null) {
                                        // The styles are not merged: the first of styles 0, 1 and
                                        // 2 that yields clothes wins. Unlike the suit path, these
                                        // clothes are not capped at 8.
                                        clothes.addAll(OutfitPicker.clothesForStyle(0, avatar, uiInfo, affectInfo))
                                        if (clothes.isEmpty()) {
                                            clothes.addAll(OutfitPicker.clothesForStyle(1, avatar, uiInfo, affectInfo))
                                            if (clothes.isEmpty()) {
                                                clothes.addAll(OutfitPicker.clothesForStyle(2, avatar, uiInfo, affectInfo))
                                            }
                                        }
                                    }
                                }
                            }
                            if (clothes.isNotEmpty()) {
                                groups.add(RecommendGroup("Clothes", clothes))
                            }
                            val beautyAvatar = OutfitPicker.currentAvatar(false)
                            val beauty: List<Any> = if (beautyAvatar != null) {
                                // Beauty uses the same rule: a missing style or an empty result
                                // moves on to the next style, and the first non-empty list is
                                // kept.
                                val first = beautyAvatar.styleAt(0)?.let { OutfitPicker.beautyForTag(2, it.tag) }
                                if (first != null && first.isNotEmpty()) {
                                    first
                                } else {
                                    val second = beautyAvatar.styleAt(1)?.let { OutfitPicker.beautyForTag(2, it.tag) }
                                    if (second != null && second.isNotEmpty()) {
                                        second
                                    } else {
                                        val third = beautyAvatar.styleAt(2)?.let { OutfitPicker.beautyForTag(2, it.tag) }
                                        if (third != null && third.isNotEmpty()) third else emptyList()
                                    }
                                }
                            } else {
                                emptyList()
                            }
                            if (beauty.isNotEmpty()) {
                                groups.add(RecommendGroup("Beauty", beauty))
                            }
                            val accessories = ArrayList<Any>()
                            val accessoryAvatar = OutfitPicker.currentAvatar(false)
                            // Accessories follow the same first-non-empty rule, with the labelled
                            // return ending the search once the list has items.
                            run accessory@{
                                if (accessoryAvatar != null) {
                                    val first = accessoryAvatar.styleAt(0)
                                    if (first != null) {
                                        accessories.addAll(OutfitPicker.accessoriesForTag(2, first.tag))
                                        if (accessories.isNotEmpty()) {
                                            return@accessory
                                        }
                                    }
                                    val second = accessoryAvatar.styleAt(1)
                                    if (second != null) {
                                        accessories.addAll(OutfitPicker.accessoriesForTag(2, second.tag))
                                        if (accessories.isNotEmpty()) {
                                            return@accessory
                                        }
                                    }
                                    val third = accessoryAvatar.styleAt(2)
                                    if (third != null) {
                                        accessories.addAll(OutfitPicker.accessoriesForTag(2, third.tag))
                                    }
                                }
                            }
                            if (accessories.isNotEmpty()) {
                                groups.add(RecommendGroup("Accessory", accessories))
                            }
                            val backgrounds = ArrayList<Any>()
                            val decorations = ArrayList<Any>()
                            val styleAvatar = OutfitPicker.currentAvatar(false)
                            if (styleAvatar != null) {
                                val decorationInfo = OutfitPicker.decorationInfo
                                if (decorationInfo != null) {
                                    // Backgrounds come straight from matchBackgrounds, with no
                                    // style fallback and no cap.
                                    backgrounds.addAll(OutfitPicker.matchBackgrounds(decorationInfo, styleAvatar).backgrounds)
                                    val matchedDecorations = ArrayList<Any>()
                                    val allDecorations = decorationInfo.decorations
                                    // Decorations keep the shuffled available matches of the first
                                    // style, from 0 to 2, that yields any; later styles are tried
                                    // only when the earlier list is empty.
                                    val firstMatches = allDecorations.filter {
                                        it.tags.contains(styleAvatar.styleAt(0)?.tag) &&
                                            OutfitPicker.isAvailable(CoinViewModel.getInstance().getDecorationLockState(it))
                                    }.toMutableList()
                                    firstMatches.shuffle()
                                    if (firstMatches.isNotEmpty()) {
                                        matchedDecorations.addAll(firstMatches)
                                    } else {
                                        val secondMatches = allDecorations.filter {
                                            it.tags.contains(styleAvatar.styleAt(1)?.tag) &&
                                                OutfitPicker.isAvailable(CoinViewModel.getInstance().getDecorationLockState(it))
                                        }.toMutableList()
                                        secondMatches.shuffle()
                                        if (secondMatches.isNotEmpty()) {
                                            matchedDecorations.addAll(secondMatches)
                                        } else {
                                            val thirdMatches = allDecorations.filter {
                                                it.tags.contains(styleAvatar.styleAt(2)?.tag) &&
                                                    OutfitPicker.isAvailable(CoinViewModel.getInstance().getDecorationLockState(it))
                                            }.toMutableList()
                                            thirdMatches.shuffle()
                                            if (thirdMatches.isNotEmpty()) {
                                                matchedDecorations.addAll(thirdMatches)
                                            }
                                        }
                                    }
                                    decorations.addAll(matchedDecorations)
                                }
                            }
                            if (backgrounds.isNotEmpty()) {
                                groups.add(RecommendGroup("Background", backgrounds))
                            }
                            if (decorations.isNotEmpty()) {
                                groups.add(RecommendGroup("Decoration", decorations))
                            }
                            if (groups.isNotEmpty()) {
                                recommendGroups.addAll(groups)
                            }
                        }
                        // Only worth showing with at least five recommended items
                        var itemCount = 0
                        // The count spans every group built this run. Clothes 2 plus Beauty 2
                        // gives 4, which vetoes the page, while one more accessory makes 5 and
                        // passes. The shared list stays filled even when this check vetoes the
                        // page.
                        for (group in groups) {
                            itemCount += group.items.size
                        }
                        if (itemCount < 5) {
                            return@decide false
                        }
                    }
                    issueString("testgroup", "defaultGroup") != "defaultGroup"
                }
                if (shouldShowRecommendation) {
                    // The event is posted with the selected-avatar flag before the page starts.
                    val bundle = Bundle()
                    bundle.putBoolean("is_set_selected_avatar", true)
                    EventBus.post(bundle, "avatar_created")
                    val chanceName = activity.getInterstitialPlacement()
                    // testgroup is read again here: groupTwo opens the multi-item page, and every
                    // other value, groupOne included, opens the group page.
                    val recommendationIntent = when (issueString("testgroup", "defaultGroup")) {
                        "groupTwo" -> Intent(activity, RecommendMultiItemsActivity::class.java)
                        else -> Intent(activity, RecommendGroupActivity::class.java)
                    }
                    // The interstitial placement name travels with the intent as "chance_name".
                    recommendationIntent.putExtra("chance_name", chanceName)
                    // The suit ID is added only when a suit is selected.
                    val fitSuitId = activity.selectedSuit?.unitID
                    if (fitSuitId != null) {
                        recommendationIntent.putExtra("fit_suit_id", fitSuitId)
                    }
                    // The page starts with request code 102, and the !! on the next line throws if
                    // the activity has no view model.
                    activity.startActivityForResult(recommendationIntent, 102)
                    activity.avatarViewModel!!.recommendEvent.value = Event(Unit)
                } else {
                    // When the page is not shown, the interstitial helper gets an action that
                    // completes the flow afterwards.
                    InterstitialAds.showInterstitialIfNeeded(activity, AfterInterstitialAction(activity))
                }
            }
            else -> {
                // Math.random returns a value in [0, 1), and rounding gives 1 for values from 0.5
                // up, so roughly half of the runs pass the check.
                val round = Math.round(Math.random())
                val questionShown = activity.isQuestionShown
                if (!questionShown && round.toInt() == 1 && !questionShown) {
                    // Both labels on DialogHelper are set before the dialog is built.
                    activity.questionDialogShowing = true
                    DialogHelper.facialRecognitionLabel = if (activity.isAiSource()) {
                        "Facial Recognition"
                    } else {
                        "Manual Creation"
                    }
                    DialogHelper.gender = if (activity.currentAvatarInfo!!.hasChanges) {
                        "Male"
                    } else {
                        "Female"
                    }
                    // The flag is set before the dialog shows, so a later run on this activity
                    // sees it and skips the dialog.
                    activity.isQuestionShown = true
                    val dialog = QuestionDialogFragment()
                    val args = Bundle()
                    // The dialog receives type 0 through its arguments bundle.
                    args.putInt("dialog_type_key", 0)
                    dialog.setArguments(args)
                    dialog.showDialogFragment(activity.supportFragmentManager)
                    // The stored preference records that the question has been shown.
                    PreferenceUtils.putBoolean("similar_question", "question_show", true)
                }
            }
        }
    }

    // Reads a value of the recommendation experiment, using the default while the issue config is disabled
    private fun issueString(key: String, defaultValue: String): String {
        // While the issue config is disabled, the caller's default is returned and issueConfigRead
        // is not set.
        if (!IssueBridge.enabled) {
            return defaultValue
        }
        // issueConfigRead is set on every enabled read, and the decision above may read testgroup
        // several times in one run.
        AnalyticsState.issueConfigRead = true
        return IssueBridge.getStringFromIssue("issue-84rt004m5", key, defaultValue)
    }
}

/** After the no-ads offer: ActivityTask completes the creation as saved (edited) and loads the interstitial. */
@Suppress("FunctionName")
private fun AfterInterstitialAction(activity: CreateAvatarActivity): () -> Any? = ActivityTask(activity)

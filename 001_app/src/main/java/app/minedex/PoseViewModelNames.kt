package app.minedex

import androidx.lifecycle.viewModelScope
import mobi.elmerio.selvolix.avatarshare.MineDexActivity

// The pose share screen's helpers reach its model through the activity's lazy holder.

val Lazy<ValidateViewModel>.viewModelScope get() = value.viewModelScope

val Lazy<ValidateViewModel>.readyState get() = value.readyState

val Lazy<ValidateViewModel>.currentPose get() = value.currentPose

fun Lazy<ValidateViewModel>.setEdited(edited: Boolean) = value.setEdited(edited)

/** Read as a holder whose value is the flag's live data. */
val Lazy<ValidateViewModel>.loadFinishedLiveData get() = lazyOf(value.loadFinishedLiveData)

// The helpers' names for the activity's views and steps.

/** The avatar image that scales in and out with the pose sheet. */
val MineDexActivity.scalingImageView get() = avatarImage

/** The collapsed avatar button over the sheet. */
val MineDexActivity.panelImageView get() = challengeIcon

val MineDexActivity.avatarPanel get() = poseContainer

val MineDexActivity.avatarRecyclerView get() = poseList

var MineDexActivity.isAnimating: Boolean
    get() = animationStarted
    set(value) { animationStarted = value }

val MineDexActivity.shareTempPath get() = getShareTempPath()

val MineDexActivity.poseSuffix get() = getPoseSuffix()

fun MineDexActivity.animateBottomSheet(show: Boolean) = MineDexActivity.animateBottomSheet(this, show)

/** Saves the composed pose picture (to the gallery too, by the save task). */
fun MineDexActivity.saveToGallery() = savePose()

// The pose and background lists' model, reached through the activity's lazy holder as well.
val Lazy<avatar.select.viewmodel.ElementViewModel>.selectedItem get() = value.selectedItem

val Lazy<avatar.select.viewmodel.ElementViewModel>.poseClickEvent get() = value.poseClickEvent

val Lazy<avatar.select.viewmodel.ElementViewModel>.backgroundClickEvent get() = value.backgroundClickEvent

val Lazy<avatar.select.viewmodel.ElementViewModel>.poseItems get() = value.poseItems

/** The chosen pose's name, as the model keeps it. */
val Lazy<avatar.select.viewmodel.ElementViewModel>.selectedPoseName get() = value.selectedPoseId

/** Registers the screen's one result callback (it casts each result by its kind) for any contract. */
@Suppress("UNCHECKED_CAST")
internal fun <I, O> androidx.activity.ComponentActivity.registerForActivityResult(
    contract: androidx.activity.result.contract.ActivityResultContract<I, O>,
    callback: MineDexCallback,
): androidx.activity.result.ActivityResultLauncher<I> =
    registerForActivityResult(contract, callback as androidx.activity.result.ActivityResultCallback<O>)

// The pose screen's steps and parts under the names its callbacks and save task use.
/** The storage permission the save asked for was granted: the save runs. */
fun MineDexActivity.onPermissionGranted() = savePose()

/** The work state handed to the share screen and merged back from its result. */
val MineDexActivity.workState get() = workStateInfo

/** The share screen is opened through the result launcher (kind 1 finishes on RESULT_OK). */
val MineDexActivity.shareLauncher get() = resultLauncher

/** After a save the bottom bar is usable again. */
fun MineDexActivity.refreshUi() = updateBottomBar(true)

/** The home model that carries the shown avatar to the other screens. */
val MineDexActivity.shareHelper get() = this

val MineDexActivity.homeViewModel get() = shareViewModel.value

val MineDexActivity.viewModel get() = getPoseViewModel()

fun mobi.elmerio.selvolix.photoeditor.photoedit.data.WorkStateInfo.handleResult(intent: android.content.Intent?, originWorkPath: String) =
    mergeFromIntent(intent, originWorkPath)

/** The picture the work was submitted with. */
val mobi.elmerio.selvolix.photoeditor.photoedit.data.WorkStateInfo.path get() = submitPath

/** An avatar's variant is its uuid (the name the editor returns as "UUID"). */
val app.clothes2.ClothesSelectionState?.variant get() = this?.uuid

/** A background row's id. */
val uidata.ShopItem.info get() = item

/*
 * Routes callbacks from many unrelated interfaces through one class: each instance pairs a target
 * object with an integer type, and each callback method casts the target to the class that type
 * implies and forwards the call to it. The private extensions above the class give those forwards
 * readable names for members of the targets and helpers. Several methods share one type space, and
 * most of them send any unlisted type to a default branch, so an instance must be built with the
 * pair that the called method expects. A mismatched pair fails at the cast. onError reuses the
 * click dispatch of onShareRequested.
 */
package app.photoedit

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.arch.core.util.Function
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ads.AdManager
import app.ads.AdManager as AdCache
import app.ads4.AdConfigProvider
import app.avatar5.AvatarAction
import app.avatareditor.AvatarEditorHelper
import app.selvolix.dialog.AvatarListSheet
import app.selvolix.dialog.PhotoFrameSheet
import app.selvolix.dialog.StickerSheet
import app.resource.meta.BackgroundImageItem
import app.background.model.DataListener as BackgroundsLoadListener
import app.resource.meta.ItemListener
import app.backgroundlist.BackgroundAdapter
import sample.BackgroundListAdapter
import app.challenge.ActiveChallengeFragment
import app.challenge.WorkPresenter
import app.clothes2.ClothesSelectionState
import app.clothes.ui2.MultiCallback
import app.coin.price.CoinViewModel
import app.core.AppUtils as AdEventLogger
import app.core.ClothesHelper
import app.core.DialogHelper
import app.dispatch5.ShareMethodMapping
import app.executor.TaskExecutor
import events.EventListener as FragmentResultListener
import app.gallery2.GalleryFragment
import app.issue.AnalyticsLogger
import app.loader.LoaderContext
import app.callback.PageCallback
import app.photo.preview.ChallengePrizesFragment
import androidx.fragment.app.Fragment as ChildPhotoFragment
import app.photo.preview.PhotoPreviewFragment
import app.photo.preview.RewardClaimFragment
import app.privario.AvatarLoadListener
import app.privario.AvatarLoadTask
import app.privario.PrivaRioLoader
import app.photoshare.ShareUIInfo
import app.popup.PopupUtils
import app.presenter.BackgroundPickerPresenter
import app.presenter.BackgroundSelectorPresenter
import app.briritro.BririTroItem as RewardItem
import app.rpc.RegistrationRpc
import app.samplebackground.BackgroundResultHandler
import app.samplebackground.SampleBackgroundRepository
import app.avatar4.ScreenUtils
import app.selection.SelectionListener
import app.tasks.TaskCenterManager
import app.thread.AvatarLoader
import app.util7.ChallengeSelectionListener
import app.util.AppHelpers
import com.applovin.impl.ql
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.A_2
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.u_2
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.avatargallery.avatarbanner.AvatarBannerFragment
import mobi.elmerio.selvolix.photoeditor.addbackground.photosample.SampleBackgroundActivity
import mobi.elmerio.selvolix.photoeditor.addbackground.photosystem.SelectBackgroundActivity
import mobi.elmerio.selvolix.photoeditor.photoshare.PhotoEditShareActivity
import mobi.elmerio.selvolix.photoeditor.photoshare.WorkEditShareActivity
import mobi.elmerio.selvolix.pk.profile.WorkDetailActivity
import okhttp3.ResponseBody
import retrofit2.Converter
import java.io.IOException
import java.util.concurrent.ScheduledFuture

// One adapter for many callbacks; "type" selects which target and behaviour an instance serves.
/** The challenge round a prize was won in. */
private val RewardItem.round get() = roundTitle

/** Whether the interstitial of [placementId] is loaded. */
private fun AdCache.isLoaded(placementId: String) = isAdReady(placementId)

/** Reports an ad chance: the placement and whether its ad was ready. */
private fun AdEventLogger.logDrataZa(placement: String, loaded: Boolean) = reportDrataZa(placement, loaded)

/**
 * The prize-claim branch takes the interstitial placement id from this config.
 */
private fun AdConfigProvider.Companion.getInterstitialConfig() = getConfig()

/** A share started from a saved pose counts as an avatar share. */
private fun PhotoEditShareActivity.isAvatarShare(): Boolean = isFromPoseSave()

/** Festival shares are tracked under the festival page that opened the editor. */
private fun PhotoEditShareActivity.shouldTrackShare(): Boolean = isFestival()

/**
 * May be null; it is passed unchanged to AppHelpers.trackShareClick.
 */
private fun PhotoEditShareActivity.shareTrackingId(): String? = getFestivalFrom()

/** The saved image that is shared. */
private fun PhotoEditShareActivity.shareImage(): String = getContentPath2()

/** The eighth share method's dialog: WorkEditShareActivity's target 8 opens the same wallpaper dialog. */
private fun DialogHelper.showShareDialog(activity: Activity, path: String?) = showWallpaperDialog(activity, path)

// A swipe refresh reloads the ended challenges' works, or the active challenges.
private fun app.avatar.listener.ChallengeViewModel.reloadWorks() = refreshChallenges()
private fun app.avatar.listener.ChallengeViewModel.reloadChallenges() = refreshChallenge()

/** The work detail page's retry: the work is loaded again. */
private fun app.avatar.listener.ChallengeViewModel.loadWork(workId: String) = loadWorkDetail(workId)

/** The banner's avatar list view model. */
private val AvatarBannerFragment.viewModel get() = avatarViewModel

/** The gallery's avatar list view model. */
private val GalleryFragment.galleryViewModel get() = getGalleryViewModel()

// FirebaseMessaging's auto-init switch, under the shrunk names of its private field and getter.
private val FirebaseMessaging.e get() = this
private fun FirebaseMessaging.n() = isAutoInitEnabled

// A background list item as the pick branches read it: its name (title), its image (description)
// and the flag returned as the festival-background flag (ready).
private val BackgroundImageItem.name: String get() = title
private val BackgroundImageItem.path: String? get() = description
private val BackgroundImageItem.isSystemPhoto: Boolean get() = ready

// The background pages' own handling of a picked item.
private fun SampleBackgroundActivity.onSampleBackgroundClicked(item: BackgroundImageItem) = returnResult(item)
/**
 * Festival mode only gates the click tracking; the selection is handled either way.
 */
private fun SelectBackgroundActivity.shouldTrackSelection() = isFestivalMode()
private fun SelectBackgroundActivity.onBackgroundSelected(path: String, isFestivalBackground: Boolean, isSystemPhoto: Boolean) =
    onImageChosen(path, isFestivalBackground, isSystemPhoto)

// The sheets' list adapters, refreshed when their loading view asks.
private val AvatarListSheet.adapter get() = listAdapter
private val PhotoFrameSheet.adapter get() = listAdapter
private val StickerSheet.adapter get() = listAdapter

/** A picked background goes through the editor's result handling. */
private fun mobi.elmerio.selvolix.photoeditor.photoedit.PhotoEditActivity.onBackgroundPicked(result: ActivityResult?) = handleEditResult(result)

/**
 * Implements every callback interface at once, so one instance can be registered wherever any of
 * them is wanted. target and type are fixed at construction, and each method compares type against
 * its own codes.
 */
class CallbackAdapter(val target: Any, val type: Int) : ItemListener,
    BackgroundsLoadListener, FragmentResultListener, SwipeRefreshLayout.OnRefreshListener, Function<Any?, Any?>, Continuation<Any, Any>, OnSuccessListener<u_2>, OnCompleteListener<Any>, SelectionListener, PageCallback, AvatarLoadListener, Converter<ResponseBody?, Any?>, ActivityResultCallback<Any?> {

    // Type 8 pairs with onDataLoaded, which for that type writes the loaded list into the
    // repository object's field and does not read target.
    constructor() : this(SampleBackgroundRepository, 8)

    // Type 4 refreshes an active-challenge fragment, and any other type is treated as a
    // WorkPresenter, so a refresh listener built with another type must wrap a WorkPresenter.
    override fun onRefresh() {
        if (type != 4) {
            (target as WorkPresenter).viewModel.reloadWorks()
        } else {
            (target as ActiveChallengeFragment).viewModel.reloadChallenges()
        }
    }

    // Casts target and the argument to the library's types, forwards them to a static call and
    // returns its result unchanged.
    override fun apply(other: Any?): Any? {
        return com.applovin.impl.sdk.ad.b_2.M(target as com.applovin.impl.sdk.ad.e, other as ql)
    }

    // Both branches wrap the presenter and the state in a MultiCallback and run it inside an
    // AvatarLoadTask. Type 18 uses the picker presenter, callback code 12, task code 3 and
    // AvatarLoader.post. Any other type uses the selector presenter, code 13, code 0 and the
    // loader's executor.
    override fun onLoaded(state: ClothesSelectionState?) {
        if (type != 18) {
            val presenter = target as BackgroundSelectorPresenter
            // The loader singleton's context and that context's executor are both cast, so it must
            // already hold a LoaderContext whose executor is a TaskExecutor.
            val loader = PrivaRioLoader.getInstance()
            val callback = MultiCallback(13, presenter, state)
            ((loader.loaderContext as LoaderContext).executor as TaskExecutor).execute(AvatarLoadTask(callback, 0))
        } else {
            AvatarLoader.post(AvatarLoadTask(MultiCallback(12, (target as BackgroundPickerPresenter), state), 3))
        }
    }

    // Three shapes of result arrive here. Type 0 is a background pick for ChallengePhotoPresenter.
    // Type 7 is an ActivityResult to pass back through BackgroundResultHandler. Any other type is
    // a Boolean permission answer for PhotoPreviewFragment.
    override fun onActivityResult(obj: Any?) {
        var result: ActivityResult?
        if (type != 0) {
            if (type != 7) {
                // obj is cast to a non-null Boolean, so a null answer throws here.
                val granted = obj as Boolean
                val fragment = target as PhotoPreviewFragment
                if (granted) {
                    fragment.onPermissionGranted()
                } else {
                    // A denial only shows a toast; onPermissionGranted is not called.
                    ChallengeSelectionListener.getInstance().showToastText(fragment.getString(2131887096), false)
                }
            } else {
                val c_ = obj as ActivityResult
                val it = target as BackgroundResultHandler
                // -1 is Activity.RESULT_OK. Only an OK result that carries data is passed on, and
                // a cancelled or data-less result leaves the host activity open.
                if (-1 == c_.resultCode && c_.data != null) {
                    // setResult has to run before finish, or the caller of the host activity does
                    // not receive this data.
                    it.activity.setResult(-1, c_.data)
                    it.activity.finish()
                }
            }
        } else {
            result = obj as ActivityResult?
            val presenter = (target as ChallengePhotoPresenter)
            // Any non-zero layout mode forwards the result without checks, even a null or
            // cancelled one; only mode 0 validates it.
            if (presenter.layoutMode != 0) {
                presenter.activity.onBackgroundPicked(result)
            } else if (result != null && result.resultCode == Activity.RESULT_OK && !TextUtils.isEmpty(result.data?.getStringExtra("image_url"))) {
                // A missing flag or missing extras default to true; e.g. a result intent with no
                // extras sets isSystemPhoto to true.
                presenter.activity.isSystemPhoto = result.data?.extras?.getBoolean("is_system_photo", true) ?: true
                val str = result.data?.extras?.getString("category")
                // A null or empty category is stored as "All"; e.g. category "" gives "All", and
                // "Nature" is kept as it is.
                if (str != null && str.isNotEmpty()) {
                    presenter.activity.category = str
                } else {
                    presenter.activity.category = "All"
                }
                // Both fields are set before the forward, so the activity's result handling sees
                // this pick's flag and category.
                presenter.activity.onBackgroundPicked(result)
            }
        }
    }

    // The body must not be null. A body with a content length of 0 converts to null without
    // calling the delegate; any other body goes to the wrapped converter, including one whose
    // length is unknown and reported as -1.
    override fun convert(other: ResponseBody?): Any? {
        var body = other
        val delegate = target as Converter<ResponseBody, Any?>
        return if (body!!.contentLength() == 0L) null else delegate.convert(body)
    }

    // Type 8 stores the list in the repository object; any other type sets it as the list
    // adapter's live items value.
    override fun onDataLoaded(obj: Any?) {
        // This unchecked cast only checks for a List, so elements of the wrong class fail later,
        // when they are read as BackgroundImageItem.
        val list = obj as List<BackgroundImageItem>
        if (type != 8) {
            (target as BackgroundListAdapter).liveItems.setValue(list)
        } else {
            SampleBackgroundRepository.sampleBackgrounds = list
        }
    }

    // Errors reuse the click dispatch, so the error value must have the class that
    // onShareRequested expects for this instance's type.
    override fun onError(error: Any?) = onShareRequested(error)

    // Type 1 handles a share-method click on the photo share page. Type 2 forwards to the work
    // share page, 13 opens a photo preview, 15 claims a challenge prize and 26 hands a sample
    // background to its page. Every other type treats obj as a background picked on the selection
    // page.
    override fun onShareRequested(obj: Any?) {
        if (type != 1) {
            if (type != 2) {
                if (type == 13) {
                    val photoPath = obj as String
                    val fragment = target as ChildPhotoFragment
                    val previewFragment = PhotoPreviewFragment()
                    val bundle = Bundle()
                    // The arguments are attached before showIn, so the preview finds photo_path
                    // and origin when it is created; this entry point always passes origin 0.
                    bundle.putString("photo_path", photoPath)
                    bundle.putInt("origin", 0)
                    previewFragment.setArguments(bundle)
                    val childFragmentManager = fragment.getChildFragmentManager()
                    // Shown in the target's child fragment manager, so the preview's lifecycle is
                    // bound to that fragment.
                    previewFragment.showIn(childFragmentManager)
                } else if (type == 15) {
                    var rewardClaimFragment: Fragment
                    var bundle: Bundle?
                    val str = obj as RewardItem
                    val prizesFragment = target as ChallengePrizesFragment
                    // The claim click is logged with the round title and the country code before
                    // any ad is considered.
                    app.dispatch3.AnalyticsLogger.logEvent("App_Profile_MyChallenge_Prizes_Claim_Click", "Round", str.round, "Country", ScreenUtils.countryCode())
                    // Ads run only when the coin view model allows them. When the interstitial is
                    // not ready, a preload starts, the chance is logged with false and
                    // showInterstitial is still called right away; e.g. ready logs true and shows
                    // without a preload.
                    if (CoinViewModel.getInstance().canShowAds()) {
                        val config = AdConfigProvider.getInterstitialConfig()
                        val loaded = AdCache.isLoaded(config.placementId)
                        if (!loaded) {
                            AdManager.preloadInterstitial()
                        }
                        AdEventLogger.logDrataZa("App_Profile_PrizeClaim_Interstitial", loaded)
                        AdManager.showInterstitial(prizesFragment, "App_Profile_PrizeClaim_Interstitial")
                    }
                    val id = str.uid
                    // This local type shadows the class property for the rest of the branch, so
                    // type below is the reward type string, not the dispatch code.
                    val type = str.type
                    val count = str.count
                    val title = str.title
                    val icon = str.clothesIcon
                    rewardClaimFragment = RewardClaimFragment()
                    bundle = Bundle()
                    bundle.putString("reward_uid", id)
                    bundle.putString("reward_type", type)
                    bundle.putString("reward_title", title)
                    // vip and coin rewards must carry an Int count. Any other reward must carry a
                    // String count and also gets an icon. If the runtime class of count does not
                    // match its reward type, the cast throws.
                    if ("vip".equals(type) || "coin".equals(type)) {
                        bundle.putInt("reward_count", count as Int)
                    } else {
                        bundle.putString("reward_count", count as String)
                        bundle.putString("reward_icon", icon)
                    }
                    rewardClaimFragment.setArguments(bundle)
                    val transaction = prizesFragment.getParentFragmentManager().beginTransaction()
                    // Container id 0 adds the fragment without a view container, tagged
                    // RewardClaimFragment, to the parent manager of the prizes fragment; commit
                    // only schedules the transaction.
                    transaction.add(0, rewardClaimFragment, "RewardClaimFragment")
                    transaction.commit()
                } else if (type == 26) {
                    (target as SampleBackgroundActivity).onSampleBackgroundClicked(obj as BackgroundImageItem)
                } else {
                    val item = obj as BackgroundImageItem
                    val activity = target as SelectBackgroundActivity
                    // Click tracking depends on festival mode, but the analytics event at the end
                    // of this branch is logged for every selection.
                    if (activity.shouldTrackSelection()) {
                        AppHelpers.trackBackgroundClick(item.name, item.isSystemPhoto)
                    }
                    val name = item.name
                    // Only the userphoto entry on API level 29 uses the item's uri string; every
                    // other case needs a non-null description or throws. E.g. userphoto on API 30
                    // uses the description.
                    val path: String = if (name == "userphoto" && Build.VERSION.SDK_INT == 29) {
                        item.uri.toString()
                    } else {
                        item.path!!
                    }
                    // The last flag is true only for the entry named userphoto.
                    activity.onBackgroundSelected(path, item.isSystemPhoto, "userphoto" == name)
                    app.dispatch3.AnalyticsLogger.logEvent("photo_choose_background_page_photo_click", "name", name)
                }
            } else {
                (target as WorkEditShareActivity).onShareItemClick(obj as app.dispatch5.PhotoEditShareUIInfo)
            }
        } else {
            // Gallery saves are logged as "photo_save" and complete no share task; every other
            // method counts as a share and completes either the avatar or the photo share task.
            // ShareItemAdapter hands PhotoEditShareUIInfo rows; their targets are the methods' order, counted from 1.
            val info = (obj as app.dispatch5.PhotoEditShareUIInfo).let { ShareUIInfo(it.iconRes, it.label, ShareMethodMapping.entries[it.target - 1]) }
            val it = target as PhotoEditShareActivity
            // The event and the task completion come before the method's own action, so they are
            // recorded even if that action never opens anything.
            if (info.shareMethod == ShareMethodMapping.GALLERY) {
                AnalyticsLogger.logEvent("photo_save")
            } else {
                AnalyticsLogger.logEvent("photo_share")
                if (it.isAvatarShare()) {
                    TaskCenterManager.completeTask("ShareAvatarTask")
                } else {
                    TaskCenterManager.completeTask("SharePhotoTask")
                }
            }
            // For each app method the order is the same: festival tracking if it is enabled, then
            // either the pose share event or the editor share-click event, then
            // ClothesHelper.shareToApp with the image, a package name and a web address. Methods
            // without a case only get the logging above.
            when (info.shareMethod) {
                ShareMethodMapping.INSTGRAM -> {
                    if (it.shouldTrackShare()) {
                        AppHelpers.trackShareClick(it.shareTrackingId(), "ins")
                    }
                    if (it.isAvatarShare()) {
                        app.dispatch3.AnalyticsLogger.logEvent("App_MainPage_Pose_SharePage_ShareMethod_Clicked", "Method", "Instgram")
                    } else {
                        app.photoedit.PhotoEditEvents.shareClick("ins")
                    }
                    ClothesHelper.shareToApp(it, it.shareImage(), "com.instagram.android", "https://www.instagram.com/")
                }
                ShareMethodMapping.SNAPCHAT -> {
                    if (it.shouldTrackShare()) {
                        AppHelpers.trackShareClick(it.shareTrackingId(), "snap")
                    }
                    if (it.isAvatarShare()) {
                        app.dispatch3.AnalyticsLogger.logEvent("App_MainPage_Pose_SharePage_ShareMethod_Clicked", "Method", "Snapchat")
                    } else {
                        app.photoedit.PhotoEditEvents.shareClick("snap")
                    }
                    ClothesHelper.shareToApp(it, it.shareImage(), "com.snapchat.android", "https://www.snapchat.com/")
                }
                ShareMethodMapping.FACEBOOK -> {
                    if (it.shouldTrackShare()) {
                        AppHelpers.trackShareClick(it.shareTrackingId(), "fb")
                    }
                    if (it.isAvatarShare()) {
                        app.dispatch3.AnalyticsLogger.logEvent("App_MainPage_Pose_SharePage_ShareMethod_Clicked", "Method", "Facebook")
                    } else {
                        app.photoedit.PhotoEditEvents.shareClick("fb")
                    }
                    ClothesHelper.shareToApp(it, it.shareImage(), "com.facebook.katana", "https://www.facebook.com/")
                }
                ShareMethodMapping.WHATSAPP -> {
                    if (it.shouldTrackShare()) {
                        AppHelpers.trackShareClick(it.shareTrackingId(), "whatsapp")
                    }
                    if (it.isAvatarShare()) {
                        app.dispatch3.AnalyticsLogger.logEvent("App_MainPage_Pose_SharePage_ShareMethod_Clicked", "Method", "Whatsapp")
                    } else {
                        app.photoedit.PhotoEditEvents.shareClick("whatsapp")
                    }
                    ClothesHelper.shareToApp(it, it.shareImage(), "com.whatsapp", "https://www.whatsapp.com")
                }
                ShareMethodMapping.MESSENGER -> {
                    if (it.shouldTrackShare()) {
                        AppHelpers.trackShareClick(it.shareTrackingId(), "messenger")
                    }
                    if (it.isAvatarShare()) {
                        app.dispatch3.AnalyticsLogger.logEvent("App_MainPage_Pose_SharePage_ShareMethod_Clicked", "Method", "Messenger")
                    } else {
                        app.photoedit.PhotoEditEvents.shareClick("messenger")
                    }
                    ClothesHelper.shareToApp(it, it.shareImage(), "com.facebook.orca", "https://www.messenger.com/")
                }
                ShareMethodMapping.GALLERY -> {
                    if (it.shouldTrackShare()) {
                        AppHelpers.trackShareClick(it.shareTrackingId(), "gallery")
                    }
                    if (it.isAvatarShare()) {
                        app.dispatch3.AnalyticsLogger.logEvent("App_MainPage_Pose_SharePage_ShareMethod_Clicked", "Method", "Save")
                    } else {
                        app.photoedit.PhotoEditEvents.shareClick("gallery")
                    }
                    // The gallery case only shows a tip popup and starts no share intent here.
                    PopupUtils.showAltTip(it)
                }
                ShareMethodMapping.MORE -> {
                    if (it.shouldTrackShare()) {
                        AppHelpers.trackShareClick(it.shareTrackingId(), "more")
                    }
                    if (it.isAvatarShare()) {
                        app.dispatch3.AnalyticsLogger.logEvent("App_MainPage_Pose_SharePage_ShareMethod_Clicked", "Method", "More")
                    } else {
                        app.photoedit.PhotoEditEvents.shareClick("more")
                    }
                    // Builds a share intent for the image and wraps it in the system chooser,
                    // titled with the share_photo string.
                    it.startActivity(Intent.createChooser(ClothesHelper.createShareIntent(it, it.shareImage()), it.resources.getString(R.string.share_photo)))
                }
                // This case skips both tracking calls and only opens the dialog for the image.
                ShareMethodMapping.INSTALL_APPS -> DialogHelper.showShareDialog(it, it.shareImage())
                else -> {}
            }
        }
    }

    // Types 10, 11 and 12 redraw the list of a sheet, and 16 reloads the current work. Any other
    // type redraws a BackgroundAdapter.
    override fun onLoadStart() {
        when (type) {
            10 -> (target as AvatarListSheet).adapter.notifyDataSetChanged()
            11 -> (target as PhotoFrameSheet).adapter.notifyDataSetChanged()
            12 -> (target as StickerSheet).adapter.notifyDataSetChanged()
            16 -> {
                val activity = target as WorkDetailActivity
                val viewModel = activity.viewModel
                // workId must be set before the loading view calls back, or this line throws.
                val workId = activity.workId!!
                viewModel.loadWork(workId)
            }
            else -> (target as BackgroundAdapter).notifyDataSetChanged()
        }
    }

    // Type 17, type 9 and any other type run the same four event cases against the gallery's, the
    // banner's or the editor helper's view model. An unknown event name, or a null one, returns
    // without changing anything.
    override fun onEvent(bundle: Bundle?, str: String?) {
        when (type) {
            17 -> {
                val fragment = target as GalleryFragment
                when (str) {
                    "avatar_created" -> fragment.galleryViewModel.onAvatarCreated(bundle)
                    "avatar_deleted" -> {
                        val viewModel = fragment.galleryViewModel
                        // deletedUuid is written before avatarEvent, so observers that react to
                        // DELETE read this deletion's id. A bundle without a UUID stores null.
                        viewModel.deletedUuid = bundle?.getString("UUID")
                        viewModel.avatarEvent.setValue(AvatarAction.DELETE)
                    }
                    "avatar_feature_updated" -> {
                        fragment.galleryViewModel.avatarEvent.setValue(AvatarAction.UPDATE)
                    }
                    "selected_avatar_changed" -> fragment.galleryViewModel.onSelectedAvatarChanged()
                    else -> return
                }
            }
            9 -> {
                val fragment = target as AvatarBannerFragment
                when (str) {
                    "avatar_created" -> fragment.viewModel.onAvatarCreated(bundle)
                    "avatar_deleted" -> {
                        val viewModel = fragment.viewModel
                        viewModel.deletedUuid = bundle?.getString("UUID")
                        viewModel.avatarEvent.setValue(AvatarAction.DELETE)
                    }
                    "avatar_feature_updated" -> {
                        fragment.viewModel.avatarEvent.setValue(AvatarAction.UPDATE)
                    }
                    "selected_avatar_changed" -> fragment.viewModel.onSelectedAvatarChanged()
                    else -> return
                }
            }
            else -> {
                val helper = target as AvatarEditorHelper
                when (str) {
                    "avatar_created" -> helper.viewModel.onAvatarCreated(bundle)
                    "avatar_deleted" -> {
                        val viewModel = helper.viewModel
                        viewModel.deletedUuid = bundle?.getString("UUID")
                        viewModel.avatarEvent.setValue(AvatarAction.DELETE)
                    }
                    "avatar_feature_updated" -> {
                        helper.viewModel.avatarEvent.setValue(AvatarAction.UPDATE)
                    }
                    "selected_avatar_changed" -> helper.viewModel.onSelectedAvatarChanged()
                    else -> return
                }
            }
        }
    }

    // Both branches ignore the task's outcome. Type 24 calls trySetResult(null) on the target's
    // field, and any other type cancels a ScheduledFuture without interrupting it if it is
    // running.
    override fun onComplete(task: Task<Any>) {
        when (type) {
            24 -> (target as A_2).b.trySetResult(null)
            else -> (target as ScheduledFuture<*>).cancel(false)
        }
    }

    // Acts only when auto-init is enabled and the result's check returns non-null; the call with 0
    // then runs only if the boolean read below is false.
    override fun onSuccess(result: u_2) {
        val firebaseMessaging: FirebaseMessaging = target as FirebaseMessaging
        if (firebaseMessaging.e.n() && result.h.a() != null) {
            // The flag is read while holding the lock on result, so a value written under the same
            // lock is seen.
            val scheduled = synchronized(result) {
                result.g
            }
            if (!scheduled) {
                result.h(0L)
            }
        }
    }

    // Turns a registration response bundle into a string. registration_id wins, then unregistered,
    // and otherwise an error throws an IOException. E.g. {registration_id=x, error=y} returns x,
    // {error=RST} throws INSTANCE_ID_RESET and {error=Z} throws with message Z.
    override fun then(other: Task<Any>): Any {
        (target as RegistrationRpc)
        // getResult rethrows an IOException failure of the task as it is, and a null bundle
        // becomes SERVICE_NOT_AVAILABLE.
        val result = other.getResult(IOException::class.java) as Bundle?
                ?: throw IOException("SERVICE_NOT_AVAILABLE")
        val string = result.getString("registration_id")
        if (string != null) {
            return string
        }
        val string2 = result.getString("unregistered")
        if (string2 != null) {
            return string2
        }
        val string3 = result.getString("error")
        if ("RST" == string3) {
            throw IOException("INSTANCE_ID_RESET")
        } else if (string3 != null) {
            throw IOException(string3)
        } else {
            // A bundle with none of the three keys is logged in full; the new Throwable only
            // records the call stack in the log.
            Log.w("FirebaseMessaging", "Unexpected response: $result", Throwable())
            throw IOException("SERVICE_NOT_AVAILABLE")
        }
    }
}

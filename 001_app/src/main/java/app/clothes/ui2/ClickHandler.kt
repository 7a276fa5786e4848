/*
 * Runs one of several unrelated click and follow-up actions, chosen by type and applied to target,
 * which each branch casts to the class it expects, so a mismatched pair throws ClassCastException.
 * The branches cover finishing an avatar change, closing a dialog, saving from the photo share
 * preview, retrying a loading view, opening the editor from the photo list, saving an entry in the
 * background, showing the face guide and opening multi-face capture from the photo picker. Kinds 4
 * and 2 share AdUtils.loadCount: opening the editor sets it to 3, and a later save logs that
 * source and clears it. Screens are opened through the companion helpers, which log the call
 * before starting it.
 */
package app.clothes.ui2

import app.dispatch3.AnalyticsLogger

import app.dispatch.TaskRunnable
import app.zalbetec.items.ZalbeTecEntry
import app.zalbetec.items.dbInfo
import app.issue.IssueBridge
import app.di.BaseApplication
import android.app.Dialog as AppDialog
import app.utils.TextFilterUtils
import app.avatar4.ScreenUtils
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import com.safedk.android.utils.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.avatar.render.EventBus
import app.prefs.PreferenceUtils
import mobi.elmerio.selvolix.camera.FacialRecognizeActivity
import mobi.elmerio.selvolix.camera.multiface.FacialRecognizeMultiActivity
import mobi.elmerio.selvolix.camera.multiface.MultiFaceSystemPhotoActivity
import mobi.elmerio.selvolix.photoeditor.privario.list.PrivaRioFragment as PrivaRioListFragment
import mobi.elmerio.selvolix.photoeditor.photoshare.PhotoEditSharePreviewActivity
import mobi.elmerio.selvolix.view.adapterloading.AdapterLoadingView
import zalbetec.SaveZalbeTecTask
import adutil.AdUtils
import app.core.AppHelpers
import app.core.AppUtils
import app.avatar7.FacialRecognizeGuideFragment
import app.animation2.MultiFaceUtils
import app.photo.picker.PhotoAdapter
import app.background.select.DispatchingCallback
import app.photo.PhotoPrefs

/**
 * target is untyped and type fixes how it is read, so the two must be built together;
 * AvatarInfoTask, for example, passes itself with 0.
 */
class ClickHandler(@JvmField val target: Any?, @JvmField val type: Int) : Function0<Any?> {

    /**
     * Every branch works only through side effects, and the method always returns null to its
     * Function0 caller.
     */
    override fun invoke(): Any? {
        when (type) {
            0 -> {
                // Runs once the avatar view reports the new avatar loaded, closing the change that
                // AvatarInfoTask.execute opened with beforeAvatarChange.
                val fragment = target as AvatarInfoTask
                fragment.activity.apply {
                    onAvatarChanged()
                    refreshFeatures(true)
                }
            }
            1 -> (target as AppDialog).dismiss()
            2 -> {
                val activity = target as PhotoEditSharePreviewActivity
                app.mainpage.AppSound.playClick()
                TextFilterUtils.logEvent("photo_save")
                // Only while adsEnabled is false: the remote flag is read into remoteConfigLoaded
                // and adsEnabled is set, so later save clicks skip the lookup until something
                // clears it.
                if (!AppUtils.adsEnabled) {
                    AppUtils.remoteConfigLoaded = IssueBridge.getBooleanFromIssue("issue-84rszzpz1", "enable_new_version", false)
                    AppUtils.adsEnabled = true
                }
                IssueBridge.logValue("issue-84rszzpz1", "photoedit_save_click", null)
                // loadCount records which screen led here; kind 4 sets it to 3 before opening the
                // editor, so a save after that logs photo_createsave_click. Values outside 1 to 3
                // log nothing, and the reset to 0 keeps the next save from being credited to the
                // same source.
                when (AdUtils.loadCount) {
                    3 -> PhotoPrefs.saveValue("photo_createsave_click")
                    2 -> PhotoPrefs.saveValue("photo_giftemplate_save")
                    1 -> PhotoPrefs.saveValue("photo_statictemplate_save")
                }
                AdUtils.loadCount = 0
                if (activity.intent.getBooleanExtra("isFestival", false)) {
                    val festivalFrom = activity.intent.getStringExtra("FestivalFrom")
                    // TextUtils.isEmpty covers both a missing and an empty FestivalFrom extra;
                    // either way the event is logged without the from parameter.
                    if (TextUtils.isEmpty(festivalFrom)) {
                        AnalyticsLogger.logEvent("op_photo_save_page_save_click")
                    } else {
                        AnalyticsLogger.logEvent("op_photo_save_page_save_click", "from", festivalFrom)
                    }
                }
                // Without storage permission the click stops here after its analytics; the save
                // task is posted only when the check passes, with the progress dialog shown first.
                if (ScreenUtils.checkStoragePermission(activity)) {
                    activity.setSaving(true)
                    EventBus.post(TaskRunnable(activity, 4))
                }
            }
            3 -> {
                val activity = target as AdapterLoadingView
                // A set tag means the view already holds an error state, so that state is shown
                // again instead of starting a network retry.
                if (!TextUtils.isEmpty(activity.errorText)) {
                    activity.showError(activity.errorText)
                } else {
                    // The pending timeout is removed before any retry, so at most the one posted
                    // below stays queued.
                    activity.handler.removeCallbacks(activity.timeoutRunnable)
                    // A null ConnectivityManager is handled the same as being offline.
                    val connectivityManager = BaseApplication.instance.getSystemService("connectivity") as ConnectivityManager?
                    if (connectivityManager != null) {
                        // A failed network lookup is treated as being online
                        var lookupFailed = false
                        val activeNetworkInfo: NetworkInfo? = try {
                            connectivityManager.activeNetworkInfo
                        } catch (e: RuntimeException) {
                            lookupFailed = true
                            null
                        }
                        // Offline means the lookup returned and there is no active network or it
                        // is not connected; a null activeNetworkInfo, for example, shows the
                        // network error.
                        if (!lookupFailed && (activeNetworkInfo == null || !activeNetworkInfo.isConnected)) {
                            activity.showNetworkError()
                        } else {
                            // 0 and 8 are View.VISIBLE and View.GONE: the view and its spinner
                            // show, the retry button hides, and the timeout fires after 60000 ms,
                            // 60 seconds, unless a later retry removes it.
                            activity.setVisibility(0)
                            activity.loadingView.setVisibility(0)
                            activity.retryView.setVisibility(8)
                            activity.handler.postDelayed(activity.timeoutRunnable, 60000L)
                        }
                    } else {
                        activity.showNetworkError()
                    }
                }
                // The listener hears onLoadStart on every path of this kind, the error paths
                // included.
                activity.listener?.onLoadStart()
            }
            4 -> {
                val fragment = target as PrivaRioListFragment
                if (IssueBridge.enabled) {
                    PreferenceUtils.putBoolean("Splash", "LocalCachedInZalbeTecTestGroup", IssueBridge.getBooleanFromIssue("issue-84rt01hkf", "enable_diy", false))
                } else {
                    PreferenceUtils.getBoolean("Splash", "LocalCachedInZalbeTecTestGroup", false)
                }
                IssueBridge.logValue("issue-84rt01hkf", "photopage_createclick", null)
                // Only on the first launch (launchCount at most 1) and before any create click has
                // been counted: the guide is hidden, the first-click event is logged and the
                // counter is raised and stored under photo_sp_file.
                if (AnalyticsLogger.launchCount <= 1 && AnalyticsLogger.createClickCount < 1) {
                    PrivaRioListFragment.hideCreateGuide()
                    AnalyticsLogger.logEvent("create_button_first_click")
                    val clickCount = AnalyticsLogger.createClickCount
                    if (clickCount < 1) {
                        AnalyticsLogger.createClickCount = clickCount + 1
                        PreferenceUtils.saveInt(AnalyticsLogger.createClickValue, "photo_sp_file", "create_click_num")
                    }
                }
                AppHelpers.trackCreatePhotoClick()
                AppHelpers.trackPrivarioPageClick()
                AnalyticsLogger.logEvent("photo_home_page_create_button_click")
                PhotoPrefs.saveValue("photo_create_click")
                val bundle = Bundle()
                bundle.putBoolean("IS_START_EDIT_PAGE", true)
                // Marks the editor as entered from the create button, so a save in kind 2 logs it
                // as such.
                AdUtils.loadCount = 3
                // Request code 100 sends the editor's result back to this fragment.
                safedk_Fragment_startActivityForResult_6fd6bf7695baae8f1a141a4d4340bbe1(fragment, ScreenUtils.buildEditIntent(bundle), 100)
            }
            5 -> {
                val dbInfo = (target as ZalbeTecEntry).dbInfo
                // The save runs on the IO dispatcher in a scope built for this call alone, so no
                // screen's lifecycle cancels it; the SaveZalbeTecTask instance serves as the
                // coroutine body.
                CoroutineScope(SupervisorJob() + Dispatchers.IO).launch(block = SaveZalbeTecTask(dbInfo, null) as suspend CoroutineScope.() -> Unit)
            }
            6 -> {
                val activity = target as FacialRecognizeActivity
                FacialRecognizeGuideFragment().showDialog(activity.supportFragmentManager)
                // The flag is written right after the dialog is handed to the fragment manager.
                PreferenceUtils.putBoolean("facial_guide", "facial_guide_shown", true)
            }
            else -> {
                val adapter = target as PhotoAdapter
                // Reaches the activity through the adapter's callback target; an owner of another
                // class makes the cast throw.
                val activity = adapter.callback.owner as MultiFaceSystemPhotoActivity
                // The picker's intent extras, built with isFront false, carry over to the capture
                // screen, whose result comes back under the activity's takePhotoRequestCode.
                val bundle = MultiFaceUtils.buildExtras(activity.intent, false)
                val intent = Intent(activity, FacialRecognizeMultiActivity::class.java)
                intent.putExtras(bundle)
                safedk_ComponentActivity_startActivityForResult_400537aeb948a6492f65a13e4d0b0824(activity, intent, activity.requestCode)
            }
        }
        return null
    }

    companion object {
        @JvmStatic
        fun safedk_ComponentActivity_startActivityForResult_400537aeb948a6492f65a13e4d0b0824(activity: ComponentActivity, intent: Intent?, requestCode: Int) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V")
            intent?.let {
                activity.startActivityForResult(it, requestCode)
            }
        }

        @JvmStatic
        fun safedk_Fragment_startActivityForResult_6fd6bf7695baae8f1a141a4d4340bbe1(fragment: Fragment, intent: Intent?, requestCode: Int) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivityForResult(Landroid/content/Intent;I)V")
            intent?.let {
                fragment.startActivityForResult(it, requestCode)
            }
        }
    }
}

// Kind 3: the loading view's retry. Its tag is the error text; showing it again re-runs the state
// check for that tag, and the network error is the retry prompt.
private val AdapterLoadingView.errorText: String? get() = tag
private fun AdapterLoadingView.showError(text: String?) = updateState(text)
private fun AdapterLoadingView.showNetworkError() = disconnectProcess()

// Kind 4: the photo funnel counters (kept by app.issue.AnalyticsLogger).
private val AnalyticsLogger.launchCount: Int get() = app.issue.AnalyticsLogger.launchCount
/**
 * Reads and writes go straight to app.issue.AnalyticsLogger, so the count is shared with every
 * other user of that object.
 */
private var AnalyticsLogger.createClickCount: Int
    get() = app.issue.AnalyticsLogger.createClickCount
    set(value) { app.issue.AnalyticsLogger.createClickCount = value }
private val AnalyticsLogger.createClickValue: Int get() = app.issue.AnalyticsLogger.createClickValue

// Other kinds: the photo picker of the multi-face flow; its callback's target is the activity.
private val PhotoAdapter.callback get() = source as DispatchingCallback
private val DispatchingCallback.owner get() = target
private fun MultiFaceUtils.buildExtras(intent: Intent?, isFront: Boolean) = copyExtrasForCamera(intent, isFront)
private val MultiFaceSystemPhotoActivity.requestCode get() = takePhotoRequestCode

// Kind 2: saving shows the progress dialog, as the permission result path does before the same task.
private fun PhotoEditSharePreviewActivity.setSaving(saving: Boolean) = showProgressDialog(saving)

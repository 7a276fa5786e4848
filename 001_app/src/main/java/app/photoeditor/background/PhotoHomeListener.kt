/*
 * Serves the tools home fragment as its banner click handler, activity result callback, event
 * listener and item listener. Banner clicks open a challenge, and a returned image may trigger the
 * rate alert. Item clicks (delivered to onError) launch either a preview or the photo editor and
 * log analytics. The "ad_initialised" event starts the adapter ad preload.
 */
package app.photoeditor.background

import java.io.File

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import app.avatar4.ScreenUtils
import app.core.AppUtils
import app.issue.IssueBridge
import banner.ChallengeItem
import events.EventListener
import app.resource.meta.ItemListener
import mobi.elmerio.selvolix.pk.challenge.data.ChallengeItemData
import app.prefs.PreferenceUtils

class PhotoHomeListener(private val fragment: PhotoToolsFragment) : com.youth.banner.listener.OnBannerListener<ChallengeItem?>, androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>, EventListener, ItemListener {

    /**
     * The challenge is taken from fragment.unusedItems by position, not from data; a position at
     * or beyond the list's size is ignored.
     */
    override fun OnBannerClick(data: ChallengeItem?, position: Int) {
        val item = data as ChallengeItem?
        val challengeItems = fragment.unusedItems
        if (!challengeItems.isEmpty() && challengeItems.size > position) {
            ScreenUtils.openChallenge(fragment.requireActivity(), challengeItems[position] as ChallengeItemData, "PhotoBanner", 0)
        }
    }

    /**
     * Nothing happens unless the result is RESULT_OK and carries a non-empty "image_url" extra.
     */
    override fun onActivityResult(result: androidx.activity.result.ActivityResult) {
        if (result != null) {
            if (result!!.resultCode == android.app.Activity.RESULT_OK) {
                val intent = result!!.data
                if (intent != null) {
                    val stringExtra = intent!!.getStringExtra("image_url")
                    if (stringExtra == null || android.text.TextUtils.isEmpty(stringExtra)) {
                        return
                    }
                    // The rate alert is shown only when origin 2 allows it and a file exists at the
                    // URL. The URL is passed to the dialog as an argument.
                    if (app.core.AppHelpers.shouldShowRateAlert(2) && !TextUtils.isEmpty(stringExtra) && File(stringExtra).exists()) {
                        val supportFragmentManager = fragment.requireActivity().supportFragmentManager
                        val dialog = app.ratealert.RateAlertDialog()
                        val bundle = android.os.Bundle()
                        bundle.putString("image_url", stringExtra)
                        bundle.putInt("origin", 2)
                        dialog.arguments = bundle
                        dialog.show(supportFragmentManager, "RateAlertDialog")
                    }
                }
            }
        }
    }

    /**
     * The new-version flag is read from IssueBridge only while AppUtils.adsEnabled is false. The
     * read is cached in AppUtils.remoteConfigLoaded and adsEnabled is set, so later clicks reuse
     * the cached value.
     */
    override fun onError(clicked: Any?) {
        val item = clicked as mobi.elmerio.libmoji.data.phototools.obj.PhotoItem
        val newVersionEnabled: Boolean
        if (AppUtils.adsEnabled) {
            newVersionEnabled = AppUtils.remoteConfigLoaded
        } else {
            newVersionEnabled = IssueBridge.getBooleanFromIssue("issue-84rszzpz1", "enable_new_version", false)
            AppUtils.remoteConfigLoaded = newVersionEnabled
            AppUtils.adsEnabled = true
        }
        val showPreview: Boolean
        // With the new version off, the preview is always shown; with it on, the preview is shown
        // only when enable_preview_steps is true.
        if (!newVersionEnabled) {
            showPreview = true
        } else {
            AppUtils.adsEnabled = true
            showPreview = IssueBridge.getBooleanFromIssue("issue-84rszzpz1", "enable_preview_steps", false)
        }
        val launcher = fragment.activityLauncher
        if (showPreview) {
            // The preview screen gets the whole photoItems list along with the clicked item's
            // preview URL; the editor path instead gets the item's photoUrl and fixed home-origin
            // flags.
            val context: Context = fragment.requireContext()
            val previewUrl = item.previewUrl
            val items = fragment.photoItems
            val intent = Intent(context, mobi.elmerio.selvolix.photoeditor.privario.preview.PrivaRioPreviewActivity::class.java)
            intent.putExtra("KEY_PREVIEW_URL", previewUrl)
            intent.putParcelableArrayListExtra("KEY_PHOTO_BOOTH_ITEMS", items)
            intent.putExtra("category", item.type)
            intent.putExtra("Origin", "Home Page Templates")
            launcher.launch(intent)
        } else {
            val bundle = android.os.Bundle()
            bundle.putBoolean("IS_PHOTO_EDIT_FROM_HOME", true)
            bundle.putBoolean("IS_PHOTO_EDIT_CONTAINS_PEOPLE", item.containsPeople)
            bundle.putBoolean("isFestival", false)
            bundle.putBoolean("isFestivalBackground", false)
            bundle.putBoolean("is_system_photo", false)
            bundle.putString("category", item.type)
            bundle.putString("Origin", "Home Page Templates")
            launcher.launch(ScreenUtils.buildPhotoEditIntent(fragment.getActivity(), item.photoUrl, bundle))
        }
        // This logging can happen only on the first click during the first page showing, because
        // the count must equal 1 and is_first_click is set to true just below.
        if (PreferenceUtils.getInt(0, "photo_tools_sp", "page_shown_count") == 1 && !PreferenceUtils.getBoolean("photo_tools_sp", "is_first_click", false)) {
            val loaded = AppUtils.adsEnabled
            // The cached flag is refreshed here only if it was never read and IssueBridge is
            // enabled.
            if (!loaded && IssueBridge.enabled) {
                AppUtils.remoteConfigLoaded = IssueBridge.getBooleanFromIssue("issue-84rszzpz1", "enable_new_version", false)
                AppUtils.adsEnabled = true
            }
            IssueBridge.logValue("issue-84rszzpz1", "privario_first_click", null)
        }
        app.core.AppHelpers.trackPrivarioPageClick()
        if (!PreferenceUtils.getBoolean("photo_tools_sp", "is_first_click", false)) {
            PreferenceUtils.putBoolean("photo_tools_sp", "is_first_click", true)
        }
        val id = item.id
        val type = item.type
        val typeLabel: String
        app.core.AppHelpers.trackTemplatesClick()
        // An empty type or "All" is logged as "Create Myself"; any other type is logged as is.
        if (type.length == 0 || "All" == type) {
            typeLabel = "Create Myself"
        } else {
            typeLabel = type
        }
        app.dispatch3.AnalyticsLogger.logEvent("tool_test_photoepage_templates_click", "id", id, "type", typeLabel)
    }

    /**
     * Only the "ad_initialised" key, which FeedLoader registers for when the ad SDK is not yet
     * ready, starts the preload; other keys are ignored.
     */
    override fun onEvent(bundle: android.os.Bundle?, key: String?) {
        if ("ad_initialised" == key) {
            fragment.preloadAdapterAd()
        }
    }
}

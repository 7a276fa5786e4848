/*
 * Handles taps on the template list screen. Banner taps open the matching challenge. Item taps
 * record analytics and then launch a screen. The kind passed in picks the item behaviour. Kind 0
 * sends the tapped item's preview URL and the whole current list to the preview screen, started
 * from the fragment with code 101. Any other kind builds an edit intent from the item's template
 * path and starts it from the hosting activity with code 102. Both paths set AdUtils.loadCount to
 * 2 or 1, and both raise a persisted first-click counter while it is below 1.
 */
package mobi.elmerio.selvolix.photoeditor.privario.list;

import app.avatar4.ScreenUtils;
import banner.ChallengeItem;
import app.issue.AnalyticsLogger;
import app.issue.IssueBridge;
import app.photo.PhotoPrefs;
import app.prefs.PreferenceUtils;
import adutil.AdUtils;
import app.core.AppHelpers;
import app.core.AppUtils;
import app.resource.meta.ItemListener;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.safedk.android.utils.Logger;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;

import mobi.elmerio.selvolix.photoeditor.core.base.PrivaRioItem;
import mobi.elmerio.selvolix.photoeditor.privario.preview.PrivaRioPreviewActivity;
import mobi.elmerio.selvolix.pk.challenge.data.ChallengeItemData;

/**
 * The fragment supplies the challenge list, the adapter data and the context used to launch
 * screens.
 */
public final class PrivaRioClickListener implements ItemListener, OnBannerListener<ChallengeItem> {

    /**
     * 0 selects the preview launch; every other value selects the direct editor launch.
     */
    public final int kind;
    public final PrivaRioFragment fragment;

    public PrivaRioClickListener(PrivaRioFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void OnBannerClick(ChallengeItem challengeItem, int position) {
        ChallengeItem banner = (ChallengeItem) challengeItem;
        ArrayList<ChallengeItemData> challengeItemDataList = fragment.challengeItems;
        // The size check keeps a banner position inside challengeItems. Positions line up because
        // the observer fills challengeItems and the banner list in the same loop.
        if (!challengeItemDataList.isEmpty() && challengeItemDataList.size() > position) {
            ChallengeItemData challengeItemData = challengeItemDataList.get(position);
            ScreenUtils.openChallenge(fragment.requireActivity(), challengeItemData, "PhotoBanner", 1000);
        }

    }

    @Override
    public void onError(Object object) {
        switch (kind) {
            case 0: {
                PrivaRioItem item =(PrivaRioItem) object;
                    PrivaRioFragment privaRioFragment = fragment;
                    // The first click is recorded only when launchCount is at most 1 and no click
                    // is stored yet. For example, launchCount 1 and templateClickCount 0 logs
                    // template_first_click and saves 1 under photo_click_num.
                    if (AnalyticsLogger.launchCount <= 1 && AnalyticsLogger.templateClickCount < 1) {
                        PrivaRioFragment.markFirstTemplateClick();
                        AnalyticsLogger.logEvent("template_first_click");
                        PhotoPrefs.saveValue("photo_template_firstclick");
                        int n = AnalyticsLogger.templateClickCount;
                        if (n < 1) {
                            // The pre-increment updates the in-memory counter and persists the new
                            // value in one step, so later clicks fail the guard above.
                            PreferenceUtils.putInt(++AnalyticsLogger.templateClickCount, "photo_sp_file", "photo_click_num");
                        }
                    }
                    AppHelpers.trackTemplatesClick();
                    AppHelpers.trackPrivarioPageClick();
                    AnalyticsLogger.logEvent("photo_template_click");
                    PhotoPrefs.saveValue("photo_template_click");
                    app.dispatch3.AnalyticsLogger.INSTANCE.logEvent("photo_homepage_tamplate_click", "id", item.id);
                    app.photoedit.PhotoEditEvents.templateClick(item.id, item.containsPeople);
                    // GIF handling needs both the remote switch and the item flag. A GIF item with
                    // the switch off counts as static and gets loadCount 1.
                    if (PhotoPrefs.isTemplateGif() && item.isGif) {
                        AdUtils.loadCount = 2;
                        PhotoPrefs.saveValue("photo_giftemplate_click");
                    } else {
                        AdUtils.loadCount = 1;
                        PhotoPrefs.saveValue("photo_statictemplate_click");
                    }
                    // The adapter's list is copied into a new ArrayList before being parcelled, so
                    // the preview gets every current template along with the tapped one.
                    ArrayList<PrivaRioItem> itemList = new ArrayList(privaRioFragment.imageLoader.getDataList());
                    Intent intent = new Intent(privaRioFragment.getContext(), PrivaRioPreviewActivity.class);
                    intent.putExtra("KEY_PREVIEW_URL", item.previewUrl);
                    intent.putParcelableArrayListExtra("KEY_PHOTO_BOOTH_ITEMS", itemList);
                    // Starting from the fragment routes the result with code 101 back to the
                    // fragment's onActivityResult.
                    safedk_Fragment_startActivityForResult_6fd6bf7695baae8f1a141a4d4340bbe1(privaRioFragment,intent, 101);
            }
                break;
            default:
                PrivaRioItem privaRioItem = (PrivaRioItem) object;
                PrivaRioFragment privaRioFragment = fragment;
                // A null item does nothing in this branch.
                if (privaRioItem != null) {
                    if (PhotoPrefs.isTemplateGif() && privaRioItem.isGif) {
                        AdUtils.loadCount = 2;
                        PhotoPrefs.saveValue("photo_giftemplate_click");
                    } else {
                        AdUtils.loadCount = 1;
                        PhotoPrefs.saveValue("photo_statictemplate_click");
                    }
                    PhotoPrefs.saveValue("photo_template_click");
                    // This branch keeps its own first-click counter, tryClickNum stored as
                    // try_click_num, under the same launchCount rule as kind 0.
                    if (AnalyticsLogger.launchCount <= 1 && PhotoPrefs.tryClickNum < 1) {
                        PhotoPrefs.saveValue("photo_template_firstclick");
                        // Read the new-version flag only once.
                        if (!AppUtils.adsEnabled) {
                            AppUtils.remoteConfigLoaded = IssueBridge.getBooleanFromIssue("issue-84rszzpz1", "enable_new_version", false);
                            AppUtils.adsEnabled = true;
                        }
                        IssueBridge.logValue("issue-84rszzpz1", "privario_first_click", null);
                        int n = PhotoPrefs.tryClickNum;
                        if (n < 1) {
                            PreferenceUtils.putInt(++PhotoPrefs.tryClickNum, "photo_sp_file", "try_click_num");
                        }
                    }
                    AppHelpers.trackTemplatesClick();
                    AppHelpers.trackPrivarioPageClick();
                    app.dispatch3.AnalyticsLogger.INSTANCE.logEvent("photo_homepage_tamplate_click", "id", privaRioItem.id);
                    app.photoedit.PhotoEditEvents.templateClick(privaRioItem.id, privaRioItem.containsPeople);
                    // Only the people flag depends on the item; the editor is always told the
                    // launch is not from home, not a festival template and not a system photo.
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("IS_PHOTO_EDIT_FROM_HOME", false);
                    bundle.putBoolean("IS_PHOTO_EDIT_CONTAINS_PEOPLE", privaRioItem.containsPeople);
                    bundle.putBoolean("isFestival", false);
                    bundle.putBoolean("isFestivalBackground", false);
                    bundle.putBoolean("is_system_photo", false);
                    FragmentActivity activity = privaRioFragment.requireActivity();
                    Intent intent2 = ScreenUtils.createEditIntent(activity, privaRioItem.templatePath, bundle);
                    // Starting from the activity routes request code 102 back to the activity
                    // rather than the fragment.
                    safedk_ComponentActivity_startActivityForResult_400537aeb948a6492f65a13e4d0b0824(activity,intent2, 102);
                }
            }
    }

    /**
     * Logs the call and then starts the intent for a result on the activity. A null intent is
     * dropped and nothing is launched.
     */
    public static void safedk_ComponentActivity_startActivityForResult_400537aeb948a6492f65a13e4d0b0824(ComponentActivity componentActivity, Intent intent, int i) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        componentActivity.startActivityForResult(intent, i);
    }

    /**
     * Same as the activity variant, but the fragment starts the intent, so the result is delivered
     * to the fragment.
     */
    public static void safedk_Fragment_startActivityForResult_6fd6bf7695baae8f1a141a4d4340bbe1(Fragment fragment, Intent intent, int i) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        fragment.startActivityForResult(intent, i);
    }
}

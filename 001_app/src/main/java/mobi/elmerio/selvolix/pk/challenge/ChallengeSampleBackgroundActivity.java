/*
 * Turns the sample-background picker into the first step of a challenge. onCreate reads the active
 * challenge item and a remark flag from the intent and logs the page view with the competition id.
 * In remark mode a chosen background is returned the way the parent picker returns it. Otherwise
 * the chosen background's URL opens PhotoEditActivity in challenge mode, and a successful editor
 * result is passed on to this activity's caller.
 */
package mobi.elmerio.selvolix.pk.challenge;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.activity.ComponentActivity;

import app.dispatch3.AnalyticsLogger;
import com.safedk.android.utils.Logger;

import mobi.elmerio.selvolix.photoeditor.addbackground.photosample.SampleBackgroundActivity;
import mobi.elmerio.selvolix.photoeditor.photoedit.PhotoEditActivity;
import mobi.elmerio.selvolix.pk.challenge.data.ChallengeItemData;

import app.resource.meta.BackgroundImageItem;

public final class ChallengeSampleBackgroundActivity extends SampleBackgroundActivity {
    public boolean isRemark;
    public ChallengeItemData challengeItem;
    /**
     * Also compared in onActivityResult, so only the editor launched from returnResult can finish
     * this page.
     */
    public final int requestCode = 1000;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        challengeItem = getIntent().getParcelableExtra("active_challenge_item");
        isRemark = getIntent().getBooleanExtra("is_remark", false);
        // A missing challenge item is logged with a null id instead of failing.
        String competitionId = challengeItem != null ? challengeItem.getCompetitionId() : null;
        AnalyticsLogger.INSTANCE.logEvent("photo_pk_samplebg_page_show", "Challenge", competitionId);
    }

    @Override
    public final void returnResult(BackgroundImageItem backgroundImageItem) {
        // The item's description field holds the image URL sent to the editor.
        String imageUrl = backgroundImageItem != null ? backgroundImageItem.description : null;
        if (isRemark) {
            super.returnResult(backgroundImageItem);
        } else {
            // With an empty URL or no challenge item, the pick is ignored and the picker stays
            // open.
            if (!TextUtils.isEmpty(imageUrl) && challengeItem != null) {
                // Every festival, people and system-photo flag is set false, so the editor treats
                // the image as a plain challenge background.
                Bundle param = new Bundle();
                param.putBoolean("IS_PHOTO_EDIT_FROM_HOME", false);
                param.putBoolean("IS_PHOTO_EDIT_CONTAINS_PEOPLE", false);
                param.putBoolean("isFestival", false);
                param.putBoolean("isFestivalBackground", false);
                param.putBoolean("is_system_photo", false);
                ChallengeItemData activeChallengeItem = challengeItem;
                Intent intent = new Intent(this, PhotoEditActivity.class);
                intent.putExtra("IS_PHOTO_EDIT_CHALLENGE_MODE", true);
                intent.putExtra("image_url", imageUrl);
                intent.putExtras(param);
                intent.putExtra("active_challenge_item",
                        activeChallengeItem);
                safeStartActivityForResult(this, intent, requestCode);
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; a cancelled editor or a result without data leaves the picker
        // open for another choice.
        if (this.requestCode == requestCode && -1 == resultCode && data != null) {
            setResult(-1, data);
            finish();
        }
    }

    /**
     * Logs the call, then starts the activity; a null intent is dropped after logging.
     */
    public static void safeStartActivityForResult(ComponentActivity activity, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        activity.startActivityForResult(intent, requestCode);
    }
}

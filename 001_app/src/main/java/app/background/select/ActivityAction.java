/*
 * Runnable that does one of two things on a SelectBackgroundActivity, chosen by kind. Kind 0 opens
 * SampleBackgroundActivity for a result and logs an analytics event. Any other kind calls the
 * activity's onSectionButtonClick. The static helper below does the actual start-for-result call.
 */
package app.background.select;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.ComponentActivity;

import app.di.BaseApplication;

import com.safedk.android.utils.Logger;

import mobi.elmerio.selvolix.photoeditor.addbackground.photosample.SampleBackgroundActivity;
import mobi.elmerio.selvolix.photoeditor.addbackground.photosystem.SelectBackgroundActivity;

public final class ActivityAction implements Runnable {
    /**
     * 0 selects the sample-screen launch; every other value goes to the section handler.
     */
    public final int kind;
    public final SelectBackgroundActivity activity;

    public ActivityAction(SelectBackgroundActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }
    @Override
    public final void run() {
        switch (kind) {
            case 0:
                SelectBackgroundActivity activity = this.activity;
                int i = SelectBackgroundActivity.STABLE;

                activity.getClass();

                // The extras passed on are the festival flag, the PHOTO_BOOTH_ITEM parcelable
                // copied from this activity's own launch intent, and the active challenge item,
                // which may be null.
                Bundle bundle = new Bundle();
                bundle.putBoolean("isFestival", activity.isFestival());
                bundle.putParcelable("PHOTO_BOOTH_ITEM", activity.getIntent().getParcelableExtra("PHOTO_BOOTH_ITEM"));
                bundle.putParcelable("active_challenge_item",  activity.challengeItem);
                // The Intent is built against the application context but launched from the
                // activity, so the result comes back to the activity with request code 100. The
                // event is logged after the start call returns.
                startActivityForResultSafely(activity, new Intent(BaseApplication.instance, SampleBackgroundActivity.class).putExtras(bundle), 100);

                app.dispatch3.AnalyticsLogger.INSTANCE.logEvent("photo_choose_backgorund_page_seeall_button_click");
                return;
            default:
                handleSectionClick(this.activity);
                return;
        }
    }

    private final void handleSectionClick(SelectBackgroundActivity activity) {
        int i = SelectBackgroundActivity.STABLE;
        activity.onSectionButtonClick();
    }

    // Logs the call for SafeDK and skips it when there is no intent.
    public static void startActivityForResultSafely(ComponentActivity activity, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        activity.startActivityForResult(intent, requestCode);
    }
}

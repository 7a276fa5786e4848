/*
 * Shows a landing page and starts an editing flow from it. onCreate keeps the "FestivalFrom" extra
 * in festivalFrom. The page-show and play-click events carry that value as a "from" parameter only
 * when it is non-empty. onFabClick passes the value on with the IS_START_EDIT_PAGE and isFestival
 * flags, which are keys SelectBackgroundActivity reads, under request code 100. onActivityResult
 * closes the page once a flow comes back with RESULT_OK.
 */
package mobi.elmerio.selvolix.festival;

import app.avatar4.ScreenUtils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.ComponentActivity;

import app.ui2.ImmersiveActivity;

import app.dispatch3.AnalyticsLogger;
import app.mainpage.AppSound;
import com.safedk.android.utils.Logger;

public class FestivalActivity extends ImmersiveActivity {
    public String festivalFrom;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This is null when the caller set no extra. Every later use goes through
        // TextUtils.isEmpty, so null and "" behave the same.
        festivalFrom = getIntent().getStringExtra("FestivalFrom");

        setContentView(2131558446);

        if (TextUtils.isEmpty(festivalFrom)) {
            AnalyticsLogger.INSTANCE.logEvent("op_landpage_page_show");
        } else {
            AnalyticsLogger.INSTANCE.logEvent("op_landpage_page_show","from",festivalFrom);
        }
    }

    public void onBackClick(View view) {
        AppSound.playClick();
        finish();
    }

    public void onFabClick(View view) {
        AppSound.playClick();
        if (TextUtils.isEmpty(festivalFrom)){
            AnalyticsLogger.INSTANCE.logEvent("op_landpage_play_button_click");
        } else {
            AnalyticsLogger.INSTANCE.logEvent("op_landpage_play_button_click","from",festivalFrom);
        }
        Bundle extras = new Bundle();
        extras.putBoolean("IS_START_EDIT_PAGE", true);
        extras.putBoolean("isFestival", true);
        extras.putString("FestivalFrom", festivalFrom);
        // If createEditIntent gives a null intent, the helper returns without starting anything
        // and this page stays open.
        startActivityForResultSafe(this, ScreenUtils.createEditIntent(extras), 100);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other request code, or a result other than RESULT_OK, leaves the landing page open.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            finish();
        } else if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

    /**
     * Logs a fixed trace line before every launch attempt, even when the intent is null, then
     * skips the launch if there is no intent.
     */
    public static void startActivityForResultSafe(ComponentActivity activity, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        activity.startActivityForResult(intent, requestCode);
    }
}

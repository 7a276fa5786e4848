/*
 * Second avatar-creation screen, where the user chooses facial recognition or manual creation. A
 * facial choice opens FacialRecognizeActivity under request 100, and its result code decides how
 * CreateAvatarActivity is then started under request 101. A manual choice starts
 * CreateAvatarActivity directly. When CreateAvatarActivity returns RESULT_OK, this screen returns
 * RESULT_OK and finishes, which lets SelectGenderActivity finish as well. Each forward intent
 * carries the incoming extras.
 */
package mobi.elmerio.selvolix.splash;

import app.avatar4.ScreenUtils;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.core.content.res.ResourcesCompat;

import app.dispatch3.AnalyticsLogger;
import app.mainpage.AppSound;
import app.privario.EditorViewHolder;
import com.safedk.android.utils.Logger;

import app.util6.Analytics2;

import app.avatar.render.AvatarUtils;

import app.ui2.ImmersiveActivity;

import mobi.elmerio.selvolix.R;
import mobi.elmerio.selvolix.avatar.CreateAvatarActivity;
import mobi.elmerio.selvolix.camera.FacialRecognizeActivity;

public class SelectOptionActivity extends ImmersiveActivity {

    /**
     * Set in onCreate and cleared by the first method click, but the click event is logged only
     * for first-avatar creation.
     */
    public boolean trackPending;
    /**
     * Set when a recognition result arrives and cleared again on the next onStart.
     */
    public boolean resultReceived = false;
    public Uri dataUri;
    public TextView titleText;
    public TextView subtitleText;

    /**
     * The advanced test group gets an alternate layout; onCreate checks the same group before
     * styling the title views.
     */
    public int getLayoutId() {
        if(AvatarUtils.isInAdvancedTestGroup()) {
            return R.layout.activity_select_option_new;
        }

        return R.layout.activity_select_option;
    }

    public void onBackClick(View view) {
        AppSound.playClick();
        if (!EditorViewHolder.hasActiveSessionStatic()) {
            AnalyticsLogger.INSTANCE.logEvent("App_FirstAvatarCreate_MethodSelectionPage_BackButton_Clicked");
        } else {
            AnalyticsLogger.INSTANCE.logEvent("App_NonFirstAvatarCreate_MethodSelectionPage_BackButton_Clicked");
        }
        finish();
    }

    /**
     * Unlike startCreateAvatar, this intent carries no data URI; is_from_camera is put after the
     * extras are copied, so it overrides any incoming value.
     */
    public void onFacialClick(View view) {
        if (trackPending) {
            if (!EditorViewHolder.hasActiveSessionStatic()) {
                AnalyticsLogger.INSTANCE.logEvent("App_FirstAvatarCreate_MethodSelectionPage_Clicked", "Method", "AI");
            }
            trackPending = false;
        }

        Bundle bundle = new Bundle();
        Bundle bundle2 = new Bundle();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            bundle2.putAll(extras);
        }
        bundle.putAll(bundle2);
        bundle.putBoolean("is_from_camera", true);
        Intent intent = new Intent(this, FacialRecognizeActivity.class);
        intent.putExtras(bundle);
        startActivityForResultSafely(this, intent, 100);
    }

    public void onManualClick(View view) {
        if (trackPending) {
            if (!EditorViewHolder.hasActiveSessionStatic()) {
                AnalyticsLogger.INSTANCE.logEvent("App_FirstAvatarCreate_MethodSelectionPage_Clicked", "Method", "Manual");
            }
            trackPending = false;
        }
        startCreateAvatar("Manual", false);
    }

    /**
     * Both branches build the same bundle and differ only in is_from_camera. That flag is put
     * after the incoming extras are copied, so it overrides any is_from_camera extra from the
     * caller. Origin records which path led here.
     */
    public final void startCreateAvatar(String from, boolean isFromCamera) {
        if (isFromCamera) {
            Bundle bundle = new Bundle();
            Bundle bundle2 = new Bundle();
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                bundle2.putAll(extras);
            }
            bundle.putAll(bundle2);
            bundle.putBoolean("is_from_camera", true);
            bundle.putString("Origin", from);
            Uri uri = dataUri;
            Intent intent = new Intent(this, CreateAvatarActivity.class);
            intent.putExtras(bundle);
            if (uri != null) {
                intent.setData(uri);
            }
            startActivityForResultSafely(this, intent, 101);
            return;
        }

        Bundle bundle = new Bundle();
        Bundle bundle2 = new Bundle();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            bundle2.putAll(extras);
        }
        bundle.putAll(bundle2);
        bundle.putBoolean("is_from_camera", false);
        bundle.putString("Origin", from);
        Uri uri = dataUri;
        Intent intent = new Intent(this, CreateAvatarActivity.class);
        intent.putExtras(bundle);
        if (uri != null) {
            intent.setData(uri);
        }
        startActivityForResultSafely(this, intent, 101);
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Recognition result codes: 102 falls back to manual creation tagged AI_Skip, while 100
        // and 101 start camera-based creation tagged AI_Photo and AI_TakePhoto. Any other code,
        // such as a cancel, leaves this screen open.
        if (i == 100) {
            if (i2 == 102) {
                resultReceived = true;
                startCreateAvatar("AI_Skip", false);
            } else if (i2 == 100) {
                resultReceived = true;
                startCreateAvatar("AI_Photo", true);
            } else if (i2 == 101) {
                resultReceived = true;
                startCreateAvatar("AI_TakePhoto", true);
            }
        } else if (i == 101 && i2 == -1) {
            setResult(-1);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        Intent intent = getIntent();
        dataUri = intent.getData();

        // The title views are looked up only in the advanced group, where the alternate layout is
        // used, and both get the bold font.
        if(AvatarUtils.isInAdvancedTestGroup()) {
            Typeface typeface = ResourcesCompat.getFont(this, R.font.gt_walsheim_pro_bold);
            titleText = findViewById(R.id.option_title);
            subtitleText = findViewById(R.id.option_title2);
            titleText.setTypeface(typeface);
            subtitleText.setTypeface(typeface);
        }
        // US users see a second country-specific disclaimer; elsewhere the text from the layout
        // stays.
        String country = ScreenUtils.getCountry();
        if ("US".equalsIgnoreCase(country)) {
            TextView notice = findViewById(R.id.param_notice);
            if (notice != null) {
                notice.setText(R.string.disclaimer_us2);
            }
        }

        // First-avatar creation logs at verbose level and non-first creation at info level.
        if (!EditorViewHolder.hasActiveSessionStatic()) {
            Analytics2.Companion.logVerbose("App_FirstAvatarCreate_MethodSelectionPage_Show");
        } else {
            Analytics2.Companion.logInfo("App_NonFirstAvatarCreate_MethodSelectionPage_Show");
        }
        trackPending = true;
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (resultReceived) {
            resultReceived = false;
        }
    }

    // Starts the activity only when the intent is present.
    public static void startActivityForResultSafely(ComponentActivity componentActivity, Intent intent, int i) {
        // The debug line is written even when the intent is null and nothing starts.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        componentActivity.startActivityForResult(intent, i);
    }
}

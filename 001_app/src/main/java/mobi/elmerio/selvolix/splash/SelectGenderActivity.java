/*
 * First screen of avatar creation, where the user picks boy or girl. onCreate reads the launch
 * intent, sets up the back button and disclaimer, may show a blocking privacy dialog, and logs a
 * page-show event. A gender click forwards all incoming extras plus the gender to
 * SelectOptionActivity under request 100. When that screen reports RESULT_OK, this activity passes
 * RESULT_OK back and finishes, so the whole chain closes together. Both system back and the back
 * button go through showSaveDialogOrFinish.
 */
package mobi.elmerio.selvolix.splash;

import app.issue.IssueBridge;

import ui.dialog.DialogListener;
import ui.dialog.InfoDialogFragment;

import app.avatar4.ScreenUtils;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.dispatch3.AnalyticsLogger;
import app.mainpage.AppSound;
import app.privario.EditorViewHolder;
import com.safedk.android.utils.Logger;

import app.home.popup.HomePopupManager;

import app.ui2.ImmersiveActivity;

import app.core.ItemActionListener;

import app.avatar.util.AbTestFlags;

import app.clothes.ui2.CreateAvatarActionDispatcher;

import app.ui.util.ViewUtils;

import app.util6.Analytics2;

import app.config.ConfigLoader;
import app.config.LazyJsonMap;

import mobi.elmerio.selvolix.R;

import privacy.ConsentState;
import privacy.PrivacyLinkSpan;

public class SelectGenderActivity extends ImmersiveActivity implements DialogListener {

    /**
     * Set in onCreate and cleared by the first gender click, so only one click is logged per
     * creation of the screen.
     */
    public boolean trackPending;
    /**
     * Data URI taken from the launch intent and passed unchanged to the option screen.
     */
    public Uri dataUri;

    @Override
    public final void onBackPressed() {
        showSaveDialogOrFinish();
    }

    /**
     * The back-button event is logged only when an editor session is already active, matching its
     * NonFirst event name.
     */
    public final void onBackClick(View view) {
        AppSound.playClick();
        if (EditorViewHolder.hasActiveSessionStatic()) {
            AnalyticsLogger.INSTANCE.logEvent("App_NonFirstAvatarCreate_GenderSelectionPage_BackButton_Clicked");
        }
        showSaveDialogOrFinish();
    }

    /**
     * Chooses the event prefix by whether an editor session is active, then opens the option
     * screen with is_boy_gender true.
     */
    public void onBoyClick(View view) {
        if (trackPending) {
            AnalyticsLogger.INSTANCE.logEvent((EditorViewHolder.hasActiveSessionStatic() ? "App_NonFirstAvatarCreate" : "App_FirstAvatarCreate") + "_GenderSelectionPage_Boy_Clicked");
            trackPending = false;
        }
        Bundle bundle = buildGenderArgs(true);
        Uri uri = dataUri;
        Intent intent = new Intent(this, SelectOptionActivity.class);
        intent.putExtras(bundle);
        intent.setData(uri);
        startActivityForResultSafely(this, intent, 100);
    }

    /**
     * Same flow as onBoyClick, with is_boy_gender false.
     */
    public void onGirlClick(View view) {
        if (trackPending) {
            AnalyticsLogger.INSTANCE.logEvent((EditorViewHolder.hasActiveSessionStatic() ? "App_NonFirstAvatarCreate" : "App_FirstAvatarCreate") + "_GenderSelectionPage_Girl_Clicked");
            trackPending = false;
        }
        Bundle bundle = buildGenderArgs(false);
        Uri uri = dataUri;
        Intent intent = new Intent(this, SelectOptionActivity.class);
        intent.putExtras(bundle);
        intent.setData(uri);
        startActivityForResultSafely(this, intent, 100);
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // -1 is RESULT_OK; any other result, such as a cancel, keeps this screen open for another
        // choice.
        if (i == 100 && i2 == -1) {
            setResult(-1);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_gender);
        Intent intent = getIntent();
        dataUri = intent != null ? intent.getData() : null;
        // During first-avatar creation the button is hidden but keeps its layout space; system
        // back still reaches onBackPressed.
        findViewById(R.id.backButton).setVisibility(
                getIntent().getBooleanExtra("is_create_first_avatar", false) ? View.INVISIBLE : View.VISIBLE);

        ImageView image_boy = findViewById(R.id.image_boy);
        if (image_boy != null) {
            image_boy.setImageResource(R.drawable.img_boy);
        }
        ImageView image_girl = findViewById(R.id.image_girl);
        if (image_girl != null) {
            image_girl.setImageResource(R.drawable.img_girl);
        }

        // US users get a country-specific disclaimer; other countries keep the text from the
        // layout.
        String country = ScreenUtils.getCountry();
        if ("US".equalsIgnoreCase(country)) {
            TextView notice = findViewById(R.id.param_notice);
            if (notice != null) {
                notice.setText(R.string.disclaimer_us);
            }
        }

        // Non-first creation only: the remote flag is read just while the static
        // homepageTestReported is still false, then the show value is logged and HomePopupManager
        // is told the avatar popup was shown.
        if (!getIntent().getBooleanExtra("is_create_first_avatar", false)) {
            // report the home page test flag only once
            if (!AbTestFlags.homepageTestReported && IssueBridge.enabled) {
                AbTestFlags.homepageTestReported = true;
                IssueBridge.INSTANCE.getBooleanFromIssue("issue-84rszyrhu", "enable_homepage_test", false);
            }
            IssueBridge.INSTANCE.logValue("issue-84rszyrhu", "nonfirst_genderselect_show", null);
            HomePopupManager.INSTANCE.onPopupShown("avatar");
        }

        // The privacy dialog appears only when consent is recorded as granted, with null counting
        // as not granted, and the level is not 3.
        Boolean bool = ConsentState.granted;
        if (bool != null && bool)
            if (ConsentState.level != 3) {
                LazyJsonMap rootConfig = ConfigLoader.Companion.getConfig();
                String str = rootConfig.getMap("Server").getString("PrivacyPolicy");
                ItemActionListener handler = new ItemActionListener(this, 10);
                // Skipped when the activity is already finishing, because a dialog cannot be shown
                // reliably on a finishing activity.
                if (!isFinishing()) {
                    AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.DialogStyle).create();
                    View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_privacy_layout, null);
                    View view = inflate.findViewById(R.id.btn_agree);
                    inflate.findViewById(R.id.view_line);
                    // The agree button is the dialog's only way out, because the dialog is made
                    // non-cancelable below.
                    ViewUtils.setThrottledClickListener(view, (kotlin.jvm.functions.Function0) new CreateAvatarActionDispatcher(2, alertDialog, handler));
                    TextView textView = (TextView) inflate.findViewById(R.id.privacy_tv);
                    String str2 = getResources().getString(R.string.agree_to_policy);
                    // $1 is found in the original string but $2 only after $1 is removed, so both
                    // offsets index the final text. Example: "Agree to $1Privacy Policy$2." gives
                    // $1 at 9 and $2 at 23, and the span covers "Privacy Policy" in "Agree to
                    // Privacy Policy.".
                    int indexOf = str2.indexOf("$1");
                    String replace = str2.replace("$1", "");
                    int indexOf2 = replace.indexOf("$2");
                    String replace2 = replace.replace("$2", "");
                    SpannableString spannableString = new SpannableString(replace2);
                    // A missing marker (-1) or a marker at index 0 leaves the text unstyled and
                    // not clickable.
                    if (!(indexOf <= 0 || indexOf2 <= 0)) {
                        // Flag 18 is SPAN_INCLUSIVE_INCLUSIVE and 33 is SPAN_EXCLUSIVE_EXCLUSIVE;
                        // StyleSpan(1) is bold. The link span receives the PrivacyPolicy value
                        // read from the Server config.
                        spannableString.setSpan(new PrivacyLinkSpan(handler, this, this, alertDialog, str), indexOf, indexOf2, 18);
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#50a6ff")), indexOf, indexOf2, 33);
                        spannableString.setSpan(new StyleSpan(1), indexOf, indexOf2, 33);
                    }
                    textView.setText(spannableString);
                    // LinkMovementMethod is what lets a tap on the clickable span reach it.
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                    alertDialog.setView(inflate);
                    // Neither back nor a tap outside can dismiss the dialog.
                    alertDialog.setCancelable(false);
                    alertDialog.setCanceledOnTouchOutside(false);
                    alertDialog.show();
                }
            }

        // Source codes 1, 2, 4 and 8 map to labels; any other value, including the default 0,
        // leaves sourceStr null, and the event is then logged without a Source parameter.
        int source = getIntent().getIntExtra("Source", 0);
        String sourceStr = null;
        switch (source) {
            case 2:
                sourceStr = "Sticker";
                break;
            case 4:
                sourceStr = "Privario";
                break;
            case 8:
                sourceStr = "Mission";
                break;
            case 1:
                sourceStr = "Gallery";
                break;
        }
        // First-avatar creation logs through Analytics2 at verbose level; non-first creation logs
        // through AnalyticsLogger.
        if (!EditorViewHolder.hasActiveSessionStatic()) {
            Analytics2.Companion.logVerbose("App_FirstAvatarCreate_GenderSelectionPage_Show");
        } else {
            if (TextUtils.isEmpty(sourceStr)) {
                AnalyticsLogger.INSTANCE.logEvent("App_NonFirstAvatarCreate_GenderSelectionPage_Show");
            } else {
                AnalyticsLogger.INSTANCE.logEvent("App_NonFirstAvatarCreate_GenderSelectionPage_Show", "Source", sourceStr);
            }
        }
        trackPending = true;
        if (ScreenUtils.isNewUser()) {
            Analytics2.Companion.logInfo("App_NewUser_Select_Gender_Show");
        }
    }

    @Override
    public final void onShow() {

    }

    @Override
    public final void onClear() {
    }

    @Override
    public final void onHide() {
    }

    /**
     * Incoming extras are copied first, so is_boy_gender and is_new overwrite any extras of the
     * same name; is_new is always true.
     */
    public final Bundle buildGenderArgs(boolean isBoy) {
        Bundle bundle = new Bundle();
        Bundle bundle2 = new Bundle();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            bundle2.putAll(extras);
        }
        bundle.putAll(bundle2);
        bundle.putBoolean("is_boy_gender", isBoy);
        bundle.putBoolean("is_new", true);

        return bundle;
    }

    public final void showSaveDialogOrFinish() {
        // Only a launch flagged is_from_reward_video gets a confirm dialog on back; any other
        // launch just finishes.
        if (getIntent().getBooleanExtra("is_from_reward_video", false)) {
            String title = getResources().getString(R.string.reward_ad_back_title);
            String content = getResources().getString(R.string.reward_ad_back_content);
            String leftBtnText = getResources().getString(R.string.reward_ad_continue);
            String rightBtnText = getResources().getString(R.string.reward_ad_no);
            Fragment fragment = new InfoDialogFragment();
            Bundle bundle = new Bundle();
            if (title != null) {
                bundle.putString("title", title);
            }
            if (content != null) {
                bundle.putString("content", content);
            }
            if (leftBtnText != null) {
                bundle.putString("left_button", leftBtnText);
            }
            if (rightBtnText != null) {
                bundle.putString("right_button", rightBtnText);
            }
            fragment.setArguments(bundle);

            FragmentManager m = getSupportFragmentManager();
            FragmentTransaction t = m.beginTransaction();
            // Container id 0 adds the fragment without placing it in a view, under the tag
            // "SaveBackground".
            t.add(0, fragment, "SaveBackground");
            t.commit();

        } else {
            finish();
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

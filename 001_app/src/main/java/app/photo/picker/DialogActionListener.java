/*
 * Click action for the two buttons of PermissionDialog, chosen by mode. Mode 0 logs an analytics
 * event and opens the system app-details settings page for the package in the URI. Any other mode
 * dismisses the dialog. invoke always returns null, because the Function0 contract needs a return
 * value.
 */
package app.photo.picker;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import com.safedk.android.utils.Logger;

public final class DialogActionListener implements Function0 {
    public final PermissionDialog dialog;
    public final int mode;

    public DialogActionListener(PermissionDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public Object invoke() {
        PermissionGrantListener listener;
        // PermissionDialog builds one instance with mode 0 for its settings button and one with
        // mode 1 for its close button.
        switch (mode) {
            case 0:
                // open the app's page in the system settings
                app.dispatch3.AnalyticsLogger.INSTANCE.logEvent("App_TotalAvatarCreate_CameraPage_SelfAuthentication_Settings_Clicked", "From", !app.privario.EditorViewHolder.hasActiveSessionStatic() ? "First" : "Nonfirst");
                Uri uri = Uri.parse("package:face.cartoon.picture.editor.emoji");
                startFragmentActivity(dialog, new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri));
                break;
            default:
                // close the dialog
                if (dialog.getActivity() instanceof PermissionGrantListener) {
                    listener = (PermissionGrantListener) dialog.getActivity();
                }
                dialog.dismiss();
                break;
        }

        return null;
    }

    /**
     * Starts the intent from the fragment after writing a log line; a null intent is ignored
     * rather than passed to startActivity.
     */
    public static void startFragmentActivity(Fragment fragment, final Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }
}

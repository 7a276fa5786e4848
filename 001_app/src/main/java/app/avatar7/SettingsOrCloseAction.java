/*
 * Click action for the permission dialog's two buttons. Action 0 logs a settings click tagged
 * First or Nonfirst by whether an editor session is active, then opens the system app-details
 * screen for a fixed package. Any other value runs the dialog's closeAndNotify.
 */
package app.avatar7;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.safedk.android.utils.Logger;

import kotlin.jvm.functions.Function0;

import app.dispatch3.AnalyticsLogger;

public final class SettingsOrCloseAction implements Function0 {
    public final int action;
    public final SelfAuthDialog dialog;

    public SettingsOrCloseAction(SelfAuthDialog selfAuthDialog, int action) {
        this.action = action;
        this.dialog = selfAuthDialog;
    }

    @Override
    public final Object invoke() {
        SelfAuthDialog selfAuthDialog = this.dialog;
        switch (this.action) {
            case 0:
                // Calling getClass throws a NullPointerException here if the dialog is null,
                // before any event is logged.
                selfAuthDialog.getClass();
                boolean isFirst = !app.privario.EditorViewHolder.hasActiveSessionStatic();
                AnalyticsLogger.INSTANCE.logEvent("App_TotalAvatarCreate_CameraPage_SelfAuthentication_Settings_Clicked", "From", isFirst ? "First" : "Nonfirst");
                // The package URI is written out in full rather than read from the context, so the
                // settings page opened is always the one for that package name.
                startActivityLogged(selfAuthDialog, new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:face.cartoon.picture.editor.emoji")));
                return null;
            default:
                selfAuthDialog.closeAndNotify();
                return null;
        }
    }

    /**
     * Writes the log line even when the intent is null, and only then returns without starting
     * anything.
     */
    public static void startActivityLogged(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }
}

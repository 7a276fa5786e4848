/*
 * Dialog shown when the camera permission is missing, offering the app's system settings page or a
 * close button, both handled by SettingsOrCloseAction. Closing logs an analytics event chosen by
 * whether an editor session is active, notifies a host AvatarDialogListener and dismisses. Every
 * onStart rechecks the permission, so after the user returns from settings with access granted,
 * the host is told and the dialog closes itself.
 */
package app.avatar7;

import mobi.elmerio.selvolix.R;
import app.dispatch3.AnalyticsLogger;

import app.collect.MapUtils;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import app.ui.util.ViewUtils;

public class SelfAuthDialog extends AppCompatDialogFragment {
    /**
     * The flag goes into the fragment arguments so it is still there after recreation. When true,
     * onCreateView swaps the body text for the storage-permission message.
     */
    public static SelfAuthDialog newInstance(boolean isFromPhotoBackground) {
        SelfAuthDialog dialogFragment = new SelfAuthDialog();
        Bundle args = new Bundle();
        args.putBoolean("is_from_photo_background", isFromPhotoBackground);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    public final void closeAndNotify() {
        if (!app.privario.EditorViewHolder.hasActiveSessionStatic()) {
            AnalyticsLogger.INSTANCE.logEvent("App_FirstAvatarCreate_CameraPage_SelfAuthenticationAlert_Close_Clicked");
        } else {
            AnalyticsLogger.INSTANCE.logEvent("App_NonFirstAvatarCreate_CameraPage_SelfAuthenticationAlert_Close_Clicked");
        }

        if (getActivity() instanceof AvatarDialogListener) {
            ((AvatarDialogListener) getActivity()).onDialogDismissed();
        }
        dismiss();
    }

    /**
     * Cancelling, for example with back, takes the same path as the close button, so analytics and
     * host notification still run.
     */
    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        closeAndNotify();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.WhiteDialogView4);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup content, Bundle savedInstanceState) {
        View contentView = layoutInflater.inflate(R.layout.dialog_self_auth, content);
        // Action 0 opens the settings page and action 1 closes the dialog.
        ViewUtils.setOnClick(contentView.findViewById(R.id.action_btn), new SettingsOrCloseAction(this, 0));
        ViewUtils.setOnClick(contentView.findViewById(R.id.close_btn), new SettingsOrCloseAction(this, 1));
        Bundle arguments = getArguments();
        if (arguments != null && arguments.getBoolean("is_from_photo_background")) {
            ((TextView) contentView.findViewById(R.id.auth_text)).setText(R.string.music_no_auth_storage_toast);
        }
        return contentView;
    }

    @Override
    public final void onStart() {
        super.onStart();
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // From API 23 on, and before 23 on other manufacturers, checkSelfPermission decides, and 0
        // is PERMISSION_GRANTED. Pre-23 meizu devices use MapUtils.isCameraPermitted instead.
        // Without permission the dialog stays open.
        if (Build.VERSION.SDK_INT >= 23 || !"meizu".equalsIgnoreCase(Build.MANUFACTURER)) {
            if (ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA") == 0) {
                if (activity instanceof AvatarDialogListener) {
                    ((AvatarDialogListener) activity).onPermissionGranted();
                }
                dismiss();
            }
        } else if (MapUtils.isCameraPermitted()) {
            if (activity instanceof AvatarDialogListener) {
                ((AvatarDialogListener) activity).onPermissionGranted();
            }
            dismiss();
        }
    }
}

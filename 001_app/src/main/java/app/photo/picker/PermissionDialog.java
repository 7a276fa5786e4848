/*
 * Dialog that asks the user to allow photo access. One button opens the app settings page and the
 * other closes the dialog; both are wired through DialogActionListener. Each time the dialog
 * starts, including when the user comes back from settings, onStart checks access. If access is
 * available, it tells the host activity through PermissionGrantListener and dismisses itself. The
 * is_from_background argument swaps the message text and routes the callback to
 * onBackgroundPermissionGranted.
 */
package app.photo.picker;

import mobi.elmerio.selvolix.R;
import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.ui.util.ViewUtils;

public class PermissionDialog extends AppCompatDialogFragment {
    /**
     * The flag goes into the fragment arguments rather than a field, so it survives the fragment
     * being recreated by the system.
     */
    public static PermissionDialog newInstance(boolean isFromBackground) {
        PermissionDialog dialog = new PermissionDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_from_background", isFromBackground);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        PermissionGrantListener listener;
        if (getActivity() instanceof PermissionGrantListener) {
            listener = (PermissionGrantListener) getActivity();
        }
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.info_dialog_theme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_permission, container);
        // Mode 0 opens the system settings page and mode 1 closes the dialog; see
        // DialogActionListener.
        ViewUtils.setThrottledClickListener(v.findViewById(R.id.view_utils_2), new DialogActionListener(this, 0));
        ViewUtils.setThrottledClickListener(v.findViewById(R.id.view_utils), new DialogActionListener(this, 1));
        Bundle bundle = getArguments();
        if (bundle != null) {
            boolean isFromBackground = bundle.getBoolean("is_from_background");
            if (isFromBackground) {
                ((TextView) v.findViewById(R.id.permission_dialog_view)).setText(R.string.permission_dialog_set_text);
            }
        }
        return v;
    }

    /**
     * The background picker's dialog (is_from_background) reports through onBackgroundPermissionGranted.
     */
    private void notifyGranted(PermissionGrantListener listener) {
        // Without arguments the call falls back to onPermissionGranted.
        Bundle bundle = getArguments();
        if (bundle != null && bundle.getBoolean("is_from_background")) {
            listener.onBackgroundPermissionGranted();
        } else {
            listener.onPermissionGranted();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        // On API 33 and higher no READ_EXTERNAL_STORAGE check is made and access is reported at
        // once. Below that level the dialog stays open on each start until that permission is
        // granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (activity instanceof PermissionGrantListener) {
                PermissionGrantListener listener = (PermissionGrantListener) activity;
                notifyGranted(listener);
            }
            dismiss();
        } else if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            if (activity instanceof PermissionGrantListener) {
                PermissionGrantListener listener = (PermissionGrantListener) activity;
                notifyGranted(listener);
            }
            dismiss();
        }
    }
}

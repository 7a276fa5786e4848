/*
 * Shows a one-button dialog with the photo feedback explanation text.
 */
package feedback;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import mobi.elmerio.selvolix.R;

/** Explains the feedback checkbox of the saved-photo screen (PhotoEditSharePreviewActivity). */
public class FeedbackDialogFragment extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The OK button has no listener, so tapping it only dismisses the dialog.
        return new AlertDialog.Builder(requireContext())
                .setMessage(R.string.photo_feedback_detail)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}

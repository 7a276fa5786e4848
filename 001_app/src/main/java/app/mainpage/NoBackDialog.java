/*
 * AppCompatDialog whose empty onBackPressed skips the default handling, so pressing back does not
 * dismiss it.
 */
package app.mainpage;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

public final class NoBackDialog extends AppCompatDialog {
    public NoBackDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public final void onBackPressed() {
    }
}

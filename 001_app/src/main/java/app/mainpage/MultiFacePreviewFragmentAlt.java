/*
 * Variant of MultiFacePreviewFragment that, once the activity is created, replaces the message
 * view's text with another string resource and sets it to 14 sp.
 */
package app.mainpage;

import android.os.Bundle;
import android.widget.TextView;

public final class MultiFacePreviewFragmentAlt extends MultiFacePreviewFragment {
    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // messageView may be null, so each change is guarded.
        TextView textView = this.messageView;
        if (textView != null) {
            textView.setText(getResources().getString(2131886908));
        }
        TextView textView2 = this.messageView;
        if (textView2 != null) {
            textView2.setTextSize(14.0f);
        }
    }
}

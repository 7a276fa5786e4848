/*
 * Function that takes a Context and inflates the standard tip layout. It sets the icon and title,
 * sets the message only when one is given, and returns the view for PopupUtils to show.
 */
package app.popup;

import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class TipViewFactory implements Function1 {
    public final int iconResId;
    public final int titleResId;
    public final int messageResId;

    public TipViewFactory(int iconResId, int titleResId, int messageResId) {
        this.iconResId = iconResId;
        this.titleResId = titleResId;
        this.messageResId = messageResId;
    }

    @Override
    public Object invoke(Object obj) {
        View view = View.inflate((Context) obj, 2131559018, null);
        ((ImageView) view.findViewById(2131362572)).setImageResource(this.iconResId);
        TextView titleView = (TextView) view.findViewById(2131363648);
        titleView.setText(this.titleResId);
        TextView messageView = (TextView) view.findViewById(2131363150);
        int i = this.messageResId;
        // Resource ids are positive, so 0 or less means no message. The message view is set to
        // GONE, and the title's top margin is dropped to 0 for the single-line layout.
        if (i <= 0) {
            messageView.setVisibility(View.GONE);
            // The title's layout params must be ConstraintLayout params, or this cast throws
            // ClassCastException.
            ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams) titleView.getLayoutParams();
            params.topMargin = 0;
            titleView.setLayoutParams(params);
        } else {
            messageView.setText(i);
        }
        return view;
    }
}

/*
 * Function that inflates the same layout as FormattedTextViewFactory and sets the icon from the
 * constructor. The title and message are filled from fixed string ids with no format arguments.
 * The variant is read, but every value returns the same view.
 */
package app.popup;

import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class StaticTipViewFactory implements Function1 {
    public final int variant;
    public final int iconResId;

    public StaticTipViewFactory(int iconResId, int variant) {
        this.variant = variant;
        this.iconResId = iconResId;
    }

    @Override
    public Object invoke(Object obj) {
        int i = this.variant;
        View view = View.inflate((Context) obj, 2131558658, null);
        ((ImageView) view.findViewById(2131362572)).setImageResource(this.iconResId);
        ((TextView) view.findViewById(2131363648)).setText(2131886313);
        ((TextView) view.findViewById(2131363150)).setText(2131886312);
        switch (i) {
            case 0:
            default:
                return view;
        }
    }
}

/*
 * Function that takes a Context, inflates an icon-and-text layout, sets the image from iconRes and
 * the text from the string resource textRes, and returns the root view.
 */
package app.popup;

import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class IconTextViewFactory implements Function1 {

    public final int iconRes;

    public final int textRes;

    public IconTextViewFactory(int iconRes, int textRes) {
        this.iconRes = iconRes;
        this.textRes = textRes;
    }

    @Override
    public final Object invoke(Object obj) {
        // The layout is inflated with no parent, so the caller decides where the view gets
        // attached.
        View rootView = View.inflate((Context) obj, 2131559016, null);
        ((ImageView) rootView.findViewById(2131362759)).setImageResource(this.iconRes);
        ((TextView) rootView.findViewById(2131363833)).setText(this.textRes);
        return rootView;
    }
}

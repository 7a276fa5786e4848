/*
 * A Kotlin one-argument function that takes a Context, inflates a tip layout and fills in the
 * icon, title and message. Both strings are formatted with the same count. PopupUtils passes it to
 * showTipViewForFragment for its countdown tips.
 */
package app.popup;

import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class FormattedTextViewFactory implements Function1 {
    public final int titleResId;
    public final int count;
    public final int messageResId;
    public final int iconResId;

    public FormattedTextViewFactory(int titleResId, int count, int messageResId, int iconResId) {
        this.titleResId = titleResId;
        this.count = count;
        this.messageResId = messageResId;
        this.iconResId = iconResId;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument must be a Context; any other object fails at this cast.
        Context context = (Context) obj;
        int i = this.count;
        // The count is the format argument of both strings, so a count of 30 is substituted into
        // the title and into the message alike.
        String title = context.getString(this.titleResId, Integer.valueOf(i));
        String message = context.getString(this.messageResId, Integer.valueOf(i));
        View view = View.inflate(context, 2131558658, null);
        ((ImageView) view.findViewById(2131362572)).setImageResource(this.iconResId);
        ((TextView) view.findViewById(2131363648)).setText(title);
        ((TextView) view.findViewById(2131363150)).setText(message);
        return view;
    }
}

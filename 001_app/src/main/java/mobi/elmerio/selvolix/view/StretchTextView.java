package mobi.elmerio.selvolix.view;

import android.content.Context;
import android.util.AttributeSet;

import mobi.elmerio.libads.view.StretchTextButton;

/**
 * The text view that steps its text size down until the text fits; the fitting is
 * StretchTextButton's.
 */
public class StretchTextView extends StretchTextButton {

    public StretchTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StretchTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

package mobi.elmerio.selvolix.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The text entry of the text editor; it is laid out again as its text changes.
 */
public class AutoSizableEditText extends AppCompatEditText {

    public AutoSizableEditText(Context context) {
        super(context);
    }

    public AutoSizableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoSizableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

/*
 * A ViewPager with no added behaviour: both constructors hand their arguments straight to
 * ViewPager, so code and XML layouts can create it.
 */
package mobi.elmerio.selvolix.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The app's view pager.
 */
public class ATViewPager extends ViewPager {

    public ATViewPager(Context context) {
        super(context);
    }

    public ATViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

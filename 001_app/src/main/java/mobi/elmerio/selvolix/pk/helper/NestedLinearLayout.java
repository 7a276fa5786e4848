/*
 * A LinearLayout that acts as a nested-scrolling child, so vertical finger drags on it are offered
 * to an enclosing nested-scrolling parent. Each interface method forwards to one
 * NestedScrollingChildHelper of touch type 0 (ViewCompat.TYPE_TOUCH). onTouchEvent starts nested
 * scrolling on ACTION_DOWN, sends each ACTION_MOVE distance as a pre-scroll, and stops on
 * ACTION_UP or ACTION_CANCEL.
 */
package mobi.elmerio.selvolix.pk.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class NestedLinearLayout extends LinearLayout implements androidx.core.view.NestedScrollingChild {
    /**
     * Y of the last handled event, in whole pixels; each move measures its distance from this
     * value.
     */
    public int lastMotionY;
    /**
     * Reused on every move to avoid allocating; this class never reads their contents after
     * dispatch.
     */
    public final int[] scrollConsumed = new int[2];
    public final int[] scrollOffsetInWindow = new int[2];
    public androidx.core.view.NestedScrollingChildHelper scrollingChildHelper;

    public NestedLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The helper is created lazily on this call, and nested scrolling is enabled from the
        // start.
        setNestedScrollingEnabled(true);
    }
    /**
     * Creates the helper on first use, so any method called before the field is set still gets a
     * helper.
     */
    private androidx.core.view.NestedScrollingChildHelper getScrollingChildHelper() {
        if (scrollingChildHelper == null) {
            scrollingChildHelper = new androidx.core.view.NestedScrollingChildHelper(this);
        }
        return scrollingChildHelper;
    }

    @Override
    public final boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return getScrollingChildHelper().dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public final boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return getScrollingChildHelper().dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public final boolean dispatchNestedPreScroll(int dxConsumed,
                                                 int dyConsumed,
                                                 int[] consumed,
                                                 int[] offsetInWindow) {
        return getScrollingChildHelper().dispatchNestedPreScroll(dxConsumed, dyConsumed, consumed, offsetInWindow,0);
    }

    @Override
    public final boolean dispatchNestedScroll(int dxConsumed,
                                              int dyConsumed,
                                              int dxUnconsumed,
                                              int dyUnconsumed,
                                              int[] offsetInWindow) {
        return getScrollingChildHelper()
                .dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, 0);
    }

    @Override
    public final boolean hasNestedScrollingParent() {
        return getScrollingChildHelper().hasNestedScrollingParent(0);
    }

    @Override
    public final boolean isNestedScrollingEnabled() {
        return getScrollingChildHelper().isNestedScrollingEnabled();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // The cases are the MotionEvent constants: 0 DOWN, 1 UP, 2 MOVE, 3 CANCEL.
        switch(event.getAction()){
            case 0:
                lastMotionY = (int) event.getY();
                this.startNestedScroll(View.SCROLL_AXIS_VERTICAL);
                break;
            case 1:
            case 3:
                this.stopNestedScroll();
                break;
            case 2:
                int y = (int) event.getY();
                // Positive when the finger moves up: from y 500 to 470 gives dy 30, which asks the
                // parent to scroll its content up by 30 pixels.
                int dy = lastMotionY - y;
                lastMotionY = y;
                // Only the pre-scroll phase is sent, so the parent may consume the distance; the
                // layout itself does not scroll.
                dispatchNestedPreScroll(0, dy, scrollConsumed, scrollOffsetInWindow);
                break;
            default:
                break;
        }
        // Returning true for every event keeps the whole gesture coming to this view after
        // ACTION_DOWN.
        return true;
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        getScrollingChildHelper().setNestedScrollingEnabled(enabled);
    }

    @Override
    public final boolean startNestedScroll(int axes) {
        return getScrollingChildHelper().startNestedScroll(axes, 0);
    }

    @Override
    public final void stopNestedScroll() {
        getScrollingChildHelper().stopNestedScroll(0);
    }
}

/*
 * Runnable that dismisses a tip popup later on; PopupShowTask posts it 2500 ms after showing. Both
 * type branches do the same work. If ScreenUtils does not report the activity invalid, the popup
 * is dismissed only when it is showing and its content view is still attached to a window.
 */
package app.popup;

import app.avatar4.ScreenUtils;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

public final class PopupDismissTask implements Runnable {

    public final int type;

    public final Activity activity;

    public final PopupWindow popupWindow;

    public PopupDismissTask(Activity activity, PopupWindow popupWindow, int type) {
        this.type = type;
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                // When ScreenUtils reports the activity invalid, the popup is left untouched.
                if (!ScreenUtils.isInvalid(this.activity)) {
                    PopupWindow popup = this.popupWindow;
                    boolean showing = popup.isShowing();
                    // detached starts as true, so a popup that is not showing, or has no content
                    // view, counts as detached and is not dismissed. For example, showing true
                    // with an attached content view gives detached false and dismiss runs; showing
                    // false skips the check entirely.
                    boolean detached = true;
                    if (showing) {
                        View contentView = popup.getContentView();
                        if (contentView != null) {
                            detached = !contentView.isAttachedToWindow();
                        }
                    }
                    if (!detached) {
                        popup.dismiss();
                        break;
                    } 
                } 
                break;
            // These are the same checks as type 0. The type only records which PopupShowTask
            // branch created the task.
            default:
                if (!ScreenUtils.isInvalid(this.activity)) {
                    PopupWindow popup = this.popupWindow;
                    boolean showing = popup.isShowing();
                    boolean detached = true;
                    if (showing) {
                        View contentView = popup.getContentView();
                        if (contentView != null) {
                            detached = !contentView.isAttachedToWindow();
                        }
                    }
                    if (!detached) {
                        popup.dismiss();
                        break;
                    } 
                } 
                break;
        }
    }
}

/*
 * Runnable that shows a tip popup built from a view factory and schedules its dismissal through
 * PopupDismissTask 2500 ms later. Type 0 hands the work to PopupUtils.createTipPopup. Any other
 * type builds a full-screen, centered popup itself. Both branches first check the activity and do
 * nothing when ScreenUtils reports it invalid.
 */
package app.popup;

import kotlin.jvm.functions.Function1;

import app.avatar4.ScreenUtils;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

public final class PopupShowTask implements Runnable {

    public final int type;

    public final Activity activity;

    public final View anchor;

    public final Function1 viewFactory;

    public PopupShowTask(Activity activity, View view, Function1 function, int type) {
        this.type = type;
        this.activity = activity;
        this.anchor = view;
        this.viewFactory = function;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                Activity activity = this.activity;
                if (!ScreenUtils.isInvalid(activity)) {
                    View view = this.anchor;
                    PopupWindow popupWindow = PopupUtils.createTipPopup(activity, view, this.viewFactory);
                    // The dismissal is posted on the anchor view, so it runs on that view's UI
                    // thread 2500 ms after the show.
                    view.postDelayed(new PopupDismissTask(activity, popupWindow, 0), 2500L);
                    break;
                } 
                break;
            default:
                View view2 = this.anchor;
                Activity activity2 = this.activity;
                boolean invalid = ScreenUtils.isInvalid(activity2);
                if (!invalid) {
                    View view3 = (View) this.viewFactory.invoke(activity2);
                    // MATCH_PARENT is used for both width and height, and focusable is false, so
                    // the popup covers the window without taking focus away from it.
                    PopupWindow popupWindow2 = new PopupWindow(view3, -1, -1, false);
                    popupWindow2.setBackgroundDrawable(new ColorDrawable());
                    popupWindow2.setOutsideTouchable(true);
                    // Because the popup is not touchable, touches go to the window beneath rather
                    // than to the tip.
                    popupWindow2.setTouchable(false);
                    popupWindow2.setAnimationStyle(2131952779);
                    // showAtLocation can throw a RuntimeException, for example when the anchor's
                    // window is gone. The failure is logged as an analytics event, and the
                    // dismissal is still scheduled; it then finds the popup not showing and leaves
                    // it alone.
                    try {
                        popupWindow2.showAtLocation(view2, 17, 0, 0);
                    } catch (RuntimeException e) {
                        mobi.elmerio.selvolix.analytics.FlurryEvents.logEvent("Dev_Exception", "Reason", e.getMessage(), "Function", "showTipPopupWindow");
                    }
                    view2.postDelayed(new PopupDismissTask(activity2, popupWindow2, 1), 2500L);
                    break;
                } 
                break;
        }
    }
}

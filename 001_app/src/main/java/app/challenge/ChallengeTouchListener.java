/*
 * A touch listener whose result is fixed by a mode. Modes 0 and 1 never consume the event, and any
 * other mode passes the view and event to a library handler.
 */
package app.challenge;

import android.view.MotionEvent;
import android.view.View;

public final class ChallengeTouchListener implements View.OnTouchListener {
    public final int mode;

    public ChallengeTouchListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.mode) {
            case 0:
                return false;
            case 1:
                return false;
            default:
                // The handler's boolean is returned unchanged as the consumed flag.
                return com.applovin.impl.adview.b_2.c(view, motionEvent);
        }
    }
}

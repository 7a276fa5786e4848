/*
 * Callback pair for foreground and background changes, each given the activity involved.
 */
package app.selrodex;

import android.app.Activity;

public interface ForegroundListener {

    void onForeground(Activity activity);
    void onBackground(Activity activity);
}

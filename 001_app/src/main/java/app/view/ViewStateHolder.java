/*
 * Mutable count and selection flag kept for one view. The owner passed in must itself be a View,
 * or the cast throws.
 */
package app.view;

import android.view.View;

public final class ViewStateHolder {
    public int count = 0;
    public boolean selected = false;
    public final View view;

    public ViewStateHolder(StatefulView owner) {
        this.view = (View) owner;
    }
}

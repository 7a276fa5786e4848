/*
 * Applies one change to every view in a list of animator holders, either an enabled state or an
 * alpha, each through the holder's apply with a state object built for that holder.
 */
package app.editor;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class ViewAnimator {

    public final List animators;

    public ViewAnimator(ArrayList arrayList) {
        this.animators = arrayList;
    }

    public final void setEnabledAll(boolean enabled) {
        for (AnimatorHolder holder : (List<AnimatorHolder>) animators) {
            View view = (View) holder.viewRef.get();
            // A holder whose reference yields null is skipped.
            if (view != null) {
                holder.apply(view, new GiftAdapter(0, holder, enabled));
            }
        }
    }

    public final void setAlphaAll(float alpha) {
        for (AnimatorHolder holder : (List<AnimatorHolder>) animators) {
            View view = (View) holder.viewRef.get();
            if (view != null) {
                holder.apply(view, new SelectionState(holder, alpha));
            }
        }
    }
}

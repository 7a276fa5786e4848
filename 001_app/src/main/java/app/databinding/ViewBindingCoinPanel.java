/*
 * Wraps a ConstraintLayout as a ViewBinding once required child views are confirmed. Three static
 * factories look up a fixed sequence of child IDs with ViewBindings.findChildViewById. When all
 * are found they cast the root and wrap it; otherwise they throw. Only the root is kept, so
 * getTvCommonCoin finds its text view again by ID on each call.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewBindingCoinPanel implements ViewBinding {
    /**
     * The only state kept; child views are not cached.
     */
    public final ConstraintLayout rootLayout;

    public ViewBindingCoinPanel(ConstraintLayout root) {
        this.rootLayout = root;
    }

    // Each bind method checks its required child views and reports the first one missing.
    public static ViewBindingCoinPanel bindTextPanel(View root) {
        // missingId moves to the next ID only after the current lookup succeeds, so on failure it
        // holds the first absent child.
        int missingId = 2131362063;
        if ((AppCompatImageView) ViewBindings.findChildViewById(root, 2131362063) != null) {
            missingId = 2131362064;
            if ((AppCompatTextView) ViewBindings.findChildViewById(root, 2131362064) != null) {
                // The root itself must be a ConstraintLayout, or this cast throws
                // ClassCastException.
                ConstraintLayout layout = (ConstraintLayout) root;

                return new ViewBindingCoinPanel(layout);
            }
        }
        // getResourceName turns the ID into its resource name for the message; an ID the resources
        // do not know throws Resources.NotFoundException instead.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ViewBindingCoinPanel bindIconPanel(View barrier) {
        // Checks two image views and then a text view; bindStatusPanel below runs the same three
        // checks in the same order.
        int missingId = 2131362776;
        if ((AppCompatImageView) ViewBindings.findChildViewById(barrier, 2131362776) != null) {
            missingId = 2131362903;
            if ((AppCompatImageView) ViewBindings.findChildViewById(barrier, 2131362903) != null) {
                missingId = 2131363933;
                if ((AppCompatTextView) ViewBindings.findChildViewById(barrier, 2131363933) != null) {
                    ConstraintLayout groups = (ConstraintLayout) barrier;

                    return new ViewBindingCoinPanel(groups);
                }
            }
        }
        String resourceName = barrier.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ViewBindingCoinPanel bindStatusPanel(View content) {
        int missingId = 2131362776;
        if ((AppCompatImageView) ViewBindings.findChildViewById(content, 2131362776) != null) {
            missingId = 2131362903;
            if ((AppCompatImageView) ViewBindings.findChildViewById(content, 2131362903) != null) {
                missingId = 2131363933;
                if ((AppCompatTextView) ViewBindings.findChildViewById(content, 2131363933) != null) {
                    ConstraintLayout divider = (ConstraintLayout) content;

                    return new ViewBindingCoinPanel(divider);
                }
            }
        }
        String resourceName = content.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /** The coin count text of the text panel (the second view bindTextPanel checks). */
    public AppCompatTextView getTvCommonCoin() { return rootLayout.findViewById(2131362064); }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}

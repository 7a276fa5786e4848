/*
 * Holds an icon, a CustomProgressView, an overlay view and a message text as final fields for a
 * concrete binding to fill. It observes nothing and rejects every layout variable.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import mobi.elmerio.selvolix.view.CustomProgressView;

public abstract class ProgressPanelBaseBinding extends ViewDataBinding {
    public final AppCompatImageView iconImage;
    public final CustomProgressView progressView;
    public final View overlayView;
    public final AppCompatTextView messageText;
    public ProgressPanelBaseBinding(final Object o, final View view, final AppCompatImageView iconImage, final CustomProgressView progressView, final View overlayView, final AppCompatTextView messageText) {
        // Zero local observable fields. The constructor stores the four views as passed, without
        // checking them.
        super(o, view, 0);
        this.iconImage = iconImage;
        this.progressView = progressView;
        this.overlayView = overlayView;
        this.messageText = messageText;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

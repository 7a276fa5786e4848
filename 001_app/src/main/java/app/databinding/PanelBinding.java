/*
 * Base for a panel binding that holds seven final views, including an included coin-panel binding
 * and an avatar holder. It also has three non-final fields: a color model and two
 * ObservableBoolean states.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.avatar.ViewBindingHolder;
import app.coin.ClothesColorModel;
import mobi.elmerio.selvolix.view.StretchTextView;

public abstract class PanelBinding extends ViewDataBinding {
    public static final int FLAG_NONE = 0;
    public ClothesColorModel model;
    public ObservableBoolean isEmpty;
    public final StretchTextView title;
    public final View backdrop;
    public ObservableBoolean isLoading;
    public final AppCompatImageView icon;
    public final ViewBindingCoinPanel toolbar;
    public final FrameLayout frame;
    public final ViewBindingHolder avatarView;
    public final FrameLayout overlayFrame;
    public PanelBinding(Object bindingComponent, View root, View backdrop, AppCompatImageView icon, ViewBindingCoinPanel toolbar, FrameLayout frame, ViewBindingHolder avatarView, FrameLayout overlayFrame, StretchTextView title) {
        // Reserves five observable local field slots in ViewDataBinding for a subclass to watch.
        super(bindingComponent, root, 5);
        this.backdrop = backdrop;
        this.icon = icon;
        this.toolbar = toolbar;
        this.frame = frame;
        this.avatarView = avatarView;
        this.overlayFrame = overlayFrame;
        this.title = title;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted here, so this class never sets model, isEmpty or isLoading
        // through setVariable.
        return false;
    }
}

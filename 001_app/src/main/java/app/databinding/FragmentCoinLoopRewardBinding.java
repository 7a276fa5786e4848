/*
 * Gives typed access to one screen's views: a container frame, an icon, a close button, title,
 * message and count texts, a custom progress view and a guideline inside a root ConstraintLayout.
 * inflate builds the binding from the fragment_coin_loop_reward layout through the data binding
 * runtime, which picks the concrete subclass. The constructor only stores the views it is handed,
 * and those references stay final afterwards.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import mobi.elmerio.selvolix.R;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import mobi.elmerio.selvolix.view.CustomProgressView;
import mobi.elmerio.selvolix.view.StretchTextView;

public abstract class FragmentCoinLoopRewardBinding extends ViewDataBinding {
    public static final int NONE;

    public final FrameLayout container;

    public final AppCompatImageView icon;

    public final AppCompatTextView messageText;

    public final ConstraintLayout rootLayout;

    public final CustomProgressView progressView;

    public final AppCompatImageView closeButton;

    public final StretchTextView countText;

    public final AppCompatTextView titleText;

    public final Guideline guideline;

    static {
        NONE = 0;
    }

    /**
     * Views come in a fixed positional order (container, messageText, guideline, icon,
     * progressView, closeButton, titleText, countText, rootLayout) that differs from the field
     * order. A subclass that swaps two arguments of the same type compiles but wires the wrong
     * view.
     */
    public FragmentCoinLoopRewardBinding(Object _bindingComponent, View _root,
        FrameLayout container, AppCompatTextView messageText, Guideline guideline,
        AppCompatImageView icon, CustomProgressView progressView,
        AppCompatImageView closeButton, AppCompatTextView titleText, StretchTextView countText,
        ConstraintLayout rootLayout) {
        // A local field count of 0 means no observable fields are registered for change callbacks.
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.icon = icon;
        this.messageText = messageText;
        this.rootLayout = rootLayout;
        this.progressView = progressView;
        this.closeButton = closeButton;
        this.countText = countText;
        this.titleText = titleText;
        this.guideline = guideline;
    }

    /**
     * Always false, because the layout binds no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /** Inflates layout fragment_coin_loop_reward, the layout this binding is generated for. */
    public static FragmentCoinLoopRewardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout params. The component comes from DataBindingUtil's global default.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_coin_loop_reward, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}

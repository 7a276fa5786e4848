/*
 * Base binding for the fragment_add_text layout holding an icon, a title text view and a nested
 * TextInputBinding as actionButton. A static inflate builds it for that layout. It reserves one
 * tracked local field but accepts no layout variables.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import mobi.elmerio.selvolix.R;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final AppCompatImageView icon;

    public final AppCompatTextView title;

    public final TextInputBinding actionButton;

    static {
        DEFAULT_VALUE = 0;
    }

    public IconTextBinding(final Object bindingComponent, final View view,
                           final AppCompatImageView icon, final AppCompatTextView text,
                           final TextInputBinding view2) {
        // Reserves one local field slot for change tracking, unlike the sibling bases here, which
        // pass zero.
        super(bindingComponent, view, 1);
        this.icon = icon;
        this.title = text;
        // The constructor's text parameter lands in title and view2 lands in actionButton.
        this.actionButton = view2;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /** Inflates layout fragment_add_text, the layout this binding is generated for. */
    public static IconTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates with the library's default binding component, so whatever component
        // DataBindingUtil holds as default applies here.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_add_text, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}

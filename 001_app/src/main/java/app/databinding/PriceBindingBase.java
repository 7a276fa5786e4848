/*
 * Abstract base for adapter_decoration_item. It holds an empty view, two icons, the root layout
 * and an included BaseChildrenBinding as final public fields. It reserves one observable local
 * field, which PriceItemBinding uses to hear changes from the included binding. Its inflate helper
 * returns whichever concrete binding the library builds for that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import mobi.elmerio.selvolix.R;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PriceBindingBase
		extends ViewDataBinding {

	public PriceBindingBase(final Object _bindingComponent,
							   final View _root,
							   final View dataBindingTag,
							   final androidx.appcompat.widget.AppCompatImageView dataBindingAddIcon,
							   final androidx.appcompat.widget.AppCompatImageView dataBindingIconClothes,
							   final BaseChildrenBinding dataBindingContent,
							   final androidx.constraintlayout.widget.ConstraintLayout dataBindingContentContainer) {
		// One local field, index 0, which a subclass's onFieldChange receives for the included
		// binding.
		super(_bindingComponent, _root, 1);
		this.emptyView = dataBindingTag;
		this.iconStart = dataBindingAddIcon;
		this.iconEnd = dataBindingIconClothes;
		this.pricePart = dataBindingContent;
		this.rootLayout = dataBindingContentContainer;
	}

	public final View emptyView;

	public final androidx.appcompat.widget.AppCompatImageView iconStart;

	public final androidx.appcompat.widget.AppCompatImageView iconEnd;

	public final BaseChildrenBinding pricePart;

	public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
	
	public static final int unsetId = 0;

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}

    /** Inflates layout adapter_decoration_item, the layout this binding is generated for. */
    public static PriceBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the parent is still used for layout parameters, but the root is
        // not added to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_decoration_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}

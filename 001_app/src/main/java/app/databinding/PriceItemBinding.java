/*
 * Binds adapter_decoration_item, which includes view_price_part as a nested BaseChildrenBinding,
 * and runs the child's binding inside its own. create maps six slots, with the include at slot 1,
 * and links the include as a contained binding. mDirtyFlags uses 0x2 for a full invalidation and
 * 0x1 for a whole-child change reported through local field 0. Both the pending state and
 * invalidation are also checked on, or pushed to, the child.
 */
package app.databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public final class PriceItemBinding
		extends app.databinding.PriceBindingBase {

	/**
	 * Declares the include under root slot 0: its layout name, its slot 1 and its layout resource.
	 */
	public static final ViewDataBinding.IncludedLayouts includedLayouts;
	public static final android.util.SparseIntArray sparseIds;

	public long mDirtyFlags;

	static {
		// Six slots: the root at 0, the include at 1, and the sparseIds views at 2 to 5.
		includedLayouts = new ViewDataBinding.IncludedLayouts(6);
		includedLayouts.setIncludes(0, new String[]{"view_price_part"}, new int[]{1}, new int[]{2131559066});
		sparseIds = new android.util.SparseIntArray();
		sparseIds.put(2131362764, 2);
		sparseIds.put(2131362586, 3);
		sparseIds.put(2131362889, 4);
		sparseIds.put(2131362335, 5);
	}


	// constructor
	public PriceItemBinding(
			final Object bindingComponent,
			final View root,
			final View dataBindingAddIcon,
			final androidx.appcompat.widget.AppCompatImageView dataBindingClothIcon,
			final androidx.appcompat.widget.AppCompatImageView dataBindingDiamondIcon,
			final app.databinding.BaseChildrenBinding dataBindingPrice,
			final androidx.constraintlayout.widget.ConstraintLayout dataBindingPriceLayout) {
		super(bindingComponent, root, dataBindingAddIcon, dataBindingClothIcon, dataBindingDiamondIcon, dataBindingPrice, dataBindingPriceLayout);
	}

	// methods
	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// Pending work in the included binding counts as pending here too.
		if (pricePart.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Sets the full-invalidation bit; the child is invalidated next so that both rebind in
			// one pass.
			mDirtyFlags = 0x2L;
		}
		pricePart.invalidateAll();
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		switch (localFieldId) {
			case 0: {
				// Local field 0 is the included binding.
				return onChangePricePart(fieldId, (BaseChildrenBinding) object);
			}
			default: {
				return false;
			}
		}
	}
	private boolean onChangePricePart(final int fieldId, final BaseChildrenBinding PricePart) {
		// field id 0 stands for a change of all properties
		if (fieldId == 0) {
			// Field id 0 means the whole child changed. Other ids return false and leave the flags
			// alone.
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0;
		}
		// Runs the child's pending bindings after this binding has cleared its flags.
		executeBindingsOn(pricePart);
	}

    /**
     * Builds the binding for layout adapter_decoration_item over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static PriceItemBinding create(DataBindingComponent component, View view) {
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, PriceItemBinding.includedLayouts, PriceItemBinding.sparseIds);
          // Slot 5 becomes emptyView, slot 2 iconStart, slot 4 iconEnd, slot 1 pricePart and slot
          // 0 rootLayout. Slot 3 is not passed on.
          PriceItemBinding _binding = new PriceItemBinding(component, view, 
              (android.view.View) bindings[5]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
              , (BaseChildrenBinding) bindings[1]
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
              );
          _binding.mDirtyFlags = -1;
          // Reads the include slot again as a plain ViewDataBinding; it is linked only when the
          // include was found.
          ViewDataBinding included = (ViewDataBinding) bindings[1];
          if (included != null) {
            _binding.setContainedBinding(included);
          }
          // Clears the root view's tag before setRootTag puts this binding there.
          view.setTag(null);
          _binding.setRootTag(view);
          // Sets the flags to 0x2 and invalidates the child, replacing the -1 written above.
          _binding.invalidateAll();
          return _binding;
    }
}

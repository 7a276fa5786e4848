/*
 * Binds a layout that includes view_add_text_part as a nested TextInputBinding, and drives that
 * child's binding cycle from its own. The static IncludedLayouts entry tells mapBindings to put
 * the include's binding in slot 1, and create links it as a contained binding. mDirtyFlags uses
 * bit 0x1 for a change reported by the child and bit 0x2 for a full invalidation.
 * hasPendingBindings, invalidateAll and executeBindings also consult or drive the child.
 */
package app.databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.constraintlayout.widget.Guideline;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public final class ItemAddTextBinding
		extends app.databinding.IconTextBinding {

	/**
	 * Describes the include under root slot 0: its layout name, its slot 1 in the mapped array,
	 * and its layout resource.
	 */
	public static final ViewDataBinding.IncludedLayouts includedLayouts;
	public static final android.util.SparseIntArray sparseIds;

	public long mDirtyFlags;

	static {
		// Five slots: the root at 0, the include at 1, and the sparseIds views at 2 to 4.
		includedLayouts = new ViewDataBinding.IncludedLayouts(5);
		includedLayouts.setIncludes(0, new String[]{"view_add_text_part"}, new int[]{1}, new int[]{2131559063});
		sparseIds = new android.util.SparseIntArray();
		sparseIds.put(2131362517, 2);
		sparseIds.put(2131362017, 3);
		sparseIds.put(2131362299, 4);
	}


	// constructor
	public ItemAddTextBinding(
			final Object bindingComponent,
			final View root,
			final androidx.appcompat.widget.AppCompatImageView dataBindingIconImage,
			final androidx.appcompat.widget.AppCompatTextView dataBindingTitleText,
			final TextInputBinding dataBindingActionButton) {
		super(bindingComponent, root, dataBindingIconImage, dataBindingTitleText, dataBindingActionButton);
	}

	// methods
	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// Reports pending work whenever the included binding has any, even if this binding's own
		// flags are clear.
		if (actionButton.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Sets 0x2, the full-invalidation bit, and then invalidates the child so that both
			// rebind in the same pass.
			mDirtyFlags = 0x2L;
		}
		actionButton.invalidateAll();
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		switch (localFieldId) {
			case 0: {
				// Local field 0 is the included binding; the cast assumes the library only reports
				// that child under this id.
				return onChangeActionButton(fieldId, (TextInputBinding) object);
			}
			default: {
				return false;
			}
		}
	}
	private boolean onChangeActionButton(final int fieldId, final TextInputBinding ActionButton) {
		final boolean variableSet = true;
		// field id 0 stands for a change of all properties
		if (fieldId == 0) {
			// Field id 0 means the child changed as a whole, so bit 0x1 is raised. Any other field
			// id is ignored and returns false.
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return variableSet;
		}
		return false;
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0;
		}
		// Runs the child's pending bindings after this binding clears its flags, so a nested
		// change is applied in this same pass.
		executeBindingsOn(actionButton);
	}

    /**
     * Builds the binding for layout fragment_add_text over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static ItemAddTextBinding create(DataBindingComponent component, View view) {
          // Passing includedLayouts makes the library bind the included layout and store that
          // binding in slot 1.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, ItemAddTextBinding.includedLayouts, ItemAddTextBinding.sparseIds);
          AppCompatImageView image3 = (AppCompatImageView) bindings[3];
          AppCompatTextView text4 = (AppCompatTextView) bindings[4];
          Guideline guide2 = (Guideline) bindings[2];
          TextInputBinding input1 = (TextInputBinding) bindings[1];
          // Slot 3 becomes the icon image, slot 4 the title text and slot 1 the included binding.
          // Slot 2, a Guideline, is not passed on.
          ItemAddTextBinding binding = new ItemAddTextBinding(component, view, image3, text4, input1);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          ViewDataBinding included = input1;
          if (included != null) {
            // Registers the child as contained by this binding, so the child's rebind requests go
            // through this one. This step is skipped when the include was not found.
            binding.setContainedBinding(included);
          }
          binding.setRootTag(view);
          // Resets the flags to 0x2 and invalidates the child, replacing the -1 written above.
          binding.invalidateAll();
          return binding;
    }
}

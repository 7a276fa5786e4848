package app.databinding;

import android.view.View;

/**
 * Binding with no bound variables and no mapped views.
 */
public final class SingleFlagBinding extends BaseBinding {
    public long dirtyFlags;

    @Override
    public final void d() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void j() {
        synchronized (this) {
            // Setting bit 1 schedules a pass, which then only clears the flag.
            this.dirtyFlags = 1;
        }
        p();
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public SingleFlagBinding(Object bindingComponent, int localFieldCount, View root) {
        super(bindingComponent, localFieldCount, root);
    }
}

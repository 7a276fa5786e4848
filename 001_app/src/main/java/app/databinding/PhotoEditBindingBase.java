/*
 * Abstract binding base that holds five child bindings and one overlay view for a layout built
 * from included parts. The 4 passed to super reserves four local field slots for observed objects,
 * unlike the other bases here, which reserve none. setVariable accepts no variable.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.ads.ViewHolderBinding;

public abstract class PhotoEditBindingBase extends ViewDataBinding {

    public static final int NO_ID = 0;

    @NonNull
    public final SimpleRowBinding coreBinding;
    @NonNull
    public final ViewHolderBinding loadingBinding2;
    @NonNull
    public final PhotoEditBottomBarOldBinding toolbarBinding;
    @NonNull
    public final PhotoEditBinding3 titleBarBinding;
    @NonNull
    public final StretchItemBinding bottomBarBinding;
    @NonNull
    public final View loadingOverlay;

    /**
     * The fourth argument, a plain view, becomes loadingOverlay, and the child bindings fill the
     * other positions.
     */
    public PhotoEditBindingBase(Object obj, View r, SimpleRowBinding simpleRowBinding, ViewHolderBinding photoEditLoadingBinding, PhotoEditBottomBarOldBinding profileHeaderBinding2, View v0, PhotoEditBinding3 photoEditBinding3, StretchItemBinding stretchItemBinding) {
        super(obj, r, 4);
        this.coreBinding = simpleRowBinding;
        this.loadingBinding2 = photoEditLoadingBinding;
        this.toolbarBinding = profileHeaderBinding2;
        this.loadingOverlay = v0;
        this.titleBarBinding = photoEditBinding3;
        this.bottomBarBinding = stretchItemBinding;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

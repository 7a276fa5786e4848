package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.binding.PhotoEditLoadingBinding;

/**
 * Base for the photo edit screen, holding four included child bindings plus the overlay view.
 * Subclasses supply the concrete children.
 */
public abstract class PhotoEditBindingBase extends ViewDataBinding {

    public static final int NO_ID = 0;

    @NonNull
    public final SimpleRowBinding coreBinding;
    @NonNull
    public final PhotoEditLoadingBinding loadingBinding2;
    @NonNull
    public final ProfileHeaderBinding2 toolbarBinding;
    @NonNull
    public final PhotoEditBinding3 titleBarBinding;
    @NonNull
    public final StretchItemBinding bottomBarBinding;
    @NonNull
    public final View loadingOverlay;

    public PhotoEditBindingBase(Object obj, View r, SimpleRowBinding simpleRowBinding, PhotoEditLoadingBinding photoEditLoadingBinding, ProfileHeaderBinding2 profileHeaderBinding2, View v0, PhotoEditBinding3 photoEditBinding3, StretchItemBinding stretchItemBinding) {
        // The 4 is the number of child bindings this binding listens to. It matches the four field
        // ids that subclasses route in n().
        super(obj, 4, r);
        this.coreBinding = simpleRowBinding;
        this.loadingBinding2 = photoEditLoadingBinding;
        this.toolbarBinding = profileHeaderBinding2;
        this.loadingOverlay = v0;
        this.titleBarBinding = photoEditBinding3;
        this.bottomBarBinding = stretchItemBinding;
    }
}

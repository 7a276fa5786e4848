/*
 * Groups five bindings of included layouts under one parent binding that takes no data variables;
 * the constructor reserves five local fields and keeps each child binding in a public final field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FooterBinding extends ViewDataBinding {

    public static final int defaultIndex;

    public final RoundAvatarBindingBase sheetBinding;
    public final LayoutRecommendGuideClothesBinding headerBinding;
    public final IconTripleViewBinding iconBinding;
    public final IconRowBinding footerBinding;
    public final StickerBinding emptyBinding;

    public FooterBinding(Object bindingComponent, View root, @Nullable RoundAvatarBindingBase layoutTop
            , @Nullable LayoutRecommendGuideClothesBinding imageCustom,
            @NonNull IconTripleViewBinding layoutProfile, IconRowBinding layoutSticker, @Nullable StickerBinding summaryList) {
        // Reserves five local field slots for the library's change listeners; the five child
        // bindings are stored in the fields below.
        super(bindingComponent, root, 5);
        // Names differ from the parameters: layoutTop becomes sheetBinding, imageCustom becomes
        // headerBinding and summaryList becomes emptyBinding.
        this.sheetBinding = layoutTop;
        this.headerBinding = imageCustom;
        this.iconBinding = layoutProfile;
        this.footerBinding = layoutSticker;
        this.emptyBinding = summaryList;
    }

    static {
        defaultIndex = 0;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id.
        return false;
    }
}

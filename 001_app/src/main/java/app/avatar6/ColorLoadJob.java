package app.avatar6;

import app.avatar2.AvatarDefaults;

import app.clothes.data.ClothesCategoryIndex;

import app.clothes2.ClothesSelectionState;

import app.privario.EditorViewHolder;

public final class ColorLoadJob extends P3.i_2 implements V3.p_2 {
    public final ClothesSelectionState source;

    public ColorLoadJob(ClothesSelectionState selectionState, N3.d completion) {
        super(2, completion);
        this.source = selectionState;
    }

    @Override
    public final N3.d create(Object value, N3.d completion) {
        return new ColorLoadJob(source, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ColorLoadJob) create((coroutines.D_2) scope, (N3.d) completion)).invokeSuspend(J3.o_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        v.a_2.A(result);
        AvatarHelper helper = AvatarHelper.INSTANCE;
        // hasChanges picks which getImageByGender result is read; its container supplies the
        // defaults.
        boolean hasChanges = source.hasChanges;
        AvatarDefaults defaults = (AvatarDefaults) EditorViewHolder.getInstance().getImageByGender(hasChanges).container;
        // Throws ClassCastException if those defaults are not a ClothesCategoryIndex.
        return (ClothesCategoryIndex) defaults.getDefaults();
    }
}

package app.avatar6;

import app.avatar2.AvatarDefaults;

import app.clothes2.ClothesSelectionState;

import app.privario.EditorViewHolder;

import app.clothes.ClothesListResult;

public final class MaskJob extends P3.i_2 implements V3.p_2 {
    public final ClothesSelectionState source;

    public MaskJob(ClothesSelectionState selectionState, N3.d completion) {
        super(2, completion);
        this.source = selectionState;
    }

    @Override
    public final N3.d create(Object value, N3.d completion) {
        return new MaskJob(source, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((MaskJob) create((coroutines.D_2) scope, (N3.d) completion)).invokeSuspend(J3.o_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        v.a_2.A(result);
        AvatarHelper helper = AvatarHelper.INSTANCE;
        // Same lookup as ColorPaletteJob, but the titleBar field is used instead of container.
        AvatarDefaults defaults = (AvatarDefaults) EditorViewHolder.getInstance().getImageByGender(source.hasChanges).titleBar;
        // The defaults must be a ClothesListResult or the cast throws ClassCastException.
        return (ClothesListResult) defaults.getDefaults();
    }
}

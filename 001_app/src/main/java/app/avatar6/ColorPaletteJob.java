/*
 * Looks up the default ClothesCategoryIndex for a clothes selection inside a coroutine, by the
 * same chain as ColorLoadJob: hasChanges selects an image through the EditorViewHolder singleton,
 * and the defaults of that image's container are returned.
 */
package app.avatar6;

import app.avatar2.AvatarDefaults;

import app.clothes.data.ClothesCategoryIndex;

import app.clothes2.ClothesSelectionState;

import app.privario.EditorViewHolder;

public final class ColorPaletteJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ClothesSelectionState source;

    public ColorPaletteJob(ClothesSelectionState selectionState, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.source = selectionState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // A new instance shares the captured selection state; the value argument is ignored.
        return new ColorPaletteJob(source, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ColorPaletteJob) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        AvatarHelper helper = AvatarHelper.INSTANCE;
        boolean hasChanges = source.hasChanges;
        // The casts to AvatarDefaults and ClothesCategoryIndex fail with ClassCastException on any
        // other type.
        AvatarDefaults defaults = (AvatarDefaults) EditorViewHolder.getInstance().getImageByGender(hasChanges).container;
        return (ClothesCategoryIndex) defaults.getDefaults();
    }
}

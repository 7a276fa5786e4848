/*
 * Fetches the default ClothesCategoryIndex for the selection as a coroutine body. The selection's
 * hasChanges flag is passed to getImageByGender on the EditorViewHolder singleton, and the
 * container of the returned object supplies the defaults. ColorPaletteJob does the same steps.
 */
package app.avatar6;

import app.avatar2.AvatarDefaults;

import app.clothes.data.ClothesCategoryIndex;

import app.clothes2.ClothesSelectionState;

import app.privario.EditorViewHolder;

public final class ColorLoadJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ClothesSelectionState source;

    public ColorLoadJob(ClothesSelectionState selectionState, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.source = selectionState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new ColorLoadJob(source, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ColorLoadJob) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        AvatarHelper helper = AvatarHelper.INSTANCE;
        boolean hasChanges = source.hasChanges;
        // Both casts here throw ClassCastException if the container or its defaults are of another
        // type; the lookup runs in one step, with no suspension.
        AvatarDefaults defaults = (AvatarDefaults) EditorViewHolder.getInstance().getImageByGender(hasChanges).container;
        return (ClothesCategoryIndex) defaults.getDefaults();
    }
}

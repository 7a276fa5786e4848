/*
 * Fetches a ClothesListResult of defaults for the selection as a coroutine body; that is the type
 * BitmapRenderJob takes as its second input. The hasChanges flag picks an image through
 * getImageByGender on EditorViewHolder, and the image's titleBar, not its container as in
 * ColorLoadJob, supplies the defaults.
 */
package app.avatar6;

import app.avatar2.AvatarDefaults;

import app.clothes2.ClothesSelectionState;

import app.privario.EditorViewHolder;

import app.clothes.ClothesListResult;

public final class MaskJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ClothesSelectionState source;

    public MaskJob(ClothesSelectionState selectionState, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.source = selectionState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new MaskJob(source, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((MaskJob) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        AvatarHelper helper = AvatarHelper.INSTANCE;
        // A titleBar or defaults of another type makes the casts throw ClassCastException.
        AvatarDefaults defaults = (AvatarDefaults) EditorViewHolder.getInstance().getImageByGender(source.hasChanges).titleBar;
        return (ClothesListResult) defaults.getDefaults();
    }
}

/*
 * Kotlin suspend lambda that writes a captured bitmap as a PNG to the file path AvatarUtils
 * derives from a clothes selection state. create copies both captured values into a new instance
 * bound to the given completion, and invoke builds that instance and runs its body at once.
 */
package app.avatar4;

import android.graphics.Bitmap;

import app.avatar.render.AvatarUtils;
import app.clothes2.ClothesSelectionState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.util4.DataUtils;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import java.io.File;

public final class BitmapToFileSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap bitmap;
    public final ClothesSelectionState clothesState;

    public BitmapToFileSaver(Bitmap bitmap, ClothesSelectionState clothesState, Continuation continuation) {
        // Arity 2 matches the Function2 shape of a coroutine body, which takes a scope plus a
        // continuation.
        super(2, continuation);
        this.bitmap = bitmap;
        this.clothesState = clothesState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new BitmapToFileSaver(bitmap, clothesState, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        BitmapToFileSaver saver = (BitmapToFileSaver) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend's return value is dropped, and Unit is returned whatever the body
        // produced.
        saver.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        DataUtils.throwFailure(result);
        File targetFile = new File(AvatarUtils.getPatoItemPath(clothesState));
        AvatarUtils.saveBitmapPng(bitmap, targetFile, 100);
        return Unit.INSTANCE;
    }
}

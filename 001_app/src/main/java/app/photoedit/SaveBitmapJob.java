/*
 * Coroutine body that makes sure a directory exists and then writes a bitmap to a file, passing
 * along the presenter's dirty flag. All four inputs are captured fields, copied into a fresh
 * instance by create each time invoke runs it.
 */
package app.photoedit;

import android.graphics.Bitmap;

import java.io.File;

import app.util4.DataUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SaveBitmapJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Bitmap $bitmap;
    public final File $file;
    public final String $path;
    public final ShapeEditPresenter this$0;

    public SaveBitmapJob(String str, Bitmap bitmap, File file, ShapeEditPresenter shapeEditPresenter, Continuation continuation) {
        super(2, continuation);
        $path = str;
        $bitmap = bitmap;
        $file = file;
        this.this$0 = shapeEditPresenter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveBitmapJob(this.$path, this.$bitmap, this.$file, this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaveBitmapJob job = (SaveBitmapJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override 
    public final Object invokeSuspend(Object irregular) {
        DataUtils.throwFailure(irregular);
        // mkdirs returns false when the directory already exists or cannot be made; the result is
        // ignored and the save is attempted either way.
        new File($path).mkdirs();
        // The presenter is kept rather than its flag value, so isDirty is read when the job runs,
        // not when it is built.
        boolean isDirty = this.this$0.isDirty;
        DataUtils.saveBitmap($bitmap, $file, isDirty);
        return Unit.INSTANCE;
    }
}

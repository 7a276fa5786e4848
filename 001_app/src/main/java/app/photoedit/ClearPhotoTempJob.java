/*
 * Coroutine body that, on each run, builds the temp folder path and hands it to a
 * directory-clearing helper; invoke creates a fresh instance through create and runs it at once.
 */
package app.photoedit;

import java.io.File;

import app.avatar.render.AvatarUtils;
import app.util4.DataUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine that empties the photoEditTemp folder under the Selvolix directory.
 */
public final class ClearPhotoTempJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public ClearPhotoTempJob(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored because the job captures nothing; arity 2 matches the
        // two-argument invoke.
        return new ClearPhotoTempJob(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ClearPhotoTempJob job = (ClearPhotoTempJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend has no suspension point, so its work runs within this call and invoke
        // always returns Unit.
        job.invokeSuspend(unit);
        return unit;
    }

    @Override 
    public final Object invokeSuspend(Object irregular) {
        DataUtils.throwFailure(irregular);
        // For a base directory of /data/x this gives /data/x/photoEditTemp on Android, where
        // File.separator is a slash.
        String path = AvatarUtils.getSelvolixDir() + File.separator + "photoEditTemp";
        AvatarUtils.deleteDirContents(path);
        return Unit.INSTANCE;
    }
}

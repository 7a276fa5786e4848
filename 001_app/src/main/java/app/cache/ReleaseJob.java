/*
 * Coroutine body that checks whether an image source can be opened. It opens the stream, closes it
 * at once, and returns the outcome as a Boolean.
 */
package app.cache;

import app.glide.ImageSource;

import app.util4.DataUtils;

import java.io.Closeable;
import java.io.IOException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ReleaseJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ImageSource request;

    public ReleaseJob(ImageSource imageSource, Continuation continuation) {
        super(2, continuation);
        this.request = imageSource;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance with create and runs it with Unit, so the caller gets the
        // Boolean back directly.
        return ((ReleaseJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReleaseJob(this.request, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean z = false;
        DataUtils.throwFailure(obj);
        String currentKey = TaskQueue.currentKey;
        ImageSource imageSource = this.request;
        // Starting at null lets the catch tell which step threw. If openStream throws, the
        // variable is never assigned and false is returned. Example: if openStream succeeds and
        // close throws IOException, the variable is non-null, the catch falls through, and the
        // result is true. Exceptions other than IOException propagate.
        Closeable closeable = null;
        try {
            closeable = imageSource.openStream();
            closeable.close();
        } catch (IOException unused) {
            // Failing to open means the source is unavailable; a failed close is ignored
            if (closeable == null) {
                return Boolean.valueOf(z);
            }
        }
        z = true;
        return Boolean.valueOf(z);
    }
}

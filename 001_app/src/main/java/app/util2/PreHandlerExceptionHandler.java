/*
 * Coroutine exception handler that, on API levels 26 and 27 only, hands each exception to the
 * handler returned by Thread.getUncaughtExceptionPreHandler. On other levels it does nothing. The
 * reflected Method is cached in _preHandler after the first call, so later exceptions skip the
 * lookup.
 */
package app.util2;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import android.os.Build;

import kotlinx.coroutines.CoroutineExceptionHandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class PreHandlerExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    /**
     * Holds this object as a marker meaning "not looked up yet", and afterwards the found Method
     * or null. It is volatile so a lookup made on one thread is visible to others.
     */
    private volatile Object _preHandler;

    // On API 26 and 27 the exception is also passed to Thread's uncaught exception pre-handler, looked up once by reflection.
    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        Method method;
        Object preHandler;
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler;
        int i = Build.VERSION.SDK_INT;
        if (26 <= i && i < 28) {
            Object obj = this._preHandler;
            if (obj != this) {
                method = (Method) obj;
            } else {
                try {
                    method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler", new Class[0]);
                    // The method is only usable if it is public and static, because it is invoked
                    // with a null receiver. Any other result, or a lookup failure, caches null.
                    if (!Modifier.isPublic(method.getModifiers()) || !Modifier.isStatic(method.getModifiers())) {
                        method = null;
                    }
                } catch (Throwable unused) {
                    method = null;
                }
                this._preHandler = method;
            }
            if (method != null) {
                // Access or invocation failures surface as a RuntimeException thrown out of
                // handleException.
                try { preHandler = method.invoke(null, new Object[0]); } catch (IllegalAccessException | InvocationTargetException e) { throw new RuntimeException(e); }
            } else {
                preHandler = null;
            }
            if (preHandler instanceof Thread.UncaughtExceptionHandler) {
                uncaughtExceptionHandler = (Thread.UncaughtExceptionHandler) preHandler;
            } else {
                uncaughtExceptionHandler = null;
            }
            if (uncaughtExceptionHandler != null) {
                uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), th);
            }
        }
    }

    public PreHandlerExceptionHandler() {
        super(CoroutineExceptionHandler.Key);
        this._preHandler = this;
    }
}

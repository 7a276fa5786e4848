/*
 * Suspend lambda that asks Glide for a file for the captured path and returns its absolute path,
 * or null when anything throws. create copies the path into a new instance, and invoke returns the
 * body's string.
 */
package app.avatar4;

import kotlin.Unit;
import app.di.BaseApplication;
import kotlin.jvm.functions.Function2;
import app.util4.DataUtils;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import java.io.File;

// 通过Glide获取文件并返回其绝对路径的携程
public final class ResolveFilePathCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    
    // 待加载的资源路径
    public final String path;
    public ResolveFilePathCoroutine(String path, Continuation continuation) {
        super(2, continuation);
        this.path = path;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ResolveFilePathCoroutine(path, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ResolveFilePathCoroutine) create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        DataUtils.throwFailure(result);
        // Stays null when loading throws, including when get() yields no file.
        String absolutePath = null;
        try {
            // Integer.MIN_VALUE for both sizes is Glide's original-size value, and get() blocks
            // the calling thread until the request finishes or fails.
            File file = (File) com.bumptech.glide.Glide.with(BaseApplication.instance).asFile().load(path).submit(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
            absolutePath = file.getAbsolutePath();
        } catch (Exception localException) {
            // 忽略文件解析异常
        }
        return absolutePath;
    }
}

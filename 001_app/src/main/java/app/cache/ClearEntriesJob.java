/*
 * Coroutine body that settles one image-source download. Unless the source was cancelled, it calls
 * every listener registered under the source's cache key, erases that key from each TaskQueue
 * table, and then asks TaskQueue to start the next job. The only state it touches is TaskQueue's
 * static maps and sets, which the rest of the queue shares.
 */
package app.cache;

import app.glide.ImageSource;

import app.util4.DataUtils;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ClearEntriesJob extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * When true, every listener receives onFile; when false, each receives onFailed.
     */
    public final boolean notifyOnly;
    public final ImageSource request;

    public ClearEntriesJob(ImageSource imageSource, boolean notifyOnly, Continuation continuation) {
        super(2, continuation);
        this.request = imageSource;
        this.notifyOnly = notifyOnly;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance through create and runs it with Unit as the resume
        // value.
        return ((ClearEntriesJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearEntriesJob(this.request, this.notifyOnly, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        FileCallback listener;
        DataUtils.throwFailure(obj);
        ImageSource imageSource = this.request;
        if (!imageSource.isCancelled()) {
            String currentKey = TaskQueue.currentKey;
            String key = imageSource.getCacheKey();
            LinkedHashMap listenersByKey = TaskQueue.listenersByKey;
            // Listeners are called before listenersByKey drops the key, because after that the set
            // can no longer be reached. A key with no listeners goes straight to cleanup.
            LinkedHashSet listeners = (LinkedHashSet) listenersByKey.get(key);
            if (listeners != null) {
                Iterator it = listeners.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    listener = (FileCallback) it.next();
                    if (this.notifyOnly) {
                        listener.onFile();
                    } else {
                        listener.onFailed();
                    }
                }
            }
            TaskQueue.tasksByKey.remove(key);
            listenersByKey.remove(key);
            // The key is removed from every group's set, but a group entry left empty stays in
            // keysByGroup.
            Iterator it2 = TaskQueue.keysByGroup.entrySet().iterator();
            while (it2.hasNext()) {
                ((LinkedHashSet) ((Map.Entry) it2.next()).getValue()).remove(key);
            }
            TaskQueue.runningKeys.remove(key);
        }
        // Runs even for a cancelled source, so the queue keeps moving when cleanup is skipped.
        TaskQueue.enqueue(null);
        return Unit.INSTANCE;
    }
}

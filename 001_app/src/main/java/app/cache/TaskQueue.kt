/*
 * Tracks prefetch requests by cache key, grouped under a caller key, and starts prefetchTask on
 * GlobalScope for at most three cache keys at a time. register must come first, because enqueue
 * reads requests from tasksByKey. enqueue(null) fills a free slot, preferring the current group.
 * enqueue(task) starts that task, evicting the oldest running one when full.
 */
package app.cache

import app.glide.ImageSource
import app.sticker.source.FileImageSource
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal object TaskQueue {
    @JvmField val tasksByKey = LinkedHashMap<String, ImageSource>()
    @JvmField val listenersByKey = LinkedHashMap<String, LinkedHashSet<FileCallback>>()
    @JvmField val keysByGroup = LinkedHashMap<String, LinkedHashSet<String>>()
    @JvmField val runningKeys = LinkedHashSet<String>()
    @JvmField var currentKey: String? = null

    fun register(request: FileImageSource, key: String, listener: FileCallback) {
        val cacheKey = request.getCacheKey()
        // The first request seen for a cache key is kept; duplicates only add their group link and
        // listener.
        if (cacheKey !in tasksByKey) tasksByKey[cacheKey] = request
        keysByGroup.getOrPut(key) { LinkedHashSet() }.add(cacheKey)
        listenersByKey.getOrPut(cacheKey) { LinkedHashSet() }.add(listener)
    }

    @JvmStatic
    fun enqueue(task: FileImageSource?) {
        val scope = GlobalScope
        if (task == null) {
            if (runningKeys.size >= 3) return
            // 优先取当前分组中未运行的任务，否则取任意分组中的
            val next = currentKey?.let { keysByGroup[it] }?.firstOrNull { it !in runningKeys }
                ?.let { tasksByKey[it] }
                ?: keysByGroup.values.flatten().firstOrNull { it !in runningKeys }
                    ?.let { tasksByKey[it] }

            next?.let {
                runningKeys.add(it.getCacheKey())
                scope.launch {
                    prefetchTask(it)
                }
            }
            return
        }

        if (task.getCacheKey() in runningKeys) return
        // 运行数已满时取消最早开始的任务
        if (runningKeys.size >= 3) {
            // runningKeys keeps insertion order, so its first element is the earliest started;
            // with A, B, C running and D arriving, A is cancelled and D added.
            runningKeys.firstOrNull()?.let { running ->
                runningKeys.remove(running)
                tasksByKey[running]?.cancel()
            }
        }
        runningKeys.add(task.getCacheKey())
        scope.launch {
            prefetchTask(task)
        }
    }

}

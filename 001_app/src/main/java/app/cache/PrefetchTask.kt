package app.cache

import app.glide.ImageSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("UNCHECKED_CAST")
internal suspend fun prefetchTask(request: ImageSource) {
    // 先在后台调度器上检查文件
    val found = withContext(Dispatchers.IO, ReleaseJob(request, null) as suspend CoroutineScope.() -> Boolean)

    // 检查结果交给主线程处理
    // A source that opened tells its listeners the file is ready; one that failed tells them it
    // was dropped.
    withContext(Dispatchers.Main, ClearEntriesJob(request, found, null) as suspend CoroutineScope.() -> Unit)
}

package app.cache

import app.glide.ImageSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun prefetchTask(request: ImageSource) {
    // 先在后台调度器上检查文件
    val found = withContext(Dispatchers.IO) {
        request.containsWithIndex
    }

    // 检查结果交给主线程处理
    withContext(Dispatchers.Main) {
        // Only a missing entry starts a load; a found one does nothing.
        if (!found) request.startAsync()
    }
}

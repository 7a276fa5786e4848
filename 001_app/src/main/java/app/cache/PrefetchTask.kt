package app.cache

import app.glide.ImageSource
import f4.N_2
import app.queue.o_2
import kotlinx.coroutines.withContext

internal suspend fun prefetchTask(request: ImageSource) {
    // 先在后台调度器上检查文件
    val found = withContext(N_2.a) {
        request.containsWithIndex
    }

    // 检查结果交给主线程处理
    withContext(o_2.a) {
        // Only a missing entry starts a load; a found one does nothing.
        if (!found) request.startAsync()
    }
}

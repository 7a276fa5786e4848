package app.avatar4

import androidx.lifecycle.Observer

/**
 * 自定义 LiveData Observer，实现事件只被消费一次。
 */
class EventObserver<T>(private val onEventUnhandled: (T) -> Any?) : Observer<Event<out T>?> {

    /**
     * 当 LiveData 发出新值时调用。
     */
    override fun onChanged(event: Event<out T>?) {
        if (event == null) return
        // The first delivery marks the event consumed; later deliveries, including those to other
        // observers, get nothing.
        val content: T? = if (event.isCompleted) {
            null // 事件已消费，返回 null
        } else {
            event.isCompleted = true // 标记事件为已消费
            event.value as T? // 获取事件内容
        }

        // A null payload is still marked consumed but never reaches the callback.
        content?.let {
            // 内容不为 null 时调用回调
            onEventUnhandled(it)
        }
    }
}

package app.avatar4;

/**
 * The value is fixed at creation; isCompleted starts false and can be set later.
 */
public final class Event<T> {
    
    /**
     * 事件携带的数据
     */
    public final T value;
    
    /**
     * 事件完成标记
     */
    public boolean isCompleted;

    public Event(T value) {
        this.value = value;
    }

    /** Returns the value on the first call and marks the event consumed; null afterwards. */
    public T getContentIfNotHandled() {
        if (isCompleted) {
            return null;
        }
        isCompleted = true;
        return value;
    }
}

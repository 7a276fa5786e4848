package app.avatar4;

/**
 * The value is fixed at creation; isCompleted starts false and can be set later.
 */
public final class Event {
    
    /**
     * 事件携带的数据
     */
    public final Object value;
    
    /**
     * 事件完成标记
     */
    public boolean isCompleted;

    public Event(Object value) {
        this.value = value;
    }
}

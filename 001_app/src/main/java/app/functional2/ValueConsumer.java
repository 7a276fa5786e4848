/*
 * Generic callback that takes one typed value and returns nothing.
 */
package app.functional2;

/** 单参数消费者接口 */
public interface ValueConsumer<T> {
    void accept(T value);
}

/*
 * Callback that takes two untyped arguments and returns nothing.
 */
package app.functional2;

/**
 * 双参数消费功能接口
 */
public interface PairConsumer {
    void accept(Object arg1, Object arg2);
}

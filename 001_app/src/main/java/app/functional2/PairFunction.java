/*
 * Function that combines two untyped arguments into one untyped result.
 */
package app.functional2;

/**
 * 双参数函数式接口
 */
public interface PairFunction {
    Object apply(Object arg1, Object arg2);
}

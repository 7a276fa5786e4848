/*
 * Function that maps one untyped input to one untyped output.
 */
package app.functional2;

/**
 * 函数式接口 - 映射器
 */
public interface ValueMapper {
    Object apply(Object input);
}

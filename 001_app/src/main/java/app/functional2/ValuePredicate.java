package app.functional2;

/**
 * 函数式接口 - 断言 [predicate]
 */
public interface ValuePredicate {
    /**
     * Returns true when the untyped argument passes the implementer's test.
     */
    boolean test(Object obj);
}

/*
 * The kind of test: hair, pose, or any other kind.
 */
package app.coin.price;

public enum TestType {
    TEST_HAIR_TYPE,
    TEST_POSE_TYPE,
    OTHER_TYPE
}

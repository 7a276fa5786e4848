package app.dispatch3

/**
 * The avatar price test's tiers; AvatarViewModel prices by ordinal (0 keeps the current prices).
 */
enum class PriceTest {
    Current,
    Test1,
    Test2
}

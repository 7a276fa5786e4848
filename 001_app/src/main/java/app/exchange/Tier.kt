package app.exchange

/** The three diamond-to-coin exchange tiers; AppHelpers gives each its cost, reward and art. */
enum class Tier {
    TIER_1,
    TIER_2,
    TIER_3
}

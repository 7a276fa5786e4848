package experiment

/**
 * The price experiment group of this install (Analytics2.getCurrentGroup()). PriceUtils reads the
 * ordinal: groups 1 and 2 sell items that have a diamond price for diamonds, and the last group
 * uses the inflated diamond price and raises coin prices.
 */
enum class Analytics2Type {
    Default,
    MoreDiamondItems,
    MoreDiamondItemsHighDiamondPricing,
    MoreDiamondItemsHighDiamondPricingCoinInflation
}

package recommend

/**
 * One group of items recommended after an avatar is saved: its name ("Clothes", "Beauty",
 * "Accessory", "Background" or "Decoration") and the items, in the order they are shown.
 */
data class RecommendGroup(val name: String, val items: List<Any?>)

package ads

/** An ad placement: the id its loaded ad is cached under. */
class AdPlacement(@JvmField val id: String)

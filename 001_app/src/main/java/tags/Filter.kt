package tags

/**
 * One style tag of an outfit with its score, e.g. ("casual", 3); AvatarHelper keeps them sorted
 * so that index 0 is the outfit's top style.
 */
class Filter(@JvmField val tag: String, @JvmField val value: Int)

package options

/** One option of TopicQueue's flag set (built from one flag; kind tells them apart). */
class OptionFlag(@JvmField val enabled: Boolean, @JvmField val kind: Int)

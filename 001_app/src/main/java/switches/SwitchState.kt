package switches

/** One on/off setting of TopicQueue's flag set (built from one flag; kind tells the five apart). */
class SwitchState(@JvmField val enabled: Boolean, @JvmField val kind: Int)

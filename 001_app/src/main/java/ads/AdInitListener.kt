package ads

/** Told once the ad SDK has finished initialising (MultiCallback's SDK init listener). */
typealias AdInitListener = () -> Unit

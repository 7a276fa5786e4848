package callbacks

/** Carries the screen a posted result is for (GameSetupRunnable mode 1: the multi-face preview panel). */
class ResultAdapter(@JvmField val host: Any?)

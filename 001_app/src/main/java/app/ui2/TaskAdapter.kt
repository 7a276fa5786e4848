package app.ui2

/**
 * Run once the ads SDK has finished initializing (ActionLambda kind 3 calls it last, after the
 * listeners, caches and preloads are set up); nothing more is left to do by then.
 */
class TaskAdapter : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
    }
}

package app.ui.recyclerfx

/** A deferred piece of work run once by whoever holds it (app.clothes3.ClothesApplier). */
interface Action {
    fun execute()
}

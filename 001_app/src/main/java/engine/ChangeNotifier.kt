package engine

/** Told that the values it shows have changed. */
interface ChangeNotifier {
    fun notifyChanged()
}

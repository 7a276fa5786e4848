package checks

/** Argument checks: a required value that is null fails with the parameter's name. */
object BundleUtils {
    @JvmStatic
    fun requireValue(value: Any?, name: String) {
        if (value == null) throw NullPointerException("Parameter specified as non-null is null: $name")
    }
}

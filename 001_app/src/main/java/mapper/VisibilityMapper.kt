package mapper

/**
 * The test-solution provider's state (1 not initialised, 2 initialising, 3 initialised, 4 failed)
 * as the ordinal that ModeIds.INDEX_ORDER is indexed by.
 */
object VisibilityMapper {
    @JvmStatic
    fun map(state: Int): Int = state - 1
}

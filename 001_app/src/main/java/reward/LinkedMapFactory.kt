/*
 * Creates a new LinkedHashMap per call, the initializer for RewardClaimStore's lazy cache.
 */
package reward

class LinkedMapFactory : Function0<MutableMap<String, List<String>>> {
    override fun invoke() = LinkedHashMap<String, List<String>>()

    companion object {
        val instance = LinkedMapFactory()
    }
}

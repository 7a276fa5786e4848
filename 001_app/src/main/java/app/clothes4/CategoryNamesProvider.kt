/*
 * Supplies the fixed, ordered list of clothes category keys and serves as a lazy factory for
 * ClothesUtils.
 */
package app.clothes4

object CategoryNamesProvider : () -> List<String> {
    override fun invoke(): List<String> {
        return listOf(
            "tops",
            "coat",
            "pants",
            "jumpsuits",
            "shoes",
            "glasses",
            "necklace",
            "accessory")
    }
}

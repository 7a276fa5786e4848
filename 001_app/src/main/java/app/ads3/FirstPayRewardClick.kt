/*
 * Click action for the first-pay reward page; every type value dismisses the fragment.
 */
package app.ads3

internal class FirstPayRewardClick(private val fragment: FirstPayRewardFragment, private val type: Int) :
    () -> Unit {
    override fun invoke() {
        when (type) {
            0 -> {
                fragment.dismiss()
            }

            else -> {
                fragment.dismiss()
            }
        }
    }
}

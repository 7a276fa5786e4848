/*
 * Wraps a zero-argument callback that, by mode, hands the unlock-clothes dialog fragment to
 * buyClothes699 or buyClothes099, or dismisses the dialog.
 */
package app.ads3

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class DeferredAction(val fragment: UnlockClothesDialogFragment, val mode: Int): Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // Modes 0 and 2 both go to buyClothes699, and 1 and 3 to buyClothes099. Any other mode,
        // such as 4 or -1, only dismisses the dialog.
        when (mode) {
            0 ->{
                buyClothes699(fragment)
            }
            1 ->{
                buyClothes099(fragment)
            }
            2 ->{
                buyClothes699(fragment)
            }
            3 ->{
                buyClothes099(fragment)
            }
            else -> {
                fragment.dismiss()
            }
        }
    }
}

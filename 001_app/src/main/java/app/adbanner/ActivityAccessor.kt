package app.adbanner

import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import app.ads3.SubsNoAdsDialogFragment

/**
 * Kind 0 shows the no-ads dialog; the other even kinds supply the activity's default
 * creation extras and the odd ones its view model store.
 */
class ActivityAccessor(
    @JvmField val activity: ComponentActivity,
    @JvmField val kind: Int,
) : () -> Any {
    /**
     * Kind 0 casts the activity to AppCompatActivity, so any other ComponentActivity fails here
     * with ClassCastException.
     */
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val dialog = SubsNoAdsDialogFragment()
                val fragmentManager = (activity as AppCompatActivity).supportFragmentManager
                dialog.showDialogFragment(fragmentManager)
                return Unit
            }
            // Only the even kinds 2 to 28 get creation extras; odd, negative and larger values all
            // fall to the view model store.
            2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28 -> return activity.defaultViewModelCreationExtras
            else -> return activity.viewModelStore
        }
    }
}

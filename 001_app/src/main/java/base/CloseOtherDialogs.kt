package base

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

/**
 * Before a purchase flow starts from a dialog, every other dialog shown beside it (in the same
 * fragment manager) is dismissed; the dialog itself stays.
 */
fun closeOtherDialogs(fragment: Fragment) {
    for (other in fragment.parentFragmentManager.fragments) {
        if (other !== fragment && other is DialogFragment) {
            other.dismissAllowingStateLoss()
        }
    }
}

package ownerproviders

import androidx.fragment.app.Fragment

/**
 * A fragment's view-model owner producer, picked by kind: 29 gives the hosting activity's store
 * (an activity-scoped view model); the others give the fragment itself as the owner.
 */
class OwnerFragmentProvider(val fragment: Fragment, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        29 -> fragment.requireActivity().viewModelStore
        else -> fragment
    }
}

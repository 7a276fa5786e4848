/*
 * Supplies, by caseIndex, the hosting activity's view-model store, creation extras or default
 * factory, or the fragment itself. These feed lazy view-model delegates such as those in
 * RecommendPurchaseFragment, which uses cases 0, 1 and 2.
 */
package app.avatar8

import androidx.fragment.app.Fragment

// producers for view models scoped to the hosting activity, or the fragment itself
public class ViewModelOwnerProvider(
    val fragment: Fragment,
    val caseIndex: Int
) : () -> Any? {
    /**
     * requireActivity throws IllegalStateException when the fragment is not attached, so these
     * cases may only be invoked while it is attached, as on a delegate's first access. Any index
     * above 18, or below 0, falls through to the activity's factory.
     */
    override fun invoke(): Any? = when (caseIndex) {
        0 -> fragment.requireActivity().defaultViewModelCreationExtras
        1 -> fragment.requireActivity().defaultViewModelProviderFactory
        2 -> fragment
        3 -> fragment.requireActivity().viewModelStore
        4 -> fragment.requireActivity().defaultViewModelCreationExtras
        5 -> fragment.requireActivity().defaultViewModelProviderFactory
        6 -> fragment.requireActivity().viewModelStore
        7 -> fragment.requireActivity().defaultViewModelCreationExtras
        8 -> fragment.requireActivity().defaultViewModelProviderFactory
        9 -> fragment
        10 -> fragment
        11 -> fragment.requireActivity().viewModelStore
        12 -> fragment.requireActivity().defaultViewModelCreationExtras
        13 -> fragment.requireActivity().defaultViewModelProviderFactory
        14 -> fragment.requireActivity().viewModelStore
        15 -> fragment.requireActivity().defaultViewModelCreationExtras
        16 -> fragment.requireActivity().defaultViewModelProviderFactory
        17 -> fragment.requireActivity().viewModelStore
        18 -> fragment.requireActivity().defaultViewModelCreationExtras
        else -> fragment.requireActivity().defaultViewModelProviderFactory
    }
}

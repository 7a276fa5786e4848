package app.provider

import androidx.fragment.app.Fragment

/**
 * The producers behind a fragment's view-model lazies: kind 9 is the fragment itself as the owner
 * (viewModels()); 3, 6, 10, 16 and 21 the activity's store, 4, 7, 11, 17 and 22 its creation extras, 5, 8, 12, 18 and 23
 * its factory (activityViewModels()).
 */
class OwnerFragmentProvider<T>(private val fragment: Fragment, private val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        3, 6, 10, 16, 21, 29 -> fragment.requireActivity().viewModelStore
        4, 7, 11, 17, 22 -> fragment.requireActivity().defaultViewModelCreationExtras
        5, 8, 12, 18, 23 -> fragment.requireActivity().defaultViewModelProviderFactory
        else -> fragment
    } as T
}

/*
 * Supplies, by kind, either the fragment itself or one of three view-model pieces looked up
 * through StringUtils: the store, the default creation extras or the default factory. These
 * lookups recur in that fixed order in the runs 1 to 3, 7 to 9, and from 15 onward, so each run
 * yields a matching store, extras and factory. The result is typed Any?, so callers must cast it
 * to what their kind returns.
 */
package app.photo.ui

import androidx.fragment.app.Fragment
import app.avatar.mapping.StringUtils
import kotlin.jvm.internal.Lambda

// kind selects whether the fragment itself or one of its activity's view-model parts is supplied
class FragmentProviderLambda(val fragment: Fragment, val kind: Int) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            // Kinds 0, 4, 5, 6 and 10 to 14 return the fragment unchanged, and nothing is looked
            // up.
            0 -> return fragment
            // Store lookups happen at kinds 1, 7, 15, 18, 21, 24 and 27.
            1 -> return StringUtils.getViewModelStore(fragment, "requireActivity().viewModelStore")
            // Creation-extras lookups happen at kinds 2, 8, 16, 19, 22, 25 and 28.
            2 -> return StringUtils.getDefaultCreationExtras(fragment, "requireActivity().defaultViewModelCreationExtras")
            // Factory lookups happen at kinds 3, 9, 17, 20, 23 and 26, and in the fallback branch.
            3 -> return StringUtils.getDefaultViewModelFactory(fragment, "requireActivity().defaultViewModelProviderFactory")
            4 -> return fragment
            5 -> return fragment
            6 -> return fragment
            7 -> return StringUtils.getViewModelStore(fragment, "requireActivity().viewModelStore")
            8 -> return StringUtils.getDefaultCreationExtras(fragment, "requireActivity().defaultViewModelCreationExtras")
            9 -> return StringUtils.getDefaultViewModelFactory(fragment, "requireActivity().defaultViewModelProviderFactory")
            10 -> return fragment
            11 -> return fragment
            12 -> return fragment
            13 -> return fragment
            14 -> return fragment
            15 -> return StringUtils.getViewModelStore(fragment, "requireActivity().viewModelStore")
            16 -> return StringUtils.getDefaultCreationExtras(fragment, "requireActivity().defaultViewModelCreationExtras")
            17 -> return StringUtils.getDefaultViewModelFactory(fragment, "requireActivity().defaultViewModelProviderFactory")
            18 -> return StringUtils.getViewModelStore(fragment, "requireActivity().viewModelStore")
            19 -> return StringUtils.getDefaultCreationExtras(fragment, "requireActivity().defaultViewModelCreationExtras")
            20 -> return StringUtils.getDefaultViewModelFactory(fragment, "requireActivity().defaultViewModelProviderFactory")
            21 -> return StringUtils.getViewModelStore(fragment, "requireActivity().viewModelStore")
            22 -> return StringUtils.getDefaultCreationExtras(fragment, "requireActivity().defaultViewModelCreationExtras")
            23 -> return StringUtils.getDefaultViewModelFactory(fragment, "requireActivity().defaultViewModelProviderFactory")
            24 -> return StringUtils.getViewModelStore(fragment, "requireActivity().viewModelStore")
            25 -> return StringUtils.getDefaultCreationExtras(fragment, "requireActivity().defaultViewModelCreationExtras")
            26 -> return StringUtils.getDefaultViewModelFactory(fragment, "requireActivity().defaultViewModelProviderFactory")
            27 -> return StringUtils.getViewModelStore(fragment, "requireActivity().viewModelStore")
            // Kind 28 ends the last extras case. Kind 29, and any unlisted kind including negative
            // ones, falls through to the factory lookup below.
            28 -> return StringUtils.getDefaultCreationExtras(fragment, "requireActivity().defaultViewModelCreationExtras")
            else -> return StringUtils.getDefaultViewModelFactory(fragment, "requireActivity().defaultViewModelProviderFactory")
        }
    }
}

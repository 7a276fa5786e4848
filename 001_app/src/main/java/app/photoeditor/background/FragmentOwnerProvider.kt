/*
 * Maps a fixed integer kind, chosen at construction, to one object that is returned on each call.
 * That object is either the wrapped fragment itself or the result of one of three StringUtils
 * calls, each given the fragment and a fixed label string. Nothing is cached, so every invoke()
 * makes its StringUtils call again.
 */
package app.photoeditor.background

import androidx.fragment.app.Fragment
import app.avatar.mapping.StringUtils

/**
 * The return type is Any, so callers must cast the result to whatever their kind yields.
 */
class FragmentOwnerProvider(private val fragment: Fragment, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        // Kinds 0, 3, 4, 14, 15, 16, 20, 21 and 24 return the fragment. Kinds 1, 5, 8, 11, 17, 22,
        // 25 and 28 use activityViewModelStore. Kinds 7, 10, 13, 19 and 27 use
        // activityViewModelFactory. Kinds 2, 6, 9, 12, 18, 23 and 26 use activityCreationExtras,
        // and so does any value outside 0..28 through else: for example, kind 29 or -1.
        return when (kind) {
            0 -> fragment
            1 -> StringUtils.activityViewModelStore(fragment, "requireActivity().viewModelStore")
            2 -> StringUtils.activityCreationExtras(fragment, "requireActivity().defaultViewModelCreationExtras")
            3 -> fragment
            4 -> fragment
            5 -> StringUtils.activityViewModelStore(fragment, "requireActivity().viewModelStore")
            6 -> StringUtils.activityCreationExtras(fragment, "requireActivity().defaultViewModelCreationExtras")
            7 -> StringUtils.activityViewModelFactory(fragment, "requireActivity().defaultViewModelProviderFactory")
            8 -> StringUtils.activityViewModelStore(fragment, "requireActivity().viewModelStore")
            9 -> StringUtils.activityCreationExtras(fragment, "requireActivity().defaultViewModelCreationExtras")
            10 -> StringUtils.activityViewModelFactory(fragment, "requireActivity().defaultViewModelProviderFactory")
            11 -> StringUtils.activityViewModelStore(fragment, "requireActivity().viewModelStore")
            12 -> StringUtils.activityCreationExtras(fragment, "requireActivity().defaultViewModelCreationExtras")
            13 -> StringUtils.activityViewModelFactory(fragment, "requireActivity().defaultViewModelProviderFactory")
            14 -> fragment
            15 -> fragment
            16 -> fragment
            17 -> StringUtils.activityViewModelStore(fragment, "requireActivity().viewModelStore")
            18 -> StringUtils.activityCreationExtras(fragment, "requireActivity().defaultViewModelCreationExtras")
            19 -> StringUtils.activityViewModelFactory(fragment, "requireActivity().defaultViewModelProviderFactory")
            20 -> fragment
            21 -> fragment
            22 -> StringUtils.activityViewModelStore(fragment, "requireActivity().viewModelStore")
            23 -> StringUtils.activityCreationExtras(fragment, "requireActivity().defaultViewModelCreationExtras")
            24 -> fragment
            25 -> StringUtils.activityViewModelStore(fragment, "requireActivity().viewModelStore")
            26 -> StringUtils.activityCreationExtras(fragment, "requireActivity().defaultViewModelCreationExtras")
            27 -> StringUtils.activityViewModelFactory(fragment, "requireActivity().defaultViewModelProviderFactory")
            28 -> StringUtils.activityViewModelStore(fragment, "requireActivity().viewModelStore")
            else -> StringUtils.activityCreationExtras(fragment, "requireActivity().defaultViewModelCreationExtras")
        }
    }
}

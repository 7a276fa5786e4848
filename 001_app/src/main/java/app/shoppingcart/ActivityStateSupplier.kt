/*
 * Supplies either the activity's view model store or its default creation extras, chosen by a
 * fixed index, as a no-argument function. The controller passes instances to ViewModelLazy as the
 * store and extras producers, casting each to the type its index yields.
 */
package app.shoppingcart

import androidx.activity.ComponentActivity

// Even indices supply the activity's default creation extras, odd ones its view model store.
class ActivityStateSupplier(
    private val activity: ComponentActivity,
    private val index: Int,
) : Function0<Any> {
    /**
     * Each call reads the activity property again, so the value is whatever the activity holds
     * when the lazy view model is first built. Any index above 28, or below zero, falls to else
     * and gets the store, so 29 yields the store.
     */
    override fun invoke(): Any = when (index) {
        0 -> activity.defaultViewModelCreationExtras
        1 -> activity.viewModelStore
        2 -> activity.defaultViewModelCreationExtras
        3 -> activity.viewModelStore
        4 -> activity.defaultViewModelCreationExtras
        5 -> activity.viewModelStore
        6 -> activity.defaultViewModelCreationExtras
        7 -> activity.viewModelStore
        8 -> activity.defaultViewModelCreationExtras
        9 -> activity.viewModelStore
        10 -> activity.defaultViewModelCreationExtras
        11 -> activity.viewModelStore
        12 -> activity.defaultViewModelCreationExtras
        13 -> activity.viewModelStore
        14 -> activity.defaultViewModelCreationExtras
        15 -> activity.viewModelStore
        16 -> activity.defaultViewModelCreationExtras
        17 -> activity.viewModelStore
        18 -> activity.defaultViewModelCreationExtras
        19 -> activity.viewModelStore
        20 -> activity.defaultViewModelCreationExtras
        21 -> activity.viewModelStore
        22 -> activity.defaultViewModelCreationExtras
        23 -> activity.viewModelStore
        24 -> activity.defaultViewModelCreationExtras
        25 -> activity.viewModelStore
        26 -> activity.defaultViewModelCreationExtras
        27 -> activity.viewModelStore
        28 -> activity.defaultViewModelCreationExtras
        else -> activity.viewModelStore
    }
}

package viewmodels

import androidx.activity.ComponentActivity

/**
 * The store and creation-extras producers of an activity-scoped ViewModelLazy: odd kinds (11, 13,
 * 25, 27) give the activity's viewModelStore, even kinds (12, 14, 26, 28) its default creation
 * extras. T is whichever of the two the ViewModelLazy parameter asks for.
 */
@Suppress("UNCHECKED_CAST")
class ActivityViewModelProducer<T>(private val activity: ComponentActivity, private val kind: Int) : () -> T {
    override fun invoke(): T = when (kind % 2) {
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    } as T
}

/*
 * Supplies the SubscribeActivity's view model factory as a zero-argument function, reading it each
 * time the function is invoked.
 */
package app.paywall

import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda
import mobi.elmerio.selvolix.billing.newstyle.SubscribeActivity

class SubscribeActivityGetter(
    val activity: SubscribeActivity
) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.viewModelFactory
    }
}

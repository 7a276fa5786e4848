/*
 * Returns the fragment's viewModelFactory as it stands each time it is invoked.
 */
package app.paywall2

import kotlin.jvm.functions.Function0

class ViewModelFactoryLambda(val fragment: SubscriptionFragment) : Function0<Any> {

    override fun invoke(): Any {
        return fragment.viewModelFactory
    }
}

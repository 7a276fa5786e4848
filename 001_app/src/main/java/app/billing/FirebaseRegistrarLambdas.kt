package app.billing

import android.content.Context
import com.google.android.datatransport.TransportFactory
import com.google.android.datatransport.cct.CCTDestination
import com.google.android.datatransport.runtime.TransportRuntime
import com.google.firebase.components.ComponentContainer
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingRegistrar

/**
 * The Firebase registrars' component lambdas that MultiCallback calls by the shrunk name a(..). The
 * registrars keep them private, so each is done here with the public calls it makes.
 */
object FirebaseRegistrarLambdas {
    /** FirebaseCommonRegistrar's safeValue: spaces and slashes become underscores. */
    object Common {
        fun a(value: String): String = value.replace(' ', '_').replace('/', '_')
    }

    /** TransportRegistrar's factory: the transport runtime set up on the app context, CCT's legacy destination. */
    object Transport {
        fun a(container: ComponentContainer): TransportFactory {
            TransportRuntime.initialize(container.get(Context::class.java))
            return TransportRuntime.getInstance().newFactory(CCTDestination.LEGACY_INSTANCE)
        }
    }

    /** FirebaseMessagingRegistrar's factory (package-private in the library; called by reflection). */
    object Messaging {
        fun a(container: ComponentContainer): FirebaseMessaging {
            val method = FirebaseMessagingRegistrar::class.java.getDeclaredMethod(
                "lambda\$getComponents\$0\$FirebaseMessagingRegistrar", ComponentContainer::class.java
            )
            method.isAccessible = true
            return method.invoke(null, container) as FirebaseMessaging
        }
    }
}

package app.billing

import com.google.firebase.DataCollectionDefaultChange
import com.google.firebase.events.Event
import com.google.firebase.events.EventHandler
import com.google.firebase.messaging.FirebaseMessaging

/**
 * The messaging auto-init's handler of the app's data-collection default (ComponentHost subscribes
 * it, kind 18, when neither preferences nor the manifest set auto-init): once collection is on
 * and auto-init enabled, the token is fetched, which syncs it (FirebaseMessaging's own handler
 * calls its private startSyncIfNecessary; getToken is the public call that runs it).
 */
class ClickListener(val kind: Int) : EventHandler<DataCollectionDefaultChange> {
    override fun handle(event: Event<DataCollectionDefaultChange>) {
        val messaging = FirebaseMessaging.getInstance()
        if (messaging.isAutoInitEnabled) {
            messaging.token
        }
    }
}

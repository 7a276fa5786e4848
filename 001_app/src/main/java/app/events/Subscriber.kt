package app.events

/** Firebase's event subscriber, which app.dispatch2.ComponentHost's messaging auto-init form is built with. */
typealias Subscriber = com.google.firebase.events.Subscriber

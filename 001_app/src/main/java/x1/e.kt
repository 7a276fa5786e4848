package x1

/** Firebase Messaging's client-event record for transport logging, under its shrunk name. */
typealias e = com.google.firebase.messaging.reporting.MessagingClientEventExtension

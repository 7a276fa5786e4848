package events

/** An event whose content is handled once. */
typealias OneTimeEvent<T> = app.avatar4.Event<T>

package app.avatar4

/** The save-started signal is a one-shot Event carrying its value. */
typealias SaveStartedEvent<T> = Event<T>

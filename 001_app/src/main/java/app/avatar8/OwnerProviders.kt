package app.avatar8

/**
 * ownerproviders.OwnerFragmentProvider did the job of app.provider's: this package's callers use
 * the shared one, as a plain producer.
 */
typealias OwnerFragmentProvider = app.provider.OwnerFragmentProvider<Any?>

package app.avatar8

/**
 * This package's callers use app.provider's shared OwnerFragmentProvider, as a plain producer.
 */
typealias OwnerFragmentProvider = app.provider.OwnerFragmentProvider<Any?>

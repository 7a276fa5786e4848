package app.common

/** The "not computed yet" mark of LazyValue and UnsafeLazyValue, so null can be a cached result. */
internal object AdsConfig

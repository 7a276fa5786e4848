package app.factory

import download.LazyResourceSource

/**
 * Lambda implementation for provider creation.
 */
object ProviderLambda : () -> LazyResourceSource {
    /**
     * Returns a new instance on every call.
     */
    override fun invoke(): LazyResourceSource {
        return LazyResourceSource()
    }
}

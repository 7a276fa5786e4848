package app.di

import dagger.internal.DoubleCheck
import javax.inject.Provider

/**
 * The application-wide bindings, in place of the generated Hilt singleton component: each
 * provider builds its object through ServiceProviderFactory. The network clients, services,
 * repositories and caches are made once and shared; the worker factory and the vote repository
 * are made anew on each get().
 */
class SingletonComponent {
    val pushWorkerDisplayFactoryProvider: Provider<Any> = ServiceProviderFactory(this, 0)
    val pkVoteRepositoryProvider: Provider<Any> = ServiceProviderFactory(this, 1)
    val pkApiServiceProvider: Provider<Any> = DoubleCheck.provider(ServiceProviderFactory(this, 2))
    val pkRetrofitProvider: Provider<Any> = DoubleCheck.provider(ServiceProviderFactory(this, 3))
    val okHttpClientProvider: Provider<Any> = DoubleCheck.provider(ServiceProviderFactory(this, 4))
    val pkRepositoryProvider: Provider<Any> = DoubleCheck.provider(ServiceProviderFactory(this, 5))
    val cacheConfigProvider: Provider<Any> = DoubleCheck.provider(ServiceProviderFactory(this, 6))
    val workCacheRepositoryProvider: Provider<Any> = DoubleCheck.provider(ServiceProviderFactory(this, 7))
    val apiServiceProvider: Provider<Any> = DoubleCheck.provider(ServiceProviderFactory(this, 8))
    val apiRetrofitProvider: Provider<Any> = DoubleCheck.provider(ServiceProviderFactory(this, 9))
}

/*
 * Builds the app's network and repository objects on request, picking which one by the taskId
 * given at construction. Job 4 makes the shared OkHttpClient, jobs 3 and 9 wrap that client in
 * Retrofit instances, and jobs 2 and 8 turn those Retrofit instances into API service interfaces,
 * which jobs 1 and 5 pass to the PK repositories. Dependencies are fetched through the providers
 * on the SingletonComponent module, so reuse of one client or service depends on those providers.
 * Each get() call here builds a new object and keeps no cache.
 */
package app.di

import app.cachekey.CacheConfig
import javax.inject.Provider
import app.network2.ResponseConverterFactory
import app.work.WorkCacheRepository
import app.network.ApiService
import network.interceptor.HeaderInterceptor
import network.interceptor.RequestIdInterceptor
import network.pk.PkApiService
import network.pk.PkRepository
import network.pk.PkVoteRepository
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.util.concurrent.TimeUnit

/**
 * One factory instance serves a single taskId; get() dispatches on it and throws AssertionError
 * carrying the id for any value outside 0 to 9.
 */
class ServiceProviderFactory(val module: SingletonComponent, val taskId: Int) : Provider<Any> {
    override fun get(): Any {
        return when (taskId) {
            // The push worker display factory receives this provider itself.
            0 -> PushWorkerDisplayFactory(this)
            // Jobs 1 and 5 both take the PK API service from the module's pkApiServiceProvider,
            // which is built by job 2 from pkRetrofitProvider.
            1 -> PkVoteRepository(module.pkApiServiceProvider.get() as PkApiService)
            2 -> {
                val retrofit = module.pkRetrofitProvider.get() as Retrofit
                val service = retrofit.create(PkApiService::class.java)
                service
            }
            3 -> {
                val pkRepository = module.okHttpClientProvider.get() as OkHttpClient
                // Base URL comes from the selvolix.api.url system property, with a fixed default.
                // Retrofit asks converter factories in the order they were added, so
                // ResponseConverterFactory is tried first and Scalars handles plain string bodies
                // before Gson is tried.
                val adapter = Retrofit.Builder()
                        .baseUrl(System.getProperty("selvolix.api.url", "https://api.backend.example/app/"))
                        .client(pkRepository)
                        .addConverterFactory(ResponseConverterFactory())
                        .addConverterFactory(ScalarsConverterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                adapter
            }
            4 -> {
                val builder = OkHttpClient.Builder()
                val read = TimeUnit.SECONDS
                // All three timeouts are 30 seconds; a request that connects, reads or writes more
                // slowly fails with a timeout error.
                builder.connectTimeout(30, read)
                        .readTimeout(30, read)
                        .writeTimeout(30, read)
                // Interceptors run in the order added: HeaderInterceptor sees each request before
                // RequestIdInterceptor.
                builder.addInterceptor(HeaderInterceptor())
                builder.addInterceptor(RequestIdInterceptor())
                val thread = builder.build()
                thread
            }
            5 -> {
                val version = module.pkApiServiceProvider.get() as PkApiService
                val avatarDatabase = PkRepository(version)
                avatarDatabase
            }
            6 -> {
                val cacheConfig = CacheConfig()
                cacheConfig
            }
            7 -> {
                val workCacheRepository = WorkCacheRepository()
                workCacheRepository
            }
            8 -> {
                // Uses apiRetrofitProvider, the Retrofit instance for the general API, not the PK
                // one used by job 2.
                val apiService = module.apiRetrofitProvider.get() as Retrofit
                val service = apiService.create(ApiService::class.java)
                service
            }
            9 -> {
                val client = module.okHttpClientProvider.get() as OkHttpClient
                // Same base URL and client as job 3 but without the scalars converter, so
                // responses go through ResponseConverterFactory or Gson only.
                val localDatabase = Retrofit.Builder()
                        .baseUrl(System.getProperty("selvolix.api.url", "https://api.backend.example/app/"))
                        .client(client)
                        .addConverterFactory(ResponseConverterFactory())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                localDatabase
            }
            else -> throw AssertionError(taskId)
        }
    }
}

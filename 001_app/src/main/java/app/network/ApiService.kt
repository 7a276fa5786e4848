package app.network

import app.codes.DeviceInfo
import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The app's second server API (ad-user checks and device reports), called with RxJava. The
 * companion keeps one instance for callers outside injection; the DI graph builds its own.
 */
interface ApiService {

    @GET("check_ban_user")
    fun checkBanUser(
        @Query("pkn") pkn: String,
        @Query("device_id") deviceId: String,
        @Query("app_id") appId: String,
        @Query("ad_type") adType: String,
        @Query("ts") ts: String
    ): Observable<ResponseBody>

    /** The ad user level of this device (AdUtils.loadAdUserLevel), with the same keys as checkBanUser. */
    @GET("get_user_level")
    fun getUserLevel(
        @Query("pkn") pkn: String,
        @Query("device_id") deviceId: String,
        @Query("app_id") appId: String,
        @Query("ad_type") adType: String
    ): Observable<mobi.elmerio.ads.core.bean.UserLevelResult>

    @POST("upload_device_info")
    fun uploadDeviceInfo(@Body deviceInfo: DeviceInfo): Observable<ResponseBody>

    /** One ad event or request summary, in its report envelope (AdSessionReporter's reports). */
    @POST("upload_event")
    fun uploadEvent(@Body event: Any): Observable<ResponseBody>

    companion object {
        val BASE_URL: String = System.getProperty("selvolix.api.url", "https://api.backend.example/app/")

        val api: ApiService by lazy {
            Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService::class.java)
        }

        val sharedState: ApiService get() = api
    }
}

/*
 * Signs only requests whose URL contains "/v2/", adding a fresh random request id and a signature
 * computed from that id and a remapped key. All other requests pass through unchanged.
 */
package network.interceptor

import app.core.ThemeUtils
import okhttp3.Interceptor
import okhttp3.Response
import java.util.UUID

/**
 * requestFormat == 1 sends the request id and signature as query parameters,
 * requestFormat == 2 sends them as headers.
 */
class RequestIdInterceptor : Interceptor {
    @JvmField
    val requestFormat = 2

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (!request.url.toString().contains("/v2/")) {
            return chain.proceed(request)
        }
        // A new UUID is made on every call, so each signed request carries its own id and
        // signature.
        val requestId = UUID.randomUUID().toString()
        val key = ThemeUtils.remapKey("YOY05&=cWkt!#7w5W*LmC7j\$*SYra+5r")
        val signature = ThemeUtils.hmacSha256Hex(requestId, key)
        // requestFormat is fixed at 2 above, so the id and signature go out as headers. addHeader
        // appends and leaves any existing header of the same name in place.
        if (requestFormat == 1) {
            val urlBuilder = request.url.newBuilder()
            urlBuilder.addQueryParameter("X-Selvolix-Request-Id", requestId)
            urlBuilder.addQueryParameter("X-Selvolix-Signature", signature)
            return chain.proceed(request.newBuilder().url(urlBuilder.build()).build())
        }
        val builder = request.newBuilder()
        builder.addHeader("X-Selvolix-Request-Id", requestId)
        builder.addHeader("X-Selvolix-Signature", signature)
        return chain.proceed(builder.build())
    }

}

/*
 * Sends the device's current UTC offset in seconds to pushTopic, together with the stored access
 * token. An empty token returns a 1001 error response without calling the server. Other failures
 * become 1001 errors carrying the exception message, while cancellation is rethrown so it still
 * reaches the coroutine.
 */
package network.pk

import app.avatar4.CalendarUtil
import app.prefs.PreferenceUtils
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response
import java.util.TimeZone
import java.util.concurrent.CancellationException

class PkVoteRepository(
    val mPkApi: PkApiService
) {
    suspend fun requestWithTimezone(): Response<*> {
        val token = PreferenceUtils.getString("avatar_user_sp", "user_access_token", "")
        if (token.isEmpty()) {
            return Response.error<Any>(1001, "".toResponseBody())
        }
        return try {
            val calendar = CalendarUtil.calendar
            // The offset at the current moment includes daylight saving; UTC+5:30, for example,
            // gives 19800.
            val timezoneOffset = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000
            mPkApi.pushTopic(token, timezoneOffset)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Response.error<Any>(1001, (e.message ?: "").toResponseBody())
        }
    }
}

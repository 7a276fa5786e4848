/*
 * Sends a link code with region, platform and channel to RewardApi and returns the raw Retrofit
 * response. The access token, channel id and region are read once when the repository is built, so
 * this instance never sees later changes to them.
 */
package app.avatar.image

import app.avatar.api.RewardApi
import app.avatar4.ScreenUtils
import app.di.BaseApplication
import app.prefs.PreferenceUtils
import mobi.elmerio.selvolix.linkreward.RequestRewardInfo
import mobi.elmerio.selvolix.linkreward.ResponseRewardInfo
import kotlin.coroutines.cancellation.CancellationException
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response

class RewardRepository(private val mApi: RewardApi) {

    private val clothesToken = PreferenceUtils.getString("avatar_user_sp", "user_access_token", "")

    private val channelId = ScreenUtils.getChannelId(BaseApplication.instance)
    private val region = ScreenUtils.getRegion()

    private val platForm = "android"

    suspend fun requestReward(code: String): Response<ResponseRewardInfo> {
        try {
            // A null channel id is sent as an empty string.
            val request = RequestRewardInfo(code, region, platForm, channelId ?: "")
            return mApi.requestReward(
                clothesToken,
                request
            )
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the calling coroutine ends as cancelled instead of
            // receiving an error response.
            throw e
        } catch (t: Throwable) {
            // Other exceptions are turned into a synthetic error response with status 1001, so callers
            // only look at isSuccessful and see no throw for them.
            return Response.error(1001, (t.message ?: "").toResponseBody())
        }
    }


}

package app.avatar.api

import mobi.elmerio.selvolix.linkreward.RequestRewardInfo
import mobi.elmerio.selvolix.linkreward.ResponseRewardInfo
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/** The app server's link-reward call: redeems a link code for the user the token names. */
interface RewardApi {
    @POST("link_reward")
    suspend fun requestReward(@Header("token") token: String, @Body request: RequestRewardInfo): Response<ResponseRewardInfo>
}

/*
 * Wraps each PkApiService call for coroutine callers and turns any local failure into a Retrofit
 * error Response, so callers branch on status codes instead of catching exceptions. Most calls
 * send the shared accessToken field. uploadImage, sendMessageToken and submitChallenge take their
 * token from the caller, and getPublicInfo and getRankList send none. submitChallenge first loads
 * an image file on the IO dispatcher, then sends it as multipart form data with its competition
 * fields. On success it adds the local file path to the result.
 */
package network.pk

import app.avatar4.ScreenUtils
import app.prefs.PreferenceUtils
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mobi.elmerio.selvolix.pk.challenge.data.MessageTokenData
import mobi.elmerio.selvolix.pk.challenge.data.SubmitChallengeInfo
import mobi.elmerio.selvolix.pk.vote.ReportRequestData
import mobi.elmerio.selvolix.pk.vote.VoteRequestData
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response
import java.io.File
import java.util.Locale
import java.util.concurrent.CancellationException

/**
 * Holds no state but the service and accessToken; mPkApi is public, so callers can also reach the
 * service directly.
 */
class PkRepository(val mPkApi: PkApiService) {

    /**
     * Read once when the repository is built; a later login sets it again (fetchLogin), so the
     * calls after it send the new token.
     */
    var accessToken: String = PreferenceUtils.getString("avatar_user_sp", "user_access_token", "")

    // Codes used for the error response when a request fails locally
    private val loadFailCode = 1001
    /**
     * Used only by submitChallenge, when LoadBitmapBlock yields null and no request is sent.
     */
    private val bitmapFailCode = 1002

    /**
     * Every request method follows the same pattern. Any Throwable but a cancellation becomes an error
     * Response with loadFailCode (1001) and the exception message as the body, or an empty body
     * when there is no message. Callers therefore check isSuccessful and code instead of catching
     * exceptions.
     */
    suspend fun getUserStatus(showReport: Boolean): Response<*> {
        return try {
            mPkApi.listOngoingCompetitions(accessToken, showReport)
        } catch (t: Throwable) {
            // Cancellation is rethrown so a cancelled coroutine stops. If it were wrapped like
            // other errors, the caller would get a 1001 response and carry on.
            if (t is CancellationException) throw t
            // Retrofit's Response.error rejects codes below 400, so 1001 is accepted, and it can't
            // be mistaken for an HTTP status.
            Response.error<Any>(loadFailCode, (t.message ?: "").toResponseBody())
        }
    }

    suspend fun getChallengeDetail(challengeId: String) : Response<*> {
        return try {
            mPkApi.getChallengeInfo(accessToken, challengeId)
        } catch (t: Throwable) {
            if (t is CancellationException) throw t
            Response.error<Any>(loadFailCode, (t.message ?: "").toResponseBody())
        }
    }

    suspend fun getMyChallenges(): Response<*> {
        return try {
            mPkApi.listEndedCompetitions(accessToken)
        } catch (t: Throwable) {
            if (t is CancellationException) throw t
            Response.error<Any>(loadFailCode, (t.message ?: "").toResponseBody())
        }
    }

    suspend fun getVoteStatus(userId: String): Response<*> {
        return try {
            mPkApi.getUserWorks(accessToken, userId)
        } catch (t: Throwable) {
            if (t is CancellationException) throw t
            Response.error<Any>(loadFailCode, (t.message ?: "").toResponseBody())
        }
    }

    /**
     * Sends only pgcId, with no access token.
     */
    suspend fun getPublicInfo(pgcId: String): Response<*> {
        return try {
            mPkApi.getPgcWorks(pgcId)
        } catch (t: Throwable) {
            if (t is CancellationException) throw t
            Response.error<Any>(loadFailCode, (t.message ?: "").toResponseBody())
        }
    }

    suspend fun getVoteList(): Response<*> {
        val firstStartUp =
            PreferenceUtils.getBoolean("pk_state_sp", "is_requested_vote_list", false)
        return try {
            mPkApi.getViewerFlow(
                accessToken,
                20,
                !firstStartUp
            )
        } catch (t: Throwable) {
            if (t is CancellationException) throw t
            Response.error<Any>(loadFailCode, (t.message ?: "").toResponseBody())
        }
    }


    suspend fun getChallengeList(id: String): Response<*> {
        return try {
            mPkApi.getWorksDetail(accessToken, id)
        } catch (t: Throwable) {
            if (t is CancellationException) throw t
            Response.error<Any>(loadFailCode, (t.message ?: "").toResponseBody())
        }
    }

    suspend fun getRankList(): Response<*> {
        return try {
            // Calls the service's login with no arguments, so the stored accessToken isn't sent.
            mPkApi.login()
        } catch (t: Throwable) {
            if (t is CancellationException) throw t
            Response.error<Any>(loadFailCode, (t.message ?: "").toResponseBody())
        }
    }

    suspend fun getWorks(): Response<*> {
        return try {
            mPkApi.queryMatch(accessToken)
        } catch (t: Throwable) {
            if (t is CancellationException) throw t
            Response.error<Any>(loadFailCode, (t.message ?: "").toResponseBody())
        }

    }

    suspend fun getCompetitionDetail(competitionId: String): Response<*> {
        return try {
            mPkApi.rejoinCompetition(accessToken, competitionId)
        } catch (t: Throwable) {
            if (t is CancellationException) throw t
            Response.error<Any>(loadFailCode, (t.message ?: "").toResponseBody())
        }
    }

    suspend fun submitVote(worksId: String, targetUserId: String, score: Int): Response<*> {
        val voteRequestData = VoteRequestData(worksId, targetUserId, score)
        return try {
            mPkApi.submitVote(accessToken, voteRequestData)
        } catch (t: Throwable) {
            if (t is CancellationException) throw t
            Response.error<Any>(loadFailCode, (t.message ?: "").toResponseBody())
        }
    }

    suspend fun reportWork(worksId: String, reason: String) : Response<*> {
        val data = ReportRequestData(worksId, reason)
        return try {
            mPkApi.reportViewer(accessToken, data)
        } catch (t: Throwable) {
            if (t is CancellationException) throw t
            Response.error<Any>(loadFailCode, (t.message ?: "").toResponseBody())
        }
    }

    suspend fun getTagInfo(name: String): Response<*> {
        return try {
            // The JSON body is built inside the try, so a failure while building it also comes
            // back as a 1001 response; the body has the form {"name": name}.
            val mapData = JsonObject()
            mapData.addProperty("name", name)
            mPkApi.updateName(accessToken, mapData)
        } catch (t: Throwable) {
            if (t is CancellationException) throw t
            Response.error<Any>(loadFailCode, (t.message ?: "").toResponseBody())
        }
    }

    /**
     * Uses the token passed in, not accessToken, so it works before accessToken is set.
     */
    suspend fun uploadImage(token: String, filePath: String): Response<*> {
        return try {
            val file =
                File(filePath)
            val requestBody =
                file.asRequestBody("image/png".toMediaTypeOrNull())
            // The form field is named "file" and keeps the file's own name; the file is read only
            // when the request body is written, and a missing file then fails into the catch.
            val part = MultipartBody.Part.createFormData("file", file.name, requestBody)
            mPkApi.uploadPortrait(token, part)
        } catch (t: Throwable) {
            if (t is CancellationException) throw t
            Response.error<Any>(loadFailCode, (t.message ?: "").toResponseBody())
        }
    }

    suspend fun getCollectionInfo(id: String): Response<*> {
        return try {
            mPkApi.markWorksRead(accessToken, id)
        } catch (t: Throwable) {
            if (t is CancellationException) throw t
            Response.error<Any>(loadFailCode, (t.message ?: "").toResponseBody())
        }
    }

    suspend fun submitChallenge(
        competitionId: String?,
        imagePath: String,
        fcmToken: String,
        isPba: Boolean,
        competitionType: String?,
        worksType: String?
    ): Response<*> {
        // Runs LoadBitmapBlock off the calling thread. This step is outside the try, so an
        // exception it throws reaches the caller instead of becoming a 1001 response.
        val bitmapFile: File =
            withContext(Dispatchers.IO) {
                with(LoadBitmapBlock(imagePath)) { invoke() }
            } ?: return Response.error<Any>(bitmapFailCode, "no bitmap".toResponseBody())

        // The parts are built before the try, and each of them is sent as a separate form field.
        val image = bitmapFile.asRequestBody("image/jpg".toMediaTypeOrNull())
        val imageData = MultipartBody.Part.createFormData("file", bitmapFile.name, image)

        // A null competitionId, competitionType or worksType is sent as an empty string, not left
        // out.
        val compId = MultipartBody.Part.createFormData("competition_id", competitionId ?: "")

        val cpyType = MultipartBody.Part.createFormData("competition_type", competitionType ?: "")

        val wrksType = MultipartBody.Part.createFormData("works_type", worksType ?: "")

        // Sent as the text "true" or "false".
        val _is_pba = MultipartBody.Part.createFormData("is_pba", isPba.toString())

        try {
            // The first argument is fcmToken, not accessToken.
            val response =
                mPkApi.joinCompetition(fcmToken, compId, cpyType, wrksType, _is_pba, imageData)
            // A failed HTTP response is returned unchanged, with its server code. If the body
            // isn't a SubmitChallengeInfo, the cast throws and the catch turns it into a 1001
            // response.
            if (response.isSuccessful) {
                // A successful response with no body is returned as it is. Otherwise the body is
                // cast to SubmitChallengeInfo, and its localPath field gets the local file's absolute path
                // so the caller can reach the submitted image.
                val info = response.body() ?: return response
                (info as SubmitChallengeInfo).localPath =
                    bitmapFile.absolutePath
            }
            return response
        } catch (t: Throwable) {
            if (t is CancellationException) throw t
            return Response.error<Any>(loadFailCode, (t.message ?: "").toResponseBody())
        }
    }

    suspend fun sendMessageToken(token: String?, data: MessageTokenData): Response<*> {
        return try {
            // The token may be null and is passed through as given.
            mPkApi.updateMessageToken(token, data)
        } catch (t: Throwable) {
            if (t is CancellationException) throw t
            Response.error<Any>(loadFailCode, (t.message ?: "").toResponseBody())
        }
    }

    suspend fun getLocaleConfig(): Response<*> {
        return try {
            val mapData = JsonObject()
            // Uses only the language code of the default locale, for example "en" for English
            // (United States).
            mapData.addProperty(
                "language",
                Locale.getDefault().language
            )
            // The region comes from ScreenUtils.getRegion, not from the locale, so it can differ
            // from the locale's country.
            mapData.addProperty("region",
                ScreenUtils.getRegion()
            )
            mPkApi.updateLocale(accessToken, mapData)
        } catch (t: Throwable) {
            if (t is CancellationException) throw t
            Response.error<Any>(loadFailCode, (t.message ?: "").toResponseBody())
        }
    }

}

/*
 * Loads PK challenge data through the repository and exposes it as LiveData, seeding the challenge
 * lists from the cache and falling back to the cached values when a request fails. Successful list
 * responses are written back to the cache, and the cache's own LiveData is updated only when that
 * save succeeds. A work can also be built locally under the id "match_cache": its images are
 * written to the work cache's file paths, and a matching entry is put at the front of the cached
 * works list. Submitting a challenge needs loginInfo, which is restored from preferences on
 * demand. Naming and portrait uploads publish their results to the user LiveData fields.
 */
package mobi.elmerio.selvolix.viewmodel

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import avatar.AvatarManager
import base.App
import base.LiveEvent
import challenge.ChallengeState
import app.cachekey.CacheConfig as PkCache
import com.google.android.gms.common.util.ProcessUtils
import com.google.firebase.messaging.FirebaseMessaging
import config.ConfigUsage
import config.RemoteConfig
import errors.ApiError
import events.ChallengeEvents
import mobi.elmerio.selvolix.R
import images.MatchWorkImages
import java.io.File
import java.util.Random
import kotlinx.coroutines.launch
import mobi.elmerio.selvolix.network.pk.LoginInfo
import mobi.elmerio.selvolix.pk.challenge.data.ActiveChallengeInfo
import mobi.elmerio.selvolix.pk.challenge.data.BattleItemData
import mobi.elmerio.selvolix.pk.challenge.data.ChallengeItemData
import mobi.elmerio.selvolix.pk.challenge.data.ChallengeRewardData
import mobi.elmerio.selvolix.pk.challenge.data.ChallengeRewardRoundData
import mobi.elmerio.selvolix.pk.challenge.data.CommonResultData
import mobi.elmerio.selvolix.pk.challenge.data.EndedChallengeInfo
import mobi.elmerio.selvolix.pk.challenge.data.EndedChallengeItemData
import mobi.elmerio.selvolix.pk.challenge.data.SubmitChallengeInfo
import mobi.elmerio.selvolix.pk.challenge.data.WorkDetailData
import mobi.elmerio.selvolix.pk.challenge.data.WorkItemData
import prefs.SpUtils
import push.FcmTokenListener
import network.pk.PkRepository as PkApiRepository
import retrofit2.Response
import task.TaskManager
import ui.Event
import ui.PortraitUtil
import util.BitmapUtil
import app.work.WorkCacheRepository as PkWorkCache

/**
 * The repository runs the network calls, the cache holds the active and ended challenge lists with
 * their expiry, and the work cache owns the local match work's file paths and works list.
 */
class ChallengeViewModel(private val pkApiRepository: PkApiRepository, private val pkCache: PkCache, private val pkWorkCache: PkWorkCache) : ViewModel() {

    /**
     * The cache is read only on first access, and every later call to the getter returns the same
     * LiveData instance.
     */
    private val activeChallengesLazy = lazy {
        MutableLiveData(pkCache.activeChallengeCache().value())
    }
    private val endedChallengesLazy = lazy {
        MutableLiveData(pkCache.endedChallengeCache().value())
    }
    fun getActiveChallengesLiveData(): MutableLiveData<ArrayList<ChallengeItemData>?> {
        return this.activeChallengesLazy.value
    }
    fun getEndedChallengesLiveData(): MutableLiveData<ArrayList<EndedChallengeItemData>?> {
        return this.endedChallengesLazy.value
    }

    /**
     * This stays empty until submitHandilyChallenge fills it from the stored user id and access
     * token.
     */
    val loginInfo = MutableLiveData<LoginInfo>()

    val submitResponse = MutableLiveData<Response<SubmitChallengeInfo>>()
    val activeWorks = MutableLiveData<ArrayList<WorkItemData>?>()
    val myWorks = MutableLiveData<ArrayList<WorkItemData>?>()

    val matchPath = MutableLiveData<String?>()

    // True when the cache is expired or the list is empty
    fun hasActiveChallenges(): Boolean {
        return if (pkCache.activeChallengeCache().isExpired()) true else getActiveChallengesLiveData().value.isNullOrEmpty()
    }

    // True when the cache is expired or the list is empty
    fun hasEndedChallenges(): Boolean {
        return if (pkCache.endedChallengeCache().isExpired()) true else getEndedChallengesLiveData().value.isNullOrEmpty()
    }

    /**
     * On success this clears the pending-work flag and saves the decoded file as a "pose" work
     * when the path contains "_poseA" or "_poseB", and as a "photo" work otherwise. For example,
     * "a_poseB.jpg" is saved as pose. Observers of committedEvent get true or false either way.
     */
    fun queryMatch(localPath: String) {
        viewModelScope.launch {
            val response = pkApiRepository.queryMatch()
            if (response.isSuccessful) {
                SpUtils.putBoolean("pk_state_sp", "has_committed_work", false)
                // If decodeFile returns null, saveWorkImage writes no work image, but it still
                // writes the portrait image and the list entry.
                saveWorkImage(BitmapFactory.decodeFile(localPath), if(localPath.contains("_poseA") || localPath.contains("_poseB")) "pose" else "photo")
                committedEvent.post(true)
                if (SpUtils.getBoolean("pk_state_sp", "is_grant_privacy_permission", false).not()) {
                    SpUtils.putBoolean("pk_state_sp", "is_grant_privacy_permission", true)
                }
            } else {
                committedEvent.post(false)
            }
        }
    }
    fun requestActiveChallenges() {
        ConfigUsage.accessed = true
        // Reads the PK switches; the values are not used here
        val configReady: Boolean
        if (!RemoteConfig.isInitialized) {
            configReady = false
        } else {
            ConfigUsage.accessed = true
            RemoteConfig.getBoolean("issue-84rt01upi", "enable_pk", false)
            configReady = true
        }
        if (configReady) {
            RemoteConfig.getBoolean("issue-84rt01upi", "enable_pk2_entrance", false)
        }

        // The request runs even when the config flags are false.
        viewModelScope.launch {
            val response = pkApiRepository.fetchActiveChallenges(true)
            // A body is published and cached under "active_challenge". A successful empty body is
            // stored as an empty list and ActiveChallengeInfo.EMPTY, so hasActiveChallenges then
            // reports true only through expiry or emptiness.
            if (response.isSuccessful) {
                if (response.body() != null) {
                    response.body()?.let { info ->
                        getActiveChallengesLiveData().value = info.challenges
                        if (pkCache.save(info, "active_challenge")) {
                            pkCache.activeChallengeLiveData.value = info
                        }
                    }
                } else {
                    getActiveChallengesLiveData().value = arrayListOf()
                    if (pkCache.save(ActiveChallengeInfo.EMPTY, "active_challenge")) {
                        pkCache.activeChallengeLiveData.value = ActiveChallengeInfo.EMPTY
                    }
                }
            } else {
                // On an HTTP failure the cached value is published again, so observers still get a
                // value.
                getActiveChallengesLiveData().value = pkCache.activeChallengeCache().value()
            }
        }
    }

    fun requestEndedChallenges() {
        viewModelScope.launch {
            val response = pkApiRepository.fetchEndedChallenges()
            if (response.isSuccessful) {
                if (response.body() != null) {
                    // The list comes from a second read of response.body(), not from info, but it
                    // is the same response.
                    response.body()?.let { info ->
                        getEndedChallengesLiveData().value = response.body()?.challenges
                        if (pkCache.save(info, "ended_challenge")) {
                            pkCache.endedChallengeLiveData.value = info
                        }
                    }
                } else {
                    getEndedChallengesLiveData().value = arrayListOf()
                    if (pkCache.save(EndedChallengeInfo.EMPTY, "ended_challenge")) {
                        pkCache.endedChallengeLiveData.value = EndedChallengeInfo.EMPTY
                    }
                }
            } else {
                getEndedChallengesLiveData().value = pkCache.endedChallengeCache().value()
            }
        }
    }

    /**
     * When the work cache holds a match work, it is appended after the server's works, even if the
     * body is null. If the request fails, myWorks is left unchanged.
     */
    fun requestMyWorks(challengeId: String) {
        viewModelScope.launch {
            val response = pkApiRepository.fetchMyWorks(challengeId)
            if (response.isSuccessful) {
                val matchWorkData = pkWorkCache.getMatchWork()
                if (matchWorkData != null) {
                    val list = arrayListOf<WorkItemData>()
                    response.body()?.works?.let { works ->
                        list.addAll(works)
                    }
                    list.add(matchWorkData)
                    myWorks.value = list
                } else {
                    myWorks.value = response.body()?.works
                }
            }
        }
    }

    val workDetail = MutableLiveData<WorkDetailData>()
    val userName = MutableLiveData<String?>()
    val userPortrait = MutableLiveData<String?>()
    val userPortraitUrl = MutableLiveData<String?>()
    val userNameResult = MutableLiveData<Event<Boolean>>()

    fun requestWorksDetail(cacheKey: String?) {
        // The "match_cache" key never reaches the network. The detail is built from the work
        // cache's paths and strings with fixed values, and the battle id is "id" plus a number
        // from 1000 to 9998, because the upper bound of nextInt is excluded.
        if ("match_cache" == cacheKey) {
            workDetail.value = pkWorkCache.let {
                WorkDetailData(
                    it.filePath,
                    "",
                    arrayListOf(BattleItemData(it.filePath, it.portraitPath, 63, 37, 5, "", "id" + kotlin.random.Random.nextInt(1000, 9999))),
                    it.context.getString(R.string.text_match_work_title),
                    5,
                    it.context.getString(R.string.text_match_work_desc),
                    ChallengeRewardData(null, null, null, null, null, null, ChallengeRewardRoundData(null, 300, 0)),
                    "match",
                    true
                )
            }
        } else {
            viewModelScope.launch {
                val response = pkApiRepository.fetchWorksDetail(cacheKey)
                if (response.isSuccessful) {
                    workDetail.value = response.body()
                } else {
                    // Failures are passed on as an ApiError holding the HTTP code and message, and
                    // workDetail is not touched.
                    errorEvent.post(ApiError(response.code(), response.message()))
                }
            }
        }
    }

    /**
     * For "match", a 400x600 image is drawn: a pink background stretched to fill it, then the
     * source scaled to 500 px high, centered horizontally and placed 50 px from the top. A 300x600
     * source gets scale 0.833 and width 250, so it is drawn at x 75. Other types save the bitmap
     * unchanged.
     */
    fun saveWorkImage(bitmap: Bitmap?, workType: String) {
        val targetPath = pkWorkCache.filePath
        val matchBitmap = if (workType == "match") {
            var dstBmp: Bitmap?
            try {
                dstBmp = Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(dstBmp)
                val paint = Paint().apply {
                    isAntiAlias = true
                }
                canvas.drawBitmap(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(App.context.resources, R.drawable.img_pink_bg), 400, 600, true), 0f, 0f, paint)
                bitmap?.let {
                    paint.reset()
                    paint.isAntiAlias = true
                    val scale = 500f / bitmap.height
                    val w = bitmap.width * scale
                    val matrix = Matrix()
                    matrix.postScale(scale, scale)
                    val scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                    canvas.drawBitmap(scaledBitmap, (400 - w) / 2, 50f, paint)
                }
            } catch (e: OutOfMemoryError) {
                dstBmp = null
            }
            dstBmp
        } else bitmap

        matchBitmap?.let {
            BitmapUtil.saveBitmap(matchBitmap, File(targetPath))
        }

        // Photo and pose works pick a random image from their lists, and random() throws if that
        // list is empty. Any other type picks the male or female image from the current avatar.
        val portraitId = if(workType == "photo") MatchWorkImages.photoImages.random() else if(workType == "pose") MatchWorkImages.poseImages.random() else if (AvatarManager.getInstance().getCurrentAvatar().isMale) R.drawable.img_match_work_male else R.drawable.img_match_work_female
        val dstResBmp = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(App.context.resources, portraitId), 400, 600, true)
        BitmapUtil.saveBitmap(dstResBmp, File(pkWorkCache.portraitPath))

        val matchWorkItem = WorkItemData("match_cache", pkWorkCache.filePath, "", pkWorkCache.context.getString(R.string.text_match_work_title), 5, "userName", "portrait", "", -1)
        // The match entry goes to the front only once, when no work with id "match_cache" exists
        // yet. If the cached works value is null, nothing is added.
        val works = pkWorkCache.works.value?.toMutableList()
        val item = works?.find { it.workId == "match_cache" }
        if (item == null) {
            works?.add(0, matchWorkItem)
            works?.let { pkWorkCache.setWorks(it) }
        }
    }

    /**
     * The token is requested only when the process name equals the package name, which means the
     * main process. The listener gets this ViewModel.
     */
    fun fetchFcmToken() {
        val myProcessName = ProcessUtils.getMyProcessName()
        val packageName = App.context.packageName
        if (TextUtils.equals(myProcessName, packageName)) {
            FirebaseMessaging.getInstance().token.addOnCompleteListener(FcmTokenListener(this, packageName))
        }
    }

    /**
     * If either stored credential is empty, loginInfo stays null and nothing is submitted or
     * posted.
     */
    fun submitHandilyChallenge(filePath: String, workType: String?, title: String?) {
        if (loginInfo.value == null) {
            val userId = SpUtils.getString("avatar_user_sp", "user_id", "")
            val accessToken = SpUtils.getString("avatar_user_sp", "user_access_token", "")
            if (TextUtils.isEmpty(userId).not() && TextUtils.isEmpty(accessToken).not()) {
                loginInfo.value = LoginInfo(userId, accessToken)
            }
        }

        loginInfo.value?.let {
            viewModelScope.launch {
                // The fourth argument is true for pose works, or once firstLoad is false.
                val response = pkApiRepository.submitChallenge("", filePath, it.accessToken, workType == "pose" || !firstLoad, workType, title)
                // On success this raises the submitted event, stores the returned challenge path
                // if there is one, clears the pending-work flag, records the privacy grant and
                // completes "ChallengeTask".
                if (response.isSuccessful) {
                    ChallengeEvents.challengeSubmitted.value = true
                    response.body()?.let { data ->
                        data.challengePath?.let { path ->
                            SpUtils.putString("pk_state_sp", "last_committed_challenge_path", path)
                        }
                    }
                    SpUtils.putBoolean("pk_state_sp", "has_committed_work", false)
                    if (SpUtils.getBoolean("pk_state_sp", "is_grant_privacy_permission", false).not()) {
                        SpUtils.putBoolean("pk_state_sp", "is_grant_privacy_permission", true)
                    }
                    TaskManager.completeTask("ChallengeTask")
                }
                // This is posted for failed responses too, so observers must check isSuccessful.
                submitResponse.value = response
            }
        }
    }
    val challengeItem = MutableLiveData<ChallengeItemData>()
    val stringList = MutableLiveData<List<String?>?>()
    val objectList = MutableLiveData<List<Any>?>()
    val objectListAlt = MutableLiveData<List<Any>?>()
    val challengeState = MutableLiveData<ChallengeState>()
    val boolState = MutableLiveData(false)
    val commonResult = MutableLiveData<CommonResultData?>()
    /**
     * requestWorksDetail reports failed detail requests through this event.
     */
    val errorEvent = LiveEvent<ApiError>()

    /**
     * This is a public flag that submitHandilyChallenge reads to choose its fourth argument.
     */
    var firstLoad = true
    val committedEvent = LiveEvent<Boolean>()

    fun setUserName(name: String? = null) {
        // Fallback name: "Id" followed by 1 to 9 random digits
        val userNameTmp = name ?: run {
            // nextInt(10) yields 0 to 9. Zero is raised to 1, so a one-digit suffix is twice as
            // likely as any other length. For example, 3 gives something like "Id482".
            var nextInt = Random().nextInt(10)
            if (nextInt < 1) {
                nextInt = 1
            }
            val random = Random()
            val buffer = StringBuffer()
            for (i in 0 until nextInt) {
                buffer.append("0123456789"[random.nextInt(10)])
            }
            "Id" + buffer.toString()
        }
        // The name reaches userName and preferences only after the server accepts it. Either way
        // userNameResult gets a one-shot Event.
        viewModelScope.launch {
            val result = pkApiRepository.setUserName(userNameTmp)
            if (result.isSuccessful) {
                userName.value = userNameTmp
                userNameResult.value = Event(true)
                SpUtils.putString("avatar_user_sp", "user_name", userNameTmp)
            } else {
                userNameResult.value = Event(false)
            }
        }
    }

    /**
     * The local path is shown at once, before the upload finishes. If saving locally gives a null
     * or empty path, nothing happens.
     */
    fun setUserPortrait() {
        viewModelScope.launch {
            val localPortraitPath = PortraitUtil.savePortraitToLocal()
            if (localPortraitPath.isNullOrEmpty()) return@launch
            userPortrait.value = localPortraitPath
            // The upload uses the stored access token, not loginInfo.
            val result = pkApiRepository.uploadPortrait(SpUtils.getString("avatar_user_sp", "user_access_token", ""), localPortraitPath)
            if (result.isSuccessful) {
                // The URL is stored and published only when it is non-empty. The local file is
                // deleted after any successful upload and kept after a failed one.
                val portrait = result.body()?.h("portrait_url")?.d()
                if (!portrait.isNullOrEmpty()) {
                    SpUtils.putString("avatar_user_sp", "user_portrait", portrait)
                    userPortraitUrl.value = portrait
                }
                val file = File(localPortraitPath)
                if (file.exists()) file.delete()
            }
        }
    }
}

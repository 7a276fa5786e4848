/*
 * Holds the challenge screens' state as LiveData fields and starts network work on viewModelScope
 * by handing it to suspend helpers such as fetchActiveChallenges, fetchEndedChallenges and
 * fetchChallengeState. Before any submit, loginInfoLive is filled from the avatar_user_sp
 * preferences, and each submit ends by posting the raw Response to submitResultLive. The active
 * and ended challenge lists are built lazily by ChallengeInfoSupplier and are checked together
 * with the cache's expiry flags. saveWorkImage writes two local images to the works cache paths
 * and adds a match_cache entry to the top of the list, and loadWorkDetail later builds that
 * entry's detail on the device without calling the server.
 */
package app.avatar.listener

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.avatar.mapping.StringUtils
import app.avatar4.Event
import app.avatar4.PortraitCaptureJob
import app.cachekey.CacheConfig
import app.clothes.ui2.MultiCallback
import app.core.AppHelper
import app.di.BaseApplication
import app.issue.IssueBridge
import app.model3.RequestErrorData
import app.photo.preview.ShowFlags
import app.placeholder.PlaceholderImages
import app.prefs.PreferenceUtils
import app.privario.EditorViewHolder
import app.tasks.TaskCenterManager
import app.ui2.EventLiveData
import app.work.WorkCacheRepository
import challenge.photo.ChallengePhotoUtils
import kotlinx.coroutines.Dispatchers
import com.google.gson.JsonObject
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.network.pk.LoginInfo
import mobi.elmerio.selvolix.pk.challenge.data.ActiveChallengeInfo
import mobi.elmerio.selvolix.pk.challenge.data.BattleItemData
import mobi.elmerio.selvolix.pk.challenge.data.ChallengeItemData
import mobi.elmerio.selvolix.pk.challenge.data.ChallengeRewardData
import mobi.elmerio.selvolix.pk.challenge.data.CommonResultData
import mobi.elmerio.selvolix.pk.challenge.data.ChallengeRewardRoundData
import mobi.elmerio.selvolix.pk.challenge.data.EndedChallengeInfo
import mobi.elmerio.selvolix.pk.challenge.data.EndedChallengeItemData
import mobi.elmerio.selvolix.pk.challenge.data.SubmitChallengeInfo
import mobi.elmerio.selvolix.pk.challenge.data.WorkDetailData
import mobi.elmerio.selvolix.pk.challenge.data.WorkItemData
import network.pk.PkRepository
import retrofit2.Response
import java.io.File
import java.util.Random

/**
 * The constructor takes the network repository, the challenge cache (its lazySecond and lazyThird
 * hold the active and ended challenge info), and the works cache, which owns the match image paths
 * and the work item list.
 */
class ChallengeViewModel(
    val pkApiRepository: PkRepository,
    val pkCache: CacheConfig,
    val pkWorkCache: WorkCacheRepository
) : ViewModel() {
    @Suppress("UNCHECKED_CAST")
    val battleList by lazy { ChallengeInfoSupplier(this, 0)() as MutableLiveData<ArrayList<ChallengeItemData>?> }
    @Suppress("UNCHECKED_CAST")
    val workListLazy = lazy { ChallengeInfoSupplier(this, 1)() as MutableLiveData<ArrayList<EndedChallengeItemData>?> }
    private val workList by workListLazy
    val loginInfoLive = MutableLiveData<LoginInfo?>()
    val submitResultLive = MutableLiveData<Response<*>?>()
    val avatarPathsLive = MutableLiveData<Any>()
    val challengeDetailLive = MutableLiveData<ChallengeItemData?>()
    val worksAppendLive = MutableLiveData<ArrayList<WorkItemData>?>()
    val workDetailLive = MutableLiveData<WorkDetailData?>()
    // The work's reward rows and the row last claimed (the claim dialog, ActionLambda kind 18, sets it).
    val rewardItems = MutableLiveData<List<Any>>()
    val rewardUpdate = MutableLiveData<app.rewards.ChallengeRewardItem>()
    val worksLive = MutableLiveData<ArrayList<WorkItemData>?>()
    val portraitPathLive = MutableLiveData<String>()
    val portraitUrlLive = MutableLiveData<String>()
    val competitionDetailLive = MutableLiveData<CommonResultData?>()
    val userNameLive = MutableLiveData<String?>()
    val accessTokenLive = MutableLiveData<String>()
    val updateNameResultLive = MutableLiveData<Event<*>>()
    val challengeLive = MutableLiveData<Any>()
    val sessionEvents = MutableLiveData<RequestErrorData>()

    val appBarCollapsed = MutableLiveData(false)

    val loadingLive = MutableLiveData(false)
    val coinsLive = MutableLiveData<Any>()
    val refreshEvent = EventLiveData()
    /**
     * Both submit paths read this flag. While it is true, a submit that is not a pose sends
     * canPost false.
     */
    var canSubmitPose = true
    val pendingEvents = EventLiveData()
    // The work page's names: the works cache, the battle rows it lists, and its reload.
    val workRepository get() = pkWorkCache
    val results = MutableLiveData<List<Any>>()
    val thumbnailUrls = MutableLiveData<List<String>>()
    /** The photo paths the photo preview pages through: the list the screen shows. */
    val photos get() = thumbnailUrls
    fun loadWorks(workId: String) = loadWorkDetail(workId)
    fun commitWork(filePath: String, workType: String?, workPath: String?) = submitWork(filePath, workType, workPath)
    /** Replaces the user's committed photo work: the server keeps one work per user, so it is submitted again. */
    fun replaceWork(filePath: String) = submitWork(filePath, "photo", "")

    /**
     * An untyped challenge's submit: the work goes to the given competition with no competition or
     * works type (submitChallengeTask); login comes from preferences as in submitWork.
     */
    fun submitWorkEmbDbg(competitionId: String, filePath: String) {
        // Fills the login once from the stored user id and token. If either value is empty, the
        // field stays null and the next check returns without submitting.
        if (loginInfoLive.value == null) {
            val userId = PreferenceUtils.getString("avatar_user_sp", "user_id", "")
            val accessToken = PreferenceUtils.getString("avatar_user_sp", "user_access_token", "")
            if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(accessToken)) {
                loginInfoLive.value = LoginInfo(userId, accessToken)
            }
        }
        val login = loginInfoLive.value ?: return
        viewModelScope.launch { submitChallengeTask(competitionId, filePath, login) }
    }

    /**
     * Returns true when the cached active info is expired or the battle list is null or empty. A
     * missing cache value counts as ActiveChallengeInfo.EMPTY, and its isExpired decides the
     * result. Reading battleList here builds the list on the first call.
     */
    fun hasNoActiveChallenge(): Boolean {
        val x = pkCache.lazySecond.value.value ?: ActiveChallengeInfo.EMPTY
        return x.isExpired || battleList.value.isNullOrEmpty()
    }

    /**
     * Runs the same test for ended challenges; reading workList forces workListLazy.
     */
    fun hasNoEndedChallenge(): Boolean {
        val x = pkCache.lazyThird.value.value ?: EndedChallengeInfo.EMPTY
        return x.isExpired || workList.value.isNullOrEmpty()
    }

    fun cacheAvatar(localPath: String) {
        viewModelScope.launch { uploadPhoto(localPath) }
    }

    /**
     * refreshChallenge also calls this, so each refresh sets the checked flag again and launches
     * another active challenge fetch.
     */
    fun init() {
        AppHelper.pkEnabledChecked = true
        if (IssueBridge.enabled) {
            AppHelper.pkEnabledChecked = true
            IssueBridge.getBooleanFromIssue("issue-84rt01upi", "enable_pk", false)
            IssueBridge.getBooleanFromIssue("issue-84rt01upi", "enable_pk2_entrance", false)
        }
        viewModelScope.launch { fetchActiveChallenges() }
    }

    // The photo tools banner's names: whether an active challenge exists, reloading the active
    // challenges, and the active challenges the banner shows.
    fun hasChallenge() = !hasNoActiveChallenge()
    fun refreshChallenge() = init()
    fun getBannerItems() = battleList

    fun refreshChallenges() {
        viewModelScope.launch { fetchEndedChallenges() }
    }

    fun executerChallengeDetails(challengeId: String) {
        viewModelScope.launch { fetchChallengeDetail(challengeId) }
    }

    fun loadChallenge(challengeId: String) {
        viewModelScope.launch { fetchWorksAppend(challengeId) }
    }

    /**
     * The match_cache id, which saveWorkImage inserts, never reaches the server. The detail is
     * built from the two local match images, with one battle item of width 63 and height 37, an id
     * that StringUtils.generateId makes from a random number in 1000 until 9999 (so 1000 to 9998),
     * and a reward round of 300. Any other id launches fetchChallengeState.
     */
    fun loadWorkDetail(workId: String) {
        if ("match_cache" == workId) {
            val tmpList = arrayListOf<BattleItemData>().apply {
                val localTaskBufferSize = kotlin.random.Random.nextInt(1000, 9999)
                val width = 63
                val height = 37
                val generateId = StringUtils.generateId(localTaskBufferSize, "id")
                add(BattleItemData(pkWorkCache.matchMeImagePath, pkWorkCache.matchOtherImagePath, width, height, 5, "", generateId))
            }
            val listRewardDataRewardData = pkWorkCache.resources
            val open = listRewardDataRewardData.getString(R.string.description_syvinex)
            val supplier = listRewardDataRewardData.getString(R.string.description_battle)
            val address = pkWorkCache.matchMeImagePath
            val city = ChallengeRewardData(null, null, null, null, null, null, ChallengeRewardRoundData(null, 300, 0))
            workDetailLive.value = WorkDetailData(address, "", tmpList, open, 5, supplier, city, "match", true)
        } else {
            viewModelScope.launch { fetchChallengeState(workId) }
        }
    }

    /**
     * For any type other than match, the bitmap is saved unchanged to the match "me" path; a null
     * bitmap leaves that file as it is. For match, the bitmap is drawn onto a 400 by 600 framed
     * background first. In every case an opponent placeholder is then written, and a match_cache
     * entry is added to the cached works.
     */
    fun saveWorkImage(bitmap: Bitmap?, workType: String) {
        if (workType != "match") {
            if (bitmap != null) {
                ChallengePhotoUtils.saveBitmap(bitmap, File(pkWorkCache.matchMeImagePath))
            }
        } else {
            // Only the composite is guarded: if it runs out of memory, matchBitmap is null and the
            // "me" image is not rewritten.
            val matchBitmap: Bitmap? = try {
                val canvasBitmap = Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(canvasBitmap)
                val paint = Paint()
                paint.isAntiAlias = true
                canvas.drawBitmap(
                    Bitmap.createScaledBitmap(
                        BitmapFactory.decodeResource(BaseApplication.getInstance().resources, 2131231983),
                        400, 600, true
                    ),
                    0.0f, 0.0f, paint
                )
                if (bitmap != null) {
                    paint.reset()
                    paint.isAntiAlias = true
                    // Scale the work to 500px height and center it horizontally on the frame
                    val scale = 500.0f / bitmap.height
                    // Example: a 1000 by 2000 bitmap gives scale 0.25 and width 250, so it is
                    // drawn at x 75, y 50 and reaches y 550 of the 600 frame. A bitmap wider than
                    // 400 after scaling gets a negative x and is cut off on both sides.
                    val scaledWidth = bitmap.width * scale
                    val matrix = Matrix()
                    matrix.postScale(scale, scale)
                    canvas.drawBitmap(
                        Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true),
                        (400 - scaledWidth) / 2, 50.0f, paint
                    )
                }
                canvasBitmap
            } catch (e: OutOfMemoryError) {
                null
            }
            if (matchBitmap != null) {
                ChallengePhotoUtils.saveBitmap(matchBitmap, File(pkWorkCache.matchMeImagePath))
            }
        }
        // The opponent side gets a random placeholder for photo and pose. For other types it gets
        // one of two fixed drawables, chosen by the current avatar's isBoy; null avatar info takes
        // the else branch.
        val placeholderRes = when (workType) {
            "photo" -> PlaceholderImages.photoImages.random()
            "pose" -> PlaceholderImages.poseImages.random()
            else -> if (EditorViewHolder.getInstance().getCurrentAvatarInfo()?.isBoy == true) 2131231965 else 2131231964
        }
        val placeholder = Bitmap.createScaledBitmap(
            BitmapFactory.decodeResource(BaseApplication.getInstance().resources, placeholderRes),
            400, 600, true
        )
        ChallengePhotoUtils.saveBitmap(placeholder, File(pkWorkCache.matchOtherImagePath))
        val title = pkWorkCache.resources.getString(R.string.description_syvinex)
        val matchItem = WorkItemData("match_cache", pkWorkCache.matchMeImagePath, "", title, 5, "userName", "portrait", "", -1)
        // If the cache holds no list yet, workItems is null and nothing is inserted or saved.
        val workItems = pkWorkCache.workItemsLive.value?.toMutableList()
        val existing = workItems?.firstOrNull { it.worksId == "match_cache" }
        // Insert the local match entry only once at the top of the cached works
        if (existing == null) {
            if (workItems != null) {
                workItems.add(0, matchItem)
            }
            if (workItems != null) {
                pkWorkCache.saveWorkItems(workItems)
            }
        }
    }

    /**
     * Only the process whose name equals the package name asks for the messaging token.
     * MultiCallback kind 14 handles the result, receiving this model and the package name.
     */
    fun registerPushToken() {
        val processName = BaseApplication.getCurrentProcessName()
        val packageName = BaseApplication.getInstance().packageName
        if (TextUtils.equals(processName, packageName)) {
            val task = FirebaseMessaging.getInstance().token
            @Suppress("UNCHECKED_CAST")
            task.addOnCompleteListener(MultiCallback(14, this, packageName) as OnCompleteListener<String>)
        }
    }

    /**
     * A null name is replaced by a generated one. Random().nextInt(10) gives 0 to 9, raised to at
     * least 1, so 1 to 9 random digits go to StringUtils.formatId with "Id". For example, a draw
     * of 4 yields four digits. The name then goes to updateUserName.
     */
    fun createChallenge(userName: String?) {
        val userName1 = userName?.let {
            it
        }
            ?: run {
                var maxDigitCount = 10
                var digitCountToGenerate = Random().nextInt(maxDigitCount)
                maxDigitCount = Math.max(digitCountToGenerate, 1)
                val randomGenerator = Random()
                val digitListBuilder = StringBuffer()
                for (i in 0 until maxDigitCount) {
                    digitListBuilder.append("0123456789"[randomGenerator.nextInt(10)])
                }
                StringUtils.formatId("Id", digitListBuilder.toString())
            }
        viewModelScope.launch { updateUserName(userName1) }
    }

    /**
     * PortraitCaptureJob runs on the IO dispatcher, and an empty path ends the coroutine.
     * Otherwise the path is published and uploaded with the stored token. On success, a non-empty
     * portrait_url from the JSON body is stored and published. The local file is deleted after any
     * successful response, even one without a url; a failed response leaves the file in place.
     */
    fun uploadPortrait() {
        viewModelScope.launch {
            val portraitPath = withContext(Dispatchers.IO) {
                PortraitCaptureJob().run()
            } as String
            if (portraitPath.length <= 0) return@launch
            portraitPathLive.value = portraitPath
            val accessToken = PreferenceUtils.getString("avatar_user_sp", "user_access_token", "") as String
            val imageResponse = pkApiRepository.uploadImage(accessToken, portraitPath)
            if (imageResponse.isSuccessful()) {
                var body = imageResponse.body() as JsonObject?
                var portraitNode = body?.get("portrait_url")
                var portraitUrl = portraitNode?.asString
                if (!portraitUrl.isNullOrEmpty()) {
                    PreferenceUtils.putString("avatar_user_sp", "user_portrait", portraitUrl)
                    portraitUrlLive.value = portraitUrl
                }
                File(portraitPath).apply {
                    if (exists()) delete()
                }
            }
        }
    }

    /**
     * Fills the login the same way as submitWorkEmbDbg. If no login can be built, nothing is
     * launched and nothing is posted to submitResultLive.
     */
    fun submitWork(filePath: String, workType: String?, workPath: String?) {
        if (loginInfoLive.value == null) {
            val userId = PreferenceUtils.getString("avatar_user_sp", "user_id", "")
            val accessToken = PreferenceUtils.getString("avatar_user_sp", "user_access_token", "")
            if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(accessToken)) {
                loginInfoLive.value = LoginInfo(userId, accessToken)
            }
        }
        loginInfoLive.value?.let {
            viewModelScope.launch {
                val accessToken = it.accessToken
                // Pose always sends true. Any other type sends the opposite of canSubmitPose: for
                // example, photo with canSubmitPose true sends false.
                val canPost = if (workType == "pose") true else if (canSubmitPose) false else true
                // The empty first argument means no competition id is sent, unlike
                // submitChallengeTask.
                val submitWork = pkApiRepository.submitChallenge("", filePath, accessToken, canPost, workType, workPath)
                if (submitWork.isSuccessful()) {
                    ShowFlags.visible.value = true
                    val submitWorkResult = submitWork.body() as SubmitChallengeInfo?
                    if (submitWorkResult != null) submitWorkResult.localPath?.apply {
                        PreferenceUtils.putString("pk_state_sp", "last_committed_challenge_path", this)
                    }
                    PreferenceUtils.putBoolean("pk_state_sp", "has_committed_work", false)
                    if (!PreferenceUtils.getBoolean("pk_state_sp", "is_grant_privacy_permission", false)) {
                        PreferenceUtils.putBoolean("pk_state_sp", "is_grant_privacy_permission", true)
                    }
                    TaskCenterManager.getInstance().incrementTask("ChallengeTask")
                }
                // The response is posted on failure as well, so observers must check isSuccessful
                // themselves.
                submitResultLive.value = submitWork
            }
        }
    }
}

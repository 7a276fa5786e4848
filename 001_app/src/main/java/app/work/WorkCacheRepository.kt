package app.work

import android.content.res.Resources
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.di.BaseApplication
import app.prefs.PreferenceUtils
import challenge.photo.ChallengePhotoUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import mobi.elmerio.selvolix.pk.challenge.data.WorkDetailData
import mobi.elmerio.selvolix.pk.challenge.data.WorkItemData
import java.io.File

/**
 * The user's works kept on the device: the local match entry ("match_cache") with its two images,
 * and the work list saved as JSON in preferences, read back on first use.
 */
class WorkCacheRepository {
    private val gson = Gson()

    val matchMeImagePath: String
        get() = ChallengePhotoUtils.workDir + File.separator + "match_me.png"

    val matchOtherImagePath: String
        get() = ChallengePhotoUtils.workDir + File.separator + "match_other.png"

    val resources: Resources
        get() = BaseApplication.getInstance().resources

    val workItemsLive: MutableLiveData<List<WorkItemData>> by lazy {
        val json = PreferenceUtils.getString("pk_work_cache", "works", "")
        val items: List<WorkItemData>? = if (TextUtils.isEmpty(json)) null else try {
            gson.fromJson(json, object : TypeToken<List<WorkItemData>>() {}.type)
        } catch (e: Exception) {
            null
        }
        MutableLiveData(items ?: emptyList())
    }

    private val workDetailLive = MutableLiveData<WorkDetailData?>()

    fun saveWorkItems(items: List<WorkItemData>) {
        PreferenceUtils.putString("pk_work_cache", "works", gson.toJson(items))
        // Set at once (saveWorkImage runs on the main thread): the crop screen reads the new top entry right after.
        workItemsLive.value = items
    }

    /** The local match entry, if one is cached. */
    fun getWorkData(): WorkItemData? = workItemsLive.value?.firstOrNull { it.worksId == "match_cache" }

    /** The newest cached work: saveWorkImage puts it at the top. */
    fun latestWork(): WorkItemData? = workItemsLive.value?.firstOrNull()

    fun workDetail(): MutableLiveData<WorkDetailData?> = workDetailLive

    /** workDetail, by the name the photo editor clears it with. */
    fun getDetailWork(): MutableLiveData<WorkDetailData?> = workDetailLive

    /** The preferences file this cache stores its works in. */
    val prefFileName: String get() = "pk_work_cache"

    fun getWorkList(): MutableLiveData<List<WorkItemData>> = workItemsLive

    // The names the work-edit screen uses.
    val workDetail: MutableLiveData<WorkDetailData?> get() = workDetailLive
    val currentWorkItem: WorkItemData? get() = latestWork()
}

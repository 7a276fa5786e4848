package mobi.elmerio.selvolix.pk.vote

import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonName
import kotlinx.parcelize.Parcelize

/**
 * Report payload in which the JSON key works_id maps to workId, alongside the free-text reason.
 */
@Parcelize
data class ReportRequestData(
    @JsonName("works_id")
    val workId: String,
    @JsonName("reason")
    val reason: String
): Parcelable

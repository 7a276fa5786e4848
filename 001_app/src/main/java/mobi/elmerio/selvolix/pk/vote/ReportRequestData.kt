/*
 * Parcelable pair of a work id, mapped by Gson to the JSON key "works_id", and a reason string.
 */
package mobi.elmerio.selvolix.pk.vote

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReportRequestData(
    @SerializedName("works_id")
    val workId: String,
    @SerializedName("reason")
    val reason: String
): Parcelable

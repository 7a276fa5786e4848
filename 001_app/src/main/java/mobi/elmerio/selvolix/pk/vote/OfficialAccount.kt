/*
 * Parcelable pair of a name and a portrait string, read by Gson from the JSON keys "name" and
 * "portrait".
 */
package mobi.elmerio.selvolix.pk.vote

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class OfficialAccount(
    @SerializedName("name")
    val name: String,
    @SerializedName("portrait")
    val portrait: String
): Parcelable

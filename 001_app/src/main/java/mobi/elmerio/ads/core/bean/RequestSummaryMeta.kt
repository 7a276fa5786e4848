/*
 * Wraps a nullable list of EventMeta items as a Gson payload under the request_list key.
 */
package mobi.elmerio.ads.core.bean

import androidx.annotation.Keep
import app.codes.EventMeta
import com.google.gson.annotations.SerializedName

@Keep
data class RequestSummaryMeta(
        @SerializedName("request_list")
        val requestList: List<EventMeta>? = null
)

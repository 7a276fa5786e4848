/*
 * Gathers request metadata for one ad request, keyed by event name in insertion order, and stamps
 * each entry's result and end time as tracking callbacks arrive. An entry must be added with
 * addEventRequest first, because the success and fail callbacks ignore unknown names. A success
 * also copies that entry's item id and event name into placementId and name.
 * reportRequestSummaryInfo passes the whole map to AdTracking.
 */
package mobi.elmerio.ads.core.controller

import com.mopub.common.EventInterface
import com.mopub.mobileads.MoPubErrorCode
import java.util.LinkedHashMap
import java.util.UUID
import app.codes.EventMeta
import mobi.elmerio.ads.core.network.AdTracking

data class VendorInfo(
    val requestId: String = UUID.randomUUID().toString(),
    var name: String = "",
    var placementId: String = ""
) : EventInterface {
    val requestMetas: MutableMap<String, EventMeta> = LinkedHashMap()

    fun addEventRequest(eventName: String, eventMeta: EventMeta) {
        requestMetas[eventName] = eventMeta
    }

    private fun resetRequestInfo() {
    }

    fun reportRequestSummaryInfo() {
        AdTracking.reportRequestSummary(requestMetas)
    }

    override fun trackEventFail(eventName: String, moPubErrorCode: MoPubErrorCode) {
        if (requestMetas.containsKey(eventName)) {
            requestMetas[eventName]?.apply {
                // Joins the error's name and int code with a hyphen.
                requestResultIL = "${moPubErrorCode.name}-${moPubErrorCode.intCode}"
                endTimeIL = System.currentTimeMillis()
            }?.let {
                requestMetas[eventName] = it
            }
        }
    }

    override fun trackEventStart() {
        resetRequestInfo()
    }

    override fun trackEventSuccess(eventName: String) {
        if (requestMetas.containsKey(eventName)) {
            requestMetas[eventName]?.apply {
                requestResultIL = "match"
                endTimeIL = System.currentTimeMillis()
            }?.let {
                requestMetas[eventName] = it
                placementId = it.adItemIdIL
                this.name = eventName
            }
        }
    }
}

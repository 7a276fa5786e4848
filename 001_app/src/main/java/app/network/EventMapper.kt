package app.network

import app.ads2.AdsSdk
import app.codes.EventMeta
import app.device.info.DeviceUtils
import mobi.elmerio.ads.core.bean.EventCommonBody

/**
 * Wraps one ad event into the envelope the ad report sends: the app and device fields, the
 * placement and request, the event's name and type (kind 0 a chance, 1 a click, 2 an impression,
 * 3 the end of a session with its length, 4 a rewarded completion) and the time it is sent.
 */
class EventMapper(private val meta: EventMeta, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val name = when (kind) {
            0 -> "chance"
            1 -> "click"
            2 -> "impression"
            3 -> "session"
            else -> "rewarded"
        }
        return EventCommonBody(
            appVersionNameIL = DeviceUtils.getVersionName(),
            appVersionCodeIL = DeviceUtils.getVersionCode(),
            appBundleIdIL = AdsSdk.application?.packageName,
            universallyUniqueIdIL = DeviceUtils.getOrCreateUuid(AdsSdk.application),
            placementNameIL = meta.placementName,
            eventNameIL = name,
            eventTypeIL = kind,
            eventTimeIL = System.currentTimeMillis(),
            eventMeta = meta,
            requestIdIL = meta.requestID
        )
    }
}
